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

public class StudyWordActivity extends BaseAc<ActivityStudyWordBinding> {

    private Dialog myStudyCompDialog;
    private TextView dialogCompTime;

    private Dialog myModeSwitchDialog;
    private TextView dialogMode1;
    private TextView dialogMode2;
    private TextView dialogMode3;
    private TextView dialogMode4;

    private Dialog myOpenVipDialog;
    private Dialog myIsSwitchDialog;

    private int studyKind = 0;
    private int selKind = 0;
    private int studyPos = 0;

    private Handler mHandler;
    private long studyTime = 0;
    private int everydayCount;
    private DayLearnRec mDayLearnRec;

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            studyTime += 1000;
            mDataBinding.C.setText(TimeUtil.getMmss(studyTime));
            mHandler.postDelayed(this, 1000);
        }
    };

    private boolean isColl = false;
    private boolean isEn = false;

    private List<EnWord> wordByIds = new ArrayList<>();

    private String rightAnswer = "";
    private boolean isRight = false;
    private boolean isLoop = false;
    private boolean isPlay = false;

    private void clickBtn(int kind){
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

    private void clickBtn2(){
        EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
            @Override
            public void onStatOKCb() {
                studyKind = selKind;
                mDataBinding.k.setVisibility(View.GONE);
                mDataBinding.l.setVisibility(View.GONE);
                mDataBinding.n.setVisibility(View.INVISIBLE);
                mDataBinding.h.setVisibility(View.GONE);
                mDataBinding.i.setVisibility(View.GONE);
                mDataBinding.f.setVisibility(View.GONE);
                mDataBinding.y.setVisibility(View.GONE);

                dialogMode1.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);
                dialogMode2.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);
                dialogMode3.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);
                dialogMode4.setBackgroundResource(R.drawable.shape_dialog_sel_btn_off);

                dialogMode1.setTextColor(Color.parseColor("#000000"));
                dialogMode2.setTextColor(Color.parseColor("#000000"));
                dialogMode3.setTextColor(Color.parseColor("#000000"));
                dialogMode4.setTextColor(Color.parseColor("#000000"));

                myIsSwitchDialog.dismiss();

                switch (studyKind){
                    case 0:
                        dialogMode1.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode1.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.A.setText(getString(R.string.mode_text1) + getString(R.string.mode_text5));

                        mDataBinding.k.setVisibility(View.VISIBLE);
                        mDataBinding.i.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind1Data();
                        break;
                    case 1:
                        dialogMode2.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode2.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.A.setText(getString(R.string.mode_text2) + getString(R.string.mode_text5));

                        mDataBinding.l.setVisibility(View.VISIBLE);
                        mDataBinding.i.setVisibility(View.VISIBLE);
                        mDataBinding.f.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind2Data();
                        break;
                    case 2:
                        dialogMode3.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode3.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.A.setText(getString(R.string.mode_text3) + getString(R.string.mode_text5));

                        mDataBinding.k.setVisibility(View.VISIBLE);
                        mDataBinding.h.setVisibility(View.VISIBLE);
                        mDataBinding.n.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind3Data();
                        break;
                    case 3:
                        dialogMode4.setBackgroundResource(R.drawable.shape_dialog_sel_btn_on);
                        dialogMode4.setTextColor(Color.parseColor("#FFFFFF"));
                        mDataBinding.A.setText(getString(R.string.mode_text4) + getString(R.string.mode_text5));

                        mDataBinding.l.setVisibility(View.VISIBLE);
                        mDataBinding.i.setVisibility(View.VISIBLE);
                        mDataBinding.y.setVisibility(View.VISIBLE);

                        studyPos = 0;
                        studyTime = 0;
                        setKind4Data();
                        break;
                }
            }
        });
    }

    private void compStudy(){
        stopTime();
        String time = mDataBinding.C.getText().toString();
        dialogCompTime.setText(getString(R.string.use_time_text) + " " + time);

        // count each calendar day with a finished session only once
        if(!TimeUtils.isToday(SPUtil.getString(mContext, "ADD_UP_DAY", ""))){
            int studyDay = SPUtil.getInt(mContext, "ADD_UP_STUDY_DAY", 0) + 1;
            SPUtil.putInt(mContext, "ADD_UP_STUDY_DAY", studyDay);
            SPUtil.putString(mContext, "ADD_UP_DAY", TimeUtils.getNowString());
        }

        myStudyCompDialog.show();
    }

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

        dialogCompTime = (TextView)  inflate.findViewById(R.id.tvDialogStudyCompTime);
        ImageView close = (ImageView) inflate.findViewById(R.id.ivDialogStudyCompClose);
        close.setOnClickListener(this);
    }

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

        dialogMode1 = (TextView) inflate.findViewById(R.id.tvDialogModeSwitchMode1);
        dialogMode2 = (TextView) inflate.findViewById(R.id.tvDialogModeSwitchMode2);
        dialogMode3 = (TextView) inflate.findViewById(R.id.tvDialogModeSwitchMode3);
        dialogMode4 = (TextView) inflate.findViewById(R.id.tvDialogModeSwitchMode4);

        dialogMode1.setOnClickListener(this);
        dialogMode2.setOnClickListener(this);
        dialogMode3.setOnClickListener(this);
        dialogMode4.setOnClickListener(this);
    }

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

        TextView start = (TextView) inflate.findViewById(R.id.tvDialogOpenVipStart);
        start.setOnClickListener(this);
    }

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

        ImageView cancel = (ImageView) inflate.findViewById(R.id.ivDialogIsSwitchCancel);
        ImageView right = (ImageView) inflate.findViewById(R.id.ivDialogIsSwitchRight);
        cancel.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    private void startTime(){
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime(){
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void setKind1Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DayLearnRec dayLearnRec = (DayLearnRec) o;
                if(dayLearnRec != null){
                    everydayCount = EnDataManager.getInstance().getEverydayCount();

                    mDataBinding.B.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                    mDayLearnRec = dayLearnRec;

                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    wordByIds.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));

                    if (wordByIds == null || wordByIds.size() == 0) {
                        return;
                    }

                    mDataBinding.c.setVisibility(View.VISIBLE);
                    mDataBinding.j.setVisibility(View.GONE);
                    mDataBinding.p.setVisibility(View.INVISIBLE);
                    mDataBinding.s.setVisibility(View.INVISIBLE);

                    mDataBinding.t.setText(wordByIds.get(studyPos).word_name);
                    mDataBinding.q.setText(getString(R.string.en_left_text) + wordByIds.get(studyPos).ph_en + "]");
                    mDataBinding.r.setText(getString(R.string.am_left_text) + wordByIds.get(studyPos).ph_am  + "]");

                    TextView enMeans = mDataBinding.o;
                    WordViewUtil.bindWord(wordByIds.get(studyPos), "", enMeans);

                    isColl = EnDataManager.getInstance().isWordStared(wordByIds.get(studyPos));
                    mDataBinding.b.setImageResource(isColl ? R.drawable.ayishoucang : R.drawable.ashoucang);

                    mDataBinding.B.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

    private void setKind2Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DayLearnRec dayLearnRec = (DayLearnRec) o;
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

                    if(list.size() < 4){
                        ids.clear();
                        for(int i=1;i<=4-list.size();i++){
                            ids.add(i);
                        }
                        list.addAll(EnDbHelper.getWordByIds(ids));
                    }

                    List<EnWord> datas = RandomUtil.randomSortList(list);

                    mDataBinding.u.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.v.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.w.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.x.setBackgroundResource(R.drawable.axuanx);

                    mDataBinding.u.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.v.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.w.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.x.setTextColor(Color.parseColor("#000000"));

                    TextView option1 = mDataBinding.u;
                    WordViewUtil.bindWord(datas.get(0), "", option1);
                    TextView option2 = mDataBinding.v;
                    WordViewUtil.bindWord(datas.get(1), "", option2);
                    TextView option3 = mDataBinding.w;
                    WordViewUtil.bindWord(datas.get(2), "", option3);
                    TextView option4 = mDataBinding.x;
                    WordViewUtil.bindWord(datas.get(3), "", option4);

                    everydayCount = needLearnWordIdList.size();

                    mDataBinding.B.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

    private void setKind3Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DayLearnRec dayLearnRec = (DayLearnRec) o;
                if(dayLearnRec != null){
                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    wordByIds.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));

                    if (wordByIds == null || wordByIds.size() == 0) {
                        return;
                    }

                    mDataBinding.c.setVisibility(View.GONE);
                    mDataBinding.j.setVisibility(View.VISIBLE);
                    mDataBinding.p.setVisibility(View.INVISIBLE);
                    mDataBinding.s.setVisibility(View.INVISIBLE);

                    mDataBinding.t.setText(wordByIds.get(studyPos).word_name);
                    mDataBinding.q.setText(getString(R.string.en_left_text) + wordByIds.get(studyPos).ph_en + "]");
                    mDataBinding.r.setText(getString(R.string.am_left_text) + wordByIds.get(studyPos).ph_am  + "]");

                    TextView enMeans = mDataBinding.o;
                    WordViewUtil.bindWord(wordByIds.get(studyPos), "", enMeans);

                    isColl = EnDataManager.getInstance().isWordStared(wordByIds.get(studyPos));
                    mDataBinding.b.setImageResource(isColl ? R.drawable.ayishoucang : R.drawable.ashoucang);

                    everydayCount = needLearnWordIdList.size();

                    mDataBinding.B.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

    private void setKind4Data(){
        wordByIds.clear();
        EnDataManager.getInstance().getTodayLearnRec().removeObservers(this);

        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DayLearnRec dayLearnRec = (DayLearnRec) o;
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

                    StringBuilder means4 = new StringBuilder();
                    means4.append(EnDicUtil.getMeanStr(wordByIds.get(studyPos).getMeanList(), " "));
                    mDataBinding.y.setText(means4.toString());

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

                    mDataBinding.u.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.v.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.w.setBackgroundResource(R.drawable.axuanx);
                    mDataBinding.x.setBackgroundResource(R.drawable.axuanx);

                    mDataBinding.u.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.v.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.w.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.x.setTextColor(Color.parseColor("#000000"));

                    mDataBinding.u.setText(datas.get(0).word_name);
                    mDataBinding.v.setText(datas.get(1).word_name);
                    mDataBinding.w.setText(datas.get(2).word_name);
                    mDataBinding.x.setText(datas.get(3).word_name);

                    everydayCount = needLearnWordIdList.size();

                    mDataBinding.B.setText(getString(R.string.day_study_text) + " " + (studyPos+1) + "/" + everydayCount);
                }
            }
        });
    }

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

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);

        mDataBinding.z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.p.setOnClickListener(this);
        mDataBinding.s.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.m.setOnClickListener(this);
        mDataBinding.u.setOnClickListener(this);
        mDataBinding.v.setOnClickListener(this);
        mDataBinding.w.setOnClickListener(this);
        mDataBinding.x.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);

        studyCompDialog();
        modeSwitchDialog();
        openVipDialog();
        isSwitchDialog();
    }

    @Override
    public void initData() {
        mHandler = new Handler();

        startTime();
        studyKind = 0;
        setKind1Data();
        mDataBinding.A.setText(getString(R.string.mode_text1) + getString(R.string.mode_text5));

        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayComplete() {
                if(studyKind == 2){
                    if(studyPos == everydayCount - 1){
                        if(isLoop){
                            studyPos = 0;
                            setKind3Data();
                            Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                        }else {
                            isPlay = false;
                            mDataBinding.h.setImageResource(R.drawable.aweibof3);
                            compStudy();
                        }
                    }else {
                        studyPos++;
                        setKind3Data();
                        Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                    }
                }else {
                    if(isEn){
                        mDataBinding.d.setImageResource(R.drawable.abufayin);
                    }else {
                        mDataBinding.e.setImageResource(R.drawable.abufayin);
                    }
                }
            }

            @Override
            public void onPlayStart() {
                if(studyKind == 2){
                    isPlay = true;
                    mDataBinding.h.setImageResource(R.drawable.aweibof2);
                    dismissDialog();
                }else {
                    if(isEn){
                        mDataBinding.d.setImageResource(R.drawable.afayin);
                    }else {
                        mDataBinding.e.setImageResource(R.drawable.afayin);
                    }
                }
            }

            @Override
            public void onPlayErr() {

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ivDialogIsSwitchCancel:
                myIsSwitchDialog.dismiss();
                break;
            case R.id.ivDialogIsSwitchRight:
                clickBtn2();
                break;
            case R.id.ivDialogStudyCompClose:
                myStudyCompDialog.dismiss();
                finish();
                break;
            case R.id.ivStudyKind1Coll:
                if(isColl){
                    isColl = false;
                    EnDataManager.getInstance().unStarWord(wordByIds.get(studyPos));
                    mDataBinding.b.setImageResource(R.drawable.ashoucang);
                }else {
                    isColl = true;
                    EnDataManager.getInstance().starWord(wordByIds.get(studyPos));
                    mDataBinding.b.setImageResource(R.drawable.ayishoucang);
                }
                break;
            case R.id.ivStudyKind1LookExplain:
                mDataBinding.c.setVisibility(View.GONE);
                mDataBinding.j.setVisibility(View.VISIBLE);
                mDataBinding.p.setVisibility(View.VISIBLE);
                mDataBinding.s.setVisibility(View.VISIBLE);
                break;
            case R.id.ivStudyKind1Play1:
                isEn = true;
                Pronouncer.getInstance().playByEn(wordByIds.get(studyPos).word_name);
                break;
            case R.id.ivStudyKind1Play2:
                isEn = false;
                Pronouncer.getInstance().playByAm(wordByIds.get(studyPos).word_name);
                break;
            case R.id.ivStudyKind3LoopSwitch:
                isLoop = !isLoop;
                mDataBinding.g.setImageResource(isLoop ? R.drawable.akai2 : R.drawable.aguan);
                break;
            case R.id.ivStudyKind3Voice:
                if(isPlay){
                    isPlay = false;
                    Pronouncer.getInstance().stop();
                    mDataBinding.h.setImageResource(R.drawable.aweibof3);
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
                clickBtn(0);
                break;
            case R.id.tvDialogModeSwitchMode2:
                clickBtn(1);
                break;
            case R.id.tvDialogModeSwitchMode3:
                clickBtn(2);
                break;
            case R.id.tvDialogModeSwitchMode4:
                clickBtn(3);
                break;
            case R.id.tvDialogOpenVipStart:
                myOpenVipDialog.dismiss();
                UserSysEventProxy.getInstance().goUserCenter(this);
                break;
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
            case R.id.tvStudyKind2Option1:
                optionIsRight(mDataBinding.u);
                break;
            case R.id.tvStudyKind2Option2:
                optionIsRight(mDataBinding.v);
                break;
            case R.id.tvStudyKind2Option3:
                optionIsRight(mDataBinding.w);
                break;
            case R.id.tvStudyKind2Option4:
                optionIsRight(mDataBinding.x);
                break;
        }
    }
}
