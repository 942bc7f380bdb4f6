/*
 * Clears the bound text field when its clear icon is tapped, then hides the tapped icon until new
 * text is typed.
 */
package com.cydalin.dfnclient.control;

import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements View.OnClickListener {

    private EditText editText;

    public ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
        v.setVisibility(View.INVISIBLE);
    }
}
