/*
 * Covers the account screens against a local API server: sign-in, the main screen's header,
 * profile view and logout, profile edit with avatar upload, password change, and the route from
 * find-password to social sign-in. The server lives in a static field, so every test in this class
 * shares it and its accounts. Volley delivers on the main looper, so await alternately checks a
 * condition, idles the looper and sleeps, failing after 10 seconds. Sign-in state outlives the
 * screens through UserManager and SpUtils, which later steps read.
 */
package com.cydalin.dfnclient.personal.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnclient.MainActivity;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.TestServers;
import com.cydalin.dfnclient.personal.UserManager;
import com.cydalin.stubserver.ApiServer;
import com.cydalin.utils.ApiUrls;
import com.cydalin.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static ApiServer api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started once and kept; port 0 takes a free port, which is read back through getPort.
        if (api == null)
            api = ApiServer.start(0);
        // Set on every test because TestServers.start points the same static at its own server.
        ApiUrls.interfaceUrl = "http://127.0.0.1:" + api.getPort() + "/MobileGo/interface";
        app = RuntimeEnvironment.getApplication();
        // As the splash does before any screen opens.
        ((ClientApplication) app).init(app);
    }

    /** Idles the main looper, where Volley delivers, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The sleep lets Volley's network thread progress, and idle then runs whatever that thread
        // has posted.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            shadowOf(getMainLooper()).idle();
        }
    }

    private static EditText field(Activity activity, int id) {
        // Each form field is a container view whose editable part carries the shared id edit_text.
        return (EditText) activity.findViewById(id).findViewById(R.id.edit_text);
    }

    private static boolean toasted(int text) {
        return RuntimeEnvironment.getApplication().getString(text).equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns right after the click without waiting for the server's reply.
     */
    private static LoginActivity login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        field(login, R.id.field_email).setText(email);
        field(login, R.id.field_password).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private void signIn(String email, String password) throws InterruptedException {
        LoginActivity login = login(email, password);
        // A finished login screen is taken as a completed sign-in; the wrong-password test shows
        // that a failed attempt leaves the screen open.
        await(login::isFinishing);
    }

    @Test
    public void mainHeaderShowsUserOnceSignedIn() throws Exception {
        // From here on ApiUrls.interfaceUrl points at the TestServers API server, so the sign-in
        // below goes there.
        TestServers.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView status = (TextView) main.get().findViewById(R.id.tv_status);
        assertEquals(app.getString(R.string.text_non_login), status.getText().toString());

        signIn("alice@example.com", "alice123");
        // Pausing and resuming is how the already-open screen picks up the new sign-in, since its
        // header was filled during setup.
        main.pause().resume();
        assertEquals("Alice", ((TextView) main.get().findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("alice@example.com", status.getText().toString());

        SpUtils.saveUserInfo(app, null); // signed in with nothing cached: a new main screen fetches the info
        MainActivity fetching = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The info arrives through a request, so the nickname is awaited rather than read at once.
        await(() -> "Alice".equals(((TextView) fetching.findViewById(R.id.tv_nickname)).getText().toString()));
        assertFalse(app.getString(R.string.text_non_login).equals(
                ((TextView) fetching.findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void wrongPasswordShowsFailureToast() throws Exception {
        LoginActivity login = login("alice@example.com", "wrong");
        await(() -> toasted(R.string.login_fail_text));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn(app));
    }

    @Test
    public void personInfoShowsUserAndLogoutSignsOut() throws Exception {
        signIn("alice@example.com", "alice123");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // Read straight after setup without waiting, so the nickname must come from the user info
        // cached at sign-in.
        assertEquals("Alice", info.nicknameView.getText().toString());

        info.findViewById(R.id.btn_logout).performClick();
        await(() -> !UserManager.getInstance().isLoggedIn(app));
        assertNull(SpUtils.getUserInfo(app));
    }

    @Test
    public void editShowsNamesAndUploadsAvatar() throws Exception {
        signIn("alice@example.com", "alice123");
        PersonInfoEditActivity edit = Robolectric.buildActivity(PersonInfoEditActivity.class).setup().get();
        assertEquals("Alice", edit.firstNameView.getText().toString());
        assertEquals("Martin", edit.lastNameView.getText().toString());

        File picture = File.createTempFile("picked", ".jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(picture.toPath(), bytes);
        edit.avatarView.performClick();
        // The avatar click starts a picker for a result; feeding back a file URI acts as the
        // picked image, which is then uploaded.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits until the edit screen's user info carries the avatar path the server returns for
        // this account.
        await(() -> edit.userInfo.getAvatar().contains("/avatars/1001-"));

        // Downloading the returned URL and comparing bytes proves the file went up unchanged.
        try (InputStream in = new URL(edit.userInfo.getAvatar()).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        // Reloading UserManager from storage shows the new URL was persisted, not only held by the
        // screen.
        UserManager.getInstance().init(app);
        assertEquals(edit.userInfo.getAvatar(), UserManager.getInstance().getAvatarUrl());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; )
            out.write(b);
        return out.toByteArray();
    }

    private static void fillPasswords(ChangePasswordAct act, String old, String first, String second) {
        field(act, R.id.field_old_password).setText(old);
        field(act, R.id.field_new_password).setText(first);
        field(act, R.id.field_confirm_password).setText(second);
        act.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void changePassword() throws Exception {
        signIn("bob@example.com", "bob12345");
        ChangePasswordAct act = Robolectric.buildActivity(ChangePasswordAct.class).setup().get();
        fillPasswords(act, "bob12345", "newpass1", "newpass2");
        // The mismatch toast appears without any await, so it is raised before any reply could
        // arrive.
        assertTrue(toasted(R.string.password_mismatch_text));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the toast is likewise immediate; restoring the saved info lets
        // the following requests go out.
        shadowOf(cm).setActiveNetworkInfo(null);
        fillPasswords(act, "bob12345", "newpass1", "newpass1");
        assertTrue(toasted(R.string.no_network_text));
        shadowOf(cm).setActiveNetworkInfo(online);

        fillPasswords(act, "wrong", "newpass1", "newpass1");
        // The server rejects the wrong old password, and the screen stays open for another try.
        await(() -> toasted(R.string.old_password_incorrect_text));
        assertFalse(act.isFinishing());

        fillPasswords(act, "bob12345", "newpass1", "newpass1");
        await(() -> toasted(R.string.change_pwd_success));
        assertTrue(act.isFinishing());
        // Signing in with the new password proves the server changed it; since the server is
        // shared across this class, this account's old password no longer works for later tests.
        signIn("bob@example.com", "newpass1");
    }

    @Test
    public void findPasswordLeadsToSocialSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each screen is built from the intent the previous one started, following the chain a
        // user clicks through; the social type travels as the "type" extra.
        login.findViewById(R.id.tv_find_password).performClick();
        Intent find = shadowOf(login).getNextStartedActivity();
        FindPasswdAct act = Robolectric.buildActivity(FindPasswdAct.class, find).setup().get();
        act.findViewById(R.id.btn_twitter).performClick();
        Intent social = shadowOf(act).getNextStartedActivity();
        assertEquals("twitter", social.getStringExtra("type"));
        SocialLoginAct screen = Robolectric.buildActivity(SocialLoginAct.class, social).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_social_type)).getText().toString().contains("twitter"));
    }
}
