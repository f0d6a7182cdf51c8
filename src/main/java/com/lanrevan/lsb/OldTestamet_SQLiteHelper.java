/*
 * Gives every Old Testament book a method that hands its stored French title and its Constant list
 * to get_book, which replaces the list's contents with that book's chapters in chapter_number
 * order. The methods share only the inherited database field, so openDataBase() must be called
 * first. Each call overwrites only its own book's list, so several books can be loaded one after
 * another and then read together.
 */
package com.lanrevan.lsb;

import android.content.Context;

/**
 * The Old Testament books: each method fills the Constant list of its book with its chapters.
 */
public class OldTestamet_SQLiteHelper extends SqlLiteDbHelper {

    public OldTestamet_SQLiteHelper(Context context) {
        super(context);
    }

    /**
     * The title carries its accent as stored; BookmarkTest loads the same book through
     * get_chapter1("Genèse"), which fills testament_1_chapter instead of Constant.Genesis.
     */
    public void Genesis() { get_book("Genèse", Constant.Genesis); }
    public void Exodus() { get_book("Exode", Constant.Exodus); }
    public void Leviticus() { get_book("Lévitique", Constant.Leviticus); }
    public void Numbers() { get_book("Nombres", Constant.Numbers); }
    public void Deuteronomy() { get_book("Deutéronome", Constant.Deuteronomy); }
    public void Joshua() { get_book("Josué", Constant.Joshua); }
    public void Judges() { get_book("Juges", Constant.Judges); }
    public void Ruth() { get_book("Ruth", Constant.Ruth); }
    /**
     * Several lists here are named unlike their methods: one_Samuel fills Constant.one_Samuvel,
     * one_Kings fills Constant.one_kings, and Song_of_Solomon below fills
     * Constant.Song_of_solomon.
     */
    public void one_Samuel() { get_book("1 Samuel", Constant.one_Samuvel); }
    public void two_Samuel() { get_book("2 Samuel", Constant.two_Samuvel); }
    public void one_Kings() { get_book("1 Rois", Constant.one_kings); }
    public void two_Kings() { get_book("2 Rois", Constant.two_kings); }
    public void one_Chronicles() { get_book("1 Chroniques", Constant.one_Chronicles); }
    public void two_Chronicles() { get_book("2 Chroniques", Constant.two_Chronicles); }
    public void Ezra() { get_book("Esdras", Constant.Ezra); }
    public void Nehemiah() { get_book("Néhémie", Constant.Nehemiah); }
    public void Esther() { get_book("Esther", Constant.Esther); }
    public void Job() { get_book("Job", Constant.Job); }
    public void Psalms() { get_book("Psaumes", Constant.Psalms); }
    public void Proverbs() { get_book("Proverbes", Constant.Proverbs); }
    public void Ecclesiastes() { get_book("Ecclésiaste", Constant.Ecclesiastes); }
    /**
     * Only the exact title "Cantique" matches, because the query compares titles for equality and
     * does not search by prefix.
     */
    public void Song_of_Solomon() { get_book("Cantique", Constant.Song_of_solomon); }
    public void Isaiah() { get_book("Esaïe", Constant.Isaiah); }
    public void Jeremiah() { get_book("Jérémie", Constant.Jeremiah); }
    public void Lamentations() { get_book("Lamentations", Constant.Lamentations); }
    public void Ezekiel() { get_book("Ezéchiel", Constant.Ezekiel); }
    public void Daniel() { get_book("Daniel", Constant.Daniel); }
    public void Hosea() { get_book("Osée", Constant.Hosea); }
    public void Joel() { get_book("Joël", Constant.Joel); }
    public void Amos() { get_book("Amos", Constant.Amos); }
    public void Obadiah() { get_book("Abdias", Constant.Obadiah); }
    public void Jonah() { get_book("Jonas", Constant.Jonah); }
    public void Micah() { get_book("Michée", Constant.Micah); }
    public void Nahum() { get_book("Nahum", Constant.Nahum); }
    public void Habakkuk() { get_book("Habacuc", Constant.Habakkuk); }
    public void Zephaniah() { get_book("Sophonie", Constant.Zephaniah); }
    public void Haggai() { get_book("Aggée", Constant.Haggai); }
    public void Zechariah() { get_book("Zacharie", Constant.Zechariah); }
    public void Malachi() { get_book("Malachi", Constant.Malachi); }
}
