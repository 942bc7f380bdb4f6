/*
 * Static device helpers for the client: packing an int into little-endian bytes, storing the real
 * screen size on the application's client, finding a process id through a shell ps query, encoding
 * and rotating bitmaps, and reading the Wi-Fi MAC address. The MAC lookup reads the wlan0 sysfs
 * file first and falls back to WifiManager only when that read gives null. Both shell helpers
 * start a process and destroy it in a finally block, whether the read succeeds or throws.
 */
package com.cydalin.dfnclient.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.cydalin.dfnclient.ClientApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class DeviceUtil {

    /**
     * Lowest byte first: for n = 0x01020304 the result is {0x04, 0x03, 0x02, 0x01}, and -1 gives
     * 0xFF in all four slots.
     */
    public static byte[] intToLittleEndianBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[3] = (byte) (n >>> 24);
        return b;
    }

    /**
     * Does nothing when activity is null; any exception is printed and swallowed, leaving the
     * client's stored width and height unchanged.
     */
    public static void updateScreenMetrics(Activity activity, ClientApplication application) {
        if (activity != null) {
            try {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                Log.i("screenWidth", String.valueOf(dm.widthPixels));
                Log.i("screenHeight", String.valueOf(dm.heightPixels));
                // From API 17 the metrics are overwritten with the full real display size, which
                // can be larger than what getMetrics reports; the values logged above are the
                // earlier ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    display.getRealMetrics(dm);
                }
                application.getClient().setScreenWidth(dm.widthPixels);
                application.getClient().setScreenHeight(dm.heightPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns 0 when no output is available or on any failure, including a second token that is
     * not a number, which the outer catch absorbs.
     */
    public static int getProcessId(String processName) {
        int pid = 0;
        Process p = null;
        try {
            Log.i("Util", "try get procesid:" + processName);

            p = Runtime.getRuntime().exec("sh");
            DataOutputStream oos = new DataOutputStream(
                    p.getOutputStream());
            InputStream is = p.getInputStream();
            // Escape single quotes so the name stays inside the quoted shell argument
            String quotedName = processName == null ? null : processName.replace("'", "'\\''");
            oos.writeBytes("ps | grep '" + quotedName + "'\n");
            oos.flush();

            try {
                // Waits a fixed half second, then parses only the bytes available at that moment;
                // output arriving later is not read.
                Thread.sleep(500);

                int avaliable = is.available();
                if (avaliable > 0) {
                    byte[] buffer = new byte[avaliable];
                    is.read(buffer, 0, avaliable);
                    String psInfo = new String(buffer);
                    // Takes the second whitespace-separated token, the PID column of the first
                    // line ps printed; e.g. "u0_a12 1234 ..." gives 1234.
                    String[] psArray = psInfo.split("\\s+");
                    if (psArray.length > 1) {
                        String psId = psArray[1];
                        pid = Integer.parseInt(psId);
                        Log.i("Util", "try get available:" + processName + " " + psId);
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Ends the shell, which still waits on stdin, and closes its streams.
            if (p != null)
                p.destroy();
        }

        return pid;
    }

    public static byte[] bitmapToPng(Bitmap bm) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 10 does not change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 10, baos);
        return baos.toByteArray();
    }

    /**
     * Returns a new filtered bitmap rotated by angle degrees; for 90 or 270 its width and height
     * are swapped relative to the source.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Returns null when neither the sysfs file nor WifiManager yields an address.
     */
    public static String getWifiMacAddress(Context context) {
        String macAdds = readWlanMacAddress();

        if (null == macAdds) {
            WifiManager mWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = mWifi == null ? null : mWifi.getConnectionInfo();
            // When Wi-Fi is disabled it is switched on and straight back off, so it ends up
            // disabled as before.
            if (mWifi != null && !mWifi.isWifiEnabled()) {
                mWifi.setWifiEnabled(true);
                mWifi.setWifiEnabled(false);
            }

            macAdds = wifiInfo == null ? null : wifiInfo.getMacAddress();
        }

        return macAdds;
    }

    /**
     * Returns the trimmed first line of the wlan0 address file, or null when the file gives no
     * line or the command throws an IOException.
     */
    public static String readWlanMacAddress() {
        String macAdds = null;
        String line = "";
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Leaves at the first non-null line or at end of stream.
            while (line != null) {
                line = input.readLine();
                if (null != line) {
                    macAdds = line.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Ends the process and closes its streams.
            if (process != null)
                process.destroy();
        }
        return macAdds;
    }
}
