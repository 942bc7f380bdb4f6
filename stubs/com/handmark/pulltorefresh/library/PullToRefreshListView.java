// Stand-in for handmark PullToRefresh's PullToRefreshListView: a ListView that reports when its last item shows.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    public final void setOnLastItemVisibleListener(final OnLastItemVisibleListener listener) {
        refreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                boolean visible = totalCount > 0 && first + visibleCount >= totalCount;
                if (visible && !lastVisible && listener != null)
                    listener.onLastItemVisible();
                lastVisible = visible;
            }
        });
    }
}
