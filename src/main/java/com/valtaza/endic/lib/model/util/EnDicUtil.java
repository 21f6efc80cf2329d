package com.valtaza.endic.lib.model.util;

import android.text.TextUtils;

import java.util.List;

/**
 * Text helpers of the word book.
 */
public class EnDicUtil {

    /**
     * Joins a word's meanings with the given separator.
     */
    public static String getMeanStr(List<String> meanList, String separator) {
        return meanList == null ? "" : TextUtils.join(separator, meanList);
    }
}
