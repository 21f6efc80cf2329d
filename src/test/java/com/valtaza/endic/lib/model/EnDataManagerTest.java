/*
 * Robolectric tests that drive the real EnDataManager, Pronouncer, EnWordLoader and EnDbHelper.
 * They check three things: how today's record picks word ids and is rebuilt when the daily count
 * changes, how paging and id lookups work over the 76 stored words, and how the pronouncer waits
 * for its engine, reports errors and speaks muted. The two helpers turn ranges and word lists into
 * id lists so that results can be compared with assertEquals.
 */
package com.valtaza.endic.lib.model;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The rules the study screens rest on: today's record, paging, and the pronouncer's waiting for
 * its engine, errors and mute.
 */
@RunWith(RobolectricTestRunner.class)
public class EnDataManagerTest {

    @Test
    public void todaysRecordTakesTheFirstUnlearnedWordsAndFollowsTheDailyCount() {
        EnDataManager manager = EnDataManager.getInstance();
        DayLearnRec rec = manager.getTodayLearnRec().getValue();
        // With nothing learned yet, the need-list holds ids 1 to 10, the first ten words.
        assertEquals(ids(1, 10), rec.getNeedLearnWordIdList());
        rec.addLearnedWordId(2);
        rec.addLearnedWordId(3);
        EnDbHelper.saveDayLearnRec(rec);
        // Saving the changed record leaves the same object in the live data, so the screen keeps
        // the instance it already holds.
        assertSame(rec, manager.getTodayLearnRec().getValue());
        assertEquals(2, manager.getAllLearnedWords().size());

        manager.setEverydayCount(5);
        // With a count of 5 the record takes the first five ids not learned: 1, then 4 to 7,
        // because 2 and 3 were marked learned. The stored learned list is kept.
        assertEquals(Arrays.asList(1, 4, 5, 6, 7), manager.getTodayLearnRec().getValue().getNeedLearnWordIdList());
        assertEquals(Arrays.asList(2, 3), EnDbHelper.getDayLearnRec(rec.day).getLearnedWordIdList());
        // more than the words not learned: filled up from the start of the list
        manager.setEverydayCount(80);
        List<Integer> need = manager.getTodayLearnRec().getValue().getNeedLearnWordIdList();
        assertEquals(80, need.size());
        // Of 76 words, 74 are unlearned (1 and 4 to 76) and fill indexes 0 to 73. The last six,
        // ids 1 to 6, come from the start of the list again, and learned ids 2 and 3 are among
        // them.
        assertEquals(Arrays.asList(76, 1, 2, 3, 4, 5, 6), need.subList(73, 80));
    }

    @Test
    public void offsetsAndLookupsByIds() {
        // Arguments 20 and 20 give ids 21 to 40, so the first argument skips that many words.
        assertEquals(ids(21, 40), idsOf(EnWordLoader.loadAll(20, 20)));
        // Lookups keep the requested order and duplicates, and leave out the unknown id 999.
        assertEquals(Arrays.asList(5, 3, 5), idsOf(EnDbHelper.getWordByIds(Arrays.asList(5, 3, 999, 5))));
        assertEquals(76, EnDbHelper.getTotalCount());
    }

    @Test
    public void pronouncerWaitsForItsEngineAndReportsErrors() {
        List<String> events = new ArrayList<>();
        Pronouncer pronouncer = Pronouncer.getInstance();
        pronouncer.setListener(new Pronouncer.PlayListener() {
            public void onPlayStart() { events.add("start"); }
            public void onPlayComplete() { events.add("complete"); }
            public void onPlayErr() { events.add("err"); }
        });
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        pronouncer.playByEn("world");
        // Before the engine's init callback arrives, nothing is spoken.
        assertNull(tts.getLastSpokenText());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // After a successful init the queued word is still not spoken, because no language is
        // available yet. This is where the err event comes from.
        assertNull(tts.getLastSpokenText());
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        pronouncer.setMuteOrNot(true);
        pronouncer.playByAm("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", tts.getLastSpokenText());
        // Mute reaches the engine as volume 0 in the speak parameters.
        assertEquals(0f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0f);
        assertEquals(Arrays.asList("err", "start", "complete"), events);
    }

    private static List<Integer> ids(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int id = from; id <= to; id++) ids.add(id);
        return ids;
    }

    private static List<Integer> idsOf(List<EnWord> words) {
        List<Integer> ids = new ArrayList<>();
        for (EnWord word : words) ids.add(word.id);
        return ids;
    }
}
