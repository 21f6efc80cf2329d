/*
 * Binds recordings into rows showing name, date, length and a seek bar. A row's playing flag picks
 * its play icon and shows its playback area, and deletePosition shows one row's delete area.
 * playProgress is a single shared value applied to every row's seek bar and elapsed label, but
 * only playing rows show the playback area.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dontgyan.fanyi.R;

import flc.ast.bean.MyScriptRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class ScriptRecordAdapter extends StkProviderMultiAdapter<MyScriptRecordBean> {

    /**
     * Position of the row that shows its delete area; -1 by default, so no row shows it.
     */
    public int deletePosition = -1;
    /**
     * Shared playback progress in the same unit as each record's length, since both values feed
     * the seek bar and TimeUtil.getMmss.
     */
    public int playProgress = 0;

    public ScriptRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new ScriptRecordItemProvider());
    }

    public class ScriptRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_script_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyScriptRecordBean recordBean = (MyScriptRecordBean) data;
            helper.setText(R.id.tvScriptRecordItemName, recordBean.name);
            helper.setText(R.id.tvScriptRecordItemDate, recordBean.date);
            // The length appears twice: once in the row summary and once as the total on the right
            // of the seek bar.
            helper.setText(R.id.tvScriptRecordItemLength, TimeUtil.getMmss(recordBean.length));
            helper.setText(R.id.tvScriptRecordItemRight, TimeUtil.getMmss(recordBean.length));
            if (recordBean.isPlaying) {
                helper.setImageResource(R.id.ivScriptRecordItemPlay, R.drawable.abofangzhong);
                helper.getView(R.id.llScriptRecordItemPlay).setVisibility(View.VISIBLE);
            } else {
                helper.setImageResource(R.id.ivScriptRecordItemPlay, R.drawable.azantinzhong2);
                helper.getView(R.id.llScriptRecordItemPlay).setVisibility(View.GONE);
            }
            if (deletePosition == helper.getAdapterPosition()) {
                helper.getView(R.id.rlScriptRecordItemDelete).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rlScriptRecordItemDelete).setVisibility(View.GONE);
            }

            SeekBar seekBar = helper.getView(R.id.sbScriptRecordItem);
            // The seek bar spans 0 to the record length cast to int. SeekBar clamps any progress
            // set beyond that maximum.
            seekBar.setMax((int) recordBean.length);
            seekBar.setProgress(playProgress);

            helper.setText(R.id.tvScriptRecordItemLeft, TimeUtil.getMmss(playProgress));
        }
    }
}
