package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.endic.lib.model.Pronouncer;

import stark.common.basic.utils.FastClickUtil;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * Test steps shared by the word book's screen tests.
 */
public final class WordsTestKit {

    /** Idles the main looper until the condition holds, giving io threads time (at most 5 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets the clock run on by the given milliseconds, running what falls due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Makes the pronouncer's engine ready, with UK and US English; returns its shadow. */
    public static ShadowTextToSpeech readyTts() {
        Pronouncer.getInstance();
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /** Lays the whole list out and returns the view of one row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a child view of a row, after the fast-click window has passed. */
    public static void clickRow(RecyclerView list, int position, int childId) {
        passFastClick();
        row(list, position).findViewById(childId).performClick();
    }

    /** Clicks a view after the fast-click window has passed. */
    public static void click(View view) {
        passFastClick();
        view.performClick();
    }

    /** Lets the fast-click window pass, whatever earlier tests left in it. */
    private static void passFastClick() {
        FastClickUtil.isFastClick();
        pass(600);
    }

    /** Text of the latest toast (blankj's toasts carry their own view). */
    public static String toastText() {
        return firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
