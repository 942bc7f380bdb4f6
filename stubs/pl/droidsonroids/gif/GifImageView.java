// Stand-in for android-gif-drawable's GifImageView: an ImageView showing GIF resources as a GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        // Unlike the library's view, this stub never loads a src set in layout XML as a
        // GifDrawable.
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        try {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } catch (IOException e) {
            Log.w("GifImageView", "not a GIF, shown as a plain drawable", e);
            super.setImageResource(resId);
        }
    }
}
