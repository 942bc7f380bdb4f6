/*
 * Drives the expert list screen against a local API server that is started before and stopped
 * after each test, and setUp waits for the first page so every test starts from ten rows. Rows are
 * rendered through the adapter's getView rather than the on-screen list, so the checks need no
 * layout pass, and dialogs are picked up with ShadowDialog.getLatestDialog. The expected names,
 * counts and IM ids all come from the server's fixed data.
 */
package com.cydalin.dfnclient.experter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydalin.dfnclient.HistoryListTest;
import com.cydalin.dfnclient.R;
import com.cydalin.stubserver.ApiServer;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The expert list against the API stand-in: rows, the next page, the gallery and chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperterListTest {
    private ApiServer api;
    private ExperterListActivity activity;

    @Before
    public void setUp() throws Exception {
        api = HistoryListTest.startApi();
        activity = Robolectric.buildActivity(ExperterListActivity.class).setup().get();
        // Loading is asynchronous, so setup blocks here; the tests read the adapter right away and
        // depend on this wait.
        HistoryListTest.waitFor(() -> !activity.experters.isEmpty());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertRow(int position, String nickname, String skills, String store) {
        // A null convertView makes the adapter inflate a fresh row, so no state carries over from
        // earlier rows.
        View row = activity.adapter.getView(position, null, activity.refreshListView.getRefreshableView());
        assertEquals(nickname, text(row, R.id.experter_nikename));
        assertEquals(skills, text(row, R.id.experter_skill));
        assertEquals(store, text(row, R.id.experter_store_address));
    }

    /** Opens the expert's dialog and returns it. */
    private Dialog openExperter(int position) {
        activity.showExperter(activity.adapter.getExperter(position));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsFirstPage() {
        assertEquals(10, activity.adapter.getCount());
        assertRow(0, "Pierre", "Android, Wi-Fi", "");
        assertRow(1, "Maria", "Email", "11 Market Street");
    }

    @Test
    public void recycledRowShowsFlagAndResetsAvatar() {
        ViewGroup list = activity.refreshListView.getRefreshableView();
        // Reusing a row from a different expert checks that getView resets every field it sets
        // instead of relying on a fresh inflate: the flag hidden for the second expert must show
        // again for the first.
        View row = activity.adapter.getView(1, null, list); // Maria: no flag, no avatar
        row = activity.adapter.getView(0, row, list); // Pierre: flag and avatar
        assertEquals(View.VISIBLE, row.findViewById(R.id.country_flag).getVisibility());
        ImageView avatar = (ImageView) row.findViewById(R.id.experter_avatar);
        BitmapDrawable pierre = new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        avatar.setImageDrawable(pierre); // as when his avatar has loaded
        // Binding the second expert into the same row must replace the first expert's loaded
        // avatar, or a recycled row would show the wrong photo.
        activity.adapter.getView(1, row, list);
        assertNotSame(pierre, avatar.getDrawable());
    }

    @Test
    public void pullAppendsNextPage() throws Exception {
        // Triggers the pull listener, which fetches the next page and appends it: 10 rows plus 3
        // gives 13, with the last at index 12.
        activity.refreshListView.setRefreshing();
        HistoryListTest.waitFor(() -> activity.adapter.getCount() == 13);
        assertRow(12, "Tom 2", "Camera, Photos, Backup", "");
    }

    @Test
    public void galleryOpensOnTappedPhoto() {
        ViewGroup photos = (ViewGroup) openExperter(0).findViewById(R.id.dialog_experter_photos);
        // Tapping the second photo must open the gallery on that same index, among the expert's
        // two photos.
        photos.getChildAt(1).performClick();
        ViewPager pager = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.gallery_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void chatOpensImScreenForExpert() {
        Dialog dialog = openExperter(0);
        dialog.findViewById(R.id.dialog_experter_chat).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The IM id travels as the "identify" extra, and the expert dialog closes once chat
        // starts.
        assertEquals("expert01", intent.getStringExtra("identify"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void expertWithoutImIdGetsToast() {
        // The fifth expert has no IM id, so the click only shows a toast and the dialog stays
        // open.
        Dialog dialog = openExperter(4);
        dialog.findViewById(R.id.dialog_experter_chat).performClick();
        assertEquals("IM_ID is Null", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
