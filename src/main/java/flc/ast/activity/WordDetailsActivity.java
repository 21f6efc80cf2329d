/*
 * Shows one dictionary word taken from the static myBean: its name, British and American
 * phonetics, meanings, and a star toggle backed by EnDataManager. The shared Pronouncer plays
 * either pronunciation, and its listener swaps the icon of whichever button started playback, as
 * recorded in isEn. Callers set myBean, and optionally isCollLook, before starting. When
 * isCollLook is true, leaving through the back label or the back key returns RESULT_OK.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWordDetailsBinding;

import stark.common.basic.event.EventStatProxy;

public class WordDetailsActivity extends BaseAc<ActivityWordDetailsBinding> {

    /**
     * Must be set before this activity starts. If it is null, initData shows nothing and every
     * click is ignored.
     */
    public static EnWord myBean;
    /**
     * True from onPlayStart until completion or error. While it is true, both play buttons ignore
     * taps.
     */
    private boolean isPlay = false;
    /**
     * Records which button started the current playback, so the listener changes only that
     * button's icon.
     */
    private boolean isEn = false;
    private boolean isColl = false;
    public static boolean isCollLook;//返回时是否回传结果

    @Override
    public void initData() {
        if (myBean == null) return;
        mDataBinding.wordText.setText(myBean.word_name);
        // Each phonetic line is built from a resource prefix, the phonetic value and a closing
        // "]".
        mDataBinding.enPhonetic.setText(getString(R.string.en_left_text) + myBean.ph_en + "]");
        mDataBinding.amPhonetic.setText(getString(R.string.am_left_text) + myBean.ph_am + "]");
        mDataBinding.meanText.setText(EnDicUtil.getMeanStr(myBean.getMeanList(), " "));

        //查询收藏状态
        isColl = EnDataManager.getInstance().isWordStared(myBean);
        mDataBinding.collIcon.setImageResource(isColl ? R.drawable.ayishoucang : R.drawable.ashoucang);

        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayComplete() {
                isPlay = false;
                if (isEn) {
                    mDataBinding.playEnIcon.setImageResource(R.drawable.abufayin);
                } else {
                    mDataBinding.playAmIcon.setImageResource(R.drawable.abufayin);
                }
            }

            @Override
            public void onPlayStart() {
                isPlay = true;
                if (isEn) {
                    mDataBinding.playEnIcon.setImageResource(R.drawable.afayin);
                } else {
                    mDataBinding.playAmIcon.setImageResource(R.drawable.afayin);
                }
            }

            @Override
            public void onPlayErr() {
                isPlay = false;
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);

        mDataBinding.backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollLook) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });

        mDataBinding.playEnIcon.setOnClickListener(this);
        mDataBinding.playAmIcon.setOnClickListener(this);
        mDataBinding.collIcon.setOnClickListener(this);
    }

    /**
     * Mirrors the back label: sets RESULT_OK with an empty Intent when isCollLook is set, then
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (isCollLook) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onClickCallback(View view) {
        if (myBean == null) return;
        switch (view.getId()) {
            case R.id.ivWordDetailsPlay1:
                // A tap during playback is dropped.
                if (isPlay) return;
                isEn = true;
                Pronouncer.getInstance().playByEn(myBean.word_name);
                break;
            case R.id.ivWordDetailsPlay2:
                if (isPlay) return;
                isEn = false;
                Pronouncer.getInstance().playByAm(myBean.word_name);
                break;
            case R.id.ivWordDetailsColl:
                // Toggling updates three things together: the local flag, the stored star state
                // and the icon.
                if (isColl) {
                    isColl = false;
                    EnDataManager.getInstance().unStarWord(myBean);
                    mDataBinding.collIcon.setImageResource(R.drawable.ashoucang);
                } else {
                    isColl = true;
                    EnDataManager.getInstance().starWord(myBean);
                    mDataBinding.collIcon.setImageResource(R.drawable.ayishoucang);
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_word_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared Pronouncer when the screen closes.
        Pronouncer.getInstance().stop();
    }
}
