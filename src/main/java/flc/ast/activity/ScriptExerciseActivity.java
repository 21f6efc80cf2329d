/*
 * Shows one saved script for listening practice. It reads the saved script list from preferences
 * to find where the static selId sits, then fetches the tagged resource list, shows the entry
 * whose id matches selId and loads its sentences into the list. Playback goes through the shared
 * Pronouncer instance one sentence at a time. The listener installed in onResume advances nowRead
 * after each sentence, wraps to the start when loop mode is on, and keeps the highlighted row and
 * spinning cover in step. Previous and next move nowPos through the saved list, rewrite selId and
 * fetch again, so selId must be set before the activity starts.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.endic.lib.model.Pronouncer;

import flc.ast.BaseAc;
import flc.ast.adapter.ScriptDetailsAdapter;
import flc.ast.bean.MyScriptBean;
import flc.ast.databinding.ActivityScriptExerciseBinding;
import flc.ast.utils.ScriptHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.IStkResListener;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResEnSentence;

public class ScriptExerciseActivity extends BaseAc<ActivityScriptExerciseBinding> {

    /**
     * Id of the script to show; it is static so a caller can set it before startActivity, and the
     * previous/next buttons rewrite it here.
     */
    public static int selId;
    /**
     * True only once the current script's sentences have loaded; onClickCallback ignores its
     * buttons until then.
     */
    private boolean isComp = false;
    /**
     * Saved scripts from preferences, in stored order; nowPos indexes into this list for previous
     * and next.
     */
    private List<MyScriptBean> listId = new ArrayList<>();
    private int nowPos = 0;
    private boolean isLoop = false;
    private ScriptDetailsAdapter detailsAdapter;

    /**
     * Index of the last sentence, size minus one: with 5 sentences maxRead is 4, and playback
     * stops or wraps after index 4.
     */
    private int maxRead = 0;
    /**
     * Sentence that plays next or is playing; a row tap sets it and onPlayComplete advances it.
     */
    private int nowRead = 0;
    /**
     * True from onPlayStart until a stop, completion, error or onStop; the play button uses it to
     * choose between starting and stopping.
     */
    private boolean isPlay = false;
    /**
     * Built lazily by startAnim and reused for later plays, so it is null until the first
     * onPlayStart.
     */
    private ObjectAnimator rotateAnimator;

    @Override
    public int onCreate() {
        return R.layout.activity_script_exercise;
    }

    @Override
    public void initData() {
        // getIdData runs first so that nowPos and listId are ready before the network result
        // arrives.
        getIdData();
        getData();
    }

    /**
     * Parses the saved JSON list, sets nowPos to the index of the entry whose id equals selId, and
     * copies the whole list into listId. If several entries share the id, the last one wins; if
     * none match, nowPos stays 0. An empty preference leaves listId empty.
     */
    private void getIdData() {
        String s = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Type type1 = new TypeToken<List<MyScriptBean>>() {
        }.getType();
        List<MyScriptBean> beanList = GsonUtils.fromJson(s, type1);
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getId() == selId) {
                    nowPos = i;
                }
            }
            listId.addAll(beanList);
        }
    }


    /**
     * Fetches the resource list with StkResApi.createParamMap(0, 10) and lets ScriptHelper prepare
     * it, then shows the first entry whose id equals selId. If no entry matches, nothing is shown
     * and isComp stays false, so the buttons stay inert.
     */
    private void getData() {
        // Cleared before the request, so taps during a reload are ignored until the new sentences
        // arrive.
        isComp = false;
        StkResApi.getTagResourceList(this, "http://api.scriptlib.example/api/tag/getTagResourceList/hDsh3QwtqGT", StkResApi.createParamMap(0, 10), new IStkResListener<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, @Nullable List<StkResBean> scriptPojoList) {
                if (isSuccess) {
                    if (!CollectionUtils.isEmpty(scriptPojoList)) {
                        ArrayList<StkResBean> dataList = new ArrayList<>();
                        dataList.addAll(scriptPojoList);
                        ScriptHelper.prepareScriptList(dataList);
                        for (StkResBean bean : dataList) {
                            if (bean.getId() == selId) {
                                showData(bean);
                                break;
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(errMsg);
                }
            }
        });
    }

    /**
     * Fills the cover, name and score, then asks ScriptHelper for the sentences at the position
     * that getPosition maps from the id. On success it replaces the adapter list, resets nowRead
     * to 0, sets maxRead and enables the buttons.
     */
    private void showData(StkResBean bean) {
        Glide.with(this).load(bean.getThumbUrl()).into(mDataBinding.ivScriptExerciseCover);
        mDataBinding.tvScriptExerciseName.setText(bean.getName());
        // The score is "4." followed by the id mod 4, so it ranges from 4.0 to 4.3; for id 7663,
        // 7663 % 4 = 3, which shows as 4.3.
        mDataBinding.tvScriptExerciseScore.setText(new StringBuilder("4.").append(bean.getId() % 4).toString());
        ScriptHelper.getSentenceList(this, getPosition(bean.getId()), new IStkResListener<List<StkResEnSentence>>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, @Nullable List<StkResEnSentence> stkResEnSentences) {
                if (isSuccess) {
                    // An empty result keeps the previous rows and leaves isComp false, so the
                    // controls stay disabled.
                    if (!CollectionUtils.isEmpty(stkResEnSentences)) {
                        detailsAdapter.setList(stkResEnSentences);
                        nowRead = 0;
                        maxRead = stkResEnSentences.size() - 1;
                        isComp = true;
                    }
                } else {
                    ToastUtils.showShort(errMsg);
                }

            }
        });
    }

    // Maps a script resource id to its sentence list position; unknown ids use 0
    private int getPosition(int id) {
        int position = 0;
        switch (id) {
            case 7664:
                position = 1;
                break;
            case 7663:
                position = 2;
                break;
            case 7661:
                position = 3;
                break;
            case 7660:
                position = 4;
                break;
            case 7659:
                position = 5;
                break;
            case 7658:
                position = 6;
                break;
            case 7657:
                position = 7;
                break;
            case 7656:
                position = 8;
                break;
            case 7655:
                position = 9;
                break;
            default:
                break;
        }
        return position;
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivScriptExerciseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The activity itself is the click listener for these buttons and, below, for row taps.
        mDataBinding.ivScriptExerciseRecord.setOnClickListener(this);
        mDataBinding.ivScriptExerciseLoop.setOnClickListener(this);
        mDataBinding.ivScriptExerciseLast.setOnClickListener(this);
        mDataBinding.ivScriptExercisePlay.setOnClickListener(this);
        mDataBinding.ivScriptExerciseNext.setOnClickListener(this);
        mDataBinding.ivScriptExerciseRead.setOnClickListener(this);
        mDataBinding.rvScriptExerciseList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        detailsAdapter = new ScriptDetailsAdapter();
        mDataBinding.rvScriptExerciseList.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemClickListener(this);
        // -1 means no row is highlighted until a row is tapped or playback starts.
        detailsAdapter.selPosition = -1;
    }

    @Override
    public void onClickCallback(View view) {
        // Every button except back, which has its own listener, waits for the current script's
        // sentences to load.
        if (!isComp) {
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivScriptExerciseLast:
                // Already at the first saved script, so there is nothing earlier to load.
                if (nowPos == 0) {
                    return;
                }
                nowPos--;
                // selId moves with nowPos so that getData looks up the newly chosen script.
                selId = listId.get(nowPos).getId();
                getData();
                break;
            case R.id.ivScriptExerciseNext:
                // Stops at the last saved script.
                if (nowPos == listId.size() - 1) {
                    return;
                }
                nowPos++;
                selId = listId.get(nowPos).getId();
                getData();
                break;
            case R.id.ivScriptExerciseLoop:
                isLoop = !isLoop;
                // The icon is swapped to reflect the new loop state.
                mDataBinding.ivScriptExerciseLoop.setImageResource(isLoop ? R.drawable.adanjuxunh : R.drawable.adanjuxunhuanguan);
                break;
            case R.id.ivScriptExercisePlay:
                // Stopping cancels the cover spin and the speech but leaves nowRead unchanged, so
                // the next play starts again at the same sentence.
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.ivScriptExercisePlay.setImageResource(R.drawable.azantinzhong);
                    rotateAnimator.cancel();
                    Pronouncer.getInstance().stop();
                } else {
                    // The loading dialog stays up until onPlayStart or onPlayErr dismisses it.
                    // isPlay only becomes true in onPlayStart, so a second tap before audio starts
                    // requests playback again.
                    showDialog(getString(R.string.ready_ing));
                    Pronouncer.getInstance().playByEn(detailsAdapter.getItem(nowRead).getEnglish());
                }
                break;
            case R.id.ivScriptExerciseRecord:
                startActivity(ScriptRecordActivity.class);
                break;
            case R.id.ivScriptExerciseRead:
                // Hands the current script id to ScriptReadActivity through its static field
                // before opening it.
                ScriptReadActivity.selId = selId;
                startActivity(ScriptReadActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Highlights the tapped row and makes it the next sentence to play without starting audio;
        // if audio is already playing, the next completion continues from the row after this one.
        detailsAdapter.selPosition = position;
        detailsAdapter.notifyDataSetChanged();
        nowRead = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is installed on each resume because the Pronouncer instance is shared;
        // onDestroy removes it.
        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayStart() {
                dismissDialog();
                isPlay = true;
                mDataBinding.ivScriptExercisePlay.setImageResource(R.drawable.azantinzhong3);
                detailsAdapter.selPosition = nowRead;
                detailsAdapter.notifyDataSetChanged();
                startAnim();
            }

            @Override
            public void onPlayComplete() {
                // Chains sentences. With 3 sentences (maxRead 2), finishing index 1 plays index 2;
                // finishing index 2 wraps to 0 when looping, and otherwise stops playback.
                if (nowRead < maxRead) {
                    nowRead++;
                    Pronouncer.getInstance().playByEn(detailsAdapter.getItem(nowRead).getEnglish());
                    detailsAdapter.selPosition = nowRead;
                    detailsAdapter.notifyDataSetChanged();
                    // Scrolls so the row now playing stays visible.
                    mDataBinding.rvScriptExerciseList.smoothScrollToPosition(nowRead);
                } else {
                    if (isLoop) {
                        nowRead = 0;
                        Pronouncer.getInstance().playByEn(detailsAdapter.getItem(nowRead).getEnglish());
                        detailsAdapter.selPosition = nowRead;
                        detailsAdapter.notifyDataSetChanged();
                        mDataBinding.rvScriptExerciseList.smoothScrollToPosition(nowRead);
                    } else {
                        // Resetting to 0 makes the next play start from the first sentence.
                        nowRead = 0;
                        isPlay = false;
                        mDataBinding.ivScriptExercisePlay.setImageResource(R.drawable.azantinzhong);
                        rotateAnimator.cancel();
                        Pronouncer.getInstance().stop();
                    }
                }
            }

            @Override
            public void onPlayErr() {
                // Playback failed, so the dialog shown on play is closed and the idle icon
                // restored; the animator can still be null if no sentence has started yet.
                dismissDialog();
                isPlay = false;
                mDataBinding.ivScriptExercisePlay.setImageResource(R.drawable.azantinzhong);
                if (rotateAnimator != null) {
                    rotateAnimator.cancel();
                }
                Pronouncer.getInstance().stop();
            }
        });
    }


    /**
     * Spins the cover one full turn every 3000 ms at a linear pace, repeating until cancelled.
     * cancel leaves the cover at its current angle, and the next start begins again from 0
     * degrees.
     */
    private void startAnim() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(mDataBinding.ivScriptExerciseCover, "rotation", 0f, 360.0f);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(3 * 1000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        rotateAnimator.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops speech and resets the play state, so audio stops once the
        // activity is no longer visible.
        isPlay = false;
        mDataBinding.ivScriptExercisePlay.setImageResource(R.drawable.azantinzhong);
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        Pronouncer.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so that the shared Pronouncer no longer calls into this finished
        // activity.
        Pronouncer.getInstance().setListener(null);
    }
}
