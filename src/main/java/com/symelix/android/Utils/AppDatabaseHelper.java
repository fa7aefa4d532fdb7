/*
 * AppDatabaseHelper wraps one SQLite database with three tables, each keyed by sku, so a key
 * appears at most once per table. The database opens on the first getReadableDatabase or
 * getWritableDatabase call. Queries hand back raw Cursors that the caller must close. The schema
 * version is 1, and onUpgrade only reruns the IF NOT EXISTS creates, so an existing table keeps
 * its old columns.
 */
package com.symelix.android.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local tables: the try-at-home selection, recently viewed products (oldest first) and
 * the products a notify-me request was sent for (keyed by sku plus user).
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "symelix.db";
    private static final String TRY_AT_HOME = "try_at_home";
    private static final String RECENTLY_VIEWED = "recently_viewed";
    private static final String NOTIFY_ME = "notify_me";

    public AppDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TRY_AT_HOME + " (sku TEXT PRIMARY KEY, name TEXT, image TEXT, desc TEXT, price TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + RECENTLY_VIEWED + " (sku TEXT PRIMARY KEY, TIME TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + NOTIFY_ME + " (sku TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public void createTryAtHomeTable() {
        getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + TRY_AT_HOME + " (sku TEXT PRIMARY KEY, name TEXT, image TEXT, desc TEXT, price TEXT)");
    }

    /**
     * After a drop, addTryAtHome and the try-at-home queries fail until createTryAtHomeTable runs
     * again, because onCreate runs only when the database file is first created.
     */
    public void dropTryAtHomeTable() {
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + TRY_AT_HOME);
    }

    public void addTryAtHome(String sku, String name, String image, String desc, Object price) {
        ContentValues values = new ContentValues();
        values.put("sku", sku);
        values.put("name", name);
        values.put("image", image);
        values.put("desc", desc);
        // Any price object is stored as its String.valueOf text, so 1299.5 becomes "1299.5". A
        // null price stays SQL NULL rather than the text "null".
        values.put("price", price == null ? null : String.valueOf(price));
        // CONFLICT_REPLACE deletes the old row and inserts a new one. Re-adding an sku therefore
        // gives it a new rowid and moves it to the end of getAllTryAtHome's order.
        getWritableDatabase().insertWithOnConflict(TRY_AT_HOME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Cursor getAllTryAtHome() {
        // rowid grows with each insert, so rows come back oldest first.
        return getReadableDatabase().query(TRY_AT_HOME, null, null, null, null, null, "rowid");
    }

    public Cursor getTryAtHomeBySku(String sku) {
        return getReadableDatabase().query(TRY_AT_HOME, null, "sku = ?", new String[]{sku}, null, null, null);
    }

    public void clearTryAtHome() {
        getWritableDatabase().delete(TRY_AT_HOME, null, null);
    }

    /** A product viewed again moves to the end of the list with its new time. */
    public void addRecentlyViewed(String sku, String time) {
        SQLiteDatabase db = getWritableDatabase();
        // Worked case: if A was viewed before B, a second view of A deletes A's row and inserts it
        // after B, so getRecentlyViewed returns B, then A.
        db.delete(RECENTLY_VIEWED, "sku = ?", new String[]{sku});
        ContentValues values = new ContentValues();
        values.put("sku", sku);
        values.put("TIME", time);
        db.insert(RECENTLY_VIEWED, null, values);
    }

    public Cursor getRecentlyViewed() {
        return getReadableDatabase().query(RECENTLY_VIEWED, null, null, null, null, null, "rowid");
    }

    public void addNotifyMe(String key) {
        ContentValues values = new ContentValues();
        values.put("sku", key);
        // CONFLICT_IGNORE leaves an existing row untouched, so adding the same key twice keeps one
        // row with its original rowid.
        getWritableDatabase().insertWithOnConflict(NOTIFY_ME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void insertNotifiedProduct(String key) {
        addNotifyMe(key);
    }

    public Cursor getNotifyMeEntry(String key) {
        return getReadableDatabase().query(NOTIFY_ME, null, "sku = ?", new String[]{key}, null, null, null);
    }

    /**
     * getRecord reads the notify-me table only, through getNotifyMeEntry. A cursor with a row
     * means the key was recorded by addNotifyMe or insertNotifiedProduct.
     */
    public Cursor getRecord(String key) {
        return getNotifyMeEntry(key);
    }
}
