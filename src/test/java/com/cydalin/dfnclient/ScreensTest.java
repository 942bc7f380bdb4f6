/*
 * Checks the smaller screens one at a time under Robolectric: About, the offline path from a
 * toolbar screen to NetworkErrorActivity, the server switch in SettingActivity, and TextRequest's
 * body decoding. Each test builds its own screens through setup and checks them directly. Only the
 * settings test starts the test servers, because it opens SettingActivity through MainActivity's
 * drawer.
 */
package com.cydalin.dfnclient;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutShowsVersionAndBackClosesWithZoomOut() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        TextView version = (TextView) about.findViewById(R.id.version_textview);
        // The version text is the about string, a space and the version name, here 1.0.
        assertEquals(about.getString(R.string.about) + " 1.0", version.getText().toString());

        // onKeyDown is called directly. Back finishes the screen and sets zoom_out as the exit
        // transition.
        about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(about.isFinishing());
        assertEquals(R.anim.zoom_out, shadowOf(about).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void aboutClosesOnFling() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        View layout = about.findViewById(R.id.about_layout);
        long t = SystemClock.uptimeMillis();
        // The finger moves 250 px to the right within 20 ms at a fixed y, a horizontal fling that
        // must close the screen.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 20, 0));
        assertTrue(about.isFinishing());
    }

    @Test
    public void toolbarScreenOpenedOfflineGoesToNetworkError() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The toolbar is still laid out and shown before the redirect.
        assertTrue(feedback.toolbar.isShown());

        // The redirect happens only once looper time passes, and one second is enough here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity shadow = shadowOf(feedback);
        Intent error = shadow.getNextStartedActivity();
        assertEquals(NetworkErrorActivity.class.getName(), error.getComponent().getClassName());
        // The offline screen finishes itself once it has started NetworkErrorActivity.
        assertTrue(feedback.isFinishing());

        NetworkErrorActivity screen = Robolectric.buildActivity(NetworkErrorActivity.class, error).setup().get();
        // Called with null as its View; it must open the Wi-Fi settings screen.
        screen.SettingNetwork(null);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsFromDrawerShowsAndSwitchesServer() throws Exception {
        TestServers.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClientApplication app = (ClientApplication) main.getApplication();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_settings));
        Intent opened = shadowOf(main).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        CheckBox box = (CheckBox) settings.findViewById(R.id.cb_setting_production);
        // The production box starts unchecked, with the manager pointed at the local server.
        assertFalse(box.isChecked());

        box.performClick();
        // Checking the box switches the manager's host at once. Building the screen again shows
        // the box checked, so the choice outlives the screen. Unchecking returns the manager to
        // the local host.
        assertEquals("203.0.113.10", app.getManager().getServerHost());
        settings = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        box = (CheckBox) settings.findViewById(R.id.cb_setting_production);
        assertTrue(box.isChecked());
        box.performClick();
        assertEquals("127.0.0.1", app.getManager().getServerHost());
    }

    @Test
    public void textRequestDecodesUtf8Body() throws Exception {
        // Only parseNetworkResponse is exercised, so nothing else the request is given is used
        // here.
        TextRequest request = new TextRequest(null, 0, "http://127.0.0.1/", null, null);
        String body = "{\"nickname\":\"Zoë\"}";
        // "ë" takes two bytes in UTF-8. Reading them with a single-byte charset would give two
        // characters, so equality shows the body is decoded as UTF-8.
        assertEquals(body, request.parseNetworkResponse(
                new com.android.volley.NetworkResponse(body.getBytes("UTF-8"))).result);
    }
}
