/*
 * Runs the history screen under Robolectric against a local HTTP server that is started before
 * each test and stopped after it. startApi and waitFor are public static so other tests can reuse
 * them. Each test builds HistoryActivity and waits on the main looper for Volley's reply. It then
 * checks the list, the adapter's first row, paging, or the error toast.
 */
package com.cydalin.dfnclient;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydalin.stubserver.ApiServer;
import com.cydalin.utils.ApiUrls;
import com.cydalin.utils.SpUtils;
import com.cydalin.utils.UrlBuilder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * History against the API stand-in: records newest first, pulling up appends the next page, and
 * an error reply leaves the screen as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {
    private ApiServer api;

    /** Starts the API stand-in, points the app at it and initialises the application. */
    public static ApiServer startApi() throws IOException {
        // Port 0 lets the server take any free port, and getPort reports the port chosen for
        // interfaceUrl.
        ApiServer api = ApiServer.start(0);
        ApiUrls.interfaceUrl = "http://127.0.0.1:" + api.getPort() + "/MobileGo/interface";
        ClientApplication app = (ClientApplication) RuntimeEnvironment.getApplication();
        app.init(app);
        return api;
    }

    /** Idles the main looper, where Volley delivers, until done holds (10 s at most). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Runs up to 500 rounds of 20 ms, about 10 s. The condition is checked before each round,
        // and the final assertTrue turns a timeout into a failure.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    @Before
    public void setUp() throws IOException {
        api = startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Signs in as the stand-in's first account and saves the token as the login code does. */
    private void login() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The "\\A" delimiter makes next() return the whole reply as one token.
        Scanner reply = new Scanner(new URL(UrlBuilder.getLoginUrl(context, "alice@example.com", "alice123"))
                .openStream(), "UTF-8").useDelimiter("\\A");
        SpUtils.saveAccessToken(context, new JSONObject(reply.next()).getString("access_token"));
    }

    private static void assertNewestFirst(HistoryActivity activity) {
        // Start times are compared as text; in the yyyy-MM-dd HH:mm:ss form shown below, that
        // order is chronological, and >= lets equal times pass.
        for (int i = 1; i < activity.recordItems.size(); i++)
            assertTrue(((String) activity.recordItems.get(i - 1).get("starttime"))
                    .compareTo((String) activity.recordItems.get(i).get("starttime")) >= 0);
    }

    @Test
    public void showsRecordsNewestFirstAndPullAppendsNextPage() throws Exception {
        login();
        final HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> activity.recordItems != null);
        assertEquals(10, activity.recordItems.size());
        assertNewestFirst(activity);
        View row = new HistoryAdapter(activity).getView(0, null, activity.listView.getRefreshableView());
        assertEquals("Jan Novak", ((TextView) row.findViewById(R.id.history_name)).getText().toString());
        assertEquals("2026-11-23 08:10:00", ((TextView) row.findViewById(R.id.history_starttime)).getText().toString());
        assertEquals("7.8 MB", ((TextView) row.findViewById(R.id.history_flowcount)).getText().toString());

        // The first page holds 10 records. Pulling adds the next page's 4 to make 14, and the page
        // counter becomes 2.
        activity.listView.setRefreshing();
        waitFor(() -> activity.recordItems.size() == 14);
        assertEquals(2, activity.page);
        assertNewestFirst(activity);
    }

    @Test
    public void errorReplyLeavesScreenStanding() throws Exception {
        // No login runs here, so no token is saved and the request carries the "" default. The
        // server's error text must appear as a toast, the records must stay empty and the activity
        // must stay open.
        final HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid token", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.records.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
