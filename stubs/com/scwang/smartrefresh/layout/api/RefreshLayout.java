// Stands in for SmartRefreshLayout 1 (com.scwang.smartrefresh.layout), which no registry serves here.
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes its content when pulled down and loads more when pulled up.
 */
public interface RefreshLayout {
    /** Ends the running refresh after delayed ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more after delayed ms. */
    RefreshLayout finishLoadMore(int delayed);
}
