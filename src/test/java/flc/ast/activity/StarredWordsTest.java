/*
 * Stars three words through WordDetailsActivity, checks that the details screen shows and
 * pronounces the last of them, then drives MyCollActivity's paged list through refresh, load more
 * and a reload after an unstar. WordDetailsActivity takes its word and mode from the static fields
 * myBean and isCollLook, so they are set before each screen is built. Returning to the list is
 * simulated by delivering the details screen's result by hand. The refresh and load-more drags are
 * synthetic touch events built by pull.
 */
package flc.ast.activity;

import static flc.ast.WordsTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.EnWordLoader;
import com.valtaza.endic.lib.model.bean.EnWord;

import flc.ast.adapter.DictAdapter;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Words starred in details show in starred words; details show and pronounce a word;
 * starred words page by 20 with refresh and load more, and reload after an unstar in details.
 */
@RunWith(RobolectricTestRunner.class)
public class StarredWordsTest {

    @Test
    public void starInDetailsThenPageRefreshAndReload() throws Exception {
        List<EnWord> words = EnWordLoader.loadAll(0, 25);
        for (EnWord word : words.subList(0, 3)) {
            // The static fields are set before each build, so each details screen works on the
            // word for that round.
            WordDetailsActivity.isCollLook = false;
            WordDetailsActivity.myBean = word;
            ActivityController<WordDetailsActivity> details = Robolectric.buildActivity(WordDetailsActivity.class).setup();
            details.get().findViewById(R.id.ivWordDetailsColl).performClick();
            // Each details screen is destroyed before the next one is built from the changed
            // static fields.
            details.pause().stop().destroy();
        }
        // myBean still holds the third loaded word, which the following assertions expect to be
        // "after".
        Activity a = Robolectric.buildActivity(WordDetailsActivity.class).setup().get();
        // readyTts runs after the screen exists and completes the shared engine's init with UK and
        // US English available.
        ShadowTextToSpeech tts = readyTts();
        assertEquals("after", text(a, R.id.tvWordDetailsWord));
        assertTrue(text(a, R.id.tvWordDetailsText1).endsWith("ˈɑːftə]"));
        assertTrue(text(a, R.id.tvWordDetailsText2).endsWith("ˈæftər]"));
        assertEquals("prep. 在……之后 conj. 在……以后", text(a, R.id.tvWordDetailsExplain));
        // The first play button is expected to switch the engine to UK English and the second to
        // US English.
        a.findViewById(R.id.ivWordDetailsPlay1).performClick();
        assertEquals(Locale.UK, tts.getCurrentLanguage());
        // Lets 10 ms of timed work run between the two plays, so the second is not handled while
        // the first is still pending.
        pass(10);
        a.findViewById(R.id.ivWordDetailsPlay2).performClick();
        assertEquals(Locale.US, tts.getCurrentLanguage());

        MyCollActivity coll = Robolectric.buildActivity(MyCollActivity.class).setup().get();
        RecyclerView list = coll.findViewById(R.id.rvMyCollList);
        DictAdapter adapter = (DictAdapter) list.getAdapter();
        // The list fills asynchronously from the three stars made above.
        waitFor(() -> adapter.getData().size() == 3);
        // Stars 22 more words directly, making 25, which the list shows only after the refresh
        // below.
        for (EnWord word : words.subList(3, 25)) {
            EnDataManager.getInstance().starWord(word);
        }
        View refresh = coll.findViewById(R.id.refreshMore);
        // Laying the list out gives the refresh layout a real size, so the drag below is handled.
        row(list, 0);
        pull(refresh, 400);
        // The refresh reloads the first page: 20 of the 25 starred words.
        waitFor(() -> adapter.getData().size() == 20);
        // Lets 300 ms of refresh timing run out before the next drag starts.
        pass(300);
        row(list, 0);
        pull(refresh, -400);
        // Loading more adds the remaining 5, for 25 rows, and row 22 on the second page is then
        // played.
        waitFor(() -> adapter.getData().size() == 25);
        clickRow(list, 22, R.id.ivDictItemPlay);

        EnWord first = adapter.getItem(0);
        clickRow(list, 0, R.id.llDictItemLook);
        Intent request = shadowOf(coll).getNextStartedActivity();
        assertTrue(WordDetailsActivity.isCollLook);
        ActivityController<WordDetailsActivity> details = Robolectric.buildActivity(WordDetailsActivity.class, request).setup();
        details.get().findViewById(R.id.ivWordDetailsColl).performClick();
        // Going back is expected to set RESULT_OK, since the word was unstarred in a screen opened
        // from the starred list.
        details.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(details.get()).getResultCode());
        // Robolectric does not pass results between separately built activities, so the list
        // screen is handed the result by hand.
        shadowOf(coll).receiveResult(request, Activity.RESULT_OK, null);
        // The reload shows 20 of the 24 words still starred, and its top row is no longer the
        // unstarred word.
        waitFor(() -> adapter.getData().size() == 20 && adapter.getItem(0).id != first.id);
        assertFalse(EnDataManager.getInstance().isWordStared(first));
        // The reload to 20 words keeps playing from the list safe.
        clickRow(list, 0, R.id.ivDictItemPlay);
        assertEquals(adapter.getItem(0).word_name, tts.getLastSpokenText());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A drag on the refresh layout, down (dy > 0) to refresh, up to load more. */
    private static void pull(View layout, float dy) {
        // The gesture starts at x 100, y 1000 and moves a tenth of dy each millisecond; for dy 400
        // the moves reach y 1040, 1080 up to 1400, where the finger lifts.
        long t = 0;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, 1000 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }
}
