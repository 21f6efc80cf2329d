/*
 * Loads a list of English sentences for the chosen selId and shows them in a list. The user can
 * hear them read one after another by Pronouncer while recording their own voice through a shared
 * AudioRecorder. Starting a recording plays the sentence at nowRead, and each finished playback
 * moves nowRead forward until maxRead, then resets it to 0. When the recorder reports a state
 * other than RECORDING or PAUSE, the recorded file is converted to WAV with EpEditor. A record
 * entry is then appended to the JSON list stored under the SCRIPT_READ_RECORD preference key,
 * which ScriptRecordActivity reads.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.AudioRecorderListener;
import com.valtaza.media.recorder.RecordState;

import flc.ast.BaseAc;
import flc.ast.adapter.ScriptReadAdapter;
import flc.ast.bean.MyScriptRecordBean;
import flc.ast.databinding.ActivityScriptReadBinding;
import flc.ast.utils.ScriptHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.base.IStkResListener;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkResEnSentence;

//开口说
public class ScriptReadActivity extends BaseAc<ActivityScriptReadBinding> {

    /**
     * Static and read only in getData, where it goes through getPosition to choose the sentence
     * list, so it has to hold the wanted id before that call.
     */
    public static int selId;
    /**
     * Flipped on each tap of the voice icon and handed straight to Pronouncer.setMuteOrNot; it
     * starts as false.
     */
    private boolean isOpenVoice;
    //音频录制器
    private AudioRecorder mAudioRecorder;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * activity; it drives the timer refresh every 500 ms.
     */
    private Handler mHandler = new Handler();
    private ScriptReadAdapter readAdapter;

    /**
     * Index of the last sentence, set to size - 1 when a list loads; onPlayComplete stops
     * advancing once nowRead reaches it.
     */
    private int maxRead = 0;
    /**
     * Index of the sentence to read; set by row taps, advanced by onPlayComplete, and reset to 0
     * when a new list loads or after the last sentence.
     */
    private int nowRead = 0;

    /**
     * Maps selId to the position passed to ScriptHelper.getSentenceList. Ids 7655 to 7665 count
     * down from 9 to 0, 7662 has no case, and any id without a case gets 0, the same as 7665. For
     * example, 7660 gives 4.
     */
    private int getPosition(int id){
        int position = 0;
        switch (id){
            case 7655:
                position = 9;
                break;
            case 7656:
                position = 8;
                break;
            case 7657:
                position = 7;
                break;
            case 7658:
                position = 6;
                break;
            case 7659:
                position = 5;
                break;
            case 7660:
                position = 4;
                break;
            case 7661:
                position = 3;
                break;
            case 7663:
                position = 2;
                break;
            case 7664:
                position = 1;
                break;
            case 7665:
                position = 0;
                break;
            default:
                position = 0;
                break;
        }
        return position;
    }

    /**
     * While RECORDING it adds the time since startTime to recordedDuration; otherwise it shows
     * recordedDuration alone. For example, 2000 ms recorded and a start 1500 ms ago shows 3500 ms,
     * formatted by TimeUtil.getMmss.
     */
    private Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            long recordTime = mAudioRecorder.state == RecordState.RECORDING
                    ? mAudioRecorder.recordedDuration + (System.currentTimeMillis() - mAudioRecorder.startTime)
                    : mAudioRecorder.recordedDuration;
            String time = TimeUtil.getMmss(recordTime);
            mDataBinding.tvScriptReadTime.setText(time);
            // Reposts itself, so the loop ends only when the state listener calls removeCallbacks.
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_script_read;
    }

    @Override
    public void initData() {
        getData();
        // These callbacks drive the read-along. Playback start closes the preparing dialog and
        // highlights the row at nowRead, and an error closes the dialog and stops the Pronouncer.
        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayStart() {
                dismissDialog();
                readAdapter.selectedPosition = nowRead;
                readAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayErr() {
                dismissDialog();
                Pronouncer.getInstance().stop();
            }

            @Override
            public void onPlayComplete() {
                // For example, with 3 sentences maxRead is 2: completions at 0 and 1 play,
                // highlight and scroll to the next row, and the completion at 2 resets nowRead to
                // 0 and stops.
                if (nowRead < maxRead) {
                    nowRead++;
                    //准备下一个
                    Pronouncer.getInstance().playByEn(readAdapter.getItem(nowRead).getEnglish());
                    readAdapter.selectedPosition = nowRead;
                    readAdapter.notifyDataSetChanged();
                    mDataBinding.rvScriptReadList.smoothScrollToPosition(nowRead);
                } else {
                    //重置状态
                    nowRead = 0;
                    Pronouncer.getInstance().stop();
                    mDataBinding.rvScriptReadList.smoothScrollToPosition(nowRead);
                }
            }
        });

        // Gets the process-wide AudioRecorder.instance and creates it first if needed, under a
        // lock on the class; onDestroy sets it back to null so a later initData builds a new one.
        AudioRecorder recorder;
        synchronized (AudioRecorder.class) {
            if (AudioRecorder.instance == null) {
                AudioRecorder.instance = new AudioRecorder();
            }
            recorder = AudioRecorder.instance;
        }
        mAudioRecorder = recorder;

        // RECORDING starts the timer and swaps the prompt text for the recording panel. PAUSE
        // changes nothing. Any other state stops the timer, restores the prompt and hands the
        // recorder's file to convert2Wav.
        AudioRecorderListener mAudioRecordListener = new AudioRecorderListener() {
            @Override
            public void onStateChanged(RecordState state) {

                if (state == RecordState.RECORDING) {
                    mHandler.post(mTaskUpdateTime);
                    mDataBinding.tvScriptReadText.setVisibility(View.GONE);
                    mDataBinding.llScriptReadView.setVisibility(View.VISIBLE);
                } else if (state == RecordState.PAUSE) {

                } else {
                    mHandler.removeCallbacks(mTaskUpdateTime);
                    mDataBinding.tvScriptReadText.setVisibility(View.VISIBLE);
                    mDataBinding.llScriptReadView.setVisibility(View.GONE);

                    String curFilePath = mAudioRecorder.filePath;
                    // With no file path there is nothing to convert, so no saving dialog is shown.
                    if (TextUtils.isEmpty(curFilePath)) {
                        return;
                    }
                    // This dialog stays open until saveRecord or the conversion's onFailure closes
                    // it.
                    showDialog(getString(R.string.save_record_ing));
                    convert2Wav(curFilePath);
                }
            }
        };

        // Registers on the recorder's shared listener list while holding that list's lock;
        // onDestroy clears the whole list.
        synchronized (recorder.listeners) {
            if (!recorder.listeners.contains(mAudioRecordListener)) {
                recorder.listeners.add(mAudioRecordListener);
            }
        }
    }

    @Override
    public void initView() {

        mDataBinding.tvScriptReadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The voice icon and the start button both land in onClickCallback.
        mDataBinding.ivScriptVoice.setOnClickListener(this);
        mDataBinding.llScriptReadStart.setOnClickListener(this);
        mDataBinding.rvScriptReadList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        readAdapter = new ScriptReadAdapter();
        mDataBinding.rvScriptReadList.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(this);
        // -1 means no row is highlighted until playback starts or a row is tapped.
        readAdapter.selectedPosition = -1;
    }

    private void getData() {

        // On success with a non-empty list it resets nowRead, sets maxRead and fills the adapter.
        // An empty list leaves the earlier state untouched, and a failure only shows msg as a
        // toast.
        ScriptHelper.getSentenceList(this, getPosition(selId), new IStkResListener<List<StkResEnSentence>>() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable List<StkResEnSentence> stkResEnSentencesList) {
                if (isSuccess) {//返回结果成功
                    if (!CollectionUtils.isEmpty(stkResEnSentencesList)) {
                        nowRead = 0;
                        maxRead = stkResEnSentencesList.size() - 1;
                        readAdapter.setList(stkResEnSentencesList);
                    }
                } else {//返回结果失败
                    //提示用户
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Taps that come within FastClickUtil's interval of the previous one are ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivScriptVoice: {//声音
                isOpenVoice = !isOpenVoice;
                Pronouncer.getInstance().setMuteOrNot(isOpenVoice);
            }
            break;
            case R.id.llScriptReadStart: {//开始/结束
                boolean canStop = true;
                // In IDLE the tap asks for the two listed permissions and, once they are granted,
                // plays the current sentence and starts a new recording. In any other state the
                // tap is a stop request.
                if (mAudioRecorder.state == RecordState.IDLE) {
                    StkPermissionHelper.permission("android.permission.RECORD_AUDIO", "stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_record_permission)).callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            //播放声音
                            showDialog(getString(R.string.ready_ing));
                            // The sentence starts playing before recording starts. The dialog
                            // stays until onPlayStart or onPlayErr.
                            Pronouncer.getInstance().playByEn(readAdapter.getItem(nowRead).getEnglish());
                            //开始录制
                            AudioRecorder audioRecorder = mAudioRecorder;
                            // Ends any earlier session before a new MediaRecorder is built from
                            // config, or from defaultConfig when config is null.
                            audioRecorder.stop();
                            MediaRecorder mediaRecorder = new MediaRecorder();
                            audioRecorder.mediaRecorder = mediaRecorder;
                            if (audioRecorder.config == null) {
                                audioRecorder.config = audioRecorder.defaultConfig;
                            }
                            mediaRecorder.setAudioSource(audioRecorder.config.audioSource);
                            mediaRecorder.setOutputFormat(audioRecorder.config.outputFormat);
                            mediaRecorder.setAudioEncoder(audioRecorder.config.audioEncoder);
                            mediaRecorder.setAudioSamplingRate(audioRecorder.config.samplingRate);
                            String suffix = audioRecorder.config.suffix;
                            // Adds a leading dot when it is missing, so a suffix of "m4a" becomes
                            // ".m4a". The file name is the recording label, an underscore, the
                            // current millis and the suffix, placed under /work/rec.
                            if (!TextUtils.isEmpty(suffix) && !suffix.startsWith(".")) {
                                suffix = "." + suffix;
                            }
                            String fileName = Utils.getApp().getString(R.string.mr_rec_audio) + "_" + System.currentTimeMillis() + suffix;
                            audioRecorder.filePath = FileUtil.generateFilePathByName("/work/rec", fileName);
                            mediaRecorder.setOutputFile(audioRecorder.filePath);
                            boolean prepared;
                            try {
                                // If prepare throws, the recorder is released and detached and a
                                // toast is shown. The sentence playback requested above keeps
                                // going.
                                mediaRecorder.prepare();
                                prepared = true;
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                mediaRecorder.release();
                                audioRecorder.mediaRecorder = null;
                                prepared = false;
                            }
                            if (!prepared) {
                                ToastUtils.showShort(R.string.mr_rec_init_fail);
                            } else {
                                // Runs only after a successful prepare. Notifying RECORDING makes
                                // the listener post the timer, and recordedDuration and startTime
                                // are reset on the same main-thread call, before that posted task
                                // runs.
                                audioRecorder.mediaRecorder.start();
                                audioRecorder.state = RecordState.RECORDING;
                                audioRecorder.notifyStateChanged(audioRecorder.state);
                                audioRecorder.recordedDuration = 0L;
                                audioRecorder.startTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onDenied(boolean isAlwaysDenied) {
                            ToastUtils.showShort(R.string.permission_no_granted);
                        }
                    }).request();
                } else {
                    // A stop needs at least 5000 ms recorded. While RECORDING, time since
                    // startTime is added to recordedDuration; otherwise recordedDuration is used
                    // alone. For example, 3000 ms plus 1500 ms is 4500, so the tip toast is shown
                    // instead.
                    if (mAudioRecorder.state == RecordState.RECORDING) {
                        long curTime = mAudioRecorder.recordedDuration + System.currentTimeMillis() - mAudioRecorder.startTime;
                        if (curTime < 5000) {
                            canStop = false;
                        }
                    } else {
                        if (mAudioRecorder.recordedDuration < 5000) {
                            canStop = false;
                        }
                    }
                    if (canStop) {
                        // Playback stops first, then the recorder, whose state change starts the
                        // WAV conversion in the listener.
                        Pronouncer.getInstance().stop();
                        mAudioRecorder.stop();
                    } else {
                        // The tip is the left text, the number 5, then the right text, matching
                        // the 5000 ms limit above.
                        ToastUtils.showShort(getString(R.string.record_tip_left) + 5 +
                                getString(R.string.record_tip_right));
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped row is highlighted and becomes the sentence the next recording starts from.
        readAdapter.selectedPosition = position;
        readAdapter.notifyDataSetChanged();
        nowRead = position;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared recorder, drops every listener and clears the instance so nothing keeps
        // calling back into this finished activity.
        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
            mAudioRecorder.listeners.clear();
            AudioRecorder.instance = null;
        }
        Pronouncer.getInstance().stop();
    }

    /**
     * Writes the WAV to a generated path under /myTemp. Success passes it to saveRecord, failure
     * closes the dialog and shows a toast, and progress is ignored.
     */
    private void convert2Wav(String rawFilePath) {
        String targetFile = FileUtil.generateFilePath("/myTemp", AudioFormat.WAV.getSuffix());
        EpEditor.audioFormatConvert(rawFilePath, targetFile, new OnEditorListener() {
            @Override
            public void onSuccess() {
                saveRecord(targetFile);
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(R.string.convert_fail);
            }

            @Override
            public void onProgress(float v) {

            }
        });
    }

    /**
     * Builds one entry: the id is the current time string, the name and path come from the WAV,
     * the date is its last-modified time as yyyy/MM/dd HH:mm (-1 if no File is returned), and the
     * duration comes from MediaUtil.
     */
    private void saveRecord(String path) {
        List<MyScriptRecordBean> myScriptRecordList = new ArrayList<>();
        String id = TimeUtils.getNowString();
        String name = FileUtils.getFileName(path);
        File file = FileUtils.getFileByPath(path);
        String date = TimeUtils.millis2String(file == null ? -1 : file.lastModified(),"yyyy/MM/dd HH:mm");
        long duration = MediaUtil.getDuration(path);
        myScriptRecordList.add(new MyScriptRecordBean(id, name, date, duration, path, false));

        // The entry is appended to the stored list. When nothing is stored, or the stored JSON
        // parses to null or an empty list, a one-item list is written instead.
        String record = SPUtil.getString(mContext, "SCRIPT_READ_RECORD", "");
        if (!TextUtils.isEmpty(record)) {
            Type type = new TypeToken<List<MyScriptRecordBean>>() {
            }.getType();
            List<MyScriptRecordBean> myScriptRecordBeans = GsonUtils.fromJson(record, type);
            if (myScriptRecordBeans != null && myScriptRecordBeans.size() > 0) {
                myScriptRecordBeans.addAll(myScriptRecordList);
                String jsonData = GsonUtils.toJson(myScriptRecordBeans);
                SPUtil.putString(mContext, "SCRIPT_READ_RECORD", jsonData);
            } else {
                String jsonData = GsonUtils.toJson(myScriptRecordList);
                SPUtil.putString(mContext, "SCRIPT_READ_RECORD", jsonData);
            }
        } else {
            String jsonData = GsonUtils.toJson(myScriptRecordList);
            SPUtil.putString(mContext, "SCRIPT_READ_RECORD", jsonData);
        }
        // Closes the saving dialog opened by the recorder state listener.
        dismissDialog();
    }
}
