/*
 * Robolectric tests of the script screens. They cover adding server scripts to the saved library,
 * viewing and deleting them, the VIP gate, the exercise that speaks a script's sentences, reading
 * aloud into a WAV recording, and playing, pausing and deleting recordings. The screens share
 * state through preferences, with saved script ids as JSON under SCRIPT_RECORD and recordings
 * under SCRIPT_READ_RECORD. They also share the static selId fields, AudioRecorder.instance and
 * the last TextToSpeech instance. click() waits 600 ms before a tap so it passes the fast-click
 * guard. settle() advances the main looper clock so posted and delayed work runs. row() binds a
 * list row before it is touched.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecordState;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import flc.ast.activity.AddScriptActivity;
import flc.ast.activity.ScriptDetailsActivity;
import flc.ast.activity.ScriptExerciseActivity;
import flc.ast.activity.ScriptLibraryActivity;
import flc.ast.activity.ScriptReadActivity;
import flc.ast.activity.ScriptRecordActivity;
import flc.ast.adapter.ScriptAdapter;
import flc.ast.adapter.ScriptDetailsAdapter;
import flc.ast.adapter.ScriptRecordAdapter;
import flc.ast.bean.MyScriptBean;
import flc.ast.bean.MyScriptRecordBean;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

/**
 * Scripts added from the server and kept in the library, their details, the exercise,
 * reading aloud into a recording, and the recordings played and deleted. Then the rules: row order,
 * the VIP gate, the 5-second stop and the delete of one recording.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptJobsTest {
    /**
     * The test application; preferences are read and written through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Whatever click an earlier test left, the next one after half a second is taken.
        FastClickUtil.isFastClick();
    }

    @Test
    public void addTwoScriptsSeeThemInLibraryThenDeleteOne() {
        AddScriptActivity add = Robolectric.buildActivity(AddScriptActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.rvAddScriptList);
        // Lets the list load and bind before its data is read.
        settle(100);
        List<Integer> ids = new ArrayList<>();
        for (StkResBean bean : ((ScriptAdapter) list.getAdapter()).getValidData()) ids.add(bean.getId());
        // Rows follow the screens' positions: the VIP scripts from the 4th row on.
        assertEquals(Arrays.asList(7665, 7664, 7663, 7661, 7660, 7659, 7658, 7657, 7656, 7655), ids);
        // Adding the first two rows stores their ids in tap order.
        row(list, 0).findViewById(R.id.ivScriptItemAdd).performClick();
        row(list, 1).findViewById(R.id.ivScriptItemAdd).performClick();
        settle(600);
        assertEquals(Arrays.asList(7665, 7664), savedIds());

        row(list, 2).findViewById(R.id.llScriptItemLook).performClick();
        assertStarted(add, ScriptDetailsActivity.class);
        // Built without the started intent, yet it shows script 7663 from row 2, so the choice
        // reaches it through state the click set rather than through intent extras.
        ScriptDetailsActivity details = Robolectric.buildActivity(ScriptDetailsActivity.class).setup().get();
        settle(100);
        // The score of the script that was opened, as the screen formats it.
        assertEquals("4.3", text(details, R.id.tvScriptDetailsScore));
        RecyclerView sentences = details.findViewById(R.id.rvScriptDetailsList);
        assertEquals("Hello, may I speak to Tom?", ((ScriptDetailsAdapter) sentences.getAdapter()).getItem(0).getEnglish());
        details.findViewById(R.id.tvScriptDetailsAdd).performClick();
        settle(600);
        // Add on the details screen appends 7663 after the two already saved.
        assertEquals(Arrays.asList(7665, 7664, 7663), savedIds());

        ScriptLibraryActivity lib = Robolectric.buildActivity(ScriptLibraryActivity.class).setup().get();
        list = lib.findViewById(R.id.rvScriptLibraryList);
        settle(100);
        ScriptAdapter adapter = (ScriptAdapter) list.getAdapter();
        assertEquals(3, adapter.getValidData().size());
        // Row 1 holds 7664, whose name is 天气, as the exercise test also shows.
        assertEquals("天气", ((TextView) row(list, 1).findViewById(R.id.tvScriptItemTitle)).getText().toString());
        // With saved scripts present, the empty-library picture is hidden.
        assertEquals(View.GONE, lib.findViewById(R.id.ivScriptLibraryNoData).getVisibility());

        row(list, 1).performLongClick();
        settle(100);
        // A long press shows that row's delete control.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.llScriptItemDelete).getVisibility());
        row(list, 1).findViewById(R.id.llScriptItemDelete).performClick();
        // The confirm button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        settle(600);
        assertEquals(Arrays.asList(7665, 7663), savedIds());
        // 7664 leaves both the stored list and the adapter.
        assertEquals(2, adapter.getValidData().size());

        row(list, 1).findViewById(R.id.llScriptItemEdit).performClick();
        assertStarted(lib, ScriptExerciseActivity.class);
        // After the delete, row 1 is 7663, and its edit button passes that id through the static
        // selId.
        assertEquals(7663, ScriptExerciseActivity.selId);
    }

    @Test
    public void vipScriptsNeedVipUser() {
        AddScriptActivity add = Robolectric.buildActivity(AddScriptActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.rvAddScriptList);
        settle(100);
        // Row 3, script 7661, is the first VIP row. With no user signed in, adding it opens the
        // VIP dialog and saves nothing.
        row(list, 3).findViewById(R.id.ivScriptItemAdd).performClick();
        settle(600);
        assertTrue(vipDialogShown());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.ivScriptItemImgVip).getVisibility());
        // Only VIP rows show the badge; row 2 does not.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.ivScriptItemImgVip).getVisibility());
        // Compared as a string, so an empty list prints as [].
        assertEquals("[]", String.valueOf(savedIds()));

        row(list, 3).findViewById(R.id.llScriptItemLook).performClick();
        ScriptDetailsActivity details = Robolectric.buildActivity(ScriptDetailsActivity.class).setup().get();
        settle(100);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivScriptDetailsVip).getVisibility());
        // Clears the earlier dialog so vipDialogShown checks the one this tap opens.
        ShadowDialog.reset();
        details.findViewById(R.id.tvScriptDetailsAdd).performClick();
        settle(600);
        assertTrue(vipDialogShown());
        assertEquals("[]", String.valueOf(savedIds()));

        User vip = new User();
        vip.vip = true;
        // A user with the vip flag set, pushed through the user live data, lets both adds through.
        UserModule.userManager().getUserLiveData().setValue(vip);
        try {
            details.findViewById(R.id.tvScriptDetailsAdd).performClick();
            row(list, 4).findViewById(R.id.ivScriptItemAdd).performClick();
            settle(600);
            // 7661 from the details screen, then 7660 from row 4, in tap order.
            assertEquals(Arrays.asList(7661, 7660), savedIds());
        } finally {
            // Resets the user so later tests start with none.
            UserModule.userManager().getUserLiveData().setValue(null);
        }
    }

    @Test
    public void exercisePlaysSentencesInTurnAndStepsBetweenScripts() {
        // Two saved scripts are written straight into preferences so the exercise can step between
        // them.
        SPUtil.putString(app, "SCRIPT_RECORD", GsonUtils.toJson(Arrays.asList(new MyScriptBean(7665), new MyScriptBean(7664))));
        ScriptExerciseActivity.selId = 7665;
        ScriptExerciseActivity ex = Robolectric.buildActivity(ScriptExerciseActivity.class).setup().get();
        settle(100);
        assertEquals("初次见面", text(ex, R.id.tvScriptExerciseName));
        // A first Play that fails leaves the screen usable, with no loading dialog left up.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        click(ex.findViewById(R.id.ivScriptExercisePlay));
        settle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // initTts makes UK English available and reports a successful init to the latest engine.
        TextToSpeech tts = initTts();

        click(ex.findViewById(R.id.ivScriptExercisePlay));
        settle(100);
        // One Play speaks the three sentences of 7665 in order.
        assertEquals(Arrays.asList("Nice to meet you.", "Where are you from?", "I hope to see you again."),
                shadowOf(tts).getSpokenTextList());
        RecyclerView list = ex.findViewById(R.id.rvScriptExerciseList);
        // The highlight ends on the last sentence, index 2.
        assertEquals(2, ((ScriptDetailsAdapter) list.getAdapter()).selPosition);

        click(ex.findViewById(R.id.ivScriptExerciseNext));
        assertEquals("天气", text(ex, R.id.tvScriptExerciseName));
        // Next moves to the other saved script and updates selId.
        assertEquals(7664, ScriptExerciseActivity.selId);
        click(ex.findViewById(R.id.ivScriptExerciseNext));
        // Next on the last saved script leaves it in place.
        assertEquals(7664, ScriptExerciseActivity.selId);
        click(ex.findViewById(R.id.ivScriptExerciseLast));
        // Last goes back to the first script.
        assertEquals("初次见面", text(ex, R.id.tvScriptExerciseName));

        // With loop on, the last sentence is followed by the first again.
        click(ex.findViewById(R.id.ivScriptExerciseLoop));
        click(ex.findViewById(R.id.ivScriptExercisePlay));
        // Three texts are already spoken, and one more pass speaks three more, so the seventh
        // (index 6) can only come from the loop. Tasks run one at a time, at most 100, until it
        // appears.
        for (int i = 0; i < 100 && shadowOf(tts).getSpokenTextList().size() < 7; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("Nice to meet you.", shadowOf(tts).getSpokenTextList().get(6));
    }

    @Test
    public void readAloudIsSavedAsWavThenListedAndPlayed() throws Exception {
        // Recording and media permissions are granted so the start tap goes straight to recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Script 7664 is read; selId is set before the screen is built.
        ScriptReadActivity.selId = 7664;
        ScriptReadActivity read = Robolectric.buildActivity(ScriptReadActivity.class).setup().get();
        settle(100);
        TextToSpeech tts = initTts();

        click(read.findViewById(R.id.llScriptReadStart));
        AudioRecorder recorder = AudioRecorder.instance;
        assertEquals(RecordState.RECORDING, recorder.state);
        // Starting also speaks a sentence of the script and shows the reading view.
        assertEquals("What is the weather like today?", shadowOf(tts).getLastSpokenText());
        assertEquals(View.VISIBLE, read.findViewById(R.id.llScriptReadView).getVisibility());

        // Stopping before 5 s is refused.
        click(read.findViewById(R.id.llScriptReadStart));
        assertEquals(RecordState.RECORDING, recorder.state);
        // No recording is saved.
        assertEquals("", SPUtil.getString(app, "SCRIPT_READ_RECORD", ""));

        // The microphone: the test writes 1.5 s of sound where MediaRecorder records.
        writeWav(new File(recorder.filePath), 24000);
        // Moving the start time back 6000 ms makes the elapsed time pass the 5-second limit.
        recorder.startTime -= 6000;
        click(read.findViewById(R.id.llScriptReadStart));
        assertEquals(RecordState.IDLE, recorder.state);
        // Saving finishes asynchronously, so up to 200 polls of 50 ms each (10 s in all) wait for
        // the stored list.
        for (int i = 0; i < 200 && SPUtil.getString(app, "SCRIPT_READ_RECORD", "").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<MyScriptRecordBean> saved = records();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).path.endsWith(".wav") && new File(saved.get(0).path).length() > 0);
        // 1500 ms matches the WAV's 24000 samples at 16 kHz, not the six seconds the shifted clock
        // shows.
        assertEquals(1500, saved.get(0).length);
        // A sentence that cannot be played still starts the session and closes the dialog.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        click(read.findViewById(R.id.llScriptReadStart));
        settle(100);
        assertEquals(RecordState.RECORDING, recorder.state);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ScriptRecordActivity rec = Robolectric.buildActivity(ScriptRecordActivity.class).setup().get();
        RecyclerView list = rec.findViewById(R.id.rvScriptRecordList);
        settle(100);
        // 1500 ms is shown as 00:01: whole seconds, with the half second dropped.
        assertEquals("00:01", ((TextView) row(list, 0).findViewById(R.id.tvScriptRecordItemLength)).getText().toString());
        // ShadowMediaPlayer must know a path's duration before playing it; here it is 1500 ms, the
        // recording's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.get(0).path), new ShadowMediaPlayer.MediaInfo(1500, 0));
        ScriptRecordAdapter adapter = (ScriptRecordAdapter) list.getAdapter();
        row(list, 0).findViewById(R.id.ivScriptRecordItemPlay).performClick();
        settle(300);
        View played = row(list, 0);
        assertTrue(adapter.getItem(0).isPlaying);
        // Progress moves within 300 ms, and the seek bar shows the same value.
        assertTrue(adapter.playProgress > 0);
        assertEquals(View.VISIBLE, played.findViewById(R.id.llScriptRecordItemPlay).getVisibility());
        assertEquals(adapter.playProgress, ((SeekBar) played.findViewById(R.id.sbScriptRecordItem)).getProgress());

        played.findViewById(R.id.ivScriptRecordItemPlay).performClick();
        // A second tap pauses, and the progress noted here must stay fixed over the next 600 ms.
        int paused = adapter.playProgress;
        settle(600);
        assertEquals(paused, adapter.playProgress);
        // A third tap resumes from where playback paused.
        row(list, 0).findViewById(R.id.ivScriptRecordItemPlay).performClick();
        settle(200);
        assertTrue(adapter.playProgress > paused);
        // 2000 ms more passes the 1500 ms end, so playing stops.
        settle(2000);
        assertFalse(adapter.getItem(0).isPlaying);
    }

    @Test
    public void longPressThenDeleteRemovesOneRecording() {
        // Two recordings of 1000 ms and 2000 ms are stored directly.
        List<MyScriptRecordBean> beans = Arrays.asList(new MyScriptRecordBean("a", "a.wav", "", 1000, "/a.wav", false),
                new MyScriptRecordBean("b", "b.wav", "", 2000, "/b.wav", false));
        SPUtil.putString(app, "SCRIPT_READ_RECORD", GsonUtils.toJson(beans));
        ScriptRecordActivity rec = Robolectric.buildActivity(ScriptRecordActivity.class).setup().get();
        RecyclerView list = rec.findViewById(R.id.rvScriptRecordList);
        settle(100);
        // A tap on another row while one plays leaves the playing row's state to that row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/a.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(list, 0).findViewById(R.id.ivScriptRecordItemPlay).performClick();
        row(list, 1).performClick();
        // 1500 ms outlasts a's 1000 ms, so row 0's playing ends on its own.
        settle(1500);
        assertFalse(((ScriptRecordAdapter) list.getAdapter()).getItem(0).isPlaying);
        // The delete control stays hidden until a long press.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rlScriptRecordItemDelete).getVisibility());
        row(list, 0).performLongClick();
        settle(100);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rlScriptRecordItemDelete).getVisibility());
        row(list, 0).findViewById(R.id.rlScriptRecordItemDelete).performClick();
        settle(600);
        // Only a was removed; b remains as the single record.
        assertEquals("b", records().get(0).getId());
        assertEquals(1, records().size());
        assertEquals(1, ((ScriptRecordAdapter) list.getAdapter()).getValidData().size());
    }

    private static void settle(long ms) {
        // Advances the main looper's clock and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(View view) {
        // Waits past the half-second fast-click window so the tap is not dropped.
        settle(600);
        view.performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then settling binds the row; if a row never binds, the assertion message
        // names its position.
        list.scrollToPosition(position);
        settle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // Takes the next started intent off the queue, so each call checks a new one.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean vipDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The VIP dialog is told apart from other dialogs by its start button.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tvDialogOpenVipStart) != null;
    }

    private static TextToSpeech initTts() {
        // UK English is made available before init so speaking in that locale works. The latest
        // engine is the one the screen created last.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private List<Integer> savedIds() {
        // An absent key reads as an empty list.
        List<MyScriptBean> beans = GsonUtils.fromJson(SPUtil.getString(app, "SCRIPT_RECORD", "[]"),
                new TypeToken<List<MyScriptBean>>() {
                }.getType());
        List<Integer> ids = new ArrayList<>();
        for (MyScriptBean bean : beans) ids.add(bean.getId());
        return ids;
    }

    private List<MyScriptRecordBean> records() {
        return GsonUtils.fromJson(SPUtil.getString(app, "SCRIPT_READ_RECORD", "[]"),
                new TypeToken<List<MyScriptRecordBean>>() {
                }.getType());
    }

    /** A mono 16-bit 16 kHz WAV file of a 440 Hz tone, samples long. */
    private static void writeWav(File file, int samples) throws Exception {
        // The buffer holds 44 header bytes plus 2 per sample; for 24000 samples that is 48044
        // bytes.
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length less 8 bytes. The fmt chunk is 16 bytes: PCM format 1,
        // one channel, 16000 Hz, byte rate 32000 (16000 x 2), block align 2 and 16 bits. The data
        // size follows.
        buf.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        // An amplitude of 8000 against the 32767 maximum keeps the sine well inside the 16-bit
        // range.
        for (int i = 0; i < samples; i++) buf.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buf.array());
        }
    }
}
