/*
 * Lists the recordings that ScriptReadActivity saved under the SCRIPT_READ_RECORD preference key,
 * plays them with an FmodAudioPlayer and deletes them by id. Tapping a play icon starts, pauses or
 * resumes a row, and selPosition tells the player callbacks which row to mark and redraw. A long
 * press shows or hides a row's delete control through the adapter's deletePosition. Deleting
 * rewrites the stored JSON, then 500 ms later stops playback and reloads the list.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.audio.edit.fmod.FmodAudioPlayer;

import flc.ast.BaseAc;
import flc.ast.adapter.ScriptRecordAdapter;
import flc.ast.bean.MyScriptRecordBean;
import flc.ast.databinding.ActivityScriptRecordBinding;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.SPUtil;

//开口说记录
public class ScriptRecordActivity extends BaseAc<ActivityScriptRecordBinding> implements OnItemLongClickListener {

    private ScriptRecordAdapter recordAdapter;
    private FmodAudioPlayer mFmodAudioPlayer;
    /**
     * -1 until a row is played. The player callbacks index the adapter with this value.
     */
    private int selPosition = -1;
    /**
     * True while the row in deletePosition shows its delete control after a long press.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_script_record;
    }

    @Override
    public void initData() {
        getData();
        mFmodAudioPlayer = new FmodAudioPlayer(mContext);
        // Playback progress goes into the adapter's shared playProgress, and only the row at
        // selPosition is redrawn.
        mFmodAudioPlayer.listener = new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                // A paused file keeps its row marked, so the next tap resumes it.
                recordAdapter.getItem(selPosition).isPlaying = isPlaying || !mFmodAudioPlayer.isStopping;
                recordAdapter.notifyItemChanged(selPosition);
            }

            @Override
            public void onUpdatePlayTime(int curTimeMs, int totalTimeMs) {
                recordAdapter.playProgress = curTimeMs;
                recordAdapter.notifyItemChanged(selPosition);
            }
        };
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new ScriptRecordAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        recordAdapter.addChildClickViewIds(R.id.rlScriptRecordItemDelete, R.id.ivScriptRecordItemPlay);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        recordAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.release();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // On a row already marked, a tap pauses if the player is playing, plays the file again if
        // it is stopped, and otherwise resumes. On an unmarked row, every mark is cleared, the row
        // becomes selPosition and its file plays from the start.
        int viewId = view.getId();
        if (viewId == R.id.ivScriptRecordItemPlay) {
            if (recordAdapter.getItem(position).isPlaying) {
                if (mFmodAudioPlayer.isPlaying) {
                    mFmodAudioPlayer.pause();
                } else {
                    if (mFmodAudioPlayer.isStopping) {
                        mFmodAudioPlayer.play(recordAdapter.getItem(position).path);
                    } else {
                        mFmodAudioPlayer.resume();
                    }
                }
            } else {
                for (MyScriptRecordBean recordBean : recordAdapter.getValidData()) {
                    recordBean.isPlaying = false;
                }
                recordAdapter.notifyDataSetChanged();
                selPosition = position;
                mFmodAudioPlayer.play(recordAdapter.getItem(position).path);
            }
        } else if (viewId == R.id.rlScriptRecordItemDelete) {
            // Deletes by the entry's id, which saveRecord set from the current time string.
            deleteRecord(recordAdapter.getItem(position).getId());
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Works only on rows not marked playing. A long press on the row already in deletePosition
        // flips isEdit, and any other row becomes the delete row. For example, two long presses on
        // row 2 set deletePosition to 2 and then to -1.
        if (!recordAdapter.getItem(position).isPlaying) {
            if (recordAdapter.deletePosition == position) {
                if (isEdit) {
                    isEdit = false;
                    recordAdapter.deletePosition = -1;
                } else {
                    isEdit = true;
                    recordAdapter.deletePosition = position;
                }
            } else {
                isEdit = true;
                recordAdapter.deletePosition = position;
            }
            recordAdapter.notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Shows a dialog, removes each stored entry whose id matches, and writes the list back.
     */
    private void deleteRecord(String id) {
        showDialog(getString(R.string.delete_ing));
        String record = SPUtil.getString(mContext, "SCRIPT_READ_RECORD", "");
        if (TextUtils.isEmpty(record)) {
            return;
        }
        Type type = new TypeToken<List<MyScriptRecordBean>>() {
        }.getType();
        List<MyScriptRecordBean> myScriptRecordBeans = GsonUtils.fromJson(record, type);
        if (myScriptRecordBeans != null && myScriptRecordBeans.size() > 0) {
            for (int i = 0; i < myScriptRecordBeans.size(); i++) {
                if (myScriptRecordBeans.get(i).getId().equals(id)) {
                    myScriptRecordBeans.remove(i);
                }
            }
            String jsonData = GsonUtils.toJson(myScriptRecordBeans);
            SPUtil.putString(mContext, "SCRIPT_READ_RECORD", jsonData);
        }

        // After 500 ms this closes the dialog, clears the delete row, sets selPosition to 0, stops
        // the player and reloads from storage.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                recordAdapter.deletePosition = -1;
                selPosition = 0;
                mFmodAudioPlayer.stop();
                getData();
            }
        }, 500);
    }

    /**
     * Shows the empty image and hides the list first. Only a stored list that parses to a
     * non-empty list swaps them back and refills the adapter.
     */
    private void getData() {
        mDataBinding.recordList.setVisibility(View.GONE);
        mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        String record = SPUtil.getString(mContext, "SCRIPT_READ_RECORD", "");
        if (TextUtils.isEmpty(record)) {
            return;
        }
        Type type = new TypeToken<List<MyScriptRecordBean>>() {
        }.getType();
        List<MyScriptRecordBean> myScriptRecordBeans = GsonUtils.fromJson(record, type);
        if (myScriptRecordBeans != null && myScriptRecordBeans.size() > 0) {
            recordAdapter.setList(myScriptRecordBeans);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataImage.setVisibility(View.GONE);
        }
    }
}
