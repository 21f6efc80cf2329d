/*
 * Lists language codes by name and marks the selected one with a check view. setSelectedCode
 * stores the choice and redraws the whole list so the mark moves.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.other.LanCode;

public class LanguageAdapter extends StkProviderMultiAdapter<LanCode> {

    public LanCode selectedCode;

    public LanguageAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(45));
        addItemProvider(new LanguageItemProvider());
    }

    /**
     * The comparison is by reference, so passing the same instance again skips the full rebind. A
     * different instance triggers the rebind even if it is equal to the current one.
     */
    public void setSelectedCode(LanCode lanCode) {
        if (lanCode != selectedCode) {
            selectedCode = lanCode;
            notifyDataSetChanged();
        }
    }

    public class LanguageItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_language;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            LanCode lanCode = (LanCode) data;
            helper.setText(R.id.tvLanguageItemText, lanCode.getName());
            // Rows compare with equals, so the mark follows an equal code even when it is another
            // instance; a null selection marks no row. INVISIBLE keeps the mark's layout space
            // reserved on unselected rows.
            if (selectedCode != null && selectedCode.equals(lanCode)) {
                helper.getView(R.id.ivLanguageItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivLanguageItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
