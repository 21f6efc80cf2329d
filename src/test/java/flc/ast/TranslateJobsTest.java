/*
 * Runs the Translate tab that HomeActivity shows under Robolectric through three jobs: typed text,
 * a recorded phrase, and the history screen. openTab stores the tab's root view in the field tab,
 * and the helpers click and text look up ids only in that view. So a test points tab at a dialog's
 * root or another screen's decor view while it works there, and points it back afterwards. Stored
 * translations are read back through records(), which parses the "TRAN_RECORD" preference string
 * with Gson. Work that finishes on other threads is awaited with waitFor, which alternates short
 * sleeps with main-looper idling. The voice test needs the flite and ffmpeg programs on the path
 * to build its audio input.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dontgyan.fanyi.R;
import com.google.gson.Gson;

import flc.ast.activity.TranRecordActivity;
import flc.ast.adapter.TranRecordAdapter;
import flc.ast.bean.MyTranRecordBean;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.other.LanCode;

/**
 * The translate jobs through the Translate tab as HomeActivity shows it: typed text, voice, history.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateJobsTest {

    /**
     * Root view searched by click and text: the Translate fragment's view after openTab, or for a
     * while a dialog's root or the history screen's decor view.
     */
    private View tab;

    /**
     * Half of Long.MIN_VALUE rather than MIN_VALUE itself, so any current millisecond time minus
     * this value still fits in a long instead of overflowing to a negative difference.
     */
    @Before
    public void setUp() {
        // the fast-click guard is static, and the clock starts again with each test
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastTime", Long.MIN_VALUE / 2);
    }

    /**
     * ShadowAudioRecord's source is static, so the byte feed installed by the voice test is
     * removed here and cannot reach a later test's recorder.
     */
    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * Covers one typed translation end to end, then the swap and language-picker controls, then a
     * language pair that yields an error toast and leaves result and history untouched.
     */
    @Test
    public void typedTextIsTranslatedSpokenCopiedAndStored() {
        openTab();
        ((EditText) tab.findViewById(R.id.etTranText)).setText("你好世界");
        // The translation completes off the main thread, so the test polls until the result view
        // has text instead of asserting straight after the click.
        click(R.id.ivTranStart);
        waitFor(() -> text(R.id.tvTranResult).length() > 0);
        assertEquals("hello world", text(R.id.tvTranResult));
        // The newest record is expected at the end of the stored array, so the last element is
        // checked against the typed text and its result.
        MyTranRecordBean[] saved = records();
        assertEquals("你好世界", saved[saved.length - 1].text);
        assertEquals("hello world", saved[saved.length - 1].result);

        click(R.id.ivTranCopy);
        assertEquals("hello world", clipboard());
        // getLastTextToSpeechInstance is the engine created most recently, which here is the one
        // the tab speaks through.
        click(R.id.ivTranBottomPlay);
        assertEquals("hello world", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Before the swap the pair is Chinese to English, so after it English is the source and
        // Chinese the target.
        click(R.id.ivTranChange);
        assertEquals(LanCode.EN.getName(), text(R.id.tvTranLeftLanguage));
        assertEquals(LanCode.ZH.getName(), text(R.id.tvTranRightLanguage));
        click(R.id.tvTranRightLanguage);
        // The tab's view is kept so tab can be pointed back at it once the picker dialog is done.
        View main = tab;
        // The dialog's root is reached through a view known to be in it, so the helpers search the
        // picker until tab is restored.
        tab = ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSelLanguageRight).getRootView();
        RecyclerView second = tab.findViewById(R.id.rvDialogSelLanguageList2);
        // The first row of the second list is expected to be Japanese, which the assertion after
        // the dialog closes checks.
        second.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(R.id.tvDialogSelLanguageRight);
        tab = main;
        assertEquals(LanCode.JA.getName(), text(R.id.tvTranRightLanguage));

        // a pair the service cannot do: its message as a toast, no result and no record
        ShadowToast.reset();
        click(R.id.ivTranStart);
        // The failure is reported asynchronously, so the test waits for a toast after resetting
        // ShadowToast above so that no older toast can satisfy the check.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // WordsTestKit.toastText is used because the toast's text sits in its own custom view.
        assertTrue(WordsTestKit.toastText().length() > 0);
        assertEquals("hello world", text(R.id.tvTranResult));
        // The record count taken before the failed request must not change.
        assertEquals(saved.length, records().length);
    }

    /**
     * Feeds synthesised speech into the recorder, then checks that the dialog shows the recognised
     * text, its translation, a player whose seek bar reflects the media duration, and copy.
     */
    @Test
    public void spokenPhraseIsRecognisedTranslatedAndPlayed() throws Exception {
        byte[] pcm = speak("hello world");
        // Counts the bytes already handed to the recorder; waitFor uses it to know when the whole
        // phrase has been read.
        AtomicInteger fed = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int off, int size, boolean blocking) {
                // Hands out at most the requested size from what is left; for example 10000 bytes
                // read in 4096-byte calls come out as 4096, 4096, 1808, then 0.
                int n = Math.min(size, pcm.length - fed.get());
                // Once the phrase is used up, the read sleeps 5 ms and returns 0, so the recording
                // thread keeps waiting without spinning.
                if (n <= 0) {
                    sleep(5);
                    return 0;
                }
                // getAndAdd returns the old offset for the copy and advances the counter by n in
                // one step.
                System.arraycopy(pcm, fed.getAndAdd(n), buf, off, n);
                return n;
            }
        });
        // Every data source gets a 1500 ms duration with no preparation delay; the seek bar's
        // maximum is later expected to equal this 1500.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // The record-audio and media-read permissions are granted before the tab opens, so the
        // voice flow starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        openTab();
        click(R.id.ivTranVoice);
        // The voice dialog becomes the search root for the rest of this test.
        tab = ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogTranVoiceClose).getRootView();
        assertEquals(LanCode.ZH.getName(), text(R.id.tvDialogTranVoiceLeftLanguage));
        assertEquals(LanCode.EN.getName(), text(R.id.tvDialogTranVoiceRightLanguage));
        // After the change the dialog's target language is expected to be Chinese.
        click(R.id.ivDialogTranVoiceChange);
        assertEquals(LanCode.ZH.getName(), text(R.id.tvDialogTranVoiceRightLanguage));
        // Starting the recording shows the second panel, which is the recording state checked just
        // below.
        click(R.id.ivDialogTranVoiceREC);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llDialogTranVoiceView2).getVisibility());
        // Waits until the recorder has read every PCM byte, so recognition gets the whole phrase
        // before recording is ended.
        waitFor(() -> fed.get() == pcm.length);

        // Ending the recording starts recognition and translation, which finish on other threads;
        // the test waits until the result view has text.
        click(R.id.tvDialogTranVoiceComp);
        waitFor(() -> text(R.id.tvDialogTranVoiceResult).length() > 0);
        assertEquals("hello world", text(R.id.etDialogTranVoiceText));
        assertEquals("你好世界", text(R.id.tvDialogTranVoiceResult));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llDialogTranVoiceTopView2).getVisibility());
        // The seek bar's maximum reaching 1500 shows that playback was prepared with the duration
        // set by the media-info provider.
        waitFor(() -> ((SeekBar) tab.findViewById(R.id.sbDialogTranVoice)).getMax() == 1500);
        click(R.id.ivDialogTranVoiceCopy);
        assertEquals("你好世界", clipboard());
    }

    /**
     * Seeds two history records, opens the history screen from the tab, then plays, edits, copies
     * and deletes rows and checks that the screen's speech engine is shut down when it is
     * destroyed.
     */
    @Test
    public void historyIsListedSpokenCopiedAndDeleted() {
        Context app = RuntimeEnvironment.getApplication();
        // The records are written as a JSON array under the same key that records() reads, before
        // any screen is built, so the history list starts with exactly these two.
        SPUtil.putString(app, "TRAN_RECORD", new Gson().toJson(Arrays.asList(
                new MyTranRecordBean("2024-01-01 10:00:00", "苹果", "apple", false),
                new MyTranRecordBean("2024-01-01 10:00:05", "book", "书", false))));
        HomeActivity home = openTab();
        click(R.id.ivTranRecord);
        // Robolectric does not launch the next activity by itself, so the recorded intent is taken
        // and the history screen is built from it.
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<TranRecordActivity> screen = Robolectric.buildActivity(TranRecordActivity.class, next).setup();
        TranRecordActivity history = screen.get();
        // The engine created last, while the history screen was set up, is kept so its shutdown
        // can be checked after destroy.
        TextToSpeech speaker = ShadowTextToSpeech.getLastTextToSpeechInstance();
        tab = history.getWindow().getDecorView();
        RecyclerView list = tab.findViewById(R.id.rvTranRecordList);
        assertEquals(2, ((TranRecordAdapter) list.getAdapter()).getValidData().size());

        // Row 1 is the second seeded record, whose result is the text expected to be spoken and
        // copied.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.ivTranRecordItemPlay).performClick();
        assertEquals("书", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        row.findViewById(R.id.llTranRecordEdit).performClick();
        // Idling lets the list rebind after the edit toggle, so the row's holder is fetched again
        // instead of reusing the old view.
        idle();
        row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.llTranRecordEditView).getVisibility());
        row.findViewById(R.id.tvTranRecordItemCopy).performClick();
        assertEquals("书", clipboard());

        // Deletes row 0, the first seeded record; the 600 ms idle then runs timed work so the
        // stored array and the adapter both drop to the one remaining record.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTranRecordItemDelete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        MyTranRecordBean[] left = records();
        assertEquals(1, left.length);
        assertEquals("book", left[0].text);
        assertEquals(1, ((TranRecordAdapter) list.getAdapter()).getValidData().size());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(speaker).isShutdown());
    }

    /**
     * Assumes the Translate tab is the fragment that HomeActivity places in flHomeContent once set
     * up.
     */
    private HomeActivity openTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab = home.getSupportFragmentManager().findFragmentById(R.id.flHomeContent).getView();
        return home;
    }

    /** A click as a user makes it, after the half second the screens' fast-click guard asks for. */
    private void click(int id) {
        // Advancing the Robolectric clock 600 ms runs due tasks and moves the click beyond the
        // guard's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns false when the view has no click listener, so the assertion also
        // proves the id is wired.
        assertTrue(tab.findViewById(id).performClick());
        // Runs whatever the click posted to the main looper before the test inspects the views.
        idle();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Reads the stored history array straight from preferences, as the screens write it, rather
     * than through any screen.
     */
    private static MyTranRecordBean[] records() {
        return new Gson().fromJson(SPUtil.getString(RuntimeEnvironment.getApplication(), "TRAN_RECORD", ""),
                MyTranRecordBean[].class);
    }

    /**
     * Reads item 0 of the primary clip, the most recent copy made by any screen.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The phrase as Debian's flite speaks it, as 16 kHz mono 16-bit PCM. */
    private static byte[] speak(String phrase) throws Exception {
        // Works in a fresh temporary directory, so runs do not share or overwrite each other's
        // files.
        File dir = Files.createTempDirectory("flite").toFile();
        File wav = new File(dir, "s.wav");
        File pcm = new File(dir, "s.pcm");
        run("flite", "-t", phrase, "-o", wav.getPath());
        // Converts the WAV to raw signed 16-bit little-endian samples at 16000 Hz, mono, with no
        // header, which is the form the AudioRecord source hands out byte by byte.
        run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
        return Files.readAllBytes(pcm.toPath());
    }

    private static void run(String... cmd) throws Exception {
        // inheritIO sends the tool's output to the test log, and any nonzero exit code fails the
        // test.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /**
     * Runs only tasks already due; the clock does not move, unlike idleFor in click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Tries up to 1500 times, sleeping 20 ms and idling the looper each time, which gives about 30
     * seconds, then fails if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
