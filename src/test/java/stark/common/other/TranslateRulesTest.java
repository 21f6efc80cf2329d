/*
 * Two checks on what the translate jobs depend on. First, a repeated translation is answered from
 * the manager's cache, shown by swapping its api field for one that fails the test. Second, the
 * WAV converter wraps raw PCM in a 44-byte header of little-endian fields. translate() turns the
 * manager's callback into a return value by polling the main looper.
 */
package stark.common.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import flc.ast.utils.WavConverter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.other.bean.TranslateRet;

/**
 * The rules the translate jobs rest on: the cache and the WAV file.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateRulesTest {

    /**
     * A lifecycle owner whose registry stays in its initial state; it is only handed to translate.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Test
    public void cachedTranslationIsAnsweredWithoutTheApi() {
        TranslateManager manager = TranslateManager.getInstance();
        assertEquals("苹果", translate("apple", LanCode.ZH)[1]);
        // The manager is a shared singleton, so the real api is kept here and put back in the
        // finally block for the other tests.
        TranslateApi api = manager.api;
        manager.api = (o, q, from, to, cb) -> fail("api called for a cached query");
        try {
            Object[] again = translate("apple", LanCode.ZH);
            // Only a cache hit can answer here, since any api call fails the test.
            assertEquals(true, again[0]);
            assertEquals("苹果", again[1]);
        } finally {
            manager.api = api;
        }
    }

    @Test
    public void wavHeaderDescribesThePcm() throws Exception {
        File pcm = File.createTempFile("rec", ".pcm");
        File wav = File.createTempFile("rec", ".wav");
        byte[] data = new byte[1000];
        Arrays.fill(data, (byte) 7);
        Files.write(pcm.toPath(), data);
        WavConverter.convert(pcm.getPath(), wav.getPath());
        byte[] out = Files.readAllBytes(wav.toPath());
        ByteBuffer h = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(out, 0, 4));
        // The RIFF size counts everything after its own field: 36 header bytes plus 1000 data
        // bytes gives 1036.
        assertEquals(1036, h.getInt(4));
        assertEquals("WAVEfmt ", new String(out, 8, 8));
        assertEquals(16, h.getInt(16));
        assertEquals(1, h.getShort(20));
        assertEquals(1, h.getShort(22));
        assertEquals(16000, h.getInt(24));
        // Byte rate is sample rate × channels × bits / 8: 16000 × 1 × 16 / 8 = 32000; block align
        // is 1 × 16 / 8 = 2.
        assertEquals(32000, h.getInt(28));
        assertEquals(2, h.getShort(32));
        assertEquals(16, h.getShort(34));
        assertEquals("data", new String(out, 36, 4));
        assertEquals(1000, h.getInt(40));
        // The PCM bytes follow the 44-byte header unchanged.
        assertArrayEquals(data, Arrays.copyOfRange(out, 44, out.length));
    }

    /** Translates from AUTO; answers {success, result text}. */
    private Object[] translate(String text, LanCode to) {
        Object[] ret = new Object[2];
        TranslateManager.getInstance().translate(owner, text, LanCode.AUTO, to, (ok, msg, r) -> {
            ret[0] = ok;
            ret[1] = r == null ? null : ((TranslateRet) r).getResult();
        });
        // Up to 500 rounds of 10 ms, about five seconds; each round idles the main looper so a
        // callback posted there can run and fill ret[0].
        for (int i = 0; i < 500 && ret[0] == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // ret[0] stays null only if no callback came within the polls.
        assertTrue("no answer", ret[0] != null);
        return ret;
    }
}
