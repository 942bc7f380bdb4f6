package com.cydalin.floatingactionmenu.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cydalin.dfnclient.R;

/**
 * Sub action button that hosts a single content view.
 */
public class SubActionButton extends FrameLayout {
    /**
     * Set the content view for the button.
     * 
     * @param view
     *            The view to set as the content.
     * @param layoutParams
     *            {@link FrameLayout.LayoutParams} to apply to the given view.
     */
    @SuppressWarnings("deprecation")
    public void addContent(View view, FrameLayout.LayoutParams layoutParams) {
        // With no params, the content is wrapped, centered and inset on all four sides by the same
        // margin from the sub_action_button_content_margin dimension.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            int margins = getResources().getDimensionPixelSize(
                    R.dimen.sub_action_button_content_margin);
            layoutParams.setMargins(margins, margins, margins, margins);
        }

        // Non-clickable content leaves taps to this button rather than consuming them.
        view.setClickable(false);
        // Each call adds another child, and earlier content stays in place.
        addView(view, layoutParams);
    }

    /**
     * Set the content view for the button.
     * 
     * @param view
     *            The view to set as the content.
     */
    public void setContentView(View view) {
        addContent(view, null);
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundResource(Drawable d) {
        // setBackground exists from API 16; older releases only have setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(d);
        } else {
            super.setBackgroundDrawable(d);
        }
    }

    public SubActionButton(Context context) {
        super(context);
    }
}
