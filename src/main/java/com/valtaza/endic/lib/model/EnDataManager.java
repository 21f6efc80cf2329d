package com.valtaza.endic.lib.model;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The study engine: today's record, the daily word count, learned, starred and wrong words.
 * Today's record lists the daily count of words: the first not yet learned, filled up from the
 * start of the word list when too few are left.
 */
public class EnDataManager {
    private static final String KEY_EVERYDAY_COUNT = "everyday_count";
    private static EnDataManager sInstance;
    private final Application mApp;
    private final SharedPreferences mSp;
    private final MutableLiveData<DayLearnRec> mTodayLearnRec = new MutableLiveData<>();

    private EnDataManager(Application app) {
        mApp = app;
        mSp = app.getSharedPreferences("en_dic", 0);
    }

    public static synchronized EnDataManager getInstance() {
        Application app = Utils.getApp();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new EnDataManager(app);
        }
        return sInstance;
    }

    /**
     * Today's record, made and stored on the first call of the day. Call on the main thread.
     */
    public LiveData<DayLearnRec> getTodayLearnRec() {
        DayLearnRec rec = mTodayLearnRec.getValue();
        if (rec == null || !rec.day.equals(today())) {
            mTodayLearnRec.setValue(loadTodayRec());
        }
        return mTodayLearnRec;
    }

    private static String today() {
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.US));
    }

    private DayLearnRec loadTodayRec() {
        String day = today();
        DayLearnRec rec = EnDbHelper.getDayLearnRec(day);
        int count = getEverydayCount();
        if (rec != null && rec.getNeedLearnWordIdList().size() == count) {
            return rec;
        }
        List<Integer> needIds = EnDbHelper.queryIds("SELECT id FROM word WHERE learned = 0 ORDER BY id LIMIT ?", String.valueOf(count));
        List<Integer> allIds = EnDbHelper.queryIds("SELECT id FROM word ORDER BY id");
        for (int i = 0; needIds.size() < count && !allIds.isEmpty(); i++) {
            needIds.add(allIds.get(i % allIds.size()));
        }
        rec = new DayLearnRec(day, needIds, rec == null ? new ArrayList<>() : rec.getLearnedWordIdList());
        EnDbHelper.saveDayLearnRec(rec);
        return rec;
    }

    public int getEverydayCount() {
        return mSp.getInt(KEY_EVERYDAY_COUNT, 10);
    }

    /**
     * Stores the daily count; today's record takes the new count at once.
     */
    public void setEverydayCount(int count) {
        mSp.edit().putInt(KEY_EVERYDAY_COUNT, count).apply();
        if (mTodayLearnRec.getValue() != null) {
            mTodayLearnRec.setValue(loadTodayRec());
        }
    }

    public List<EnWord> getAllLearnedWords() {
        return EnWordLoader.loadHaveLearned(0, Integer.MAX_VALUE);
    }

    public boolean isWordStared(EnWord word) {
        return !EnDbHelper.queryIds("SELECT id FROM word WHERE id = ? AND star_time > 0", String.valueOf(word.id)).isEmpty();
    }

    public void starWord(EnWord word) {
        EnDbHelper.getDb().execSQL("UPDATE word SET star_time = ? WHERE id = ?", new Object[]{System.currentTimeMillis(), word.id});
    }

    public void unStarWord(EnWord word) {
        EnDbHelper.getDb().execSQL("UPDATE word SET star_time = 0 WHERE id = ?", new Object[]{word.id});
    }

    /**
     * Records a word as answered wrong; the wrong words list newest first.
     */
    public void addErrWordId(EnWord word) {
        EnDbHelper.getDb().execSQL("UPDATE word SET err_time = ? WHERE id = ?", new Object[]{System.currentTimeMillis(), word.id});
    }

    public List<Integer> getErrWordIdList() {
        return EnDbHelper.queryIds("SELECT id FROM word WHERE err_time > 0 ORDER BY err_time DESC, id");
    }

    public void clearAllErrWordId() {
        EnDbHelper.getDb().execSQL("UPDATE word SET err_time = 0");
    }
}
