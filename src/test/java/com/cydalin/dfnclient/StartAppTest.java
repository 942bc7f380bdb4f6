/*
 * Follows the app's start path: with the local servers up, the splash must start the network
 * status service, then within simulated time launch the main screen and finish. The main screen is
 * then sized to the display, drawn into a bitmap in native graphics mode and saved as a PNG, and
 * its caller ID and drawer header are printed.
 */
package com.cydalin.dfnclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The README's start command: the splash goes on to the main screen, saved as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void splashOpensMainScreen() throws Exception {
        // Must come first, because it points ApiUrls.interfaceUrl at the local API server that the
        // app's requests use.
        TestServers.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("com.cydalin.dfnclient.manager.NetworkStatus",
                shadowOf(splash.getApplication()).getNextStartedService().getComponent().getClassName());
        // Runs the splash's delayed posts that fall due within 11 seconds; a longer hand-over
        // delay would fail the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        // At w360dp-h640dp and xhdpi (density 2.0) this is 720 by 1280 pixels, and EXACTLY specs
        // force the whole tree to that size so the drawing fills the bitmap.
        View root = main.getWindow().getDecorView();
        int width = main.getResources().getDisplayMetrics().widthPixels;
        int height = main.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if that
        // directory has no target folder.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String id = ((TextView) main.findViewById(R.id.txtCallerId)).getText().toString();
        String status = ((TextView) main.findViewById(R.id.tv_status)).getText().toString();
        System.out.println("Main screen saved to " + png.getAbsolutePath() + ": toolbar, the Help and Friends tabs,"
                + " my ID \"" + id + "\", drawer header \"" + status + "\"");
    }
}
