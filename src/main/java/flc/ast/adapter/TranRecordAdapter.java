/*
 * Binds translation history rows, each showing the source text and its translated result. Each
 * row's edit area is shown or hidden from that record's isEdit flag, so toggling edit mode means
 * updating the beans and rebinding.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;

import flc.ast.bean.MyTranRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TranRecordAdapter extends StkProviderMultiAdapter<MyTranRecordBean> {

    public TranRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(150));
        addItemProvider(new TranRecordItemProvider());
    }

    public class TranRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tran_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyTranRecordBean recordBean = (MyTranRecordBean) data;
            helper.setText(R.id.tvTranRecordItemText, recordBean.text);
            helper.setText(R.id.tvTranRecordItemResult, recordBean.result);
            // Both branches are needed because rows are recycled; otherwise a row bound earlier in
            // edit mode would keep its edit area visible.
            if (recordBean.isEdit) {
                helper.getView(R.id.llTranRecordEditView).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.llTranRecordEditView).setVisibility(View.GONE);
            }
        }
    }
}
