/*
 * Marks the 5th and 76th words wrong, then checks that the wrong-words screen lists and plays
 * them, opens the last one in WrongDetailsActivity, and clears the list. The details screen is
 * built from the intent the list started, and its options are compared with meanings from the same
 * loaded words. Clearing must empty the stored list and switch the screen to its no-data image.
 */
package flc.ast.activity;

import static flc.ast.WordsTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.EnWordLoader;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import flc.ast.adapter.WrongQueAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Wrong words are listed, pronounced, opened with their options, and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionActivityTest {

    @Test
    public void listPronounceOpenAndClear() throws Exception {
        List<EnWord> words = EnWordLoader.loadAll(0, 76);
        // Indexes 4 and 75 are the 5th and the last of the 76 words.
        EnDataManager.getInstance().addErrWordId(words.get(4));
        EnDataManager.getInstance().addErrWordId(words.get(75));
        WrongQuestionActivity wrong = Robolectric.buildActivity(WrongQuestionActivity.class).setup().get();
        ShadowTextToSpeech tts = readyTts();
        RecyclerView list = wrong.findViewById(R.id.rvWrongQuestionList);
        WrongQueAdapter adapter = (WrongQueAdapter) list.getAdapter();
        // The list loads asynchronously and should show exactly the two wrong words.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(View.GONE, wrong.findViewById(R.id.ivWrongQuestionNoData).getVisibility());

        clickRow(list, 1, R.id.ivWrongQueItemPlay);
        assertEquals(adapter.getItem(1).word_name, tts.getLastSpokenText());

        // The test does not depend on list order: it finds the row of id 76, the last word, to
        // open it.
        int last = adapter.getItem(0).id == 76 ? 0 : 1;
        clickRow(list, last, R.id.llWrongQueItemLook);
        Intent open = shadowOf(wrong).getNextStartedActivity();
        WrongDetailsActivity details = Robolectric.buildActivity(WrongDetailsActivity.class, open).setup().get();
        // The first option is expected to be the opened word's own meaning.
        assertEquals(EnDicUtil.getMeanStr(words.get(75).getMeanList(), " "), text(details, R.id.tvWrongDetailsOption1));
        // the last word has no next words: the options are filled from the first words
        assertEquals(EnDicUtil.getMeanStr(words.get(0).getMeanList(), " "), text(details, R.id.tvWrongDetailsOption2));
        details.findViewById(R.id.ivWrongDetailsPlay).performClick();
        // The play button is expected to speak the last word, "you".
        assertEquals("you", tts.getLastSpokenText());

        wrong.findViewById(R.id.tvWrongQuestionClear).performClick();
        // Runs 600 ms of timed work after clearing, before the stored list and the views are
        // checked.
        pass(600);
        assertTrue(EnDataManager.getInstance().getErrWordIdList().isEmpty());
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.ivWrongQuestionNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    private static String text(WrongDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
