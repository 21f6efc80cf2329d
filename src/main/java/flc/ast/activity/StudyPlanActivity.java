/*
 * Lets the user set a daily word-learning quota and shows overall progress. initData fills a wheel
 * with choices 1 to 200 and observes today's learning record. Each non-null update reloads the
 * total and learned word counts, sets the progress bar, moves the wheel to the stored daily count
 * and shows the remaining days. Saving reads the wheel, waits one second behind a progress dialog,
 * stores the count and recomputes the remaining days from the counts cached by the observer.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityStudyPlanBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class StudyPlanActivity extends BaseAc<ActivityStudyPlanBinding> {
    /**
     * Cached by the observer so that the save handler can recompute remaining days without
     * querying again. Both stay 0 until the first non-null record arrives.
     */
    private int totalCount;
    private int allLearnedCount;

    @Override
    public int onCreate() {
        return R.layout.activity_study_plan;
    }

    @Override
    public void initData() {
        setDayNum();
        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if (dayLearnRec != null) {
                    totalCount = EnDbHelper.getTotalCount();
                    mDataBinding.pbStudyPlanProgress.setMax(totalCount);
                    List<EnWord> allLearnedWords = EnDataManager.getInstance().getAllLearnedWords();
                    allLearnedCount = allLearnedWords == null ? 0 : allLearnedWords.size();
                    mDataBinding.pbStudyPlanProgress.setProgress(allLearnedCount);
                    mDataBinding.tvStudyPlanProgress.setText(allLearnedCount + "/" + totalCount);

                    int day = EnDataManager.getInstance().getEverydayCount();
                    // The wheel index is zero-based while counts start at 1, so a stored count of
                    // 20 selects item 19.
                    mDataBinding.wheelView.setCurrentItem(day - 1);

                    // Integer division drops the remainder. For example, 1000 words in total with
                    // 250 learned at 20 per day gives 750 / 20 = 37 days.
                    int remainDay = (totalCount - allLearnedCount) / day;
                    mDataBinding.tvStudyPlanRemainDay.setText(getString(R.string.plain_text1) + remainDay + getString(R.string.day_text));
                }
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivStudyPlanBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvStudyPlanDictCollect.setOnClickListener(this);
        mDataBinding.tvStudyPlanSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Repeated taps inside the fast-click window are ignored, so one tap starts one save.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvStudyPlanDictCollect:
                startActivity(DictCollectActivity.class);
                break;
            case R.id.tvStudyPlanSave:
                // Item 0 means one word per day, so day ranges from 1 to 200 and is never zero.
                int day = mDataBinding.wheelView.getCurrentItem() + 1;
                showDialog(getString(R.string.save_plan_ing));
                // The count is stored only after the one-second delay. The Handler posts to the
                // looper of the thread that creates it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        EnDataManager.getInstance().setEverydayCount(day);
                        int remainDay = (totalCount - allLearnedCount) / day;
                        mDataBinding.tvStudyPlanRemainDay.setText(getString(R.string.plain_text1) + remainDay + getString(R.string.day_text));
                        ToastUtils.showShort(R.string.save_suc);
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Styles the wheel and fills it with 200 labels, each a number starting at 1 followed by a
     * unit string. The wheel is not cyclic, so scrolling stops at both ends.
     */
    private void setDayNum() {
        mDataBinding.wheelView.setDividerColor(Color.parseColor("#2005CE65"));
        mDataBinding.wheelView.setTextColorCenter(Color.parseColor("#000000"));
        mDataBinding.wheelView.setTextColorOut(Color.parseColor("#D0D1D2"));
        mDataBinding.wheelView.setTextSize(15);
        mDataBinding.wheelView.setLineSpacingMultiplier(2.5f);
        mDataBinding.wheelView.setDividerType(WheelView.DividerType.WRAP);
        mDataBinding.wheelView.setCyclic(false);

        List<String> dayNums = new ArrayList<>();
        int itemCount = 200;
        for (int i = 0; i < itemCount; i++) {
            dayNums.add((i + 1) + getString(R.string.unit_text1));
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(dayNums);
        mDataBinding.wheelView.setAdapter(adapter);
    }
}
