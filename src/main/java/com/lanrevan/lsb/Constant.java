/*
 * Holds process-wide mutable state in public static fields, which the screens use to hand data to
 * each other instead of passing it through intents. Lists are filled by the database helpers or by
 * network loaders and then read by the next screen. Examples are the testament book lists that
 * AudioBible turns into spinner entries, and Full_Image, which ListImageBible fills before opening
 * ChapterFullImage. Nothing here locks or copies, so a list's owner must finish writing it before
 * another screen reads it. All values last only as long as the app process, and every list starts
 * empty and every String without a default starts null.
 */
package com.lanrevan.lsb;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Values the screens share: the lists loaded from the Bible data, the bookmarks database and the
 * content server, the current selections and play states, and the ad unit ids.
 */
public class Constant {

    // Lists shared between the screens.
    public static ArrayList<HashMap<String, String>> testament_1_books = new ArrayList<>();
    /**
     * Follows testament_1_books in AudioBible's book spinner, so its index there is the spinner
     * position minus testament_1_books.size().
     */
    public static ArrayList<HashMap<String, String>> testament_2_books = new ArrayList<>();
    /**
     * AudioBible reads this right after dbHelper.get_chapter1 and takes each map's "chapter" value
     * as a spinner label.
     */
    public static ArrayList<HashMap<String, String>> testament_1_chapter = new ArrayList<>();
    /**
     * Read the same way after dbHelper.get_chapter2 for second-testament books.
     */
    public static ArrayList<HashMap<String, String>> testament_2_chapter = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Viewpager_onpage_change = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Plan_reading = new ArrayList<>();
    /**
     * Filled by DatabaseAdapter.Bookmark_get_data with one map per saved row, keyed by the
     * bookmark table's column names; each load clears it first.
     */
    public static ArrayList<HashMap<String, String>> Bookmark = new ArrayList<>();
    /**
     * Filled by DatabaseAdapter.Image_get_data with the keys id, chapter, title, versus and image.
     */
    public static ArrayList<HashMap<String, String>> Image_Bookmark = new ArrayList<>();
    /**
     * Filled by DatabaseAdapter.Illustration_get_data with the same five keys as Image_Bookmark.
     */
    public static ArrayList<HashMap<String, String>> Illustration_Bookmark = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Chapter_title = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> New_testament_Chapter_title = new ArrayList<>();
    /**
     * ListImageBible reads "title", "image" and "id" from each map, and its adapter's item count
     * is this list's size. Changing the list while that screen is showing therefore also needs the
     * adapter notified.
     */
    public static ArrayList<HashMap<String, String>> click_title_chapter = new ArrayList<>();
    /**
     * ListImageBible clears this on the main thread and then fills it on a worker thread, one map
     * per page, before opening ChapterFullImage.
     */
    public static ArrayList<HashMap<String, String>> Full_Image = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Oldtestment = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> ImagePush = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Verses_all = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Weekplan = new ArrayList<>();

    // The chapters of each book, filled by the Bible database helpers.
    public static ArrayList<HashMap<String, String>> Genesis = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Exodus = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Leviticus = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Numbers = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Deuteronomy = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Joshua = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Judges = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Ruth = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> one_Samuvel = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> two_Samuvel = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> one_kings = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> two_kings = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> one_Chronicles = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> two_Chronicles = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Ezra = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Nehemiah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Esther = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Job = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Psalms = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Proverbs = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Ecclesiastes = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Song_of_solomon = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Isaiah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Jeremiah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Lamentations = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Ezekiel = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Daniel = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Hosea = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Joel = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Amos = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Obadiah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Jonah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Micah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Nahum = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Habakkuk = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Zephaniah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Haggai = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Zechariah = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Malachi = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Matthew = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Mark = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Luke = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> John = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Acts = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Romans = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> One_Corinthians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Two_Corinthians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Galatians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Ephesians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Philippians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Colossians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> One_Thessalonians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Two_Thessalonians = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> One_Timothy = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Two_Timothy = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Titus = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Philemon = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Hebrews = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> James = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> One_Peter = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Two_Peter = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> One_John = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Two_John = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Three_John = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Jude = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> Revelation = new ArrayList<>();

    // Play states, ad gates, counters and positions.
    public static int Old_pause = 0;
    public static int Audio_pause = 0;
    public static int Bookmark_pause = 0;
    public static int Readplan_pause = 0;
    public static int Tele_Audio_Stop = 0;
    public static int oldtest = 0;
    public static int ReadCount = 0;
    public static int image_count = 0;
    public static int chapter_full_image = 0;
    public static int Bookmark_illustaration = 0;
    public static int FirstAdapter = 0;
    public static int home_page_total_count = 0;
    public static int total_count = 0;
    public static int next_Array_count = 0;
    /**
     * Set by ListImageBible to the position of the story the user tapped.
     */
    public static int next_chapter_count = 0;
    /**
     * Set to 0 by ListImageBible just before it opens ChapterFullImage.
     */
    public static int currentPage = 0;
    public static int view_pager_position = 0;
    public static int notification_index = 0;
    public static int textbibelhome_OldmenNew_position = 0;
    public static int textbibelhome_TestmenNew_position = 0;

    public static String click_oldmentid;
    public static String click_newtestmanid;
    public static String select_chapter_id;
    /**
     * Shown by ListImageBible as the heading of its story list.
     */
    public static String title_Of_chapter;
    /**
     * ListImageBible overwrites this for each page it parses, so after a load it holds the last
     * page's versus_id.
     */
    public static String versus_id;
    public static String currentVersion;
    public static String newsid;
    public static String My_experiance;
    public static String share_experiance;

    // Base URL of the audio files, fetched from the audiolink endpoint; empty until then.
    public static String Audio_link = "";
    /**
     * GcmIntentServicee reads the topic name from an intent extra and subscribes to "/topics/"
     * followed by that name.
     */
    public static String Topicname = "french_imagebible_new";
    public static String Adid = "interstitial-ad-unit";
    public static String Ad_mob = "banner-ad-unit";

    /**
     * Neither reference is assigned here, so each stays null until a screen sets it.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
}
