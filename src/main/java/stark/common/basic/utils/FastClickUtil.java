package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Tells a click that follows the last accepted one too soon.
 */
public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long sLastTime = -MIN_INTERVAL;

    /** True when less than half a second has passed since the last accepted click. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= sLastTime && now - sLastTime < MIN_INTERVAL) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
