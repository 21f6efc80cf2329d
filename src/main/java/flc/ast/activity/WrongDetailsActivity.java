/*
 * Shows one word from today's wrong-word list, chosen by the static position, as four options plus
 * a play button. getData observes today's learning record. On each emission it loads the wrong
 * words by id, then builds options from the current word, up to three words with the next ids, and
 * low-id words as padding. It then resets the four option views and binds the words to A–D. The
 * play button pronounces the current word through the shared Pronouncer.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.ui.WordViewUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWrongDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class WrongDetailsActivity extends BaseAc<ActivityWrongDetailsBinding> {
    /**
     * Filled inside the observer from the wrong-word id list; position indexes into it.
     */
    private List<EnWord> listShow = new ArrayList<>();
    /**
     * Set by the caller before starting; it is an index into the list of wrong words.
     */
    public static int position;

    private void getData() {
        listShow.clear();
        // The observer is bound to this activity's lifecycle and runs on each emission of today's
        // record. A null record, or an empty wrong-id list, leaves the options unbound.
        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if (dayLearnRec == null) return;
                List<Integer> errIds = EnDataManager.getInstance().getErrWordIdList();
                if (errIds == null || errIds.size() == 0) return;
                listShow.addAll(EnDbHelper.getWordByIds(errIds));
                if (listShow == null || listShow.size() == 0) return;
                //当前错词加上其后三个词作为选项
                List<EnWord> options = new ArrayList<>();
                options.add(listShow.get(position));
                List<Integer> posList = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    posList.add(listShow.get(position).id + i);
                }
                List<EnWord> words = EnDbHelper.getWordByIds(posList);
                if (words != null) {
                    options.addAll(words);
                }
                //不足四个时从开头的词补齐
                if (options.size() < 4) {
                    posList.clear();
                    for (int i = 1; i <= 4 - options.size(); i++) {
                        posList.add(i);
                    }
                    options.addAll(EnDbHelper.getWordByIds(posList));
                }

                // Option A, which always holds the current word, gets a different background from
                // B–D. The text colors are reset to black.
                mDataBinding.optionA.setBackgroundResource(R.drawable.azhengque);
                mDataBinding.optionB.setBackgroundResource(R.drawable.axuanx);
                mDataBinding.optionC.setBackgroundResource(R.drawable.axuanx);
                mDataBinding.optionD.setBackgroundResource(R.drawable.axuanx);

                mDataBinding.optionA.setTextColor(Color.parseColor("#000000"));
                mDataBinding.optionB.setTextColor(Color.parseColor("#000000"));
                mDataBinding.optionC.setTextColor(Color.parseColor("#000000"));
                mDataBinding.optionD.setTextColor(Color.parseColor("#000000"));

                WordViewUtil.bindWord(options.get(0), "", mDataBinding.optionA);
                WordViewUtil.bindWord(options.get(1), "", mDataBinding.optionB);
                WordViewUtil.bindWord(options.get(2), "", mDataBinding.optionC);
                WordViewUtil.bindWord(options.get(3), "", mDataBinding.optionD);
            }
        });
    }

    @Override
    public void initData() {
        getData();
        // Registers a listener that ignores every playback event.
        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayErr() {
            }
        });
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

        mDataBinding.optionA.setOnClickListener(this);
        mDataBinding.optionB.setOnClickListener(this);
        mDataBinding.optionC.setOnClickListener(this);
        mDataBinding.optionD.setOnClickListener(this);
        mDataBinding.playIcon.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the play button is handled. Clicks on the option views reach this method but
        // trigger nothing here.
        if (view.getId() == R.id.ivWrongDetailsPlay) {
            Pronouncer.getInstance().playByEn(listShow.get(position).word_name);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wrong_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared Pronouncer when the screen closes.
        Pronouncer.getInstance().stop();
    }
}
