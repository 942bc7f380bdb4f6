// Stand-in for handmark PullToRefresh's PullToRefreshBase: a layout holding the refreshable view, with no pull animation.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    final T refreshableView;
    Mode mode = Mode.PULL_FROM_START;
    OnRefreshListener<T> refreshListener;
    boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    /** Refreshes as a pull does: the refresh listener is told. */
    public final void setRefreshing() {
        refreshing = true;
        if (refreshListener != null)
            refreshListener.onRefresh(this);
    }

    /** Ends the refresh (onRefreshComplete). */
    public final void j() {
        refreshing = false;
    }
}
