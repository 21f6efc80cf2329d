package stark.common.basic.utils;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Facts about media files.
 */
public class MediaUtil {

    /**
     * The length in ms of a WAV file, from its header: the size of its data chunk over the byte
     * rate of its fmt chunk. 0 when the file is missing or not a WAV file.
     */
    public static long getDuration(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] id = new byte[4];
            file.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                return 0;
            }
            long byteRate = 0;
            for (long pos = 12; ; ) {
                file.seek(pos);
                file.readFully(id);
                long size = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                String chunk = new String(id, "US-ASCII");
                if ("data".equals(chunk)) {
                    return byteRate == 0 ? 0 : size * 1000 / byteRate;
                }
                if ("fmt ".equals(chunk)) {
                    file.skipBytes(8);
                    byteRate = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                }
                pos += 8 + size + (size & 1);
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
