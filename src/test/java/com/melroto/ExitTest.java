/*
 * Robolectric tests of the exit screen online and offline, each against the wall server the Walls
 * rule starts per test. Online, the with-internet panel shows the wall's card titles; offline, the
 * other panel shows and the wall holder stays empty. assertControls checks the home, exit and back
 * controls of each panel.
 */
package com.melroto;

import static com.melroto.Screens.assertNext;
import static com.melroto.Screens.next;
import static com.melroto.Screens.open;
import static com.melroto.Screens.wallTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * Starts the wall server before each test and sets appwall.url, which BelviNexAppWall's fetch
     * reads through MyUrls.wall.
     */
    @Rule
    public final Screens.Walls walls = new Screens.Walls();

    @Test
    public void onlineShowsWallF2dWithHomeAndExit() throws Exception {
        Exit exit = open(Exit.class);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
        // The titles come from the server's list for this wall, in its order; wallTitles waits for
        // the background fetch.
        assertEquals(Arrays.asList("Night Torch", "Green Saver"), wallTitles(exit));
        assertControls(R.id.home, R.id.exit);
    }

    @Test
    public void offlineShowsThePanelWithoutTheWall() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what AppStatus.isOnline reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Exit exit = open(Exit.class);
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildCount());
        assertControls(R.id.home1, R.id.exit1);
    }

    /** Home opens the start page over the task's screens; Exit finishes; back does nothing. */
    private static void assertControls(int home, int exitButton) {
        Exit exit = open(Exit.class);
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(next(exit));

        exit.findViewById(home).performClick();
        // The home intent must carry both clear-top and single-top, so the start page already in
        // the task comes back instead of a new copy.
        assertEquals(Screens.REUSE, assertNext(exit, Start_Page_Act.class).getFlags() & Screens.REUSE);
        assertTrue(exit.isFinishing());

        exit = open(Exit.class);
        exit.findViewById(exitButton).performClick();
        assertTrue(exit.isFinishing());
        assertNull(next(exit));
    }
}
