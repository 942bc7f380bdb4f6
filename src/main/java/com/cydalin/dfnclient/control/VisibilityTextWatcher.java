package com.cydalin.dfnclient.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VisibilityTextWatcher implements TextWatcher {
    private View targetView;

    public VisibilityTextWatcher(View targetView)
    {
        this.targetView = targetView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //  ignore
    }

    /**
     * When text view changed, this method will be called.
     *
     * @param s      The changed text
     * @param start  The index where the change starts
     * @param before The count of text before changed
     * @param count  The count of text after changed
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ignore
    }

    /**
     * This method will be invoked when the text is changed.
     *
     * @param s The text
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The target is shown whenever text remains and hidden when the text becomes empty. Only
        // INVISIBLE is switched, so a GONE target stays gone.
        if (this.targetView.getVisibility() == View.INVISIBLE)
            this.targetView.setVisibility(View.VISIBLE);
        if (s.length() == 0) {
            this.targetView.setVisibility(View.INVISIBLE);
        }
    }
}
