/*
 * Paging trigger for the history list; it reads and updates the activity's loaded, page and
 * totalPages.
 */
package com.cydalin.dfnclient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads the next page while pages remain and the last one has been shown; otherwise ends the pull.
 */
class HistoryLoadListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final HistoryActivity activity;

    HistoryLoadListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.loaded && activity.page < activity.totalPages) {
            // loaded is cleared before the request, so a second trigger while it runs goes to the
            // else branch; example: page 2 of 3 becomes 3, and the next trigger stops.
            activity.loaded = false;
            activity.page++;
            activity.loadHistory();
        } else {
            activity.listView.j();
        }
    }
}
