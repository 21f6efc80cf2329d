/*
 * Takes a captured image from a static field, runs text recognition on it, shows the recognized
 * lines in an editable box, translates them into the right-hand target language and appends each
 * successful translation to a JSON history in shared preferences. initData fills adapters that
 * selLanguageDialog creates from initView, so initView has to run first. Recognition ends by
 * calling translate, and a successful translation calls saveRecord, so one image yields one
 * history entry. A modal dialog with two language lists lets the user change either the left or
 * the right language, tracked by isLeft. The translated text can be copied or read aloud by a
 * speech engine set to the Chinese locale.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.imgocr.ImgOcrEntry;
import com.valtaza.imgocr.api.bean.OcrRetBean;
import com.valtaza.imgocr.api.OcrApi;
import com.valtaza.imgocr.api.OcrCallback;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.OcrRxCallback;
import com.valtaza.translator.util.LanCodeUtil;
import com.valtaza.tts.lib.TtSpeaker;

import flc.ast.BaseAc;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.bean.MyTranRecordBean;
import flc.ast.databinding.ActivityShootResultBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.TranslateManager;
import stark.common.other.bean.TranslateRet;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {
    /**
     * Built once in selLanguageDialog and reused by both language labels. It is not cancelable, so
     * only its own close, cancel and confirm buttons dismiss it.
     */
    private Dialog mySelLanguageDialog;

    /**
     * Last item tapped in either list. It is never reset, so it carries over between openings of
     * the dialog. It is what the confirm button applies, and it stays null until some item is
     * tapped.
     */
    private LanCode selLanCode;
    /**
     * Languages shown in the two header labels. Translation reads only rightLanCode and always
     * auto-detects the source.
     */
    private LanCode leftLanCode;
    private LanCode rightLanCode;

    private TextView dialogTitle1;
    private TextView dialogTitle2;

    private LanguageAdapter language1Adapter;
    private LanguageAdapter language2Adapter;
    /**
     * True while the dialog edits the left language and false for the right. It is set by
     * whichever label or tab opened the dialog and read by selLanCodeAndFinish.
     */
    private boolean isLeft = false;
    private TtSpeaker myTTS;
    /**
     * Starts true, so playback is allowed before the engine reports. initMyTTS clears it only when
     * the Chinese locale is unsupported or lacks data.
     */
    private boolean isCnSpeak = true;

    /**
     * Static hand-off of the photo to recognize. It must be set before this screen starts, because
     * initData skips recognition when it is null.
     */
    public static Bitmap myBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }

    @Override
    public void initData() {
        // Index 0 becomes the initial target and the preselected item in both lists, and index 1
        // becomes the initial source, so the list needs at least two entries.
        List<LanCode> lanCodeList = LanCodeUtil.getLanCodes(1003);

        language1Adapter.setNewInstance(LanCodeUtil.getFirstLanCodes());
        language1Adapter.setSelectedCode(lanCodeList.get(0));
        language2Adapter.setNewInstance(LanCodeUtil.getSecondLanCodes());
        language2Adapter.setSelectedCode(lanCodeList.get(0));

        leftLanCode = lanCodeList.get(1);
        mDataBinding.tvShootResultLeftLanguage.setText(leftLanCode.getName());
        rightLanCode = lanCodeList.get(0);
        mDataBinding.tvShootResultRightLanguage.setText(rightLanCode.getName());

        if (myBitmap == null) {
            return;
        }
        identifyWord(myBitmap);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);

        mDataBinding.ivShootResultReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.tvShootResultLeftLanguage.setOnClickListener(this);
        mDataBinding.tvShootResultRightLanguage.setOnClickListener(this);
        mDataBinding.ivShootResultChange.setOnClickListener(this);
        mDataBinding.ivShootResultPlay.setOnClickListener(this);
        mDataBinding.ivShootResultCopy.setOnClickListener(this);

        AssertUtil.assertForEmpty("YOUR_APP_KEY", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("YOUR_APP_SECRET", "The param appSecret can not be empty.");
        // Set up the OCR service used by identifyWord
        OcrConfig cfg = new OcrConfig(1, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
        OcrApi ocrApi = new OcrApi(cfg);
        // Stored on the shared static entry point, which identifyWord reads and null-checks before
        // each recognition.
        ImgOcrEntry.ocrApi = ocrApi;

        // Both calls must happen here, before initData fills the adapters that selLanguageDialog
        // creates.
        initMyTTS();
        selLanguageDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // One handler serves both the screen's buttons and the dialog's buttons, since all of them
        // register this activity as their listener.
        switch (view.getId()) {
            case R.id.tvDialogSelLanguageCancel:
            case R.id.ivDialogSelLanguageClose:
                mySelLanguageDialog.dismiss();
                break;
            case R.id.tvDialogSelLanguageRight:
                // Confirmation goes through the event-stat proxy. The language is applied only
                // when the proxy invokes onStatOKCb.
                EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
                    @Override
                    public void onStatOKCb() {
                        selLanCodeAndFinish(selLanCode);
                    }
                });
                break;
            // The dialog tabs switch which side is being edited and reselect that side's current
            // language in both lists, without closing the dialog.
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
            // Same setup as the matching tab, followed by showing the dialog. For example, tapping
            // the right label while right is X highlights X in both lists and in the second tab.
            case R.id.tvShootResultRightLanguage:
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
            case R.id.tvShootResultLeftLanguage:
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
            // Swaps the two languages through a temporary. Text that is already shown is not
            // retranslated.
            case R.id.ivShootResultChange:
                LanCode code = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = code;
                mDataBinding.tvShootResultLeftLanguage.setText(leftLanCode.getName());
                mDataBinding.tvShootResultRightLanguage.setText(rightLanCode.getName());
                break;
            case R.id.ivShootResultCopy:
                String txt1 = mDataBinding.tvShootResultTranResult.getText().toString();
                // Nothing is copied before a translation exists, and the return skips the rest of
                // the switch.
                if (TextUtils.isEmpty(txt1)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtils.copyText(txt1);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            case R.id.ivShootResultPlay:
                // isCnSpeak is false only after the engine reported the Chinese locale as missing,
                // so playback is refused with a toast.
                if (!isCnSpeak) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                String txt2 = mDataBinding.tvShootResultTranResult.getText().toString();
                if (TextUtils.isEmpty(txt2)) return;
                myTTS.speak(txt2);
                break;
        }
    }

    /**
     * Shows a progress dialog and runs recognition through the Rx helper. The callback joins the
     * recognized words into the content box, one per line, and then starts translation. It checks
     * isDestroyed before touching the result views, because the activity may have closed while
     * recognition ran.
     */
    private void identifyWord(Bitmap bitmap) {
        showDialog(getString(R.string.identify_ing));

        AssertUtil.assertForNull(ImgOcrEntry.ocrApi, "You have to call ImgOcrEntry.init method first.");
        OcrApi ocrApi = ImgOcrEntry.ocrApi;
        OcrCallback callback = new OcrCallback() {
            @Override
            public void onResult(String code, String msg, @Nullable Object result) {
                // The result is cast to a word list without a check, and a null result is treated
                // as no text found.
                List<OcrRetBean.Word> data = (List<OcrRetBean.Word>) result;
                dismissDialog();
                if (!isDestroyed()) {
                    if (data == null) {
                        ToastUtils.showShort(R.string.img_is_no_word);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        // Newlines go only between items, so words A, B, C become "A\nB\nC". An
                        // empty list, or words that are all empty, give an empty string and the
                        // no-text toast.
                        for (int i = 0; i < data.size(); i++) {
                            sb.append(data.get(i).getWords());
                            if (i != data.size() - 1) sb.append("\n");
                        }
                        if (TextUtils.isEmpty(sb.toString())) {
                            ToastUtils.showShort(R.string.img_is_no_word);
                        } else {
                            mDataBinding.etShootResultContent.setText(sb.toString());
                            translate();
                        }
                    }
                }
            }
        };
        RxUtil.create(this, new OcrRxCallback(ocrApi, bitmap, this, callback));
    }

    /**
     * Appends one record (timestamp, source text, translation, false) to the JSON list stored
     * under TRAN_RECORD. The whole stored list is read, extended at the end and written back. When
     * nothing is stored, or the stored list parses to null or is empty, a one-item list replaces
     * it. It is called only after a successful translation, so the result view already holds the
     * new text.
     */
    private void saveRecord() {
        String srcText = mDataBinding.etShootResultContent.getText().toString();
        String tranResult = mDataBinding.tvShootResultTranResult.getText().toString();

        List<MyTranRecordBean> list = new ArrayList<MyTranRecordBean>();
        list.add(new MyTranRecordBean(TimeUtils.getNowString(), srcText, tranResult, false));

        String json = SPUtil.getString(mContext, "TRAN_RECORD", "");
        if (!TextUtils.isEmpty(json)) {
            List<MyTranRecordBean> tempList = GsonUtils.fromJson(json, new TypeToken<List<MyTranRecordBean>>() {
            }.getType());
            if (tempList != null && tempList.size() > 0) {
                tempList.addAll(list);
                json = GsonUtils.toJson(tempList);
                SPUtil.putString(mContext, "TRAN_RECORD", json);
            } else {
                json = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "TRAN_RECORD", json);
            }
        } else {
            json = GsonUtils.toJson(list);
            SPUtil.putString(mContext, "TRAN_RECORD", json);
        }
    }

    /**
     * Translates the content box text from an auto-detected language into rightLanCode. It returns
     * before showing any dialog when the text is empty or no target is set. On success the result
     * is shown and saved, and on failure the callback's message is toasted.
     */
    private void translate() {
        String src = mDataBinding.etShootResultContent.getText().toString();
        if (TextUtils.isEmpty(src)) {
            return;
        }
        if (rightLanCode == null) {
            return;
        }
        showDialog(getString(R.string.tran_ing));
        TranslateManager.getInstance().translate(this, src, LanCode.AUTO, rightLanCode, new ResultCallback<TranslateRet>() {
            @Override
            public void onResult(boolean succ, String msg, @Nullable TranslateRet ret) {
                dismissDialog();
                if (succ && ret != null) {
                    mDataBinding.tvShootResultTranResult.setText(ret.getResult());
                    saveRecord();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Closes the dialog first, so it is dismissed even when nothing was chosen. The choice is then
     * written to the side given by isLeft, updating both the dialog tab and the screen label. A
     * new right language affects only the next translation, and nothing is retranslated here.
     */
    private void selLanCodeAndFinish(LanCode code) {
        mySelLanguageDialog.dismiss();
        // Nothing was picked in the lists
        if (code == null) {
            return;
        }
        if (isLeft) {
            leftLanCode = selLanCode;
            dialogTitle1.setText(code.getName());
            mDataBinding.tvShootResultLeftLanguage.setText(code.getName());
        } else {
            rightLanCode = selLanCode;
            dialogTitle2.setText(code.getName());
            mDataBinding.tvShootResultRightLanguage.setText(code.getName());
        }
    }

    /**
     * Creates the speaker. Once the engine reports ready, it sets normal pitch and rate and
     * requests the Chinese locale. If initialization fails, isCnSpeak keeps its current value.
     */
    private void initMyTTS() {
        myTTS = new TtSpeaker(new TtSpeaker.InitListener() {
            @Override
            public void onInit(boolean succ, TextToSpeech tts) {
                if (succ) {
                    isCnSpeak = true;
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.0f);
                    int result = tts.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                        isCnSpeak = false;
                    }
                }
            }
        });
    }

    /**
     * Builds the language dialog once: centered, not cancelable, with its tabs and buttons routed
     * to onClickCallback and both lists routed to onItemClickCallback. It creates language1Adapter
     * and language2Adapter, so it has to run before anything fills them.
     */
    private void selLanguageDialog() {
        mySelLanguageDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_language, null);
        mySelLanguageDialog.setContentView(inflate);
        mySelLanguageDialog.setCancelable(false);
        Window window = mySelLanguageDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 90% of the screen, truncated to an int. A 1080-pixel-wide screen gives a
        // 972-pixel dialog.
        layoutParams.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(layoutParams);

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

        StkRecycleView recyclerView1 = inflate.findViewById(R.id.rvDialogSelLanguageList1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        language1Adapter = new LanguageAdapter();
        recyclerView1.setAdapter(language1Adapter);
        language1Adapter.setOnItemClickListener(this);

        StkRecycleView recyclerView2 = inflate.findViewById(R.id.rvDialogSelLanguageList2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        language2Adapter = new LanguageAdapter();
        recyclerView2.setAdapter(language2Adapter);
        language2Adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Identity comparison picks the list that was tapped. Only that list's highlight moves, so
        // the other list can still show an older choice while selLanCode holds the latest tap.
        if (adapter == language1Adapter) {
            selLanCode = language1Adapter.getItem(position);
            language1Adapter.setSelectedCode(selLanCode);
        } else if (adapter == language2Adapter) {
            selLanCode = language2Adapter.getItem(position);
            language2Adapter.setSelectedCode(selLanCode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any speech in progress once the screen is no longer visible.
        myTTS.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the speech engine, which is created once per activity in initView.
        myTTS.release();
    }
}
