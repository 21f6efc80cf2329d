/*
 * Binds dictionary words into list rows. Each row highlights the current search keyword in green
 * within the word name and shows the word's meanings joined by spaces. The play icon switches
 * between two drawables according to the word's selected flag.
 */
package flc.ast.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DictAdapter extends StkProviderMultiAdapter<EnWord> {

    /**
     * Search text to highlight; when it is empty, plain names are shown.
     */
    public String keyword = "";

    public DictAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(50));
        addItemProvider(new DictItemProvider());
    }

    public class DictItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dict;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            EnWord enWord = (EnWord) data;
            if (TextUtils.isEmpty(keyword)) {
                helper.setText(R.id.tvDictItemName, enWord.word_name);
            } else {
                // Only the first occurrence is highlighted, and the match is case-sensitive
                // because it uses indexOf. For example, keyword "an" in "banana" gives start 1, so
                // the name renders as "b" + green "an" + "ana".
                int len = keyword.length();
                int start = enWord.word_name.indexOf(keyword);
                helper.setText(R.id.tvDictItemName, Html.fromHtml(enWord.word_name.substring(0, start) + "<font color=#05CE65>" + enWord.word_name.substring(start, len + start) + "</font>" + enWord.word_name.substring(len + start, enWord.word_name.length())));
            }
            helper.setText(R.id.tvDictItemDesc, EnDicUtil.getMeanStr(enWord.getMeanList(), " "));
            // Selected words show the afayin icon and others show abufayin; a caller changes the
            // flag and rebinds the row to swap it.
            if (enWord.isSelected()) {
                helper.setImageResource(R.id.ivDictItemPlay, R.drawable.afayin);
            } else {
                helper.setImageResource(R.id.ivDictItemPlay, R.drawable.abufayin);
            }
        }
    }
}
