/*
 * Robolectric tests of how the about, privacy policy, activating, charging and warning screens
 * lead from one to the next. Each test presses a screen's buttons or back, then checks which
 * screen starts and whether the current one finishes. Screens with ads are checked for one banner,
 * and animated screens for running frame animations.
 */
package com.melroto;

import static com.melroto.Screens.assertNext;
import static com.melroto.Screens.next;
import static com.melroto.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTest {

    @Test
    public void aboutPage() {
        AboutPage about = open(AboutPage.class);
        assertBanner(about, R.id.Admob);

        // Like it opens the store but keeps the about screen open, unlike privacy policy and next
        // below.
        about.findViewById(R.id.relative_layout_likeit).performClick();
        Intent store = next(about);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.melroto", store.getDataString());
        assertFalse(about.isFinishing());

        about.findViewById(R.id.privacy_policy).performClick();
        assertNext(about, Privacy_Policy_Act.class);
        assertTrue(about.isFinishing());

        // A fresh screen is opened because the last press finished the previous one.
        about = open(AboutPage.class);
        about.findViewById(R.id.relative_layout_next).performClick();
        assertNext(about, Activating_Battery.class);
        assertTrue(about.isFinishing());

        about = open(AboutPage.class);
        about.onBackPressed();
        assertNext(about, Start_Page_Act.class);
    }

    @Test
    public void privacyPolicy() {
        Privacy_Policy_Act policy = open(Privacy_Policy_Act.class);
        WebView web = policy.findViewById(R.id.webview);
        // Robolectric records the last URL the WebView loaded, so the address is checked without
        // any network.
        assertEquals("https://policy.example/privacy", shadowOf(web).getLastLoadedUrl());

        policy.onBackPressed();
        // Back returns to the about page with clear-top and single-top set, bringing back the copy
        // below instead of stacking a new one.
        assertEquals(Screens.REUSE, assertNext(policy, AboutPage.class).getFlags() & Screens.REUSE);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void activatingOpensTheStatusTwoSecondsAfterThePress() {
        Activating_Battery activating = open(Activating_Battery.class);
        assertBanner(activating, R.id.Admob1);

        // The press starts the animation and has the status screen start two seconds later on the
        // main looper.
        activating.findViewById(R.id.btn_act).performClick();
        assertTrue(((AnimationDrawable) activating.findViewById(R.id.img_activating_panal_id).getBackground()).isRunning());
        // Looper time moves only when advanced: 1999 ms starts nothing, and one more millisecond,
        // reaching 2000 ms, starts the status screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(next(activating));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNext(activating, Battery_status.class);
        assertTrue(activating.isFinishing());

        activating = open(Activating_Battery.class);
        activating.onBackPressed();
        assertNext(activating, AboutPage.class);
    }

    @Test
    public void chargingAnimatesAndLeadsToExit() {
        Charging_Act charging = open(Charging_Act.class);
        assertBanner(charging, R.id.Admob2);
        assertTrue(((AnimationDrawable) charging.findViewById(R.id.solar_id).getBackground()).isRunning());
        assertTrue(((AnimationDrawable) charging.findViewById(R.id.battery_id).getBackground()).isRunning());
        assertNextAndBackLeadToExit(Charging_Act.class);
    }

    @Test
    public void warningLeadsToExit() {
        assertNextAndBackLeadToExit(Warning_Act.class);
    }

    private static void assertBanner(Activity screen, int adLayout) {
        // The ad layout's first child is the strip from AdClass.layout_strip; one child there
        // means exactly one banner was added.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(adLayout)).getChildAt(0);
        assertEquals(1, strip.getChildCount());
    }

    /**
     * Each route needs its own freshly opened screen, because pressing next finishes the first
     * one.
     */
    private static void assertNextAndBackLeadToExit(Class<? extends Activity> screenClass) {
        Activity screen = open(screenClass);
        screen.findViewById(R.id.relative_layout_next).performClick();
        assertNext(screen, Exit.class);
        assertTrue(screen.isFinishing());

        screen = open(screenClass);
        screen.onBackPressed();
        assertNext(screen, Exit.class);
    }
}
