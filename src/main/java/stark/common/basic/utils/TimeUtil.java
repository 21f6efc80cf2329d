package stark.common.basic.utils;

import java.util.Locale;

/**
 * Formats of durations.
 */
public class TimeUtil {

    /** Milliseconds as minutes and seconds, e.g. 65000 gives "01:05". */
    public static String getMmss(long ms) {
        long sec = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }
}
