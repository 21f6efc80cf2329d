package com.valtaza.endic.lib.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's study record: the ids of the words to learn that day and the ids learned so far.
 */
public class DayLearnRec {
    public String day;
    private final List<Integer> needLearnWordIdList;
    private final List<Integer> learnedWordIdList;

    public DayLearnRec(String day, List<Integer> needLearnWordIdList, List<Integer> learnedWordIdList) {
        this.day = day;
        this.needLearnWordIdList = needLearnWordIdList;
        this.learnedWordIdList = learnedWordIdList;
    }

    public List<Integer> getNeedLearnWordIdList() {
        return needLearnWordIdList;
    }

    public List<Integer> getLearnedWordIdList() {
        return learnedWordIdList;
    }

    public void addLearnedWordId(int id) {
        if (!learnedWordIdList.contains(id)) {
            learnedWordIdList.add(id);
        }
    }
}
