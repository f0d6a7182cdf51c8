/*
 * Shows a seven-row weekly Bible reading plan built from the shared Constant.Weekplan list, and
 * opens ReadingPlanViewpager for the passage of a tapped row. onCreate first fills each row by
 * position, with list index 0 for the Sunday row through index 6 for the Saturday row, splitting
 * each entry's "versus" into book, chapter range and testament and binding a click listener. It
 * then finds the entry whose "id" equals today's Calendar day number, writes it into the matching
 * row, colours that row green and replaces that row's listener. The back icon and the system back
 * key both finish with the same exit animation.
 */
package com.lanrevan.lsb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.HashMap;

/**
 * One screen whose whole setup runs in onCreate; every row is filled and wired there, and nothing
 * is recomputed later, so a change to Constant.Weekplan after creation does not show until the
 * activity is created again.
 */
public class VIewListOfWeek extends AppCompatActivity {

    int week=0;
    int we=0;
    TextView roman_new, sunday_tittle, romans, sunday;//sunday items
    TextView genius_new, monday_tittle, genius, monday;//monday Items
    TextView josha_new, tusday_tittle, josha, tusday;//Tuesday Items
    TextView pslams_new, pslams_tittle, pslams, wednsday;//wednsday Items
    TextView job, job_new, job_tittle, thursday;//thursday Items
    TextView isaiha, isaiha_new, isaiha_tittle,friday;//friday
    TextView matthew, matthew_new, matthew_tittle ,saturday;//saturday
    LinearLayout sunday_linear,monday_linear,tusday_linear,wednesday_linear,thursday_linear,friday_linear,saturday_linear;
    /**
     * Filled only by the today lookup loop near the end of onCreate, from the entry whose "id"
     * matches today's day number; they stay null if no entry matches.
     */
    String versus,title;
    ImageView back;
    /**
     * Today's entry id, read by the highlighted row's click listener at click time as a field
     * rather than a captured local, so it holds whatever the lookup loop last assigned.
     */
    String firebase_id;
    String appKey = "YOUR_APP_KEY";
    /**
     * Heading above the list that shows how many weeks the plan covers.
     */
    TextView weekpaln;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list_of_week);

        back=(ImageView)findViewById(R.id.reading_back);
        // Pressing the back icon does the same as onBackPressed below: it closes this screen and
        // plays the same left-to-right exit animation.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Must come right after finish() so the exit animation replaces the default one
                // for this transition.
                overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
            }
        });

        weekpaln=(TextView)findViewById(R.id.weekpaln);
        // Stored on the shared Constant field, so other code reading Constant.preferences
        // sees this same "notification" preferences file.
        Constant.preferences=getSharedPreferences("notification",MODE_PRIVATE);
        // Reads the stored "month" integer, falling back to 1 when nothing is stored, so a fresh
        // install shows "Plan de lecture de la Bible de 1 semaines".
        String count=String.valueOf(Constant.preferences.getInt("month",1));
        weekpaln.setText("Plan de lecture de la Bible de "+count+" semaines");

        // The banner is made visible before the request is built, so the ad fills the space once
        // it loads in the background.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        // Called during onCreate, so it sets the enter animation for the transition that opened
        // this screen.
        overridePendingTransition(R.anim.right, R.anim.right_leave);

        //sunday items
        romans=(TextView)findViewById(R.id.romans);
        sunday_tittle=(TextView)findViewById(R.id.sunday_tittle);
        roman_new=(TextView)findViewById(R.id.roman_new);
        sunday=(TextView)findViewById(R.id.sunday);

        //day rows
        sunday_linear=(LinearLayout)findViewById(R.id.sunday_linear);
        monday_linear=(LinearLayout)findViewById(R.id.monday_linear);
        tusday_linear=(LinearLayout)findViewById(R.id.tusday_linear);
        wednesday_linear=(LinearLayout)findViewById(R.id.wednesday_lienear);
        thursday_linear=(LinearLayout)findViewById(R.id.thursday_linear);
        friday_linear=(LinearLayout)findViewById(R.id.friday_linear);
        saturday_linear=(LinearLayout)findViewById(R.id.saturday_linear);
        //sunday Items
        String title0=Constant.Weekplan.get(0).get("title");
        String versus0=Constant.Weekplan.get(0).get("versus");
        // Declared final so the anonymous click listener below can capture it.
        final String firebase_id0=Constant.Weekplan.get(0).get("firebase_id");

        Log.e("versus",versus0);
        // versus is "book#chapter:range#testament"
        String[] separated0 = versus0.split("#");
        // The split needs at least three parts, so a versus string with fewer than two '#'
        // characters throws ArrayIndexOutOfBoundsException on these reads. For example, "Book#1-3#
        // New" gives book0 "Book", chapterRange0 "1-3" and testament0 " New".
        final String book0 =separated0[0];
        final String chapterRange0=separated0[1];
        final String testament0=separated0[2];
        Log.e("text",book0);
        Log.d("scnd",chapterRange0);
        Log.d("third",testament0);
        // The row shows book and range joined by a single space, for example "Book 1-3".
        romans.setText(book0+" "+chapterRange0);

        // The keys keep a leading space because the part after the second '#' is taken as is. For
        // example, "Book#1-3# Old" gives testament0 = " Old".
        HashMap<String,String> testamentNames0 = new HashMap<String,String>();
        testamentNames0.put(" Old","L'Ancien Testament");
        testamentNames0.put(" New","Nouveau Testament");

        // A testament not found among the keys makes get return null, and String.valueOf turns
        // that into the text "null"; for example, "Old" with no leading space shows "null" in this
        // row.
        String testamentName0=String.valueOf(testamentNames0.get(testament0));
        roman_new.setText(testamentName0);
        // The title is wrapped in parentheses, so "Week one" shows as "(Week one)".
        sunday_tittle.setText("("+title0+")");

        //Monday items
        genius=(TextView)findViewById(R.id.genius);
        monday_tittle=(TextView)findViewById(R.id.monday_tittle);
        genius_new=(TextView)findViewById(R.id.genius_new);
        monday=(TextView)findViewById(R.id.monday);

        // This listener is the default for the Sunday row; if today is Sunday, the branch further
        // down sets a new listener that replaces this one.
        sunday_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spiltfirst;
                String spiltseocnd;
                // The range is cut at '-' into its first and last part; "1-3" gives "1" and "3". A
                // range with no '-' yields a single element, and sep[1] then throws
                // ArrayIndexOutOfBoundsException when the row is tapped.
                String[] sep=chapterRange0.split("-");
                spiltfirst=sep[0];
                spiltseocnd=sep[1];
                // The extras carry the parsed parts separately: "versus" holds only the book, not
                // the whole versus string, and "third" holds the testament exactly as split,
                // leading space included.
                Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                intent.putExtra("spiltseocnd",spiltseocnd);
                intent.putExtra("spiltfirst",spiltfirst);
                intent.putExtra("versus",book0);
                intent.putExtra("firebase_id",firebase_id0);
                intent.putExtra("third",testament0);
                startActivity(intent);
            }
        });

        //Monday Items
        String title1=Constant.Weekplan.get(1).get("title");
        // Same parsing as the Sunday row, using list index 1.
        String versus1=Constant.Weekplan.get(1).get("versus");
        final String firebase_id1=Constant.Weekplan.get(1).get("firebase_id");

        Log.e("versus",versus1);
        String[] separated1 = versus1.split("#");
        final String book1 =separated1[0];
        final String chapterRange1=separated1[1];
        final String testament1=separated1[2];
        genius.setText(book1+" "+chapterRange1);

        // Only the spaced keys are present here, so a testament written without a leading space
        // shows "null" in the Monday row.
        HashMap<String,String> testamentNames1 = new HashMap<String,String>();
        testamentNames1.put(" Old","L'Ancien Testament");
        testamentNames1.put(" New","Nouveau Testament");

        String testamentName1=String.valueOf(testamentNames1.get(testament1));
        genius_new.setText(testamentName1);
        monday_tittle.setText("("+title1+")");
        // Default Monday listener; replaced by the today branch when the current day number is 2.
        monday_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spiltfirst;
                String spiltseocnd;
                String[] sep=chapterRange1.split("-");
                spiltfirst=sep[0];
                spiltseocnd=sep[1];
                Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                intent.putExtra("spiltseocnd",spiltseocnd);
                intent.putExtra("spiltfirst",spiltfirst);
                intent.putExtra("versus",book1);
                intent.putExtra("firebase_id",firebase_id1);
                intent.putExtra("third",testament1);
                startActivity(intent);
            }
        });

        //Tuesday item

        josha=(TextView)findViewById(R.id.josha);
        tusday_tittle=(TextView)findViewById(R.id.tusday_tittle);
        josha_new=(TextView)findViewById(R.id.josha_new);
        tusday=(TextView)findViewById(R.id.tusday);

        // Same parsing as the rows above, using list index 2.
        String title2=Constant.Weekplan.get(2).get("title");
        String versus2=Constant.Weekplan.get(2).get("versus");
        final String firebase_id2=Constant.Weekplan.get(2).get("firebase_id");

        Log.e("versus",versus2);
        String[] separated2 = versus2.split("#");
        final String book2 =separated2[0];
        final String chapterRange2=separated2[1];
        final String testament2=separated2[2];
        josha.setText(book2+" "+chapterRange2);

        HashMap<String,String> testamentNames2 = new HashMap<String,String>();
        testamentNames2.put(" Old","L'Ancien Testament");
        testamentNames2.put(" New","Nouveau Testament");
        // Besides the spaced keys, this map also accepts "Old" and "New" with no leading space, so
        // either spelling shows a French label in this row.
        testamentNames2.put("Old","L'Ancien Testament");
        testamentNames2.put("New","Nouveau Testament");

        String testamentName2=String.valueOf(testamentNames2.get(testament2));
        josha_new.setText(testamentName2);
        tusday_tittle.setText("("+title2+")");

        // Default Tuesday listener; the day 3 branch replaces it.
        tusday_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spiltfirst;
                String spiltseocnd;
                String[] sep=chapterRange2.split("-");
                spiltfirst=sep[0];
                spiltseocnd=sep[1];
                Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                intent.putExtra("spiltseocnd",spiltseocnd);
                intent.putExtra("spiltfirst",spiltfirst);
                intent.putExtra("versus",book2);
                intent.putExtra("firebase_id",firebase_id2);
                intent.putExtra("third",testament2);
                startActivity(intent);
            }
        });

        // wednsday item
        pslams=(TextView)findViewById(R.id.pslams);
        // The title view id for this row differs from the view field name, so a layout rename must
        // follow these ids, not the field names.
        pslams_tittle=(TextView)findViewById(R.id.wedsday_tittle);
        pslams_new=(TextView)findViewById(R.id.pslams_new);
        wednsday=(TextView)findViewById(R.id.wednesday);
        // Same parsing as the rows above, using list index 3.
        String title3=Constant.Weekplan.get(3).get("title");
        String versus3=Constant.Weekplan.get(3).get("versus");
        final String firebase_id3=Constant.Weekplan.get(3).get("firebase_id");

        Log.e("versus",versus3);
        String[] separated3 = versus3.split("#");
        final String book3 =separated3[0];
        final String chapterRange3=separated3[1];
        final String testament3=separated3[2];

        pslams.setText(book3+" "+chapterRange3);
        // Like the Tuesday map, this map has both spaced and unspaced keys.
        HashMap<String,String> testamentNames3 = new HashMap<String,String>();
        testamentNames3.put(" Old","L'Ancien Testament");
        testamentNames3.put(" New","Nouveau Testament");
        testamentNames3.put("Old","L'Ancien Testament");
        testamentNames3.put("New","Nouveau Testament");

        String testamentName3=String.valueOf(testamentNames3.get(testament3));
        pslams_new.setText(testamentName3);
        pslams_tittle.setText("("+title3+")");
        // Default Wednesday listener; the day 4 branch replaces it.
        wednesday_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spiltfirst;
                String spiltseocnd;
                String[] sep=chapterRange3.split("-");
                spiltfirst=sep[0];
                spiltseocnd=sep[1];
                Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                intent.putExtra("spiltseocnd",spiltseocnd);
                intent.putExtra("spiltfirst",spiltfirst);
                intent.putExtra("versus",book3);
                intent.putExtra("firebase_id",firebase_id3);
                intent.putExtra("third",testament3);
                startActivity(intent);
            }
        });

        //thursday items
        job=(TextView)findViewById(R.id.job);
        job_tittle=(TextView)findViewById(R.id.thursday_tittle);
        job_new=(TextView)findViewById(R.id.job_new);
        thursday=(TextView)findViewById(R.id.thursday);
        // Same parsing as the rows above, using list index 4.
        String title4=Constant.Weekplan.get(4).get("title");
        String versus4=Constant.Weekplan.get(4).get("versus");
        final String firebase_id4=Constant.Weekplan.get(4).get("firebase_id");

        Log.e("versus",versus4);
        String[] separated4 = versus4.split("#");
        final String book4 =separated4[0];
        final String chapterRange4=separated4[1];
        final String testament4=separated4[2];

        job.setText(book4+" "+chapterRange4);
        // Spaced keys only; an unspaced testament shows "null".
        HashMap<String,String> testamentNames4 = new HashMap<String,String>();
        testamentNames4.put(" Old","L'Ancien Testament");
        testamentNames4.put(" New","Nouveau Testament");

        String testamentName4=String.valueOf(testamentNames4.get(testament4));
        job_new.setText(testamentName4);
        job_tittle.setText("("+title4+")");
        // Default Thursday listener; the day 5 branch replaces it.
        thursday_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spiltfirst;
                String spiltseocnd;
                String[] sep=chapterRange4.split("-");
                spiltfirst=sep[0];
                spiltseocnd=sep[1];
                Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                intent.putExtra("spiltseocnd",spiltseocnd);
                intent.putExtra("spiltfirst",spiltfirst);
                intent.putExtra("versus",book4);
                intent.putExtra("firebase_id",firebase_id4);
                intent.putExtra("third",testament4);
                startActivity(intent);
            }
        });

        //friday items
        isaiha=(TextView)findViewById(R.id.isaiah);
        isaiha_new=(TextView)findViewById(R.id.isaiah_new);
        isaiha_tittle=(TextView)findViewById(R.id.isaiah_tittle);
        friday=(TextView)findViewById(R.id.friday);
        // Same parsing as the rows above, using list index 5.
        String title5=Constant.Weekplan.get(5).get("title");
        String versus5=Constant.Weekplan.get(5).get("versus");
        final String firebase_id5=Constant.Weekplan.get(5).get("firebase_id");

        Log.e("versus",versus5);
        String[] separated5 = versus5.split("#");
        final String book5 =separated5[0];
        final String chapterRange5=separated5[1];
        final String testament5=separated5[2];

        isaiha.setText(book5+" "+chapterRange5);
        // Spaced keys only, as in the Thursday row.
        HashMap<String,String> testamentNames5 = new HashMap<String,String>();
        testamentNames5.put(" Old","L'Ancien Testament");
        testamentNames5.put(" New","Nouveau Testament");

        String testamentName5=String.valueOf(testamentNames5.get(testament5));
        isaiha_new.setText(testamentName5);
        isaiha_tittle.setText("("+title5+")");

        // Default Friday listener; the day 6 branch replaces it.
        friday_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spiltfirst;
                String spiltseocnd;
                String[] sep=chapterRange5.split("-");
                spiltfirst=sep[0];
                spiltseocnd=sep[1];
                Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                intent.putExtra("spiltseocnd",spiltseocnd);
                intent.putExtra("spiltfirst",spiltfirst);
                intent.putExtra("versus",book5);
                intent.putExtra("firebase_id",firebase_id5);
                intent.putExtra("third",testament5);
                startActivity(intent);
            }
        });

        //saturday items
        matthew=(TextView)findViewById(R.id.matthew);
        matthew_tittle=(TextView)findViewById(R.id.matthew_tittle);
        matthew_new=(TextView)findViewById(R.id.matthew_new);
        saturday=(TextView)findViewById(R.id.saturday);

        // Same parsing as the rows above, using list index 6, the last index read by position.
        String title6=Constant.Weekplan.get(6).get("title");
        String versus6=Constant.Weekplan.get(6).get("versus");
        final String firebase_id6=Constant.Weekplan.get(6).get("firebase_id");

        Log.e("versus",versus6);
        String[] separated6 = versus6.split("#");
        final String book6 =separated6[0];
        final String chapterRange6=separated6[1];
        final String testament6=separated6[2];
        matthew.setText(book6+" "+chapterRange6);
        // Spaced keys only, as in the Sunday row.
        HashMap<String,String> testamentNames6 = new HashMap<String,String>();
        testamentNames6.put(" Old","L'Ancien Testament");
        testamentNames6.put(" New","Nouveau Testament");

        String testamentName6=String.valueOf(testamentNames6.get(testament6));
        matthew_new.setText(testamentName6);
        matthew_tittle.setText("("+title6+")");
        // Default Saturday listener; the day 7 branch replaces it.
        saturday_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spiltfirst;
                String spiltseocnd;
                String[] sep=chapterRange6.split("-");
                spiltfirst=sep[0];
                spiltseocnd=sep[1];
                Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                intent.putExtra("spiltseocnd",spiltseocnd);
                intent.putExtra("spiltfirst",spiltfirst);
                intent.putExtra("versus",book6);
                intent.putExtra("firebase_id",firebase_id6);
                intent.putExtra("third",testament6);
                startActivity(intent);

            }
        });

        Calendar calendar = Calendar.getInstance();
        // Calendar numbers the week from 1 for Sunday to 7 for Saturday, which lines up with the
        // seven branches below, so exactly one of them runs.
        int day=calendar.get(Calendar.DAY_OF_WEEK);

        // pick today's entry and highlight its row
        for(int i=0;i<Constant.Weekplan.size();i++)
        {
            // Each entry's "id" must parse as an integer; a missing or non-numeric id makes
            // Integer.parseInt throw and ends onCreate.
            String id=Constant.Weekplan.get(i).get("id");
            // The loop does not stop at a match, so if two entries share today's id, the later one
            // in the list wins. The match is by id rather than by index, so today's entry may
            // differ from the one the positional row already shows.
            if(day==Integer.parseInt(id)){
                title = Constant.Weekplan.get(i).get("title");
                versus = Constant.Weekplan.get(i).get("versus");
                firebase_id = Constant.Weekplan.get(i).get("firebase_id");
            }
        }

        //Sunday
        if(day==1)
        {
            // From here each branch repeats the positional parsing, but on the fields set by the
            // lookup loop; versus must have been assigned there, since a null versus makes the
            // split throw NullPointerException.
            Log.e("versus",versus);
            String[] separated = versus.split("#");
            final String first =separated[0];
            final String Second=separated[1];
            final String third=separated[2];
            Log.e("text",first);
            Log.d("scnd",Second);
            Log.d("third",third);
            // This overwrites the text the positional pass put in the same view, so the Sunday row
            // now shows the entry whose id is 1.
            romans.setText(first+" "+Second);

            HashMap<String,String> map31 = new HashMap<String,String>();
            map31.put(" Old","L'Ancien Testament");
            map31.put(" New","Nouveau Testament");

            // Spaced keys only, as in the positional Sunday row.
            String hashvalue31=String.valueOf(map31.get(third));
            roman_new.setText(hashvalue31);
            sunday_tittle.setText("("+title+")");

            // Every view of today's row, including the day name, gets the same green colour; the
            // other six rows keep their layout colours.
            romans.setTextColor(Color.parseColor("#86b417"));
            roman_new.setTextColor(Color.parseColor("#86b417"));
            sunday.setTextColor(Color.parseColor("#86b417"));
            sunday_tittle.setTextColor(Color.parseColor("#86b417"));
            // Setting a listener replaces the one bound in the positional pass, so a tap on
            // today's row opens the id-matched entry.
            sunday_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spiltfirst;
                    String spiltseocnd;
                    // Captured from this branch's own split, so it follows today's entry, while
                    // firebase_id below is read from the field when the tap happens.
                    String[] sep=Second.split("-");
                    spiltfirst=sep[0];
                    spiltseocnd=sep[1];
                    Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd",spiltseocnd);
                    intent.putExtra("spiltfirst",spiltfirst);
                    intent.putExtra("versus",first);
                    intent.putExtra("firebase_id",firebase_id);
                    intent.putExtra("third",third);
                    startActivity(intent);
                }
            });
        }

        //Monday
        else if(day==2)
        {
            // Same steps as the Sunday branch, applied to the Monday row views.
            Log.e("versus",versus);
            String[] separated = versus.split("#");
            final String first =separated[0];
            final String Second=separated[1];
            final String third=separated[2];
            Log.e("text",first);
            Log.d("scnd",Second);
            Log.d("third",third);
            genius.setText(first+" "+Second);

            HashMap<String,String> map32 = new HashMap<String,String>();
            map32.put(" Old","L'Ancien Testament");
            map32.put(" New","Nouveau Testament");

            // Spaced keys only here; an unspaced testament shows "null".
            String hashvalue32=String.valueOf(map32.get(third));
            genius_new.setText(hashvalue32);
            monday_tittle.setText("("+title+")");
            genius.setTextColor(Color.parseColor("#86b417"));
            genius_new.setTextColor(Color.parseColor("#86b417"));
            monday.setTextColor(Color.parseColor("#86b417"));
            monday_tittle.setTextColor(Color.parseColor("#86b417"));
            // Replaces the positional Monday listener with one built from today's entry.
            monday_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spiltfirst;
                    String spiltseocnd;
                    String[] sep=Second.split("-");
                    spiltfirst=sep[0];
                    spiltseocnd=sep[1];
                    Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd",spiltseocnd);
                    intent.putExtra("spiltfirst",spiltfirst);
                    intent.putExtra("versus",first);
                    intent.putExtra("firebase_id",firebase_id);
                    intent.putExtra("third",third);
                    startActivity(intent);
                }
            });

        }
        // Tuesday
        else if(day==3)
        {

            // Tuesday branch: as in the positional Tuesday row, the testament map accepts the
            // keys with and without a leading space.
            Log.e("versus",versus);
            String[] separated = versus.split("#");
            final String first =separated[0];
            final String Second=separated[1];
            final String third=separated[2];
            Log.e("text",first);
            Log.d("scnd",Second);
            Log.d("third",third);
            // Overwrites the positional Tuesday text with today's entry.
            josha.setText(first+" "+Second);

            HashMap<String,String> map33 = new HashMap<String,String>();
            map33.put(" Old","L'Ancien Testament");
            map33.put(" New","Nouveau Testament");
            map33.put("Old","L'Ancien Testament");
            map33.put("New","Nouveau Testament");

            // Either spelling of the testament resolves here, matching the positional Tuesday row.
            String hashvalue33=String.valueOf(map33.get(third));
            josha_new.setText(hashvalue33);
            tusday_tittle.setText("("+title+")");
            josha.setTextColor(Color.parseColor("#86b417"));
            josha_new.setTextColor(Color.parseColor("#86b417"));
            tusday.setTextColor(Color.parseColor("#86b417"));
            tusday_tittle.setTextColor(Color.parseColor("#86b417"));
            // Replaces the positional Tuesday listener.
            tusday_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spiltfirst;
                    String spiltseocnd;
                    String[] sep=Second.split("-");
                    spiltfirst=sep[0];
                    spiltseocnd=sep[1];
                    Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd",spiltseocnd);
                    intent.putExtra("spiltfirst",spiltfirst);
                    intent.putExtra("versus",first);
                    intent.putExtra("firebase_id",firebase_id);
                    intent.putExtra("third",third);
                    startActivity(intent);
                }
            });
        }
        //Wednsday
        else if(day==4)
        {
            // Wednesday branch: as on Tuesday, testament keys with and without a leading space
            // are accepted here.
            Log.e("versus",versus);
            String[] separated = versus.split("#");
            final String first =separated[0];
            final String Second=separated[1];
            final String third=separated[2];
            Log.e("text",first);
            Log.d("scnd",Second);
            Log.d("third",third);
            // Overwrites the positional Wednesday text with today's entry.
            pslams.setText(first+" "+Second);

            HashMap<String,String> map34 = new HashMap<String,String>();
            map34.put(" Old","L'Ancien Testament");
            map34.put(" New","Nouveau Testament");
            map34.put("Old","L'Ancien Testament");
            map34.put("New","Nouveau Testament");

            // Either spelling of the testament resolves here, as in the positional Wednesday row.
            String hashvalue34=String.valueOf(map34.get(third));
            pslams_new.setText(hashvalue34);
            pslams_tittle.setText("("+title+")");

            pslams.setTextColor(Color.parseColor("#86b417"));
            pslams_new.setTextColor(Color.parseColor("#86b417"));
            wednsday.setTextColor(Color.parseColor("#86b417"));
            pslams_tittle.setTextColor(Color.parseColor("#86b417"));
            // Replaces the positional Wednesday listener.
            wednesday_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spiltfirst;
                    String spiltseocnd;
                    String[] sep=Second.split("-");
                    spiltfirst=sep[0];
                    spiltseocnd=sep[1];
                    Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd",spiltseocnd);
                    intent.putExtra("spiltfirst",spiltfirst);
                    intent.putExtra("versus",first);
                    intent.putExtra("firebase_id",firebase_id);
                    intent.putExtra("third",third);
                    startActivity(intent);
                }
            });
        }
        //Thursday Items
        else if(day==5)
        {
            // Same steps as the Sunday branch, applied to the Thursday row views.
            Log.e("versus",versus);
            String[] separated = versus.split("#");
            final String first =separated[0];
            final String Second=separated[1];
            final String third=separated[2];
            Log.e("text",first);
            Log.d("scnd",Second);
            Log.d("third",third);
            job.setText(first+" "+Second);

            HashMap<String,String> map35 = new HashMap<String,String>();
            map35.put(" Old","L'Ancien Testament");
            map35.put(" New","Nouveau Testament");

            // Spaced keys only here; an unspaced testament shows "null".
            String hashvalue35=String.valueOf(map35.get(third));
            job_new.setText(hashvalue35);
            job_tittle.setText("("+title+")");
            job.setTextColor(Color.parseColor("#86b417"));
            job_new.setTextColor(Color.parseColor("#86b417"));
            thursday.setTextColor(Color.parseColor("#86b417"));
            job_tittle.setTextColor(Color.parseColor("#86b417"));
            // Replaces the positional Thursday listener.
            thursday_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spiltfirst;
                    String spiltseocnd;
                    String[] sep=Second.split("-");
                    spiltfirst=sep[0];
                    spiltseocnd=sep[1];
                    Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd",spiltseocnd);
                    intent.putExtra("spiltfirst",spiltfirst);
                    intent.putExtra("versus",first);
                    intent.putExtra("firebase_id",firebase_id);
                    intent.putExtra("third",third);
                    startActivity(intent);
                }
            });
        }
        //Friday Items
        else if(day==6)
        {
            // Same steps as the Sunday branch, applied to the Friday row views.
            Log.e("versus",versus);
            String[] separated = versus.split("#");
            final String first =separated[0];
            final String Second=separated[1];
            final String third=separated[2];
            Log.e("text",first);
            Log.d("scnd",Second);
            Log.d("third",third);
            isaiha.setText(first+" "+Second);
            HashMap<String,String> map36 = new HashMap<String,String>();
            map36.put(" Old","L'Ancien Testament");
            map36.put(" New","Nouveau Testament");

            // Spaced keys only here; an unspaced testament shows "null".
            String hashvalue36=String.valueOf(map36.get(third));
            isaiha_new.setText(hashvalue36);
            isaiha_tittle.setText("("+title+")");
            isaiha.setTextColor(Color.parseColor("#86b417"));
            isaiha_new.setTextColor(Color.parseColor("#86b417"));
            friday.setTextColor(Color.parseColor("#86b417"));
            isaiha_tittle.setTextColor(Color.parseColor("#86b417"));
            // Replaces the positional Friday listener.
            friday_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spiltfirst;
                    String spiltseocnd;
                    String[] sep=Second.split("-");
                    spiltfirst=sep[0];
                    spiltseocnd=sep[1];
                    Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd",spiltseocnd);
                    intent.putExtra("spiltfirst",spiltfirst);
                    intent.putExtra("versus",first);
                    intent.putExtra("firebase_id",firebase_id);
                    intent.putExtra("third",third);
                    startActivity(intent);
                }
            });
        }
        //Saturday items
        else if(day==7)
        {
            // Same steps as the Sunday branch, applied to the Saturday row views.
            Log.e("versus",versus);
            String[] separated = versus.split("#");
            final String first =separated[0];
            final String Second=separated[1];
            final String third=separated[2];
            Log.e("text",first);
            Log.d("scnd",Second);
            Log.d("third",third);
            matthew.setText(first+" "+Second);

            HashMap<String,String> map37 = new HashMap<String,String>();
            map37.put(" Old","L'Ancien Testament");
            map37.put(" New","Nouveau Testament");

            // Spaced keys only here; an unspaced testament shows "null".
            String hashvalue37=String.valueOf(map37.get(third));
            matthew_new.setText(hashvalue37);
            matthew_tittle.setText("("+title+")");

            matthew.setTextColor(Color.parseColor("#86b417"));
            matthew_new.setTextColor(Color.parseColor("#86b417"));
            saturday.setTextColor(Color.parseColor("#86b417"));
            matthew_tittle.setTextColor(Color.parseColor("#86b417"));
            // Replaces the positional Saturday listener.
            saturday_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spiltfirst;
                    String spiltseocnd;
                    String[] sep=Second.split("-");
                    spiltfirst=sep[0];
                    spiltseocnd=sep[1];
                    Intent intent=new Intent(VIewListOfWeek.this, ReadingPlanViewpager.class);
                    intent.putExtra("spiltseocnd",spiltseocnd);
                    intent.putExtra("spiltfirst",spiltfirst);
                    intent.putExtra("versus",first);
                    intent.putExtra("firebase_id",firebase_id);
                    intent.putExtra("third",third);
                    startActivity(intent);
                }
            });
        }
    }
    /**
     * The system back key gets the same handling as the back icon, so both exits play the same
     * animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Called after finish() so this exit animation is used instead of the default one.
        overridePendingTransition(R.anim.left_to_right, R.anim.animation_leave);
    }
}
