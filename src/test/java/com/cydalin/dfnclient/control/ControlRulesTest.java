/*
 * Checks rules of the control-layer helpers one at a time: byte order, bitmap rotation, host shell
 * commands, email and JSON validation, the settings store, message codes and the floating button's
 * window parameters. It also covers ScreenCaptureController's capture command, its scale and
 * bitrate bands and its pending-command queue, all of which derive from the screen size set first.
 */
package com.cydalin.dfnclient.control;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.WindowManager;

import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.manager.QuirkMode;
import com.cydalin.dfnclient.manager.TimestampedBytes;
import com.cydalin.floatingactionmenu.library.ButtonWindowParams;
import com.cydalin.utils.JsonValidator;
import com.cydalin.utils.SystemInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ControlRulesTest {
    private static final String MINICAP = "LD_LIBRARY_PATH=/data/local/tmp /data/local/tmp/minicap -P ";

    /**
     * Runs the application's init, as the splash does, before taking its client; width and height
     * are then set directly so each test controls the inputs.
     */
    private static ScreenCaptureController controller(int width, int height) {
        ClientApplication app = (ClientApplication) RuntimeEnvironment.getApplication();
        app.init(app);
        ScreenCaptureController controller = app.getClient();
        controller.setScreenWidth(width);
        controller.setScreenHeight(height);
        return controller;
    }

    @Test
    public void deviceUtilBytesAndRotation() {
        // The least significant byte comes first: 0x01020304 gives 04, 03, 02, 01, and -1 gives
        // four 0xFF bytes, which Java's signed byte shows as -1.
        assertArrayEquals(new byte[]{4, 3, 2, 1}, DeviceUtil.intToLittleEndianBytes(0x01020304));
        assertArrayEquals(new byte[]{-1, -1, -1, -1}, DeviceUtil.intToLittleEndianBytes(-1));
        // A 90-degree turn swaps the sides, so 40 by 10 becomes 10 by 40.
        Bitmap rotated = DeviceUtil.rotateBitmap(Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888), 90);
        assertEquals(10, rotated.getWidth());
        assertEquals(40, rotated.getHeight());
    }

    @Test
    public void processIdLookupEndsItsShell() throws Exception {
        // Snapshots this JVM's live child processes; the test passes once every child still alive
        // was already there, meaning any shell the lookup spawned has exited, and it allows 3
        // seconds for that.
        Set<Long> before = children();
        DeviceUtil.getProcessId("no-such-process");
        long end = System.currentTimeMillis() + 3000;
        while (!before.containsAll(children()) && System.currentTimeMillis() < end)
            Thread.sleep(50);
        assertTrue(before.containsAll(children()));
    }

    private static Set<Long> children() {
        return ProcessHandle.current().children().filter(ProcessHandle::isAlive)
                .map(ProcessHandle::pid).collect(Collectors.toSet());
    }

    @Test
    public void systemInfoRunsCommands() {
        // Runs on the host, so it relies on a Linux /proc; a command that cannot start yields an
        // empty string rather than an exception.
        assertTrue(SystemInfoUtils.execCommand("cat /proc/meminfo").startsWith("MemTotal:"));
        assertEquals("", SystemInfoUtils.execCommand("/no/such/command"));
    }

    @Test
    public void inputAndJsonValidation() {
        // Mixed case and a plus tag are accepted, while a host without a dot and a one-letter
        // top-level domain are not.
        assertTrue(InputHelper.isValidEmail("Jane.Doe+help@Mail.example.org"));
        assertFalse(InputHelper.isValidEmail("jane@localhost"));
        assertFalse(InputHelper.isValidEmail("jane@example.c"));
        assertTrue(InputHelper.isUsableValue("{\"nickname\":\"jane\"}"));
        assertFalse(InputHelper.isUsableValue("{\"error\":{\"msg\":\"no\"}}"));
        assertFalse(InputHelper.isUsableValue(null));
        assertTrue(JsonValidator.isValidJson("[1, {\"a\": null}]"));
        assertFalse(JsonValidator.isValidJson("{\"a\":"));
        assertFalse(JsonValidator.isValidJson(""));
    }

    @Test
    public void settingsStoreDefaultsAndRemove() {
        SettingsStore store = SettingsStore.getInstance(RuntimeEnvironment.getApplication());
        // A missing key reads as false without a default and as the given default otherwise; after
        // remove the default applies again.
        assertFalse(store.getBoolean("shell_flag"));
        assertTrue(store.getBoolean("shell_flag", true));
        store.putBoolean("shell_flag", true);
        assertTrue(store.getBoolean("shell_flag"));
        store.remove("shell_flag");
        assertTrue(store.getBoolean("shell_flag", true));
    }

    @Test
    public void messageTypeFromCode() {
        assertSame(MessageType.DrawLine, MessageType.fromCode(32));
        assertNull(MessageType.fromCode(1));
    }

    @Test
    public void minicapCommandSwapsOnlyForQuirksTwoWithoutAutoRotate() {
        // The calls build on one controller, so each assertion sees every setting made before it.
        // The second size is a quarter of each side, and of the four combinations tried only
        // QuirksTwo with auto-rotate off swaps both pairs.
        ScreenCaptureController c = controller(1080, 1920);
        assertEquals(MINICAP + "1080x1920@270x480/0", c.getMinicapCommand());
        c.setAutoRotate(false);
        assertEquals(MINICAP + "1080x1920@270x480/0", c.getMinicapCommand());
        c.setQuirksMode(QuirkMode.QuirksTwo);
        assertEquals(MINICAP + "1920x1080@480x270/0", c.getMinicapCommand());
        c.setAutoRotate(true);
        assertEquals(MINICAP + "1080x1920@270x480/0", c.getMinicapCommand());
    }

    @Test
    public void scaleAndBitrateBands() {
        int[] heights = {1279, 1280, 1281, 1920, 1921};
        int[] scales = {1, 2, 2, 2, 4};
        int[] bitrates = {10, 10, 20, 20, 80};
        // Width stays 720 while the height crosses each band edge: scale is 1 at 1279, 2 from 1280
        // to 1920 and 4 at 1921; bitrate is 10 up to 1280, 20 from 1281 to 1920 and 80 at 1921.
        ScreenCaptureController c = controller(720, 0);
        for (int i = 0; i < heights.length; i++) {
            c.setScreenHeight(heights[i]);
            assertEquals("scale at " + heights[i], scales[i], c.getScaleFactorValue());
            assertEquals("bitrate at " + heights[i], bitrates[i], c.getBitrateLimit());
        }
    }

    @Test
    public void clearPendingCommandsLeavesEarlierQueue() {
        ScreenCaptureController c = controller(720, 1280);
        Queue<TimestampedBytes> earlier = c.getPendingCommands();
        earlier.offer(new TimestampedBytes(1L, new byte[]{1}));
        // Clearing swaps in a new queue instead of emptying the old one, so a reference taken
        // earlier keeps its item while getPendingCommands returns the empty replacement.
        c.clearPendingCommands();
        assertEquals(1, earlier.size());
        assertTrue(c.getPendingCommands().isEmpty());
    }

    @Test
    public void buttonWindowParamsAreSquareTopLeftOverlay() {
        WindowManager.LayoutParams params = ButtonWindowParams.createLayoutParams(RuntimeEnvironment.getApplication());
        int size = RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.action_button_size);
        assertEquals(size, params.width);
        assertEquals(size, params.height);
        // The two flags keep the button from taking key focus and let touches outside it reach the
        // windows behind.
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, params.flags);
    }
}
