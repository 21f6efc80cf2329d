/*
 * Checks the study plan screen and the word book against a list of 76 words, after learnFirst has
 * marked word ids 1 up to a count as learned today. learnFirst changes today's record and saves it
 * before any screen is built, so each screen reads that state. The plan test checks progress and
 * days left, then saves a new daily count from the wheel. The word book test switches between the
 * all, learned and not-learned tabs, plays rows, toggles a meaning, and hits the VIP gate at the
 * 11th row.
 */
package flc.ast.activity;

import static flc.ast.WordsTestKit.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.db.EnDbHelper;

import flc.ast.adapter.DictCollectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The study plan shows progress and days left and saves the daily count from its
 * wheel; the word book lists all, learned and not learned words, pronounces them, shows or hides
 * a meaning, and past the 10th row asks for VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanActivityTest {

    /**
     * Adds ids 1 to count to today's learned ids and saves the record through EnDbHelper.
     */
    private static void learnFirst(int count) {
        DayLearnRec rec = EnDataManager.getInstance().getTodayLearnRec().getValue();
        for (int id = 1; id <= count; id++) rec.addLearnedWordId(id);
        EnDbHelper.saveDayLearnRec(rec);
    }

    @Test
    public void planShowsProgressAndSavesTheDailyCount() {
        learnFirst(6);
        StudyPlanActivity plan = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        WheelView wheel = plan.findViewById(R.id.wheel_view1);
        // With 6 learned the progress reads 6 of the 76 words.
        assertEquals("6/76", text(plan, R.id.tvStudyPlanLeftText));
        // Wheel index 9 stands for 10 words a day, as index 19 is later saved as 20.
        assertEquals(9, wheel.getCurrentItem());
        String left = plan.getString(R.string.plain_text1);
        // The expected days left match remaining words divided by the daily count in integer
        // division: (76 - 6) / 10 = 7 here and 70 / 20 = 3 after the save.
        assertEquals(left + 7 + plan.getString(R.string.day_text), text(plan, R.id.tvStudyPlanRightText));

        wheel.setCurrentItem(19);
        click(plan.findViewById(R.id.tvStudyPlanSave));
        // Runs 1100 ms of timed work, enough for the save to land and its toast to show.
        pass(1100);
        assertEquals(20, EnDataManager.getInstance().getEverydayCount());
        // The saved count also rebuilds today's list of words to learn to 20 ids.
        assertEquals(20, EnDataManager.getInstance().getTodayLearnRec().getValue().getNeedLearnWordIdList().size());
        assertEquals(left + 3 + plan.getString(R.string.day_text), text(plan, R.id.tvStudyPlanRightText));
        assertEquals(plan.getString(R.string.save_suc), toastText());
    }

    @Test
    public void wordBookTabsPronounceMeaningAndVipGate() throws Exception {
        learnFirst(3);
        DictCollectActivity book = Robolectric.buildActivity(DictCollectActivity.class).setup().get();
        ShadowTextToSpeech tts = readyTts();
        RecyclerView list = book.findViewById(R.id.rvDictCollectList);
        DictCollectAdapter adapter = (DictCollectAdapter) list.getAdapter();
        // The all-words tab loads asynchronously and is expected to hold all 76 words.
        waitFor(() -> adapter.getData().size() == 76);
        clickRow(list, 5, R.id.llDictCollectItemLook);
        book.findViewById(R.id.tvDictCollectTitleText2).performClick();
        // The learned tab holds the three ids marked by learnFirst.
        waitFor(() -> adapter.getData().size() == 3);
        // A row played in the longer tab does not break playing in the shorter one.
        clickRow(list, 0, R.id.llDictCollectItemLook);
        assertEquals(adapter.getItem(0).word_name, tts.getLastSpokenText());
        book.findViewById(R.id.tvDictCollectTitleText3).performClick();
        waitFor(() -> adapter.getData().size() == 73);
        // The not-learned tab holds 76 - 3 = 73 words and starts at id 4, since ids 1 to 3 are
        // learned.
        assertEquals(4, adapter.getItem(0).id);

        clickRow(list, 0, R.id.llDictCollectItemLook);
        assertEquals(adapter.getItem(0).word_name, tts.getLastSpokenText());
        // The first click on show is expected to hide the meaning and the second to show it again.
        clickRow(list, 1, R.id.llDictCollectItemShow);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvDictCollectItemView).getVisibility());
        clickRow(list, 1, R.id.llDictCollectItemShow);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvDictCollectItemView).getVisibility());

        // The 11th row is past the free rows, so instead of speaking it opens the VIP dialog; the
        // spoken list stays at the 3 plays made above.
        clickRow(list, 10, R.id.llDictCollectItemLook);
        assertEquals(3, tts.getSpokenTextList().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogOpenVipStart) != null);
        assertEquals(View.VISIBLE, row(list, 10).findViewById(R.id.ivDictCollectItemVip).getVisibility());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
