/*
 * Colours an input field's underline with the accent colour while the field has focus and restores
 * the underline shape drawable when focus leaves.
 */
package com.cydalin.dfnclient.control;

import android.view.View;

import com.cydalin.dfnclient.R;

class FocusBackgroundListener implements  View.OnFocusChangeListener {
    private View underline;
    public FocusBackgroundListener(View underline)
    {
        this.underline = underline;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            underline.setBackgroundResource(R.color.colorAccent);
        }
        else{
            underline.setBackgroundResource(R.drawable.underline_shape);
        }
    }
}
