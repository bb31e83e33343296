/*
 * Stores search keywords in a SQLite table and returns them newest first. addHistory skips empty
 * input, and adding a keyword that is already stored removes its old row, so each keyword keeps
 * one row whose autoincrement _id marks its latest use. Each public method opens the database and
 * closes it before returning.
 */
package com.melnenia.box.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDbHelper extends SQLiteOpenHelper {
    private Context context;
    private static String dbName = "yieryx.db";

    private static String tableName = "search_history";

    private static String titleColumn = "search_title";


    /**
     * Opens version 1 of the database file named by dbName; onCreate builds the table on first
     * open.
     */
    public SearchHistoryDbHelper(Context context) {
        super(context, SearchHistoryDbHelper.dbName, null, 1);
        this.context = context;
        String dbPath = this.context.getFilesDir().getPath() + AppUtils.getAppPackageName() + "/databases/";
    }

    /**
     * Scans every stored title, and on the first match deletes all rows with that title, then
     * inserts the keyword as a new row. For example, with history a(1), b(2), adding a leaves
     * b(2), a(3), so getHistory returns a, b.
     */
    private void insertKeyword(String keyword) {
        SQLiteDatabase db = getWritableDatabase();

        //防止重复
        Cursor cursor = db.query(SearchHistoryDbHelper.tableName, new String[]{SearchHistoryDbHelper.titleColumn}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            if (keyword.equals(cursor.getString(cursor.getColumnIndex(SearchHistoryDbHelper.titleColumn)))) {
                db.delete(SearchHistoryDbHelper.tableName, "search_title = ?", new String[]{keyword});
                break;
            }
        }


        ContentValues values = new ContentValues();
        values.put("search_title", keyword);
        db.insert(SearchHistoryDbHelper.tableName, null, values);
        cursor.close();
        db.close();
    }

    public void clearHistory() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(SearchHistoryDbHelper.tableName, null, null);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql = "create table search_history(_id integer primary key autoincrement," +
                "search_title Text)";

        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * TextUtils.isEmpty rejects both null and "", so neither reaches the database; whitespace-only
     * text is still stored.
     */
    public void addHistory(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            insertKeyword(keyword);
        }
    }


    public List<String> getHistory() {

        SQLiteDatabase db = getWritableDatabase();

        // Ordering by _id descending returns the most recently added keyword first.
        Cursor cursor = db.query(SearchHistoryDbHelper.tableName, new String[]{SearchHistoryDbHelper.titleColumn}, null, null, null, null, "_id desc");

        List<String> list = new ArrayList<>();

        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex(SearchHistoryDbHelper.titleColumn)));
        }
        cursor.close();
        db.close();

        return list;
    }


}
