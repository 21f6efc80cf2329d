/*
 * Runs a translation screen with typed, spoken and photo entry points, keeping a pair of source
 * and target languages shared by the main layout and two dialogs. Typed text and recognized speech
 * both go through translate, which sends text with automatic source detection to the right-hand
 * language and appends each successful pair to a JSON list in shared preferences. Spoken input
 * flows from the recorder's start and stop callbacks into startRecognize, then into a WAV
 * conversion for playback and into translation. Language choice is staged in selLanCode by list
 * taps and committed to the side flagged by isLeft only when the confirm button's stat callback
 * fires.
 */
package flc.ast.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.audio.edit.fmod.FmodAudioPlayer;
import com.valtaza.media.recorder.RawAudioRecorder;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;
import com.valtaza.translator.util.LanCodeUtil;
import com.valtaza.tts.lib.TtSpeaker;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import flc.ast.activity.TranRecordActivity;
import flc.ast.activity.TranShootActivity;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.bean.MyTranRecordBean;
import flc.ast.databinding.FragmentTranBinding;
import flc.ast.utils.WavConverter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.TranslateManager;
import stark.common.other.bean.TranslateRet;

public class TranFragment extends BaseNoModelFragment<FragmentTranBinding> {
    /**
     * Picks which side the language dialog edits: selLanCodeAndFinish writes the staged code to
     * leftLanCode when true and to rightLanCode otherwise, and every button that opens or retitles
     * the dialog sets it first.
     */
    private boolean isLeft = false;  //默认右边

    /**
     * Two lists fed from LanCodeUtil's first and second code sets; both report taps to
     * onItemClickCallback, which stages the tapped code in selLanCode.
     */
    private LanguageAdapter language1Adapter;
    private LanguageAdapter language2Adapter;

    private Dialog mySelLanguageDialog;
    private Dialog myTranVoiceDialog;

    private TextView dialogTitle1;
    private TextView dialogTitle2;

    /**
     * leftLanCode is shown on labels and swapped, but translate always sends LanCode.AUTO as
     * source, so only rightLanCode affects the request.
     */
    private LanCode leftLanCode;
    private LanCode rightLanCode;
    /**
     * Staged pick in the language dialog; seeded with rightLanCode in initData so confirming
     * before any tap keeps a valid code.
     */
    private LanCode selLanCode;

    private ShortSpeechRecognizer mSpeechRecognizer;

    private TextView dialogTime;

    /**
     * Together with the fields below, these hold the voice dialog's two screens: ivTranVoice shows
     * dialogTopView1, hides copy and translate and makes the main view invisible, while a
     * non-empty recognition result in startRecognize switches to dialogTopView2 and shows the
     * rest.
     */
    public StkLinearLayout dialogTopView1;

    public StkLinearLayout dialogTopView2;

    public StkLinearLayout dialogMainView;

    /**
     * Swapped by the recorder state listener: dialogView2 is visible only between onStart and
     * onStop of a recording.
     */
    public StkLinearLayout dialogView1;

    public StkLinearLayout dialogView2;

    public ImageView dialogCopy;

    public ImageView dialogTran;

    private EditText dialogText;

    private TextView dialogResult;

    /**
     * Bound to the main looper so taskUpdateTime can touch views even when posted from recorder
     * callbacks.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Self-reposting ticker that refreshes the recording duration every 500 ms; it is posted in
     * onStart and stops only when onStop or onDestroy removes it.
     */
    public Runnable taskUpdateTime = new Runnable() {
        public void run() {
            long time = mSpeechRecognizer.getRecDuration();
            dialogTime.setText(TimeUtils.millis2String(time, ""));
            mHandler.postDelayed(this, 500);
        }
    };

    private ImageView dialogPlay;

    private TextView dialogLeftLanguage;
    private TextView dialogRightLanguage;
    private SeekBar dialogSeekBar;
    private TextView dialogLeftText;
    private TextView dialogRightText;

    private FmodAudioPlayer mFmodAudioPlayer;
    /**
     * Reset to false for each new file so the next onUpdatePlayTime sets the seek bar maximum and
     * total time once from that file's duration.
     */
    private boolean isInitSb = false;
    /**
     * Set by convert2Wav and replayed from the start when the play button is tapped after playback
     * has stopped.
     */
    private String playPath = "";  //播放路径

    /**
     * 转wav格式
     */
    private void convert2Wav(String path) {
        // Conversion runs on a background thread and accept receives the WAV path; a converter
        // failure is rethrown unchecked, so onNext is skipped and nothing is played.
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(ObservableEmitter<String> e) throws Throwable {
                // Each call generates a fresh output path under /myTemp with the WAV suffix, so
                // earlier conversions are not overwritten.
                String wavOutPath = FileUtil.generateFilePath("/myTemp", AudioFormat.WAV.getSuffix());
                try {
                    WavConverter.convert(path, wavOutPath);
                } catch (Exception e1) {
                    throw new RuntimeException(e1);
                }
                e.onNext(wavOutPath);
            }

            @Override
            public void accept(String s) {
                if (!TextUtils.isEmpty(s)) {
                    if (mFmodAudioPlayer != null) {
                        // Cleared before play so the duration and seek bar maximum are taken from
                        // this new file, not the previous one.
                        isInitSb = false;
                        playPath = s;
                        mFmodAudioPlayer.play(playPath);
                    }
                }
            }
        });
    }

    private TtSpeaker myTTS;
    /**
     * Starts true and becomes false only when the engine starts but reports missing or unsupported
     * Chinese; if startup itself fails it stays true, and both play buttons consult it.
     */
    private boolean isCnSpeak = true;

    /**
     * Sets up text-to-speech with normal pitch and rate and Chinese as the speaking language; the
     * listener runs asynchronously, so isCnSpeak may be read before it is settled.
     */
    private void initMyTTS() {
        myTTS = new TtSpeaker(new TtSpeaker.InitListener() {
            @Override
            public void onInit(boolean b, TextToSpeech textToSpeech) {
                if (b) {
                    isCnSpeak = true;
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    // LANG_NOT_SUPPORTED and LANG_MISSING_DATA are the failure results of
                    // setLanguage; any other result counts as usable Chinese speech.
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                        isCnSpeak = false;
                    }
                }
            }
        });
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_tran;
    }

    @Override
    public void initView() {
        // Hands the two stat containers to the event proxy for its own content.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.statContainer1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.statContainer5);

        mDataBinding.ivTranHeadImg.setOnClickListener(this);
        mDataBinding.tvTranLeftLanguage.setOnClickListener(this);
        mDataBinding.tvTranRightLanguage.setOnClickListener(this);
        mDataBinding.ivTranChange.setOnClickListener(this);
        mDataBinding.ivTranTopPlay.setOnClickListener(this);
        mDataBinding.ivTranBottomPlay.setOnClickListener(this);
        mDataBinding.ivTranRecord.setOnClickListener(this);
        mDataBinding.ivTranCopy.setOnClickListener(this);
        mDataBinding.ivTranStart.setOnClickListener(this);
        mDataBinding.ivTranShoot.setOnClickListener(this);
        mDataBinding.ivTranVoice.setOnClickListener(this);

        // Both dialogs must be built here because initData fills language1Adapter and
        // language2Adapter and the recorder and player listeners write to dialog views that only
        // exist afterwards.
        initMyTTS();

        selLanguageDialog();

        tranVoiceDialog();
    }


    /**
     * Appends one record to the end of the stored list instead of replacing it: with three stored
     * entries the saved JSON holds four, the new one last.
     */
    private void saveRecord(String left, String right) {
        List<MyTranRecordBean> myCollectBeans = new ArrayList<>();
        // The record holds the current time string, the source text, the translation and a false
        // flag.
        MyTranRecordBean myTranRecordBean = new MyTranRecordBean(TimeUtils.getNowString(), left, right, false);
        myCollectBeans.add(myTranRecordBean);
        String tranRecord = SPUtil.getString(mContext, "TRAN_RECORD", "");
        // An empty preference, or JSON that parses to null or an empty list, both fall back to
        // saving a list holding only the new record.
        if (!TextUtils.isEmpty(tranRecord)) {
            List<MyTranRecordBean> myCollectBeanList = GsonUtils.fromJson(tranRecord, new TypeToken<List<MyTranRecordBean>>() {
            }.getType());
            if (myCollectBeanList != null && myCollectBeanList.size() > 0) {
                myCollectBeanList.addAll(myCollectBeans);
                String toJson = GsonUtils.toJson(myCollectBeanList);
                SPUtil.putString(mContext, "TRAN_RECORD", toJson);
            } else {
                String json = GsonUtils.toJson(myCollectBeans);
                SPUtil.putString(mContext, "TRAN_RECORD", json);
            }
        } else {
            String json = GsonUtils.toJson(myCollectBeans);
            SPUtil.putString(mContext, "TRAN_RECORD", json);
        }
    }


    /**
     * Dismisses the language dialog first, then copies the staged code to one side and updates all
     * three labels that show that side: the dialog tab, the main screen and the voice dialog.
     */
    private void selLanCodeAndFinish(LanCode translateLanBean) {
        mySelLanguageDialog.dismiss();
        if (isLeft) {
            // Reads the selLanCode field rather than the parameter; the only caller passes that
            // same field, so both hold one value.
            leftLanCode = selLanCode;
            dialogTitle1.setText(translateLanBean.getName());
            mDataBinding.tvTranLeftLanguage.setText(translateLanBean.getName());
            dialogLeftLanguage.setText(translateLanBean.getName());
        } else {
            rightLanCode = selLanCode;
            dialogTitle2.setText(translateLanBean.getName());
            mDataBinding.tvTranRightLanguage.setText(translateLanBean.getName());
            dialogRightLanguage.setText(translateLanBean.getName());
        }
    }


    /**
     * 语言弹窗
     */
    private void selLanguageDialog() {
        // Built once and reused: every open only refreshes lists and tab colours before show.
        mySelLanguageDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_language, null);
        mySelLanguageDialog.setContentView(inflate);
        // Not cancelable, so back presses and outside taps leave it open; only the close, cancel
        // and confirm buttons dismiss it.
        mySelLanguageDialog.setCancelable(false);
        Window window = mySelLanguageDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dialog width is 90 percent of the screen width, truncated to whole pixels: 1080 px gives
        // 972 px.
        attributes.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(attributes);

        ImageView ivDialogSelLanguageClose = inflate.findViewById(R.id.ivDialogSelLanguageClose);
        dialogTitle1 = inflate.findViewById(R.id.tvDialogSelLanguageTitle1);
        dialogTitle2 = inflate.findViewById(R.id.tvDialogSelLanguageTitle2);
        TextView tvDialogSelLanguageCancel = inflate.findViewById(R.id.tvDialogSelLanguageCancel);
        TextView tvDialogSelLanguageRight = inflate.findViewById(R.id.tvDialogSelLanguageRight);

        ivDialogSelLanguageClose.setOnClickListener(this);
        dialogTitle1.setOnClickListener(this);
        dialogTitle2.setOnClickListener(this);
        tvDialogSelLanguageCancel.setOnClickListener(this);
        tvDialogSelLanguageRight.setOnClickListener(this);

        StkRecycleView rvDialogSelLanguageList1 = inflate.findViewById(R.id.rvDialogSelLanguageList1);
        rvDialogSelLanguageList1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        language1Adapter = new LanguageAdapter();
        rvDialogSelLanguageList1.setAdapter(language1Adapter);
        // Both adapters route item taps to this fragment, where onItemClickCallback tells them
        // apart by reference.
        language1Adapter.setOnItemClickListener(this);

        StkRecycleView rvDialogSelLanguageList2 = inflate.findViewById(R.id.rvDialogSelLanguageList2);
        rvDialogSelLanguageList2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        language2Adapter = new LanguageAdapter();
        rvDialogSelLanguageList2.setAdapter(language2Adapter);
        language2Adapter.setOnItemClickListener(this);
    }

    /**
     * Called on every resume so login, avatar and VIP changes made elsewhere show when the user
     * returns.
     */
    private void setUserInfo() {
        if (UserModule.userManager().isLogin()) {
            // Removing old observers first keeps repeated resumes from stacking duplicate
            // observers on the same live data.
            UserModule.userManager().getUserLiveData().removeObservers(this);
            UserModule.userManager().getUserLiveData().observe(this, new Observer<User>() {
                @Override
                public void onChanged(User user) {
                    if (user != null) {
                        // A null or empty avatar link falls back to the bundled default image
                        // instead of asking Glide to load nothing.
                        if (user.head_url != null && !TextUtils.isEmpty(user.head_url)) {
                            Glide.with(mActivity).load(user.head_url).into(mDataBinding.ivTranHeadImg);
                        } else {
                            mDataBinding.ivTranHeadImg.setImageResource(R.drawable.atouxiang);
                        }
                        if (user.isVip()) {
                            mDataBinding.ivTranVip.setImageResource(R.drawable.avip);
                        } else {
                            mDataBinding.ivTranVip.setImageResource(R.drawable.avip2);
                        }
                    }
                }
            });
        } else {
            // When logged out the avatar and VIP badge are reset, since a previous session may
            // have set them.
            mDataBinding.ivTranHeadImg.setImageResource(R.drawable.atouxiang);
            mDataBinding.ivTranVip.setImageResource(R.drawable.avip2);
        }
    }

    private void startRecAudio() {
        // Asks for microphone access plus the library's extra permission; recording starts only
        // from onGranted, and a denial just shows a toast.
        StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO,
                        "stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_record_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean never) {
                        ToastUtils.showShort(R.string.no_permission);
                    }

                    @Override
                    public void onGranted() {
                        // Raw PCM goes under /work/rec named by the current millisecond timestamp,
                        // so each take gets its own file; the recognizer keeps this path for
                        // getRecFilePath.
                        String fileName = FileUtil.generateFilePathByName("/work/rec", System.currentTimeMillis() + ".pcm");
                        mSpeechRecognizer.startRecAudio(fileName);
                    }
                })
                .request();

    }

    /**
     * Runs from the recorder's onStop callback, so finishing a recording always sends the last
     * file for recognition without a separate button.
     */
    public final void startRecognize() {
        showDialog(getString(R.string.identify_ing));
        mSpeechRecognizer.startRecognize(this, mSpeechRecognizer.getRecFilePath(), new ResultCallback<ShortSpeechRecRet>() {
            @Override
            public void onResult(boolean b, String s, @Nullable ShortSpeechRecRet shortSpeechRecRet) {
                dismissDialog();
                // The result is a list of fragments joined with no separator: ["hello", " world"]
                // gives "hello world".
                if (shortSpeechRecRet != null && shortSpeechRecRet.result != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s2 : shortSpeechRecRet.result) {
                        stringBuilder.append(s2);
                    }
                    // Fragments that join to nothing leave the dialog on its recording screen and
                    // only show a toast.
                    if (TextUtils.isEmpty(stringBuilder.toString())) {
                        ToastUtils.showShort(R.string.voice_no_get_word);
                    } else {
                        dialogTopView1.setVisibility(View.GONE);
                        dialogTopView2.setVisibility(View.VISIBLE);
                        dialogMainView.setVisibility(View.VISIBLE);
                        dialogView1.setVisibility(View.VISIBLE);
                        dialogView2.setVisibility(View.GONE);
                        dialogCopy.setVisibility(View.VISIBLE);
                        dialogTran.setVisibility(View.VISIBLE);
                        dialogText.setText(stringBuilder.toString());
                        // Conversion and translation both start from the same recognized text and
                        // file and run in parallel; playback and the translated text can arrive in
                        // either order.
                        convert2Wav(mSpeechRecognizer.getRecFilePath());
                        translate(stringBuilder.toString(), dialogResult);
                    }
                } else {
                    // A null result or null fragment list shows the recognizer's message instead.
                    ToastUtils.showShort(s);
                }
            }
        });
    }

    private void stopRecAudio() {
        mSpeechRecognizer.stopRecAudio();
    }


    /**
     * 语音翻译弹窗
     */
    private void tranVoiceDialog() {
        // Same sizing and non-cancelable setup as the language dialog; its views are stored in
        // fields because recognition, recorder and player callbacks switch and fill them later.
        myTranVoiceDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tran_voice, null);
        myTranVoiceDialog.setContentView(inflate);
        myTranVoiceDialog.setCancelable(false);
        Window window = myTranVoiceDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(attributes);

        ImageView dialogClose = inflate.findViewById(R.id.ivDialogTranVoiceClose);
        ImageView dialogREC = inflate.findViewById(R.id.ivDialogTranVoiceREC);
        TextView dialogComp = inflate.findViewById(R.id.tvDialogTranVoiceComp);
        dialogPlay = inflate.findViewById(R.id.ivDialogTranVoicePlay);
        dialogLeftLanguage = inflate.findViewById(R.id.tvDialogTranVoiceLeftLanguage);
        dialogRightLanguage = inflate.findViewById(R.id.tvDialogTranVoiceRightLanguage);
        ImageView dialogChange = inflate.findViewById(R.id.ivDialogTranVoiceChange);
        dialogTime = inflate.findViewById(R.id.tvDialogTranVoiceTime);
        dialogCopy = inflate.findViewById(R.id.ivDialogTranVoiceCopy);
        dialogTran = inflate.findViewById(R.id.ivDialogTranVoiceTran);
        dialogText = inflate.findViewById(R.id.etDialogTranVoiceText);
        dialogResult = inflate.findViewById(R.id.tvDialogTranVoiceResult);
        dialogTopView1 = inflate.findViewById(R.id.llDialogTranVoiceTopView1);
        dialogTopView2 = inflate.findViewById(R.id.llDialogTranVoiceTopView2);
        dialogMainView = inflate.findViewById(R.id.llDialogTranVoiceMainView);
        dialogView1 = inflate.findViewById(R.id.llDialogTranVoiceView1);
        dialogView2 = inflate.findViewById(R.id.llDialogTranVoiceView2);
        dialogSeekBar = inflate.findViewById(R.id.sbDialogTranVoice);
        dialogLeftText = inflate.findViewById(R.id.tvDialogTranVoiceLeftText);
        dialogRightText = inflate.findViewById(R.id.tvDialogTranVoiceRightText);

        dialogClose.setOnClickListener(this);
        dialogREC.setOnClickListener(this);
        dialogComp.setOnClickListener(this);
        dialogPlay.setOnClickListener(this);
        dialogLeftLanguage.setOnClickListener(this);
        dialogRightLanguage.setOnClickListener(this);
        dialogChange.setOnClickListener(this);
        dialogCopy.setOnClickListener(this);
        dialogTran.setOnClickListener(this);
    }

    /**
     * Silently skips empty text and a missing target code; otherwise shows a progress dialog that
     * the callback always dismisses before handling success or failure.
     */
    private void translate(String text, TextView textView) {
        if (!TextUtils.isEmpty(text) && rightLanCode != null) {
            showDialog(getString(R.string.tran_ing));
            // Source is always auto-detected and target is rightLanCode, so swapping sides only
            // changes where results are translated into.
            TranslateManager.getInstance().translate(this, text, LanCode.AUTO, rightLanCode
                , new ResultCallback<TranslateRet>() {
                    @Override
                    public void onResult(boolean b, String s, @Nullable TranslateRet translateRet) {
                        dismissDialog();
                        // Only a successful, non-null result is written to the target view and
                        // stored as a record; any failure shows the returned message and leaves
                        // the previous result on screen.
                        if (b && translateRet != null) {
                            textView.setText(translateRet.getResult());
                            saveRecord(text, translateRet.getResult());
                        } else {
                            ToastUtils.showShort(s);
                        }
                    }
                });
        }
    }


    @Override
    public void initData() {
        // Shows the day of the month as two digits and passes the month to getMoon: "07" parses to
        // 7.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String day = TimeUtils.getNowString(sdf);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
        String month = TimeUtils.getNowString(sdf2);
        String moon = getMoon(Integer.parseInt(month));
        mDataBinding.tvTranDay.setText(day);
        mDataBinding.tvTranMonth.setText(moon);

        // The first code of this list becomes the right-hand target and the selected entry in both
        // lists, the second becomes the left side, so the list needs at least two entries.
        List<LanCode> translateLanBeans = LanCodeUtil.getLanCodes(1003);
        language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
        language1Adapter.setSelectedCode(translateLanBeans.get(0));
        language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
        language2Adapter.setSelectedCode(translateLanBeans.get(0));
        leftLanCode = translateLanBeans.get(1);
        mDataBinding.tvTranLeftLanguage.setText(leftLanCode.getName());
        rightLanCode = translateLanBeans.get(0);
        mDataBinding.tvTranRightLanguage.setText(rightLanCode.getName());
        selLanCode = rightLanCode;

        // A shared recognizer instance; setting its state listener here replaces any listener set
        // earlier.
        mSpeechRecognizer = ShortSpeechRecognizer.getInstance();

        mSpeechRecognizer.setStateListener(new RawAudioRecorder.StateListener() {
            @Override
            public void onStart() {
                // Recording starts: the controls switch to the recording view and the duration
                // ticker begins.
                dialogView1.setVisibility(View.GONE);
                dialogView2.setVisibility(View.VISIBLE);
                mHandler.post(taskUpdateTime);
            }

            @Override
            public void onStop() {
                // The ticker is removed before the views reset, so the timer stops on the final
                // duration, and recognition follows at once.
                mHandler.removeCallbacks(taskUpdateTime);
                dialogView1.setVisibility(View.VISIBLE);
                dialogView2.setVisibility(View.GONE);
                startRecognize();
            }
        });

        // Playback plays the WAV made from the last recording; this listener keeps the play icon
        // and seek bar in step with it.
        mFmodAudioPlayer = new FmodAudioPlayer(mContext);
        mFmodAudioPlayer.listener = new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlay) {
                dialogPlay.setImageResource(isPlay ? R.drawable.abofangzhong2 : R.drawable.azantinz);
            }

            @Override
            public void onUpdatePlayTime(int curMs, int durMs) {
                // Maximum and total-time label are set once per file: with a 65000 ms duration the
                // bar spans 0 to 65000 and each update moves progress to curMs.
                if (!isInitSb) {
                    dialogRightText.setText(TimeUtil.getMmss(durMs));
                    dialogSeekBar.setMax(durMs);
                    isInitSb = true;
                }
                dialogLeftText.setText(TimeUtil.getMmss(curMs));
                dialogSeekBar.setProgress(curMs);
            }
        };
    }

    @Override
    public void onClickCallback(View view) {
        // Taps arriving too soon after the previous one are dropped for every button handled here.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivTranTopPlay:
                // Both speak buttons refuse to read aloud when the engine reported Chinese as
                // unavailable, and do nothing for empty text.
                if (!isCnSpeak) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                String text = mDataBinding.etTranText.getText().toString();
                if (TextUtils.isEmpty(text)) return;
                myTTS.speak(text);
                break;
            case R.id.ivTranBottomPlay:
                if (!isCnSpeak) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                String text2 = mDataBinding.tvTranResult.getText().toString();
                if (TextUtils.isEmpty(text2)) return;
                myTTS.speak(text2);
                break;
            case R.id.ivTranCopy:
                String result = mDataBinding.tvTranResult.getText().toString();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtils.copyText(result);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            // Swapping updates the labels on the main screen and in the voice dialog so both show
            // the same pair.
            case R.id.ivTranChange:
                LanCode temp1 = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = temp1;
                mDataBinding.tvTranLeftLanguage.setText(leftLanCode.getName());
                mDataBinding.tvTranRightLanguage.setText(rightLanCode.getName());
                dialogLeftLanguage.setText(leftLanCode.getName());
                dialogRightLanguage.setText(rightLanCode.getName());
                break;
            case R.id.ivTranHeadImg:
                //用户中心
                UserSysEventProxy.getInstance().goUserCenter(mActivity);
                break;
            case R.id.ivTranStart: //开始翻译
                String key = mDataBinding.etTranText.getText().toString();
                if (TextUtils.isEmpty(key)) return;
                translate(key, mDataBinding.tvTranResult);
                break;
            case R.id.ivTranRecord: //翻译记录
                startActivity(TranRecordActivity.class);
                break;
            case R.id.ivTranShoot: //拍照翻译
                startActivity(TranShootActivity.class);
                break;
            // Resets the voice dialog to its start screen each time; INVISIBLE keeps the main
            // view's space in the layout while hiding it.
            case R.id.ivTranVoice: //语音翻译
                dialogTopView1.setVisibility(View.VISIBLE);
                dialogTopView2.setVisibility(View.GONE);
                dialogMainView.setVisibility(View.INVISIBLE);
                dialogView1.setVisibility(View.VISIBLE);
                dialogView2.setVisibility(View.GONE);
                dialogCopy.setVisibility(View.GONE);
                dialogTran.setVisibility(View.GONE);
                myTranVoiceDialog.show();
                break;
            // Lists are reloaded and highlighted with the current left code, the left tab is
            // styled as selected, then the dialog opens.
            case R.id.tvTranLeftLanguage:  //左边语言
                isLeft = true;
                language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
                language1Adapter.setSelectedCode(leftLanCode);
                language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
                language2Adapter.setSelectedCode(leftLanCode);
                dialogTitle1.setTextColor(Color.parseColor("#FFFFFF"));
                dialogTitle1.setBackgroundResource(R.drawable.shape_title_sel);
                dialogTitle2.setTextColor(Color.parseColor("#27304C"));
                dialogTitle2.setBackground(null);
                mySelLanguageDialog.show();
                break;
            case R.id.tvTranRightLanguage: //右边语言
                isLeft = false;
                language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
                language1Adapter.setSelectedCode(rightLanCode);
                language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
                language2Adapter.setSelectedCode(rightLanCode);
                dialogTitle1.setTextColor(Color.parseColor("#27304C"));
                dialogTitle1.setBackground(null);
                dialogTitle2.setTextColor(Color.parseColor("#FFFFFF"));
                dialogTitle2.setBackgroundResource(R.drawable.shape_title_sel);
                mySelLanguageDialog.show();
                break;
            case R.id.ivDialogSelLanguageClose:
                mySelLanguageDialog.dismiss();
                break;
            // Switching tabs inside the open dialog reloads both lists for the chosen side without
            // committing; selLanCode keeps any earlier tap until another item is chosen.
            case R.id.tvDialogSelLanguageTitle1:
                isLeft = true;
                language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
                language1Adapter.setSelectedCode(leftLanCode);
                language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
                language2Adapter.setSelectedCode(leftLanCode);
                dialogTitle1.setTextColor(Color.parseColor("#FFFFFF"));
                dialogTitle1.setBackgroundResource(R.drawable.shape_title_sel);
                dialogTitle2.setTextColor(Color.parseColor("#27304C"));
                dialogTitle2.setBackground(null);
                break;
            case R.id.tvDialogSelLanguageTitle2:
                isLeft = false;
                language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
                language1Adapter.setSelectedCode(rightLanCode);
                language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
                language2Adapter.setSelectedCode(rightLanCode);
                dialogTitle1.setTextColor(Color.parseColor("#27304C"));
                dialogTitle1.setBackground(null);
                dialogTitle2.setTextColor(Color.parseColor("#FFFFFF"));
                dialogTitle2.setBackgroundResource(R.drawable.shape_title_sel);
                break;
            case R.id.tvDialogSelLanguageCancel:
                mySelLanguageDialog.dismiss();
                break;
            // The pick is committed only once the stat proxy's callback runs, so the dialog stays
            // open until that callback fires.
            case R.id.tvDialogSelLanguageRight://语言弹窗右
                EventStatProxy.getInstance().statEvent4(mActivity, new IEventStat.IStatEventCallback() {
                    @Override
                    public void onStatOKCb() {
                        selLanCodeAndFinish(selLanCode);
                    }
                });
                break;
            case R.id.ivDialogTranVoiceClose:
                myTranVoiceDialog.dismiss();
                break;
            case R.id.tvDialogTranVoiceLeftLanguage:
                isLeft = true;
                language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
                language1Adapter.setSelectedCode(leftLanCode);
                language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
                language2Adapter.setSelectedCode(leftLanCode);
                dialogTitle1.setTextColor(Color.parseColor("#FFFFFF"));
                dialogTitle1.setBackgroundResource(R.drawable.shape_title_sel);
                dialogTitle2.setTextColor(Color.parseColor("#27304C"));
                dialogTitle2.setBackground(null);
                mySelLanguageDialog.show();
                break;
            case R.id.tvDialogTranVoiceRightLanguage:
                isLeft = false;
                language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
                language1Adapter.setSelectedCode(rightLanCode);
                language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
                language2Adapter.setSelectedCode(rightLanCode);
                dialogTitle1.setTextColor(Color.parseColor("#27304C"));
                dialogTitle1.setBackground(null);
                dialogTitle2.setTextColor(Color.parseColor("#FFFFFF"));
                dialogTitle2.setBackgroundResource(R.drawable.shape_title_sel);
                mySelLanguageDialog.show();
                break;
            case R.id.ivDialogTranVoiceChange:
                LanCode temp2 = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = temp2;
                mDataBinding.tvTranLeftLanguage.setText(leftLanCode.getName());
                mDataBinding.tvTranRightLanguage.setText(rightLanCode.getName());
                dialogLeftLanguage.setText(leftLanCode.getName());
                dialogRightLanguage.setText(rightLanCode.getName());
                break;
            // Ending the recording is all this does; the recorder's onStop callback then starts
            // recognition.
            case R.id.tvDialogTranVoiceComp:
                stopRecAudio();
                break;
            case R.id.ivDialogTranVoiceREC: //点击录制
                startRecAudio();
                break;
            // Three-way toggle: playing pauses, a stopped player restarts playPath from the
            // beginning, and a paused one resumes where it left off.
            case R.id.ivDialogTranVoicePlay:  //播放按钮
                if (mFmodAudioPlayer.isPlaying) {
                    mFmodAudioPlayer.pause();
                } else if (mFmodAudioPlayer.isStopping) {
                    mFmodAudioPlayer.play(playPath);
                } else {
                    mFmodAudioPlayer.resume();
                }
                break;
            case R.id.ivDialogTranVoiceCopy: //复制结果
                String result2 = dialogResult.getText().toString();
                if (TextUtils.isEmpty(result2)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtils.copyText(result2);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            // Lets the user edit the recognized text and translate it again into the same result
            // view.
            case R.id.ivDialogTranVoiceTran: //输入翻译
                String text1 = dialogText.getText().toString();
                if (TextUtils.isEmpty(text1)) return;
                translate(text1, dialogResult);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any recording, then clears every queued handler message so the ticker cannot run
        // against destroyed views.
        mSpeechRecognizer.stopRecAudio();
        mHandler.removeCallbacksAndMessages(null);
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.release();
        }
        myTTS.release();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the tapped list's highlight changes, so the two lists can highlight different
        // codes; whichever tap came last is the one confirmed.
        if (adapter == language1Adapter) {
            LanCode translateLanBean = language1Adapter.getItem(position);
            selLanCode = translateLanBean;
            language1Adapter.setSelectedCode(translateLanBean);
        } else if (adapter == language2Adapter) {
            LanCode translateLanBean = language2Adapter.getItem(position);
            selLanCode = translateLanBean;
            language2Adapter.setSelectedCode(translateLanBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    /**
     * Month numbers outside 1 to 12 match no case and return the initial value.
     */
    private String getMoon(int month) {
        String moon = "";
        switch (month) {
            case 1:
                moon = "";
                break;
            case 2:
                moon = "";
                break;
            case 3:
                moon = "";
                break;
            case 4:
                moon = "";
                break;
            case 5:
                moon = "";
                break;
            case 6:
                moon = "";
                break;
            case 7:
                moon = "";
                break;
            case 8:
                moon = "";
                break;
            case 9:
                moon = "";
                break;
            case 10:
                moon = "";
                break;
            case 11:
                moon = "";
                break;
            case 12:
                moon = "";
                break;

        }
        return moon;
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
