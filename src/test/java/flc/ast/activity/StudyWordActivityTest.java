/*
 * Runs the study screen over today's 10 words in its modes and checks what is stored afterwards.
 * The first test answers all 10 words twice in one day: 6 known and 4 unknown each time. It
 * expects the learned and wrong ids to be stored and the study-day count to stay 1. The second
 * test cancels and then confirms mode 2, answers one word, then tries mode 3 without and with a
 * VIP user. signOut clears the user after each test, so a VIP set here cannot reach another test.
 */
package flc.ast.activity;

import static flc.ast.WordsTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.EnWordLoader;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import stark.common.basic.utils.SPUtil;

/**
 * Today's words in study modes 1 to 3; learned and wrong words stored, the completion
 * dialog, the study-day count kept once a day; modes 3 and 4 only for a VIP user.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyWordActivityTest {

    @After
    public void signOut() {
        UserModule.userManager().getUserLiveData().setValue(null);
    }

    @Test
    public void knowOrNotStoresLearnedAndWrongWordsAndCountsTheDayOnce() {
        // Both sessions run on the same day, so the study-day counter must stay at 1 after the
        // second.
        for (int session = 1; session <= 2; session++) {
            StudyWordActivity study = Robolectric.buildActivity(StudyWordActivity.class).setup().get();
            assertEquals("able", text(study, R.id.tvStudyKind1Word));
            assertTrue(text(study, R.id.tvStudyWordPlan).endsWith(" 1/10"));
            for (int i = 0; i < 10; i++) {
                // The first 6 words are marked known and the other 4 unknown.
                study.findViewById(i < 6 ? R.id.tvStudyKind1Know : R.id.tvStudyKind1UnKnow).performClick();
            }
            Dialog done = ShadowDialog.getLatestDialog();
            assertTrue(done.isShowing());
            // The completion dialog's time text starts with the use-time label followed by a
            // space.
            assertTrue(((TextView) done.findViewById(R.id.tvDialogStudyCompTime)).getText().toString()
                    .startsWith(study.getString(R.string.use_time_text) + " "));
            assertEquals(1, SPUtil.getInt(study, "ADD_UP_STUDY_DAY", 0));
        }
        // The six known words are stored as learned, and the sixth of them has id 6.
        assertEquals(6, EnWordLoader.loadHaveLearned(0, 100).size());
        assertEquals(6, EnWordLoader.loadHaveLearned(0, 100).get(5).id);
        List<Integer> wrong = new ArrayList<>(EnDataManager.getInstance().getErrWordIdList());
        Collections.sort(wrong);
        // The wrong list is sorted first, since its order is not what the test checks; the four
        // unknown words have ids 7 to 10.
        assertEquals(Arrays.asList(7, 8, 9, 10), wrong);
    }

    @Test
    public void pickTheMeaningAndVipModes() {
        StudyWordActivity study = Robolectric.buildActivity(StudyWordActivity.class).setup().get();
        ShadowTextToSpeech tts = readyTts();
        // A mode cancelled at the confirm dialog can be chosen again.
        study.findViewById(R.id.llStudyWordMode).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogModeSwitchMode2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogIsSwitchCancel).performClick();
        switchMode(study, R.id.tvDialogModeSwitchMode2);
        // "able" is the first word of the list and also today's first word.
        EnWord able = EnWordLoader.loadAll(0, 1).get(0);
        int[] options = {R.id.tvStudyKind2Option1, R.id.tvStudyKind2Option2, R.id.tvStudyKind2Option3, R.id.tvStudyKind2Option4};
        String right = EnDicUtil.getMeanStr(able.getMeanList(), " ");
        // Clicks whichever of the four options shows the right meaning, since the option order is
        // not fixed by the test.
        for (int id : options) {
            if (text(study, id).equals(right)) study.findViewById(id).performClick();
        }
        // Lets the move to the next word run before progress is checked.
        pass(600);
        assertEquals(1, EnWordLoader.loadHaveLearned(0, 100).size());
        assertTrue(text(study, R.id.tvStudyWordPlan).endsWith(" 2/10"));
        // After a change to today's words the word is read out once, by the current mode alone.
        int before = tts.getSpokenTextList().size();
        EnDataManager.getInstance().setEverydayCount(10);
        assertEquals(before + 1, tts.getSpokenTextList().size());

        // Without VIP, choosing mode 3 closes the modes dialog, opens the VIP dialog and leaves
        // the screen in mode 2.
        Dialog modes = switchMode(study, R.id.tvDialogModeSwitchMode3);
        assertFalse(modes.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogOpenVipStart) != null);
        assertTrue(text(study, R.id.tvStudyWordMode).startsWith(study.getString(R.string.mode_text2)));

        User vip = new User();
        vip.vip = true;
        // Setting a VIP user through the live data opens mode 3 without the gate.
        UserModule.userManager().getUserLiveData().setValue(vip);
        switchMode(study, R.id.tvDialogModeSwitchMode3);
        assertTrue(text(study, R.id.tvStudyWordMode).startsWith(study.getString(R.string.mode_text3)));
        int spoken = tts.getSpokenTextList().size();
        // The voice control in mode 3 is expected to read out all 10 of today's words and then
        // show the completion dialog.
        study.findViewById(R.id.ivStudyKind3Voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, tts.getSpokenTextList().size() - spoken);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogStudyCompTime) != null);
    }

    /**
     * Opens the mode dialog and picks a mode; if that opened a new dialog with a confirm button,
     * it confirms. A VIP dialog has no such button and is left open. The modes dialog is returned
     * so the caller can check whether it closed.
     */
    private static Dialog switchMode(StudyWordActivity study, int modeId) {
        study.findViewById(R.id.llStudyWordMode).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        modes.findViewById(modeId).performClick();
        Dialog next = ShadowDialog.getLatestDialog();
        if (next != modes && next.findViewById(R.id.ivDialogIsSwitchRight) != null) {
            next.findViewById(R.id.ivDialogIsSwitchRight).performClick();
        }
        return modes;
    }

    private static String text(StudyWordActivity study, int id) {
        return ((TextView) study.findViewById(id)).getText().toString();
    }
}
