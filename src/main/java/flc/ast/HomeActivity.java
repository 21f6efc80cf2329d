/*
 * Hosts the two tab fragments in one content frame and sends the other five home entries to their
 * own screens. initView registers this activity as the click listener of all seven entry views and
 * then shows tab 0. onClickCallback dispatches each entry id. showTab swaps the fragment in the
 * frame and marks the matching tab label selected.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dontgyan.fanyi.R;

import flc.ast.activity.MyCollActivity;
import flc.ast.activity.ScriptLibraryActivity;
import flc.ast.activity.StudyPlanActivity;
import flc.ast.activity.StudyWordActivity;
import flc.ast.activity.WrongQuestionActivity;
import flc.ast.fragment.DictFragment;
import flc.ast.fragment.TranFragment;

/**
 * The launcher: the translate and dictionary tabs, and one entry each to the study, plan, wrong
 * words, starred words and script screens.
 */
public class HomeActivity extends BaseAc<ViewDataBinding> {

    /**
     * Both fragments are built once with the activity and reused, so returning to a tab puts the
     * same instance back in the frame; index 0 is translate and 1 is dictionary, as
     * onClickCallback passes them.
     */
    private final Fragment[] tabs = {new TranFragment(), new DictFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        int[] ids = {R.id.tvHomeTran, R.id.tvHomeDict, R.id.tvHomeStudy, R.id.tvHomePlan,
                R.id.tvHomeWrong, R.id.tvHomeColl, R.id.tvHomeScript};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeTran:
                showTab(0);
                break;
            case R.id.tvHomeDict:
                showTab(1);
                break;
            case R.id.tvHomeStudy:
                startActivity(StudyWordActivity.class);
                break;
            case R.id.tvHomePlan:
                startActivity(StudyPlanActivity.class);
                break;
            case R.id.tvHomeWrong:
                startActivity(WrongQuestionActivity.class);
                break;
            case R.id.tvHomeColl:
                startActivity(MyCollActivity.class);
                break;
            case R.id.tvHomeScript:
                startActivity(ScriptLibraryActivity.class);
                break;
        }
    }

    private void showTab(int index) {
        // commitNow applies the replace at once; an index other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContent, tabs[index]).commitNow();
        findViewById(R.id.tvHomeTran).setSelected(index == 0);
        findViewById(R.id.tvHomeDict).setSelected(index == 1);
    }
}
