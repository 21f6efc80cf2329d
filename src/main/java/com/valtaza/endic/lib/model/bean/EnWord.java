package com.valtaza.endic.lib.model.bean;

import java.util.Arrays;
import java.util.List;

/**
 * One word of the word book: its id, spelling, UK and US phonetics and its meanings, which are
 * kept as one string with the entries separated by "|".
 */
public class EnWord {
    public int id;
    public String word_name;
    public String ph_en;
    public String ph_am;
    public String meanings;
    private boolean selected;

    public List<String> getMeanList() {
        return Arrays.asList(meanings.split("\\|"));
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
