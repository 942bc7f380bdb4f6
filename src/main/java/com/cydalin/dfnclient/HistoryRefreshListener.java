/*
 * Pull-to-refresh callback for the history list.
 */
package com.cydalin.dfnclient;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling up from the end asks for the next page, as reaching the last row does.
 */
class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HistoryActivity activity;

    HistoryRefreshListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A new HistoryLoadListener is made for each pull; it keeps no state of its own, so the
        // paging flags are shared through the activity.
        new HistoryLoadListener(activity).onLastItemVisible();
    }
}
