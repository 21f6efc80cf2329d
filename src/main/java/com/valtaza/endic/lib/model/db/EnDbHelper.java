package com.valtaza.endic.lib.model.db;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The word book's SQLite database. On first open it loads the word list from the asset
 * {@code en_words.txt} (one word a line: id, word, UK phonetic, US phonetic, meanings, separated
 * by tabs). Each word row also keeps whether it is learned and when it was starred or answered
 * wrong (0 when not); one row a day keeps that day's study record.
 */
public class EnDbHelper extends SQLiteOpenHelper {
    private static final String WORD_COLUMNS = "id, word_name, ph_en, ph_am, meanings";
    private static EnDbHelper sInstance;
    private final Context mContext;

    private EnDbHelper(Context context) {
        super(context, "en_dic.db", null, 1);
        mContext = context;
    }

    /**
     * The database of the running application.
     */
    public static synchronized SQLiteDatabase getDb() {
        Application app = Utils.getApp();
        if (sInstance == null || sInstance.mContext != app) {
            if (sInstance != null) sInstance.close();
            sInstance = new EnDbHelper(app);
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE word (id INTEGER PRIMARY KEY, word_name TEXT, ph_en TEXT, ph_am TEXT, meanings TEXT,"
                + " learned INTEGER NOT NULL DEFAULT 0, star_time INTEGER NOT NULL DEFAULT 0, err_time INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE day_learn_rec (day TEXT PRIMARY KEY, need_ids TEXT, learned_ids TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("en_words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                if (f.length < 5) continue;
                ContentValues values = new ContentValues();
                values.put("id", Integer.parseInt(f[0]));
                values.put("word_name", f[1]);
                values.put("ph_en", f[2]);
                values.put("ph_am", f[3]);
                values.put("meanings", f[4]);
                db.insert("word", null, values);
            }
        } catch (IOException e) {
            throw new IllegalStateException("word list asset unreadable", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Words matching the selection (null for all), in the given order, from offset, at most limit.
     */
    public static List<EnWord> queryWords(String selection, String[] args, String orderBy, int offset, int limit) {
        List<EnWord> list = new ArrayList<>();
        try (Cursor c = getDb().query("word", WORD_COLUMNS.split(", "), selection, args, null, null, orderBy, offset + "," + limit)) {
            while (c.moveToNext()) {
                EnWord word = new EnWord();
                word.id = c.getInt(0);
                word.word_name = c.getString(1);
                word.ph_en = c.getString(2);
                word.ph_am = c.getString(3);
                word.meanings = c.getString(4);
                list.add(word);
            }
        }
        return list;
    }

    /**
     * The first column of each row of a query, as ints.
     */
    public static List<Integer> queryIds(String sql, String... args) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = getDb().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /**
     * The words with the given ids, in the order of the ids; ids without a word are left out.
     */
    public static List<EnWord> getWordByIds(List<Integer> ids) {
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        Map<Integer, EnWord> byId = new HashMap<>();
        if (args.length > 0) {
            String marks = TextUtils.join(",", Collections.nCopies(args.length, "?"));
            for (EnWord word : queryWords("id IN (" + marks + ")", args, null, 0, args.length)) {
                byId.put(word.id, word);
            }
        }
        List<EnWord> list = new ArrayList<>();
        for (Integer id : ids) {
            if (byId.containsKey(id)) list.add(byId.get(id));
        }
        return list;
    }

    public static int getTotalCount() {
        return (int) DatabaseUtils.queryNumEntries(getDb(), "word");
    }

    /**
     * The stored record of a day, or null.
     */
    public static DayLearnRec getDayLearnRec(String day) {
        try (Cursor c = getDb().rawQuery("SELECT need_ids, learned_ids FROM day_learn_rec WHERE day = ?", new String[]{day})) {
            return c.moveToFirst() ? new DayLearnRec(day, splitIds(c.getString(0)), splitIds(c.getString(1))) : null;
        }
    }

    /**
     * Stores a day's record and marks its learned words as learned.
     */
    public static void saveDayLearnRec(DayLearnRec rec) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("day", rec.day);
            values.put("need_ids", TextUtils.join(",", rec.getNeedLearnWordIdList()));
            values.put("learned_ids", TextUtils.join(",", rec.getLearnedWordIdList()));
            db.insertWithOnConflict("day_learn_rec", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            for (Integer id : rec.getLearnedWordIdList()) {
                db.execSQL("UPDATE word SET learned = 1 WHERE id = ?", new Object[]{id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static List<Integer> splitIds(String s) {
        List<Integer> ids = new ArrayList<>();
        for (String id : TextUtils.split(s, ",")) {
            ids.add(Integer.parseInt(id));
        }
        return ids;
    }
}
