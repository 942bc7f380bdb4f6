/*
 * One click listener shared by two rows of the About screen, which it tells apart by view ID; each
 * row hands a system intent to the screen.
 */
package com.cydalin.dfnclient;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutLinkClickListener implements View.OnClickListener {
    static final String FACEBOOK_URL = "https://www.facebook.com/remotehelp";
    static final String CONTACT_MAIL = "mailto:support@example.com";

    final About about;

    AboutLinkClickListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View view) {
        // A view with any other ID falls through both branches and does nothing.
        int id = view.getId();
        if (id == R.id.message_form_layout) {
            about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
        } else if (id == R.id.contact_us_layout) {
            // ACTION_SENDTO with a mailto URI lets only mail apps answer, and opens a draft to the
            // contact address.
            about.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(CONTACT_MAIL)));
        }
    }
}
