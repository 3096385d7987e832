/*
 * Robolectric tests of the start page: the launcher entry, the wall of apps loaded from the server
 * the Walls rule runs, the empty wall when that server is down, and the share, start and back
 * controls.
 */
package com.melroto;

import static com.melroto.Screens.assertNext;
import static com.melroto.Screens.next;
import static com.melroto.Screens.open;
import static com.melroto.Screens.wallTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {
    @Rule
    public final Screens.Walls walls = new Screens.Walls();

    @Test
    public void launcherOpensTheStartPageWithWallEnj() throws Exception {
        // Robolectric resolves the launch intent from the app's manifest, so this checks that the
        // start page is the launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melroto");
        assertEquals(Start_Page_Act.class.getName(), launch.getComponent().getClassName());

        Start_Page_Act page = Robolectric.buildActivity(Start_Page_Act.class, launch).setup().get();
        // Three titles in the server file's order; wallTitles polls for up to five seconds while
        // the background fetch fills the cards.
        assertEquals(Arrays.asList("Sun Tracker", "Sky Weather", "Leaf Notes"), wallTitles(page));
    }

    @Test
    public void unreachableWallLeavesTheWallEmpty() throws Exception {
        // With the server stopped, the fetch throws, and BelviNexAppWall catches that and returns,
        // so no cards are ever added.
        walls.server.stop();
        Start_Page_Act page = open(Start_Page_Act.class);
        assertTrue(wallTitles(page).isEmpty());
    }

    @Test
    public void shareStartAndBack() {
        Start_Page_Act page = open(Start_Page_Act.class);
        page.findViewById(R.id.relative_layout_shareapp).performClick();
        Intent chooser = next(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the store link built from the package name com.melroto.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.melroto"));
        assertFalse(page.isFinishing());

        page.findViewById(R.id.relative_layout_start).performClick();
        assertNext(page, AboutPage.class);
        assertTrue(page.isFinishing());

        page = open(Start_Page_Act.class);
        page.onBackPressed();
        assertEquals(Screens.REUSE, assertNext(page, Exit.class).getFlags() & Screens.REUSE);
    }
}
