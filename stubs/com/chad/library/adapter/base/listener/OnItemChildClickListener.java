// Stands in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base), which no registry serves here.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Told when a view of a row registered with {@link BaseQuickAdapter#addChildClickViewIds} is clicked.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
