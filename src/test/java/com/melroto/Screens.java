package com.melroto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wallserver.WallServer;

/** What the screen tests share: opening a screen, its next screen, and the wall's card titles. */
final class Screens {
    /** The flags that bring up a screen already in the task and clear those above it. */
    static final int REUSE = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    static <T extends Activity> T open(Class<T> screen) {
        // setup drives the screen through create, start and resume, so its views and listeners
        // exist.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Intent next(Activity activity) {
        // Each call takes the intent off Robolectric's queue; a second call gives the next one, or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts that the activity started the screen given, and returns that intent. */
    static Intent assertNext(Activity activity, Class<? extends Activity> screen) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Serves the walls from the stand-in server during each test, and points the app at it. */
    static class Walls extends ExternalResource {
        WallServer server;

        @Override
        protected void before() throws IOException {
            // Port 0 lets the system choose a free port.
            server = new WallServer(0);
            // MyUrls.wall reads this at each fetch, so it must be set before a screen opens.
            System.setProperty("appwall.url", server.url());
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The titles of the wall's cards, once the wall's apps have come (or five seconds passed). */
    static List<String> wallTitles(Activity activity) throws InterruptedException {
        ViewGroup wall = activity.findViewById(R.id.recyclerView_layout);
        // This waits at most 100 × 50 ms = 5 s. The sleep lets the fetch thread run, and idle runs
        // the UI-thread task it posts.
        for (int i = 0; i < 100 && texts(wall).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return texts(wall);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
