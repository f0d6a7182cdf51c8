/*
 * Builds bible.db from a SQL script on first open and answers read queries by loading rows into
 * the static lists in Constant, which the screens and the two book subclasses read.
 * SQLiteOpenHelper calls onCreate only when the file does not exist yet. Every query uses the
 * database field, so openDataBase() must run before any of them. Each loader clears its target
 * list and adds one HashMap per row, so a list holds only the rows of its latest query.
 */
package com.lanrevan.lsb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Bible text database. On first open it runs the statements of assets/bible.sql (one table
 * "bible", one row a chapter); the methods fill the Constant lists the screens read.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bible.db";
    /**
     * onUpgrade is empty, so raising this number runs no migration and does not rebuild the table
     * from bible.sql.
     */
    private static final int DATABASE_VERSION = 1;

    Context context;
    SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Each line that is not blank and does not start with "--" goes to execSQL on its own,
            // so every statement in the script must fit on one line. UTF-8 decoding keeps accented
            // titles such as "Genèse" intact for the equality lookups below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("bible.sql"), "UTF-8"));
            // Wrapping all statements in one transaction avoids a commit for each statement.
            db.beginTransaction();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0 && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            reader.close();
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a missing or unreadable script
            // surfaces as a RuntimeException from getWritableDatabase.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        // The first call creates the file and runs onCreate; later calls return the already open
        // database.
        database = getWritableDatabase();
    }

    // The ids of the chapters of one category (the testament: 1 Old, 2 New).
    public ArrayList<String> getallids_paticular_category(int category) {
        ArrayList<String> ids = new ArrayList<String>();
        // The testament number is bound as a parameter, and a testament with no matching rows
        // gives an empty list.
        Cursor cursor = database.rawQuery("SELECT id FROM bible WHERE testament=? ORDER BY id", new String[]{String.valueOf(category)});
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        return ids;
    }

    public void get_testament_title_1(int testament) {
        get_titles(testament, Constant.testament_1_books);
    }

    public void get_testament_title_2(int testament) {
        get_titles(testament, Constant.testament_2_books);
    }

    // The book titles of a testament, in canonical order.
    void get_titles(int testament, ArrayList<HashMap<String, String>> list) {
        list.clear();
        // GROUP BY collapses all the chapter rows of a book into one, so each book's title appears
        // once, in book_number order.
        Cursor cursor = database.rawQuery("SELECT title FROM bible WHERE testament=? GROUP BY book_number ORDER BY book_number", new String[]{String.valueOf(testament)});
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("title", cursor.getString(0));
            list.add(map);
        }
        cursor.close();
    }

    public void get_chapter1(String title) {
        get_book(title, Constant.testament_1_chapter);
    }

    public void get_chapter2(String title) {
        get_book(title, Constant.testament_2_chapter);
    }

    // The chapters of one book, in chapter order: {id, title, chapter, content}.
    protected void get_book(String title, ArrayList<HashMap<String, String>> list) {
        list.clear();
        // The chapter column holds text like "Chapitre 2", which BookmarkTest shows in rows such
        // as "Genèse - Chapitre 2".
        Cursor cursor = database.rawQuery("SELECT id, title, chapter, content FROM bible WHERE title=? ORDER BY chapter_number", new String[]{title});
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", cursor.getString(0));
            map.put("title", cursor.getString(1));
            map.put("chapter", cursor.getString(2));
            map.put("content", cursor.getString(3));
            list.add(map);
        }
        cursor.close();
    }

    // chapterInList is SQL text built by ReadingPlanViewpager: 'Chapitre 3','Chapitre 4'.
    public void reading_plan(String chapterInList, String title) {
        Constant.Plan_reading.clear();
        // Only the title is bound; the chapter list is spliced into the SQL text and must already
        // be quoted literals. Rows come back in chapter_number order, whatever order the list
        // gives.
        Cursor cursor = database.rawQuery("SELECT id, chapter, content FROM bible WHERE title=? AND chapter IN (" + chapterInList + ") ORDER BY chapter_number", new String[]{title});
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", cursor.getString(0));
            map.put("chapter", cursor.getString(1));
            map.put("content", cursor.getString(2));
            Constant.Plan_reading.add(map);
        }
        cursor.close();
    }
}
