/*
 * Click handler on the Help tab.
 */
package com.cydalin.dfnclient;

import android.content.Intent;
import android.view.View;

/**
 * Shares the device's ID, so that the owner can send it to an expert.
 */
class SendIdClickListener implements View.OnClickListener {
    final IdentityFragment fragment;

    SendIdClickListener(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        // The plain text type lets any app that accepts shared text appear in the list.
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, fragment.app.getClient().getUserName());
        // createChooser makes the system show the picker every time, titled by the send_id string,
        // instead of going straight to a default app.
        fragment.startActivity(Intent.createChooser(send, view.getContext().getString(R.string.send_id)));
    }
}
