package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Hands a click of one of a script row's views on to the row, which the adapter reports as a click
 * of that row.
 */
public class ScriptClickListener implements View.OnClickListener {
    private final BaseViewHolder helper;

    public ScriptClickListener(BaseItemProvider provider, BaseViewHolder helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.itemView.performClick();
    }
}
