/*
 * Checks MainActivity's drawer navigation, the friends tab's red dot and its static activity count
 * under Robolectric. The test servers are started before each test. Each test builds the activity
 * through setup, so it is created, started and resumed before any check.
 */
package com.cydalin.dfnclient;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity is never destroyed here but by a recreation: its onDestroy ends the process once the last one goes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void drawerItemsOpenTargetsAndCloseDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_history, R.id.nav_expert, R.id.nav_feedback, R.id.nav_about};
        String[] targets = {HistoryActivity.class.getName(), null, ChatActivity.class.getName(), About.class.getName()};
        for (int i = 0; i < items.length; i++) {
            // Opened without animation so the drawer is open at once for the assertion.
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            main.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            for (int frame = 0; frame < 20; frame++) { // runs the closing slide frame by frame
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                drawer.computeScroll();
            }
            // Twenty frames of 50 ms advance the looper by one second, and by then the closing
            // slide must have finished.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));

            // Each getNextStartedActivity call removes the intent it returns, so each pass sees
            // the start made by its own item.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (targets[i] == null)
                assertTrue(started.getDataString().startsWith("market://details?id="));
            else
                assertEquals(targets[i], started.getComponent().getClassName());
        }
    }

    @Test
    public void friendsRedDotHidesOnPageChangeAndShowsOnRequest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the second tab. Its red_dot view is the one showIndicator shows and the page
        // change hides.
        View dot = ((SmartTabLayout) main.findViewById(R.id.stl_indicator)).getTabAt(1).findViewById(R.id.red_dot);
        main.showIndicator();
        assertEquals(View.VISIBLE, dot.getVisibility());

        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertFalse(main.isFirstPageSelected());
    }

    @Test
    public void recreatingOnlyMainKeepsProcess() throws Exception {
        // activityCount is private static, so reflection reads and sets it.
        Field count = MainActivity.class.getDeclaredField("activityCount");
        count.setAccessible(true);
        count.setInt(null, 0); // the main screen is the only one, as after a start
        // recreate destroys the first instance and creates a second one. A final count of 1 with
        // no finish means the old instance's destroy did not end the process.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, count.getInt(null));
        assertFalse(main.isFinishing());
    }
}
