/*
 * Drives the dictionary fragment inside a bare FragmentActivity through its list, search box and
 * row buttons, with a shadow text-to-speech engine recording what is spoken. Each step reads the
 * adapter's data and the row views, so later checks depend on the list state earlier steps left:
 * the full list, then "pen", "zzz", the empty search and "pen" again.
 */
package flc.ast.fragment;

import static flc.ast.WordsTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dontgyan.fanyi.R;

import flc.ast.activity.WordDetailsActivity;
import flc.ast.adapter.DictAdapter;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The dictionary tab lists the first 20 words, searches by substring with the match
 * highlighted, shows the no-result view, pronounces a word and opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class DictFragmentTest {

    @Test
    public void listsSearchesPronouncesAndOpensDetails() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment's views synchronously, so the findViewById calls below
        // find them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DictFragment()).commitNow();
        ShadowTextToSpeech tts = readyTts();
        RecyclerView list = host.findViewById(R.id.rvDictList);
        DictAdapter adapter = (DictAdapter) list.getAdapter();
        EditText search = host.findViewById(R.id.etDictSearch);
        // The list is polled rather than read at once, and 20 rows are expected from the first
        // load.
        waitFor(() -> adapter.getData().size() == 20);
        assertEquals("able", adapter.getItem(0).word_name);
        clickRow(list, 15, R.id.ivDictItemPlay);
        // Row 15 of the first 20 is "class", spoken with the UK locale.
        assertEquals("class", tts.getLastSpokenText());
        assertEquals(Locale.UK, tts.getCurrentLanguage());
        assertTrue(adapter.getItem(15).isSelected());
        // Idling the main looper runs the work still queued after playing, which clears the row's
        // selected state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.getItem(15).isSelected());

        // The search text is set inside the polled condition, so it is set again until the
        // filtered list holds the three matches.
        waitFor(() -> {
            search.setText("pen");
            return adapter.getData().size() == 3;
        });
        assertEquals("happen", adapter.getItem(0).word_name);
        CharSequence name = ((TextView) row(list, 0).findViewById(R.id.tvDictItemName)).getText();
        assertEquals("happen", name.toString());
        ForegroundColorSpan span = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        // "pen" sits at offsets 3 to 6 of "happen", end exclusive, so only that substring is
        // coloured.
        assertEquals(3, ((Spanned) name).getSpanStart(span));
        assertEquals(6, ((Spanned) name).getSpanEnd(span));
        assertEquals(0xFF05CE65, span.getForegroundColor());
        clickRow(list, 2, R.id.ivDictItemPlay);
        assertEquals("pencil", tts.getLastSpokenText());

        search.setText("zzz");
        assertEquals(View.VISIBLE, host.findViewById(R.id.ivDictSearchNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // Clearing the search restores the 20 rows before the next line runs, without any polling.
        search.setText("");
        assertEquals(20, adapter.getData().size());
        assertEquals(View.VISIBLE, list.getVisibility());

        clickRow(list, 2, R.id.llDictItemLook);
        assertEquals(WordDetailsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Row 2 of the full list is "after"; the chosen word is read back from
        // WordDetailsActivity's static fields after the start.
        assertEquals("after", WordDetailsActivity.myBean.word_name);
        assertFalse(WordDetailsActivity.isCollLook);

        // A search that shortens the list while a lower row is still playing.
        clickRow(list, 15, R.id.ivDictItemPlay);
        search.setText("pen");
        // Idling runs the work left by playing row 15 once the list holds only 3 rows; the
        // filtered data must come through it unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getData().size());
    }
}
