// Stands in for SmartRefreshLayout 1 (com.scwang.smartrefresh.layout), which no registry serves here.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {
    View getView();
}
