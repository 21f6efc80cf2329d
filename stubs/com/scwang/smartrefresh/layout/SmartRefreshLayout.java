// Stands in for SmartRefreshLayout 1 (com.scwang.smartrefresh.layout), which no registry serves here.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content child. Pulled down further than the header's height when the content is at its
 * top, it shows the header and starts a refresh; pulled up likewise at the content's end, with load
 * more enabled, it shows the footer and starts a load-more. Each stays until it is finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int barHeight;
    private final int touchSlop;
    private View header;
    private View footer;
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore;
    /** 0 idle, 1 pulling down, -1 pulling up. */
    private int dragging;
    private boolean busy;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = replaceBar(header, refreshHeader.getView(), Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        footer = replaceBar(footer, refreshFooter.getView(), Gravity.BOTTOM);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * finishRefresh and finishLoadMore share finish(), so either one ends whichever action is
     * running. In the library, each ends only its own action.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(delayed);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a gesture; true once it has become a pull of this layout. */
    private boolean track(MotionEvent ev) {
        if (busy) return false;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && Math.abs(dy) > touchSlop && canPull(dy > 0 ? 1 : -1)) {
                    dragging = dy > 0 ? 1 : -1;
                }
                if (dragging != 0) {
                    float pull = dragging > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    setOffset((int) (pull / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    int direction = dragging;
                    dragging = 0;
                    if (Math.abs(offset) >= barHeight) {
                        start(direction);
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                break;
        }
        return dragging != 0;
    }

    private boolean canPull(int direction) {
        if (listener == null || (direction > 0 ? header == null : footer == null || !enableLoadMore)) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child.getVisibility() == VISIBLE
                    && child.canScrollVertically(-direction)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The content jumps to the bar's height here, and back to zero in finish, with no animation.
     * The library slides it both ways.
     */
    private void start(int direction) {
        busy = true;
        setOffset(direction * barHeight);
        if (direction > 0) {
            listener.onRefresh(this);
        } else {
            listener.onLoadMore(this);
        }
    }

    private RefreshLayout finish(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                busy = false;
                setOffset(0);
            }
        }, delayed);
        return this;
    }

    /** Moves the content by offset px and keeps the header and footer just beside it. */
    private void setOffset(int offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(child == header ? offset - barHeight : child == footer ? offset + barHeight : offset);
        }
    }

    private View replaceBar(View old, View bar, int gravity) {
        if (old != null) removeView(old);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        bar.setTranslationY(gravity == Gravity.TOP ? offset - barHeight : offset + barHeight);
        return bar;
    }
}
