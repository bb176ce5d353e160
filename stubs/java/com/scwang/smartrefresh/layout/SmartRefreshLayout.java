// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not available to this build:
// only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container around a single content child. A vertical drag that the content
 * cannot scroll any further moves the content by half the drag distance; releasing it beyond
 * three touch slops starts a refresh (pull down) or a load-more (pull up).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * This stub draws no header or footer and moves only the content itself during a drag, unlike
     * SmartRefreshLayout, which shows a header above the content and a footer below it.
     */
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the refresh listener. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Sets the load-more listener. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Enables or disables pull-down refresh. */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Enables or disables pull-up load-more. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Ends a refresh. */
    public void finishRefresh() {
        // This only clears the flag that blocks another pull, because the stub has no header to
        // close; SmartRefreshLayout also animates its header back out of view.
        refreshing = false;
    }

    /** Ends a load-more. */
    public void finishLoadMore() {
        loadingMore = false;
    }

    /** Ends a refresh after the given delay. */
    public void finishRefresh(int delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayMillis);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A scrolling child that catches its own fling on DOWN asks us not to intercept; the
            // fling has stopped by then, so a pull past its edge must still reach us.
            requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return Math.abs(dy) > touchSlop && canPull(dy);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (content != null) {
                    content.setTranslationY(canPull(dy) ? dy / 2 : 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dy = ev.getY() - downY;
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (Math.abs(dy) > 3 * touchSlop && canPull(dy) && !refreshing && !loadingMore) {
                    if (dy > 0 && refreshListener != null) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else if (dy < 0 && loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** Whether a drag of dy may pull the content: down for refresh, up for load-more. */
    private boolean canPull(float dy) {
        View content = getContent();
        if (dy > 0) {
            return refreshEnabled && (content == null || !content.canScrollVertically(-1));
        }
        if (dy < 0) {
            return loadMoreEnabled && (content == null || !content.canScrollVertically(1));
        }
        return false;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
