package com.valtaza.endic.lib.ui;

import android.widget.TextView;

import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

/**
 * Shows a word in a view.
 */
public class WordViewUtil {

    /**
     * Sets the view's text to the prefix followed by the word's meanings joined with a space.
     */
    public static void bindWord(EnWord word, String prefix, TextView textView) {
        textView.setText(prefix + EnDicUtil.getMeanStr(word.getMeanList(), " "));
    }
}
