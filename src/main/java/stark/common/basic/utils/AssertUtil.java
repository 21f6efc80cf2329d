package stark.common.basic.utils;

import android.text.TextUtils;

/**
 * Checks of required values; a missing one throws with the given message.
 */
public class AssertUtil {

    public static void assertForEmpty(String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void assertForNull(Object value, String msg) {
        if (value == null) {
            throw new IllegalArgumentException(msg);
        }
    }
}
