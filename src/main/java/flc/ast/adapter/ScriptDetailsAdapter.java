/*
 * Shows script sentences as English and Chinese text pairs, coloring the row at selPosition green
 * and the rest black. Changing selPosition does not redraw rows by itself; the colors update only
 * when rows are next bound.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResEnSentence;

public class ScriptDetailsAdapter extends StkProviderMultiAdapter<StkResEnSentence> {

    /**
     * Starts at 0, so the first sentence is highlighted until a caller moves it.
     */
    public int selPosition = 0;

    public ScriptDetailsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new ScriptDetailsItemProvider());
    }

    public class ScriptDetailsItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_script_details;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResEnSentence enSentence = (StkResEnSentence) data;
            helper.setText(R.id.tvScriptDetailsItemEn, enSentence.getEnglish());
            helper.setText(R.id.tvScriptDetailsItemCn, enSentence.getChinese());
            // Both lines of a row are colored together. Every non-selected row is reset to black
            // so a recycled view does not keep a stale green.
            if (selPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tvScriptDetailsItemEn, Color.parseColor("#05CE65"));
                helper.setTextColor(R.id.tvScriptDetailsItemCn, Color.parseColor("#05CE65"));
            } else {
                helper.setTextColor(R.id.tvScriptDetailsItemEn, Color.parseColor("#000000"));
                helper.setTextColor(R.id.tvScriptDetailsItemCn, Color.parseColor("#000000"));
            }
        }
    }
}
