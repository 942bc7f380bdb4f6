// Stand-in for android-gif-drawable's GifDrawable (its native decoder cannot load on the JVM): draws the GIF's
// first frame through the platform's BitmapFactory and reads frame count and delays from the GIF blocks.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike the library's GifDrawable, which implements Animatable and redraws itself frame by frame,
 * this stub never schedules a redraw, so the picture stays still.
 */
public class GifDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Bitmap firstFrame;
    private int frames;
    private int duration;

    public GifDrawable(Resources res, int resId) throws IOException {
        InputStream in = res.openRawResource(resId);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        byte[] gif = out.toByteArray();
        firstFrame = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        readBlocks(gif);
    }

    /** Walks the GIF blocks: counts image descriptors and adds up the Graphic Control Extensions' delays. */
    private void readBlocks(byte[] gif) throws IOException {
        if (gif.length < 13 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F')
            throw new IOException("not a GIF");
        int pos = 13 + colorTableSize(gif[10]);
        while (pos < gif.length && gif[pos] != 0x3B) {
            if (gif[pos] == 0x21) {
                if ((gif[pos + 1] & 0xff) == 0xF9)
                    duration += ((gif[pos + 4] & 0xff) | (gif[pos + 5] & 0xff) << 8) * 10;
                pos = skipSubBlocks(gif, pos + 2);
            } else if (gif[pos] == 0x2C) {
                frames++;
                pos = skipSubBlocks(gif, pos + 10 + colorTableSize(gif[pos + 9]) + 1);
            } else {
                throw new IOException("bad GIF block at " + pos);
            }
        }
    }

    private static int colorTableSize(byte packed) {
        return (packed & 0x80) == 0 ? 0 : 3 << ((packed & 7) + 1);
    }

    private static int skipSubBlocks(byte[] gif, int pos) {
        while (pos < gif.length && gif[pos] != 0)
            pos += (gif[pos] & 0xff) + 1;
        return pos + 1;
    }

    /** Total milliseconds of one loop. */
    public int getDuration() {
        return duration;
    }

    public int getNumberOfFrames() {
        return frames;
    }

    @Override
    public void draw(Canvas canvas) {
        // When BitmapFactory returns no bitmap, this stub builds anyway and draws nothing, whereas
        // the library's constructor throws on data it cannot decode.
        if (firstFrame != null)
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame == null ? -1 : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame == null ? -1 : firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
