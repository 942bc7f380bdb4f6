/*
 * Opens ExperterListActivity from the Help tab, using the fragment's host activity as the intent's
 * context.
 */
package com.cydalin.dfnclient;

import android.content.Intent;
import android.view.View;

import com.cydalin.dfnclient.experter.ExperterListActivity;

class ExpertListClickListener implements View.OnClickListener {
    final IdentityFragment fragment;

    ExpertListClickListener(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ExperterListActivity.class));
    }
}
