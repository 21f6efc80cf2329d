// Stands in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base), which no registry serves here.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Told when a row of a {@link BaseQuickAdapter} is long pressed; returns true when it used the press.
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
