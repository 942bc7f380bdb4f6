/*
 * Listener for the pull-to-refresh list reaching its last item; it only writes a debug log line
 * and requests nothing more.
 */
package com.cydalin.dfnclient.experter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cydalin.dfnclient.control.AppLogger;

/**
 * 获取专家 滚动监听
 */
class OnLastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final ExperterListActivity activity;

    OnLastItemVisibleListener(ExperterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        AppLogger.debug("onLastItemVisible");
    }
}
