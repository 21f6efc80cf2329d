/*
 * Lists the translation history saved as a JSON array under the preference key "TRAN_RECORD",
 * where each row can be expanded, read aloud, copied or deleted. getData parses that JSON into the
 * adapter and toggles between the list and an empty-state image. deleteRecord rewrites the stored
 * JSON and reloads the list through getData. getData needs recordAdapter, which initView creates.
 * The TtSpeaker built in initView is released in onDestroy, and oldPosition remembers which row is
 * expanded so that only one stays open.
 */
package flc.ast.activity;

import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.tts.lib.TtSpeaker;

import flc.ast.BaseAc;
import flc.ast.adapter.TranRecordAdapter;
import flc.ast.bean.MyTranRecordBean;
import flc.ast.databinding.ActivityTranRecordBinding;

import java.util.List;
import java.util.Locale;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class TranRecordActivity extends BaseAc<ActivityTranRecordBinding> {

    /**
     * Created in initView and filled by getData; getData dereferences it, so it must exist before
     * any load.
     */
    private TranRecordAdapter recordAdapter;
    /**
     * Built by initMyTTS and released in onDestroy.
     */
    private TtSpeaker myTTS;
    /**
     * Adapter index of the row last expanded, used to collapse it when another row opens; it is
     * reset to 0 after a deletion because the reloaded list has new positions.
     */
    private int oldPosition = 0;
    /**
     * Starts true and is set to false by the init callback when the Chinese locale reports missing
     * data or no support.
     */
    private boolean isCnSpeak = true;

    /**
     * The record's time string serves as its key: entries whose getTime equals it are removed from
     * the parsed list, the list is serialized and saved back, and the view reloads afterwards.
     */
    private void deleteRecord(String time) {
        showDialog(getString(R.string.delete_ing));
        String json = SPUtil.getString(mContext, "TRAN_RECORD", "");
        // With nothing stored the method returns here, before the delayed reload is scheduled.
        if (TextUtils.isEmpty(json)) return;
        List<MyTranRecordBean> myTranRecordBeans = GsonUtils.fromJson(json, new TypeToken<List<MyTranRecordBean>>() {
        }.getType());
        if (myTranRecordBeans != null && myTranRecordBeans.size() > 0) {
            for (int i = 0; i < myTranRecordBeans.size(); i++) {
                if (time.equals(myTranRecordBeans.get(i).getTime())) {
                    myTranRecordBeans.remove(i);
                }
            }
            String newJson = GsonUtils.toJson(myTranRecordBeans);
            SPUtil.putString(mContext, "TRAN_RECORD", newJson);
        }
        // After 500 ms the dialog is dismissed, a toast is shown, and getData reloads from the
        // rewritten JSON.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                oldPosition = 0;
                getData();
            }
        }, 500);
    }


    /**
     * The empty state is shown first, so a missing, empty or unparsable-to-empty JSON leaves the
     * image visible and only a non-empty list swaps the two views.
     */
    private void getData() {
        mDataBinding.recordList.setVisibility(View.GONE);
        mDataBinding.noDataImage.setVisibility(View.VISIBLE);

        String json = SPUtil.getString(mContext, "TRAN_RECORD", "");
        if (TextUtils.isEmpty(json)) return;
        List<MyTranRecordBean> myTranRecordBeans = GsonUtils.fromJson(json, new TypeToken<List<MyTranRecordBean>>() {
        }.getType());
        if (myTranRecordBeans != null && myTranRecordBeans.size() > 0) {
            recordAdapter.setList(myTranRecordBeans);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataImage.setVisibility(View.GONE);
        }
    }

    /**
     * On a successful init this sets pitch and speech rate to 1.0 and selects the Chinese locale.
     * On a failed init nothing is changed.
     */
    private void initMyTTS() {
        myTTS = new TtSpeaker(new TtSpeaker.InitListener() {
            @Override
            public void onInit(boolean isOk, TextToSpeech tts) {
                if (isOk) {
                    isCnSpeak = true;
                    //设置音调
                    tts.setPitch(1.0f);
                    //设置语速
                    tts.setSpeechRate(1.0f);

                    //检测中文语音数据是否支持
                    int ret = tts.setLanguage(Locale.CHINA);
                    if (ret == TextToSpeech.LANG_MISSING_DATA || ret == TextToSpeech.LANG_NOT_SUPPORTED) {
                        isCnSpeak = false;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        //获取翻译历史数据
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);

        //返回
        mDataBinding.backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //历史列表
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new TranRecordAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        // Clicks on these four child views reach onItemClickCallback; row clicks are routed to the
        // same activity through setOnItemClickListener.
        recordAdapter.addChildClickViewIds(R.id.llTranRecordEdit, R.id.ivTranRecordItemPlay, R.id.tvTranRecordItemDelete, R.id.tvTranRecordItemCopy);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        initMyTTS();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llTranRecordEdit:
                //切换编辑状态，同一时间只展开一项
                if (recordAdapter.getItem(position).isEdit) {
                    recordAdapter.getItem(position).isEdit = false;
                    recordAdapter.notifyItemChanged(position);
                } else {
                    // Expanding a closed row first collapses the previous one. For example, if row
                    // 2 is open and row 5 is tapped, row 2 is closed, oldPosition becomes 5 and
                    // row 5 opens. Tapping the open row only closes it and leaves oldPosition
                    // unchanged.
                    recordAdapter.getItem(oldPosition).isEdit = false;
                    recordAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;

                    recordAdapter.getItem(position).isEdit = true;
                    recordAdapter.notifyItemChanged(position);
                }
                break;
            case R.id.ivTranRecordItemPlay:
                //播放
                String result = recordAdapter.getItem(position).result;
                // A row with no translation result is not spoken.
                if (TextUtils.isEmpty(result)) return;
                myTTS.speak(result);
                break;
            case R.id.tvTranRecordItemDelete:
                //删除
                deleteRecord(recordAdapter.getItem(position).getTime());
                break;
            case R.id.tvTranRecordItemCopy:
                //复制
                String transResult = recordAdapter.getItem(position).result;
                // An empty result shows a toast instead of copying. A successful copy also
                // collapses the row.
                if (TextUtils.isEmpty(transResult)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtils.copyText(transResult);
                ToastUtils.showShort(R.string.copy_suc);
                recordAdapter.getItem(position).isEdit = false;
                recordAdapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tran_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the speech engine created in initMyTTS.
        myTTS.release();
    }
}
