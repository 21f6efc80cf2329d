/*
 * Builds a 44-byte little-endian WAV header for 16 kHz mono 16-bit PCM, writes it to the WAV file,
 * then copies the PCM file's bytes after it unchanged.
 */
package flc.ast.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps a raw PCM recording (16 kHz, mono, 16 bit) in a WAV file.
 */
public class WavConverter {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;

    public static void convert(String pcmPath, String wavPath) throws IOException {
        // The header sizes come from the PCM file's length cast to int; a missing file has length
        // 0, and the FileInputStream below then throws.
        int len = (int) new File(pcmPath).length();
        // 16000 * 1 * 16 / 8 = 32000 bytes per second.
        int byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: the 36 header bytes that follow
        // plus the data, so 32000 PCM bytes give 32036.
        h.put("RIFF".getBytes()).putInt(36 + len).put("WAVE".getBytes());
        h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) CHANNELS).putInt(SAMPLE_RATE)
                .putInt(byteRate).putShort((short) (CHANNELS * BITS / 8)).putShort((short) BITS);
        h.put("data".getBytes()).putInt(len);
        try (InputStream in = new FileInputStream(pcmPath); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(h.array());
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the copy.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
