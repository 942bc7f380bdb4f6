/*
 * Runs after a history page has arrived: any message, whatever its what, rebuilds the rows through
 * populateList and then calls j() on the list view.
 */
package com.cydalin.dfnclient;

import android.os.Handler;
import android.os.Message;

/**
 * Rebuilds the history list on the main thread once records have arrived, and ends the pull.
 */
class HistoryHandler extends Handler {
    final HistoryActivity activity;

    HistoryHandler(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.populateList();
        activity.listView.j();
    }
}
