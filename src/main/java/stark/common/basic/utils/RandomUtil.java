package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Random orders.
 */
public class RandomUtil {

    /** A copy of the list in random order. */
    public static <T> List<T> randomSortList(List<T> list) {
        List<T> ret = new ArrayList<>(list);
        Collections.shuffle(ret);
        return ret;
    }
}
