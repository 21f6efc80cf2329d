/*
 * Runs a daily word-study screen with four modes over today's word list: a flashcard you reveal
 * and mark as known or not (mode 0), a four-way meaning quiz (1), a listening loop that plays each
 * word in turn (2), and a four-way quiz that asks for the word from its meaning (3). Each
 * setKindNData method observes today's learn record, loads its words into wordByIds and draws the
 * word at studyPos. The click handlers and the Pronouncer callbacks then advance studyPos and call
 * the same loader again. When the last word is done, compStudy stops the one-second timer, updates
 * the study-day counter and shows the completion dialog. Modes 2 and 3 can only be chosen by a
 * logged-in user whose isVip() is true.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.TimeUtils;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.model.util.EnDicUtil;
import com.valtaza.endic.lib.ui.WordViewUtil;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityStudyWordBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Screen state lives in the fields below and is shared by the loaders, the click handler and the
 * Pronouncer listener. The four dialogs are built once in initView and reused each time they are
 * shown.
 */
public class StudyWordActivity extends BaseAc<ActivityStudyWordBinding> {

    /**
     * Completion dialog; its close button also finishes the activity.
     */
    private Dialog myStudyCompDialog;
    /**
     * Shows the elapsed time, copied from the timer label when the session ends.
     */
    private TextView dialogCompTime;

    /**
     * Bottom sheet with one button per mode; confirmMode highlights the button for the active
     * mode.
     */
    private Dialog myModeSwitchDialog;
    private TextView dialogMode1;
    private TextView dialogMode2;
    private TextView dialogMode3;
    private TextView dialogMode4;

    private Dialog myOpenVipDialog;
    /**
     * Asks the user to confirm a mode change; the pending mode waits in selKind until they
     * confirm.
     */
    private Dialog myIsSwitchDialog;

    /**
     * Active mode, 0 to 3. It picks the loader used after each answer, and mode 2 turns the
     * Pronouncer callbacks into the auto-advance loop.
     */
    private int studyKind = 0;
    /**
     * Mode picked in the switch dialog, copied into studyKind only after the user confirms.
     */
    private int selKind = 0;
    /**
     * Index into wordByIds of the word on screen; it shows as the 1-based first number of the
     * progress label.
     */
    private int studyPos = 0;

    private Handler mHandler;
    /**
     * Elapsed milliseconds since the session or the last mode switch, formatted as mm:ss for the
     * timer label.
     */
    private long studyTime = 0;
    /**
     * Words in today's session; studyPos == everydayCount - 1 marks the last word. Mode 0 takes it
     * from EnDataManager, the other modes from the size of the record's need-learn list.
     */
    private int everydayCount;
    /**
     * Today's record from the most recent loader callback; learned word ids are added to it and
     * saved at once.
     */
    private DayLearnRec mDayLearnRec;

    /**
     * Adds one second and reposts itself every 1000 ms, so the label reads 00:01, 00:02 and so on
     * until stopTime removes the callback.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            studyTime += 1000;
            mDataBinding.tvStudyWordTime.setText(TimeUtil.getMmss(studyTime));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Whether the current word is starred; it sets the star icon and which branch the star button
     * takes.
     */
    private boolean isColl = false;
    /**
     * Which phonetic play button started playback, so onPlayComplete and onPlayStart change the
     * icon of that button only.
     */
    private boolean isEn = false;

    /**
     * Today's words in the record's order, cleared and refilled on every loader call; studyPos
     * indexes into it.
     */
    private List<EnWord> wordByIds = new ArrayList<>();

    /**
     * Text an option must equal to count as correct: the meaning string in mode 1, the word itself
     * in mode 3.
     */
    private String rightAnswer = "";
    /**
     * Lock set on the first option tap and cleared after the 500 ms feedback delay, so more taps
     * during the delay are ignored.
     */
    private boolean isRight = false;
    /**
     * In mode 2, whether playback goes back to the first word after the last one instead of ending
     * the session.
     */
    private boolean isLoop = false;
    /**
     * Whether the mode 2 listening loop is playing; the voice button reads it to choose between
     * stop and play.
     */
    private boolean isPlay = false;

    /**
     * Runs only after the stat proxy's OK callback. Picking the active mode returns without
     * closing the sheet. Modes 0 and 1 go straight to confirmation; modes 2 and 3 need a logged-in
     * user with isVip() true, and everyone else gets the open-VIP dialog.
     */
    private void chooseMode(int kind){
        EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
            @Override
            public void onStatOKCb() {
                if(studyKind == kind){
                    return;
                }

                myModeSwitchDialog.dismiss();

                if(kind == 0 || kind == 1){
                    selKind = kind;
                    myIsSwitchDialog.show();
                }else {
                    if(UserModule.userManager().isLogin() && UserModule.userManager().getUser().isVip()){
                        selKind = kind;
                        myIsSwitchDialog.show();
                    }else {
                        myOpenVipDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Hides every mode-specific view and turns all four sheet buttons off before applying the
     * chosen mode. That way nothing from the previous mode stays visible, whatever mode came
     * before.
     */
    private void confirmMode(){
        EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
            @Override
            public void onStatOKCb() {
                studyKind = selKind;
                mDataBinding.llStudyWordKindView1.setVisibility(View.GONE);
                mDataBinding.llStudyWordKindView2.setVisibility(View.GONE);
                mDataBinding.rlStudyKind3LoopView.setVisibility(View.INVISIBLE);
                mDataBinding.ivStudyKind3Voice.setVisibility(View.GONE);
                mDataBinding.ivStudyWordVoice.setVisibility(View.GONE);
                mDataBinding.ivStudyKind2Log.setVisibility(View.GONE);
                mDataBinding.tvStudyKind3Problem.setVisibility(View.GONE);

                dialogMode1.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);
                dialogMode2.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);
                dialogMode3.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);
                dialogMode4.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);

                dialogMode1.setTextColor(Color.parseColor("#000000"));
                dialogMode2.setTextColor(Color.parseColor("#000000"));
                dialogMode3.setTextColor(Color.parseColor("#000000"));
                dialogMode4.setTextColor(Color.parseColor("#000000"));

                myIsSwitchDialog.dismiss();

                // Each case highlights its sheet button, sets the mode label, shows its own views,
                // and restarts at the first word with the timer value reset to zero. The timer
                // keeps running, because only compStudy and onDestroy stop it.
                switch (studyKind){
                    case 0:
                        dialogMode1.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode1.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.tvStudyWordMode.setText(getString(R.string.mode_text1) + getString(R.string.mode_text5));

                        mDataBinding.llStudyWordKindView1.setVisibility(View.VISIBLE);
                        mDataBinding.ivStudyWordVoice.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind1Data();
                        break;
                    case 1:
                        dialogMode2.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode2.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.tvStudyWordMode.setText(getString(R.string.mode_text2) + getString(R.string.mode_text5));

                        mDataBinding.llStudyWordKindView2.setVisibility(View.VISIBLE);
                        mDataBinding.ivStudyWordVoice.setVisibility(View.VISIBLE);
                        mDataBinding.ivStudyKind2Log.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind2Data();
                        break;
                    case 2:
                        dialogMode3.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode3.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.tvStudyWordMode.setText(getString(R.string.mode_text3) + getString(R.string.mode_text5));

                        // Mode 2 reuses the mode 0 card layout, with the loop controls and the
                        // auto-play voice button shown on top of it.
                        mDataBinding.llStudyWordKindView1.setVisibility(View.VISIBLE);
                        mDataBinding.ivStudyKind3Voice.setVisibility(View.VISIBLE);
                        mDataBinding.rlStudyKind3LoopView.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind3Data();
                        break;
                    case 3:
                        dialogMode4.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode4.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.tvStudyWordMode.setText(getString(R.string.mode_text4) + getString(R.string.mode_text5));

                        // Mode 3 reuses the mode 1 option buttons and adds the meaning prompt
                        // above them.
                        mDataBinding.llStudyWordKindView2.setVisibility(View.VISIBLE);
                        mDataBinding.ivStudyWordVoice.setVisibility(View.VISIBLE);
                        mDataBinding.tvStudyKind3Problem.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind4Data();
                        break;
                }
            }
        });
    }

    /**
     * Stops the timer before reading the label, so the time in the dialog is the final value and
     * does not keep counting.
     */
    private void compStudy(){
        stopTime();
        String time = mDataBinding.tvStudyWordTime.getText().toString();
        dialogCompTime.setText(getString(R.string.use_time_text) + " " + time);

        // count each calendar day with a finished session only once
        if(!TimeUtils.isToday(SPUtil.getString(mContext, "ADD_UP_DAY", ""))){
            // ADD_UP_DAY records when the counter was last raised, so a second finished session on
            // the same day leaves ADD_UP_STUDY_DAY unchanged.
            int studyDay = SPUtil.getInt(mContext, "ADD_UP_STUDY_DAY", 0) + 1;
            SPUtil.putInt(mContext, "ADD_UP_STUDY_DAY", studyDay);
            SPUtil.putString(mContext, "ADD_UP_DAY", TimeUtils.getNowString());
        }

        myStudyCompDialog.show();
    }

    /**
     * The dialog can't be cancelled, so the only way out is its close button, which also finishes
     * the activity. Its width is 90% of the screen, for example 972 px on a 1080 px wide display.
     */
    private void studyCompDialog(){
        myStudyCompDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_study_comp, null);
        myStudyCompDialog.setContentView(inflate);
        myStudyCompDialog.setCancelable(false);
        Window window = myStudyCompDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = dm.widthPixels;
        attributes.width = (int) (width * 0.9);
        window.setAttributes(attributes);

        dialogCompTime = inflate.findViewById(R.id.tvDialogStudyCompTime);
        ImageView close = inflate.findViewById(R.id.ivDialogStudyCompClose);
        close.setOnClickListener(this);
    }

    /**
     * Can be cancelled and sits at the bottom of the window, raised by a y offset of 80.
     */
    private void modeSwitchDialog(){
        myModeSwitchDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_mode_switch, null);
        myModeSwitchDialog.setContentView(inflate);
        myModeSwitchDialog.setCancelable(true);
        Window window = myModeSwitchDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = dm.widthPixels;
        attributes.y = 80;
        attributes.width = (int) (width * 0.9);
        window.setAttributes(attributes);

        dialogMode1 = inflate.findViewById(R.id.tvDialogModeSwitchMode1);
        dialogMode2 = inflate.findViewById(R.id.tvDialogModeSwitchMode2);
        dialogMode3 = inflate.findViewById(R.id.tvDialogModeSwitchMode3);
        dialogMode4 = inflate.findViewById(R.id.tvDialogModeSwitchMode4);

        dialogMode1.setOnClickListener(this);
        dialogMode2.setOnClickListener(this);
        dialogMode3.setOnClickListener(this);
        dialogMode4.setOnClickListener(this);
    }

    /**
     * Its start button closes the dialog and opens the user center from onClickCallback.
     */
    private void openVipDialog(){
        myOpenVipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_vip, null);
        myOpenVipDialog.setContentView(inflate);
        myOpenVipDialog.setCancelable(true);
        Window window = myOpenVipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = dm.widthPixels;
        attributes.width = (int) (width * 0.9);
        window.setAttributes(attributes);

        TextView start = inflate.findViewById(R.id.tvDialogOpenVipStart);
        start.setOnClickListener(this);
    }

    /**
     * Grades a tapped option in modes 1 and 3 by exact string comparison with rightAnswer. The
     * option text and rightAnswer therefore have to be built the same way. The background turns to
     * the right or wrong image at once, and the result is recorded after 500 ms.
     */
    private void optionIsRight(TextView textView){
        if(isRight){
            return;
        }

        isRight = true;

        String t = textView.getText().toString();

        if(t.equals(rightAnswer)){
            textView.setBackgroundResource(R.drawable.azhengque);
        }else {
            textView.setBackgroundResource(R.drawable.acuowu);
        }

        // After the delay, a correct answer adds the word id to today's record and saves it, and a
        // wrong one goes to the error list. The session then ends on the last word or moves on
        // using the loader for the current quiz mode. For example, with everydayCount 10 and
        // studyPos 9, compStudy runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(t.equals(rightAnswer)){
                    mDayLearnRec.addLearnedWordId(wordByIds.get(studyPos).id);
                    EnDbHelper.saveDayLearnRec(mDayLearnRec);
                }else {
                    EnDataManager.getInstance().addErrWordId(wordByIds.get(studyPos));
                }

                isRight = false;

                if(studyPos == everydayCount - 1){
                    //背完了
                    compStudy();
                }else {
                    studyPos++;
                    if(studyKind == 3){
                        setKind4Data();
                    }else {
                        setKind2Data();
                    }
                }
            }
        },500);
    }

    /**
     * Its width is 80% of the screen. Cancel only closes it; the tick runs confirmMode.
     */
    private void isSwitchDialog(){
        myIsSwitchDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_is_switch, null);
        myIsSwitchDialog.setContentView(inflate);
        myIsSwitchDialog.setCancelable(true);
        Window window = myIsSwitchDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = dm.widthPixels;
        attributes.width = (int) (width * 0.8);
        window.setAttributes(attributes);

        ImageView cancel = inflate.findViewById(R.id.ivDialogIsSwitchCancel);
        ImageView right = inflate.findViewById(R.id.ivDialogIsSwitchRight);
        cancel.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    /**
     * Needs mHandler, which initData creates just before the first call.
     */
    private void startTime(){
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime(){
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Mode 0 loader. Removing this activity's earlier observers first keeps the callbacks from
     * stacking, since every loader call adds a new observer. Each delivery fills wordByIds again
     * and redraws the card for studyPos with the explanation hidden.
     */
    private void setKind1Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if(dayLearnRec != null){
                    // Unlike the other loaders, mode 0 takes the session length from EnDataManager
                    // rather than from the record's list size.
                    everydayCount = EnDataManager.getInstance().getEverydayCount();

                    mDataBinding.tvStudyWordPlan.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                    mDayLearnRec = dayLearnRec;

                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    // With no words to learn, the callback stops here and the card keeps its
                    // current content.
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    wordByIds.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));

                    if (wordByIds == null || wordByIds.size() == 0) {
                        return;
                    }

                    // The explanation stays hidden behind the reveal button, and the
                    // know/don't-know buttons appear only after the reveal click.
                    mDataBinding.ivStudyKind1LookExplain.setVisibility(View.VISIBLE);
                    mDataBinding.llStudyKind1ExplainView.setVisibility(View.GONE);
                    mDataBinding.tvStudyKind1Know.setVisibility(View.INVISIBLE);
                    mDataBinding.tvStudyKind1UnKnow.setVisibility(View.INVISIBLE);

                    mDataBinding.tvStudyKind1Word.setText(wordByIds.get(studyPos).word_name);
                    // Phonetics are shown as the localized prefix plus the phonetic text and a
                    // closing "]".
                    mDataBinding.tvStudyKind1Text1.setText(getString(R.string.en_left_text) + wordByIds.get(studyPos).ph_en + "]");
                    mDataBinding.tvStudyKind1Text2.setText(getString(R.string.am_left_text) + wordByIds.get(studyPos).ph_am  + "]");

                    WordViewUtil.bindWord(wordByIds.get(studyPos), "", mDataBinding.tvStudyKind1Explain);

                    isColl = EnDataManager.getInstance().isWordStared(wordByIds.get(studyPos));
                    mDataBinding.ivStudyKind1Coll.setImageResource(isColl ? R.drawable.ayishoucang : R.drawable.ashoucang);

                    mDataBinding.tvStudyWordPlan.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

    /**
     * Mode 1 loader. It plays the current word aloud, sets rightAnswer to its meanings joined by
     * spaces, and fills four shuffled option buttons with the word and three others.
     */
    private void setKind2Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if(dayLearnRec != null){
                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    wordByIds.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));

                    if (wordByIds == null || wordByIds.size() == 0) {
                        return;
                    }

                    List<EnWord> list = new ArrayList<>();
                    list.add(wordByIds.get(studyPos));
                    Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);

                    rightAnswer = EnDicUtil.getMeanStr(wordByIds.get(studyPos).getMeanList(), " ");

                    // distractor options: the next three words by id
                    ArrayList<Integer> ids = new ArrayList<>();

                    for(int i=1;i<=3;i++){
                        ids.add(wordByIds.get(studyPos).id + i);
                    }

                    List<EnWord> nextWords = EnDbHelper.getWordByIds(ids);
                    if(nextWords != null){
                        list.addAll(nextWords);
                    }

                    // Tops the list up to four with ids starting at 1. For example, if only id 101
                    // came back, the list holds 2 words and ids 1 and 2 are fetched. The loop
                    // bound stays fixed because the list doesn't change inside the loop.
                    if(list.size() < 4){
                        ids.clear();
                        for(int i=1;i<=4-list.size();i++){
                            ids.add(i);
                        }
                        list.addAll(EnDbHelper.getWordByIds(ids));
                    }

                    // The four buttons read datas.get(0) to get(3), so the shuffled list needs at
                    // least four entries.
                    List<EnWord> datas = RandomUtil.randomSortList(list);

                    // Clears the correct or wrong background left on the options by the previous
                    // answer.
                    mDataBinding.tvStudyKind2Option1.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.tvStudyKind2Option2.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.tvStudyKind2Option3.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.tvStudyKind2Option4.setBackgroundResource(R.drawable.axuanx);

                    mDataBinding.tvStudyKind2Option1.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.tvStudyKind2Option2.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.tvStudyKind2Option3.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.tvStudyKind2Option4.setTextColor(Color.parseColor("#000000"));

                    WordViewUtil.bindWord(datas.get(0), "", mDataBinding.tvStudyKind2Option1);
                    WordViewUtil.bindWord(datas.get(1), "", mDataBinding.tvStudyKind2Option2);
                    WordViewUtil.bindWord(datas.get(2), "", mDataBinding.tvStudyKind2Option3);
                    WordViewUtil.bindWord(datas.get(3), "", mDataBinding.tvStudyKind2Option4);

                    everydayCount = needLearnWordIdList.size();

                    mDataBinding.tvStudyWordPlan.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

    /**
     * Mode 2 loader. It draws the same card as mode 0 but shows the explanation at once and hides
     * the reveal and know/don't-know controls, so the card only displays whatever word the
     * playback loop reaches.
     */
    private void setKind3Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if(dayLearnRec != null){
                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    wordByIds.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));

                    if (wordByIds == null || wordByIds.size() == 0) {
                        return;
                    }

                    mDataBinding.ivStudyKind1LookExplain.setVisibility(View.GONE);
                    mDataBinding.llStudyKind1ExplainView.setVisibility(View.VISIBLE);
                    mDataBinding.tvStudyKind1Know.setVisibility(View.INVISIBLE);
                    mDataBinding.tvStudyKind1UnKnow.setVisibility(View.INVISIBLE);

                    mDataBinding.tvStudyKind1Word.setText(wordByIds.get(studyPos).word_name);
                    mDataBinding.tvStudyKind1Text1.setText(getString(R.string.en_left_text) + wordByIds.get(studyPos).ph_en + "]");
                    mDataBinding.tvStudyKind1Text2.setText(getString(R.string.am_left_text) + wordByIds.get(studyPos).ph_am  + "]");

                    WordViewUtil.bindWord(wordByIds.get(studyPos), "", mDataBinding.tvStudyKind1Explain);

                    isColl = EnDataManager.getInstance().isWordStared(wordByIds.get(studyPos));
                    mDataBinding.ivStudyKind1Coll.setImageResource(isColl ? R.drawable.ayishoucang : R.drawable.ashoucang);

                    everydayCount = needLearnWordIdList.size();

                    mDataBinding.tvStudyWordPlan.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

    /**
     * Mode 3 loader. It shows the current word's meanings as the question and sets rightAnswer to
     * the word itself. The options are chosen the same way as in mode 1, but each button shows
     * only a word name.
     */
    private void setKind4Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if(dayLearnRec != null){
                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    wordByIds.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));

                    if (wordByIds == null || wordByIds.size() == 0) {
                        return;
                    }

                    List<EnWord> list = new ArrayList<>();
                    list.add(wordByIds.get(studyPos));
                    Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);

                    rightAnswer = wordByIds.get(studyPos).word_name;

                    mDataBinding.tvStudyKind3Problem.setText(EnDicUtil.getMeanStr(wordByIds.get(studyPos).getMeanList(), " "));

                    // distractor options: the next three words by id
                    ArrayList<Integer> ids = new ArrayList<>();

                    for(int i=1;i<=3;i++){
                        ids.add(wordByIds.get(studyPos).id + i);
                    }

                    List<EnWord> nextWords = EnDbHelper.getWordByIds(ids);
                    if(nextWords != null){
                        list.addAll(nextWords);
                    }

                    if(list.size() < 4){
                        ids.clear();
                        for(int i=1;i<=4-list.size();i++){
                            ids.add(i);
                        }
                        list.addAll(EnDbHelper.getWordByIds(ids));
                    }

                    List<EnWord> datas = RandomUtil.randomSortList(list);

                    mDataBinding.tvStudyKind2Option1.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.tvStudyKind2Option2.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.tvStudyKind2Option3.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.tvStudyKind2Option4.setBackgroundResource(R.drawable.axuanx);

                    mDataBinding.tvStudyKind2Option1.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.tvStudyKind2Option2.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.tvStudyKind2Option3.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.tvStudyKind2Option4.setTextColor(Color.parseColor("#000000"));

                    mDataBinding.tvStudyKind2Option1.setText(datas.get(0).word_name);
                    mDataBinding.tvStudyKind2Option2.setText(datas.get(1).word_name);
                    mDataBinding.tvStudyKind2Option3.setText(datas.get(2).word_name);
                    mDataBinding.tvStudyKind2Option4.setText(datas.get(3).word_name);

                    everydayCount = needLearnWordIdList.size();

                    mDataBinding.tvStudyWordPlan.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

    /**
     * Removes the pending timer callback, so the runnable stops updating the binding after the
     * screen is gone, and stops the shared Pronouncer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        Pronouncer.getInstance().stop();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_study_word;
    }

    /**
     * Builds all four dialogs once here; every later show and dismiss uses these instances.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.tvStudyWordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.ivStudyKind1Play1.setOnClickListener(this);
        mDataBinding.ivStudyKind1Play2.setOnClickListener(this);
        mDataBinding.ivStudyKind1LookExplain.setOnClickListener(this);
        mDataBinding.ivStudyKind1Coll.setOnClickListener(this);
        mDataBinding.tvStudyKind1Know.setOnClickListener(this);
        mDataBinding.tvStudyKind1UnKnow.setOnClickListener(this);
        mDataBinding.ivStudyWordVoice.setOnClickListener(this);
        mDataBinding.llStudyWordMode.setOnClickListener(this);
        mDataBinding.tvStudyKind2Option1.setOnClickListener(this);
        mDataBinding.tvStudyKind2Option2.setOnClickListener(this);
        mDataBinding.tvStudyKind2Option3.setOnClickListener(this);
        mDataBinding.tvStudyKind2Option4.setOnClickListener(this);
        mDataBinding.ivStudyKind3Voice.setOnClickListener(this);
        mDataBinding.ivStudyKind3LoopSwitch.setOnClickListener(this);

        studyCompDialog();
        modeSwitchDialog();
        openVipDialog();
        isSwitchDialog();
    }

    /**
     * Creates the handler before startTime posts on it, then opens in mode 0 with the timer
     * running.
     */
    @Override
    public void initData() {
        mHandler = new Handler();

        startTime();
        studyKind = 0;
        setKind1Data();
        mDataBinding.tvStudyWordMode.setText(getString(R.string.mode_text1) + getString(R.string.mode_text5));

        // The Pronouncer is a single shared instance, so this listener handles the end of playback
        // for every mode on this screen.
        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayComplete() {
                // In mode 2, each finished word moves the loop on. On the last word (studyPos ==
                // everydayCount - 1) it goes back to 0 when looping is on, or otherwise resets the
                // voice icon and ends the session. Any other word advances by one, reloads the
                // card and plays the next word.
                if(studyKind == 2){
                    if(studyPos == everydayCount - 1){
                        if(isLoop){
                            studyPos = 0;
                            setKind3Data();
                            Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                        }else {
                            isPlay = false;
                            mDataBinding.ivStudyKind3Voice.setImageResource(R.drawable.aweibof3);
                            compStudy();
                        }
                    }else {
                        studyPos++;
                        setKind3Data();
                        Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                    }
                }else {
                    // Outside mode 2, the icon of the play button that started playback goes back
                    // to its idle image.
                    if(isEn){
                        mDataBinding.ivStudyKind1Play1.setImageResource(R.drawable.abufayin);
                    }else {
                        mDataBinding.ivStudyKind1Play2.setImageResource(R.drawable.abufayin);
                    }
                }
            }

            @Override
            public void onPlayStart() {
                // In mode 2, playback starting sets isPlay and closes the loading dialog opened by
                // the voice button.
                if(studyKind == 2){
                    isPlay = true;
                    mDataBinding.ivStudyKind3Voice.setImageResource(R.drawable.aweibof2);
                    dismissDialog();
                }else {
                    if(isEn){
                        mDataBinding.ivStudyKind1Play1.setImageResource(R.drawable.afayin);
                    }else {
                        mDataBinding.ivStudyKind1Play2.setImageResource(R.drawable.afayin);
                    }
                }
            }

            @Override
            public void onPlayErr() {

            }
        });
    }

    /**
     * Sends every click registered with this activity, including dialog buttons, to its action by
     * view id.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ivDialogIsSwitchCancel:
                myIsSwitchDialog.dismiss();
                break;
            case R.id.ivDialogIsSwitchRight:
                confirmMode();
                break;
            case R.id.ivDialogStudyCompClose:
                myStudyCompDialog.dismiss();
                finish();
                break;
            // Toggles the star on the current word, keeping isColl, the stored star and the icon
            // in step.
            case R.id.ivStudyKind1Coll:
                if(isColl){
                    isColl = false;
                    EnDataManager.getInstance().unStarWord(wordByIds.get(studyPos));
                    mDataBinding.ivStudyKind1Coll.setImageResource(R.drawable.ashoucang);
                }else {
                    isColl = true;
                    EnDataManager.getInstance().starWord(wordByIds.get(studyPos));
                    mDataBinding.ivStudyKind1Coll.setImageResource(R.drawable.ayishoucang);
                }
                break;
            // Reveals the explanation together with the know/don't-know buttons, so a word can
            // only be marked after its meaning is shown.
            case R.id.ivStudyKind1LookExplain:
                mDataBinding.ivStudyKind1LookExplain.setVisibility(View.GONE);
                mDataBinding.llStudyKind1ExplainView.setVisibility(View.VISIBLE);
                mDataBinding.tvStudyKind1Know.setVisibility(View.VISIBLE);
                mDataBinding.tvStudyKind1UnKnow.setVisibility(View.VISIBLE);
                break;
            case R.id.ivStudyKind1Play1:
                isEn = true;
                Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                break;
            case R.id.ivStudyKind1Play2:
                isEn = false;
                Pronouncer.getInstance().playByAm(wordByIds.get(studyPos).word_name);
                break;
            // Flips the mode 2 loop flag. It is read when the last word finishes playing.
            case R.id.ivStudyKind3LoopSwitch:
                isLoop = !isLoop;
                mDataBinding.ivStudyKind3LoopSwitch.setImageResource(isLoop ? R.drawable.akai2 : R.drawable.aguan);
                break;
            // When playing, stops playback and resets the icon. Otherwise it shows a loading
            // dialog, which onPlayStart closes, and plays the current word to start the loop.
            case R.id.ivStudyKind3Voice:
                if(isPlay){
                    isPlay = false;
                    Pronouncer.getInstance().stop();
                    mDataBinding.ivStudyKind3Voice.setImageResource(R.drawable.aweibof3);
                }else {
                    showDialog(getString(R.string.ready_ing));
                    Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                }
                break;
            case R.id.ivStudyWordVoice:
                isEn = true;
                Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                break;
            case R.id.llStudyWordMode:
                myModeSwitchDialog.show();
                break;
            case R.id.tvDialogModeSwitchMode1:
                chooseMode(0);
                break;
            case R.id.tvDialogModeSwitchMode2:
                chooseMode(1);
                break;
            case R.id.tvDialogModeSwitchMode3:
                chooseMode(2);
                break;
            case R.id.tvDialogModeSwitchMode4:
                chooseMode(3);
                break;
            case R.id.tvDialogOpenVipStart:
                myOpenVipDialog.dismiss();
                UserSysEventProxy.getInstance().goUserCenter(this);
                break;
            // Records the word as learned and saves the record before either ending the session on
            // the last word or moving to the next card.
            case R.id.tvStudyKind1Know:
                if(studyPos == everydayCount - 1){
                    mDayLearnRec.addLearnedWordId(wordByIds.get(studyPos).id);
                    EnDbHelper.saveDayLearnRec(mDayLearnRec);

                    //背完了
                    compStudy();
                }else {
                    mDayLearnRec.addLearnedWordId(wordByIds.get(studyPos).id);
                    EnDbHelper.saveDayLearnRec(mDayLearnRec);

                    studyPos++;
                    setKind1Data();
                }
                break;
            // Adds the word to the error list instead of the learned ids, then ends or advances
            // the same way as the known button.
            case R.id.tvStudyKind1UnKnow:
                if(studyPos == everydayCount - 1){
                    EnDataManager.getInstance().addErrWordId(wordByIds.get(studyPos));
                    compStudy();
                }else {
                    EnDataManager.getInstance().addErrWordId(wordByIds.get(studyPos));
                    studyPos++;
                    setKind1Data();
                }
                break;
            // All four option buttons in modes 1 and 3 go through optionIsRight, which grades the
            // tap.
            case R.id.tvStudyKind2Option1:
                optionIsRight(mDataBinding.tvStudyKind2Option1);
                break;
            case R.id.tvStudyKind2Option2:
                optionIsRight(mDataBinding.tvStudyKind2Option2);
                break;
            case R.id.tvStudyKind2Option3:
                optionIsRight(mDataBinding.tvStudyKind2Option3);
                break;
            case R.id.tvStudyKind2Option4:
                optionIsRight(mDataBinding.tvStudyKind2Option4);
                break;
        }
    }
}
