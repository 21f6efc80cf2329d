/*
 * Shows the words answered wrongly as a vertical list, with an image shown in place of the list
 * when there are none. initView sets up the list, its adapter and click handling, and then
 * initData loads the data. getData observes today's learning record; when the record is present,
 * it looks up the stored wrong-word ids in the word database and hands the words to the adapter.
 * Tapping a row's play icon pronounces the word, tapping its look area opens the details screen,
 * and the clear action wipes the stored ids and reloads.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.WrongQueAdapter;
import flc.ast.databinding.ActivityWrongQuestionBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class WrongQuestionActivity extends BaseAc<ActivityWrongQuestionBinding> {

    /**
     * Backing list for the adapter; it is cleared at the start of every getData call so a reload
     * does not append to old rows.
     */
    private List<EnWord> listShow = new ArrayList<>();
    private WrongQueAdapter queAdapter;

    /**
     * Starts in the empty state and switches to the list only if three checks pass: the record is
     * non-null, the id list is non-empty, and the database returns at least one word. For example,
     * after clearing, the id list is empty, so the empty image stays shown.
     */
    private void getData() {
        listShow.clear();
        mDataBinding.recordList.setVisibility(View.GONE);
        mDataBinding.noDataImage.setVisibility(View.VISIBLE);

        // The observer is bound to this activity's lifecycle, so onChanged only runs while the
        // screen is active.
        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if (dayLearnRec != null) {
                    List<Integer> errWordIdList = EnDataManager.getInstance().getErrWordIdList();
                    if (errWordIdList != null && errWordIdList.size() != 0) {
                        listShow.addAll(EnDbHelper.getWordByIds(errWordIdList));
                        if (listShow != null && listShow.size() != 0) {
                            queAdapter.setList(listShow);
                            mDataBinding.recordList.setVisibility(View.VISIBLE);
                            mDataBinding.noDataImage.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wrong_question;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.backLabel.setOnClickListener(view -> finish());
        // Clicks go to onClickCallback, which acts only when the view's id is the clear view's id.
        mDataBinding.clearLabel.setOnClickListener(this);

        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        queAdapter = new WrongQueAdapter();
        mDataBinding.recordList.setAdapter(queAdapter);

        // Registering these ids lets taps on the look area and the play icon reach
        // onItemClickCallback along with the tapped view.
        queAdapter.addChildClickViewIds(R.id.llWrongQueItemLook, R.id.ivWrongQueItemPlay);
        queAdapter.setOnItemClickListener(this);
        queAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayComplete() {

            }

            @Override
            public void onPlayErr() {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvWrongQuestionClear) {
            // With nothing to clear, no dialog is shown.
            if (listShow.size() == 0) {
                return;
            }

            showDialog(getString(R.string.clear_ing));
            // The progress dialog stays up for 500 ms before the ids are cleared. getData then
            // finds no ids and leaves the empty image showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    EnDataManager.getInstance().clearAllErrWordId();
                    getData();
                }
            }, 500);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivWrongQueItemPlay) {
            Pronouncer.getInstance().playByEn(queAdapter.getItem(position).word_name);
        } else if (id == R.id.llWrongQueItemLook) {
            // The tapped position is handed over through WrongDetailsActivity's static field,
            // which is set before that screen is started.
            WrongDetailsActivity.position = position;
            startActivity(WrongDetailsActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pronunciation still playing so it does not outlive the screen.
        Pronouncer.getInstance().stop();
    }
}
