/*
 * Binds script resources into rows with a thumbnail loaded by Glide, a title, a score label and an
 * add icon chosen by the selected flag. Two public fields set from outside change rows on their
 * next bind: showAction hides every add icon, and editPosition swaps one row's image area for its
 * delete area. Rows after the third carry a VIP badge.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;

import flc.ast.utils.ScriptHelper;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class ScriptAdapter extends StkProviderMultiAdapter<StkResBean> {

    /**
     * When true, every row hides its add icon.
     */
    public boolean showAction = false;
    /**
     * Position of the row that shows its delete area instead of its image area. It is -1 by
     * default, so every row shows its image area.
     */
    public int editPosition = -1;

    public ScriptAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(130));
        addItemProvider(new ScriptItemProvider());
    }

    public class ScriptItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_script;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean resBean = (StkResBean) data;
            Glide.with(getContext()).load(resBean.getThumbUrl()).into((ImageView) helper.getView(R.id.ivScriptItemImg));
            // Positions are zero-based, so the first three rows (positions 0 to 2) have no badge.
            if (helper.getAdapterPosition() > 2) {
                helper.getView(R.id.ivScriptItemImgVip).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivScriptItemImgVip).setVisibility(View.GONE);
            }
            helper.setText(R.id.tvScriptItemTitle, resBean.getName());
            if (resBean.isSelected()) {
                helper.setImageResource(R.id.ivScriptItemAdd, R.drawable.ayitianjia);
            } else {
                helper.setImageResource(R.id.ivScriptItemAdd, R.drawable.atianjia);
            }
            // The score text is derived from the id rather than stored. For a non-negative id the
            // remainder is 0 to 3, so id 7 shows "4.3" and id 8 shows "4.0".
            helper.setText(R.id.tvScriptItemScore, new StringBuilder("4.").append(resBean.getId() % 4).toString());
            // Passes the row's adapter position and a listener built from this provider and holder
            // to ScriptHelper.
            ScriptHelper.bindItem(null, helper.getAdapterPosition(), new ScriptClickListener(this, helper));
            if (showAction) {
                helper.getView(R.id.ivScriptItemAdd).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivScriptItemAdd).setVisibility(View.VISIBLE);
            }
            if (editPosition == helper.getAdapterPosition()) {
                helper.getView(R.id.llScriptItemImgView).setVisibility(View.GONE);
                helper.getView(R.id.llScriptItemDelete).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.llScriptItemImgView).setVisibility(View.VISIBLE);
                helper.getView(R.id.llScriptItemDelete).setVisibility(View.GONE);
            }
        }
    }
}
