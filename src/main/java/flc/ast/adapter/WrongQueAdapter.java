/*
 * Binds wrongly answered words into rows showing each word's name and its meanings, joined by
 * single spaces through EnDicUtil.getMeanStr. The wrong-question screen creates this adapter and
 * registers each row's look area and play icon as clickable children.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class WrongQueAdapter extends StkProviderMultiAdapter<EnWord> {

    public WrongQueAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(115));
        addItemProvider(new WrongQueItemProvider());
    }

    public class WrongQueItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wrong_que;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            EnWord enWord = (EnWord) data;
            helper.setText(R.id.tvWrongQueItemName, enWord.word_name);
            helper.setText(R.id.tvWrongQueItemExplain, EnDicUtil.getMeanStr(enWord.getMeanList(), " "));
        }
    }
}
