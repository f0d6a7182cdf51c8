/*
 * Keeps the user's bookmarks in a local SQLite database with three tables: chapter text bookmarks,
 * image bookmarks and illustration bookmarks. Each table has insert, count-by-id, delete and
 * load-all operations. The load methods copy every row into one of Constant's shared lists for the
 * screens to show. All operations go through one static SQLiteDatabase that open() sets, so open()
 * must be called on some instance before any other method, the static ones included. The image and
 * illustration tables share one column layout, so picture_insert and PICTURE_KEYS serve both.
 */
package com.lanrevan.lsb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The bookmarks database: text bookmarks (chapters), image bookmarks and illustration bookmarks.
 * insert and illustration_insert are also called on the class, so the open database is static.
 */
public class DatabaseAdapter {

    private static final String DATABASE_NAME = "bookmarks.db";
    /**
     * SQLiteOpenHelper runs onCreate only when the database file does not exist yet, so table
     * changes in onCreate reach only fresh installs.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * These are both the columns queried and the map keys load writes, and load reads them by
     * position, so the order must stay the same in both roles.
     */
    private static final String[] PICTURE_KEYS = {"id", "chapter", "title", "versus", "image"};

    /**
     * Shared by all instances; each open() call replaces it, and until the first call it is null.
     */
    static SQLiteDatabase db;
    DatabaseHelper dbHelper;

    public DatabaseAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Returns this so construction and opening can be chained.
     */
    public DatabaseAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    // The first argument (selected text) is always null at the callers and is not stored.
    public static void insert(String sel, String content, String testament, String chapterTitle, String chapter, String title, String id) {
        // The column names differ from the parameter names: chapterTitle goes into "chapter",
        // chapter into "posid" and title into "chaptertiltle". The row id returned by insert,
        // which is -1 on failure, is ignored.
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("testment", testament);
        values.put("chapter", chapterTitle);
        values.put("posid", chapter);
        values.put("chaptertiltle", title);
        values.put("bookmarkid", id);
        db.insert("bookmark", null, values);
    }

    public int fav_total_idbased(String id) {
        // The count is how many rows carry this bookmarkid; repeated inserts of the same id count
        // more than once.
        return count("bookmark", "bookmarkid", id);
    }

    public void delete_bookmark(String chapterTitle) {
        // Removes every row whose chapter column equals chapterTitle, so duplicate bookmarks go
        // together.
        db.delete("bookmark", "chapter=?", new String[]{chapterTitle});
    }

    public void Bookmark_get_data() {
        load("bookmark", new String[]{"content", "testment", "bookmarkid", "chapter", "chaptertiltle", "posid"}, Constant.Bookmark);
    }

    public void image_insert(String id, String chapter, String title, String versus, String image) {
        picture_insert("image_bookmark", id, chapter, title, versus, image);
    }

    public int image_total_count(String id) {
        return count("image_bookmark", "id", id);
    }

    public void delete_image(String id) {
        db.delete("image_bookmark", "id=?", new String[]{id});
    }

    public void Image_get_data() {
        load("image_bookmark", PICTURE_KEYS, Constant.Image_Bookmark);
    }

    public static void illustration_insert(String id, String chapter, String title, String versus, String image) {
        picture_insert("illustration_bookmark", id, chapter, title, versus, image);
    }

    public int illustration_total_count(String id) {
        return count("illustration_bookmark", "id", id);
    }

    public void delete_illustration(String id) {
        db.delete("illustration_bookmark", "id=?", new String[]{id});
    }

    public void Illustration_get_data() {
        load("illustration_bookmark", PICTURE_KEYS, Constant.Illustration_Bookmark);
    }

    /**
     * Empties all three tables but keeps the tables themselves.
     */
    public void database_delete() {
        db.delete("bookmark", null, null);
        db.delete("image_bookmark", null, null);
        db.delete("illustration_bookmark", null, null);
    }

    static void picture_insert(String table, String id, String chapter, String title, String versus, String image) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("chapter", chapter);
        values.put("title", title);
        values.put("versus", versus);
        values.put("image", image);
        db.insert(table, null, values);
    }

    int count(String table, String column, String value) {
        // Only the value is bound as a parameter; table and column are joined into the SQL text,
        // so callers pass only fixed names.
        return (int) DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + table + " WHERE " + column + "=?", new String[]{value});
    }

    // Clears the list, then adds one map a row, in the order the rows were saved.
    void load(String table, String[] keys, ArrayList<HashMap<String, String>> list) {
        list.clear();
        Cursor cursor = db.query(table, keys, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < keys.length; i++) {
                // Column i of the cursor is keys[i], because the query's column list is the same
                // keys array.
                map.put(keys[i], cursor.getString(i));
            }
            list.add(map);
        }
        cursor.close();
    }

    /**
     * Creates the three bookmark tables the first time the database file is opened.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE bookmark (content TEXT, testment TEXT, chapter TEXT, posid TEXT, chaptertiltle TEXT, bookmarkid TEXT)");
            db.execSQL("CREATE TABLE image_bookmark (id TEXT, chapter TEXT, title TEXT, versus TEXT, image TEXT)");
            db.execSQL("CREATE TABLE illustration_bookmark (id TEXT, chapter TEXT, title TEXT, versus TEXT, image TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
