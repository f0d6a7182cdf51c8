/*
 * Maps each New Testament book to its stored French title and to the Constant list that holds its
 * chapters. Each method delegates to the inherited get_book, which clears that list and refills it
 * with one map per chapter row. Nothing is returned, so callers read the Constant list afterwards.
 * openDataBase() must have run on the same instance first, because get_book queries the database
 * field it sets.
 */
package com.lanrevan.lsb;

import android.content.Context;

/**
 * The New Testament books: each method fills the Constant list of its book with its chapters.
 */
public class NewTestamentSQLite extends SqlLiteDbHelper {

    public NewTestamentSQLite(Context context) {
        super(context);
    }

    /**
     * Titles are matched by equality, so each string must equal the stored title exactly,
     * including accents and digit-and-space prefixes such as "1 Corinthiens"; a title with no rows
     * leaves the list empty rather than failing.
     */
    public void Matthew() { get_book("Matthieu", Constant.Matthew); }
    public void Mark() { get_book("Marc", Constant.Mark); }
    public void Luke() { get_book("Luc", Constant.Luke); }
    public void John() { get_book("Jean", Constant.John); }
    public void Acts() { get_book("Actes", Constant.Acts); }
    public void Romans() { get_book("Romains", Constant.Romans); }
    public void One_Corinthians() { get_book("1 Corinthiens", Constant.One_Corinthians); }
    public void Two_Corinthians() { get_book("2 Corinthiens", Constant.Two_Corinthians); }
    public void Galatians() { get_book("Galates", Constant.Galatians); }
    public void Ephesians() { get_book("Ephésiens", Constant.Ephesians); }
    public void Philippians() { get_book("Philippiens", Constant.Philippians); }
    public void Colossians() { get_book("Colossiens", Constant.Colossians); }
    public void One_Thessalonians() { get_book("1 Thessaloniciens", Constant.One_Thessalonians); }
    public void Two_Thessalonians() { get_book("2 Thessaloniciens", Constant.Two_Thessalonians); }
    public void One_Timothy() { get_book("1 Timothée", Constant.One_Timothy); }
    public void Two_Timothy() { get_book("2 Timothée", Constant.Two_Timothy); }
    public void Titus() { get_book("Tite", Constant.Titus); }
    public void Philemon() { get_book("Philémon", Constant.Philemon); }
    public void Hebrews() { get_book("Hébreux", Constant.Hebrews); }
    public void James() { get_book("Jacques", Constant.James); }
    public void One_Peter() { get_book("1 Pierre", Constant.One_Peter); }
    public void Two_Peter() { get_book("2 Pierre", Constant.Two_Peter); }
    public void One_John() { get_book("1 Jean", Constant.One_John); }
    public void Two_John() { get_book("2 Jean", Constant.Two_John); }
    public void Three_John() { get_book("3 Jean", Constant.Three_John); }
    public void Jude() { get_book("Jude", Constant.Jude); }
    public void Revelation() { get_book("Apocalypse", Constant.Revelation); }
}
