/*
 * Shows script sentences as English and Chinese text pairs for reading, with the row at
 * selectedPosition in green and all others in white. The field is public and has no setter, so a
 * caller that changes it must also rebind rows for the colors to move.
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

public class ScriptReadAdapter extends StkProviderMultiAdapter<StkResEnSentence> {

    /**
     * Defaults to 0, which highlights the first sentence.
     */
    public int selectedPosition = 0;

    public ScriptReadAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new ScriptReadItemProvider());
    }

    public class ScriptReadItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_script_read;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResEnSentence enSentence = (StkResEnSentence) data;
            helper.setText(R.id.tvScriptReadItemEn, enSentence.getEnglish());
            helper.setText(R.id.tvScriptReadItemCn, enSentence.getChinese());
            // The else branch resets both lines to white on every other row, which keeps recycled
            // rows from staying green.
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tvScriptReadItemEn, Color.parseColor("#05CE65"));
                helper.setTextColor(R.id.tvScriptReadItemCn, Color.parseColor("#05CE65"));
            } else {
                helper.setTextColor(R.id.tvScriptReadItemEn, Color.parseColor("#FFFFFF"));
                helper.setTextColor(R.id.tvScriptReadItemCn, Color.parseColor("#FFFFFF"));
            }
        }
    }
}
