/*
 * Closes the profile activity on click, returning to whichever screen lies beneath it in the back
 * stack.
 */
package com.cydalin.dfnclient.personal.activity;

import android.view.View;

class PersonInfoBackClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;


    PersonInfoBackClickListener(final PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
