/*
 * Binds collected words into rows showing the name, the meanings joined by spaces, and a play icon
 * chosen by the word's selected flag. Two row features depend on adapter position: the row at
 * hiddenPosition hides one view, and every row after the tenth shows a VIP badge.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DictCollectAdapter extends StkProviderMultiAdapter<EnWord> {

    /**
     * Adapter position whose tvDictCollectItemView is hidden. The default of -1 is below every
     * valid position, so no row hides that view until a caller sets a position and rebinds.
     */
    public int hiddenPosition = -1;

    public DictCollectAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(50));
        addItemProvider(new DictCollectItemProvider());
    }

    public class DictCollectItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dict_collect;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            EnWord enWord = (EnWord) data;
            helper.setText(R.id.tvDictCollectItemName, enWord.word_name);
            helper.setText(R.id.tvDictCollectItemDesc, EnDicUtil.getMeanStr(enWord.getMeanList(), " "));
            if (enWord.isSelected()) {
                helper.setImageResource(R.id.ivDictCollectItemPlay, R.drawable.afayin);
            } else {
                helper.setImageResource(R.id.ivDictCollectItemPlay, R.drawable.abufayin);
            }
            // Both branches are set on every bind because rows are recycled; otherwise a reused
            // row could keep a hidden view from an earlier position.
            if (helper.getAdapterPosition() == hiddenPosition) {
                helper.getView(R.id.tvDictCollectItemView).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tvDictCollectItemView).setVisibility(View.VISIBLE);
            }
            // Positions are zero-based, so positions 0 to 9 (the first ten rows) have no badge.
            // The eleventh row, at position 10, is the first to show it.
            if (helper.getAdapterPosition() > 9) {
                helper.getView(R.id.ivDictCollectItemVip).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivDictCollectItemVip).setVisibility(View.GONE);
            }
        }
    }
}
