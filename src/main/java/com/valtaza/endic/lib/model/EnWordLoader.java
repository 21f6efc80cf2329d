package com.valtaza.endic.lib.model;

import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;

import java.util.List;

/**
 * Loads words of the word book in id order (starred words newest first), from an offset or by page.
 */
public class EnWordLoader {

    public static List<EnWord> loadAll(int offset, int limit) {
        return EnDbHelper.queryWords(null, null, "id", offset, limit);
    }

    public static List<EnWord> loadHaveLearned(int offset, int limit) {
        return EnDbHelper.queryWords("learned = 1", null, "id", offset, limit);
    }

    public static List<EnWord> loadNoLearned(int offset, int limit) {
        return EnDbHelper.queryWords("learned = 0", null, "id", offset, limit);
    }

    /**
     * Page {@code page} (from 0) of the starred words, pageSize a page.
     */
    public static List<EnWord> loadStared(int page, int pageSize) {
        return EnDbHelper.queryWords("star_time > 0", null, "star_time DESC, id", page * pageSize, pageSize);
    }
}
