/*
 * Binds Constant.Verses_all to the platform's one-line list row and shows each map's "title"
 * value; an empty list shows no rows, and the adapter is not told of changes made after creation.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

/**
 * Lists the verse topics FragmentDrawer loaded into Constant.Verses_all (possibly none).
 */
public class VerseAll extends Activity {

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verse_all);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(new SimpleAdapter(this, Constant.Verses_all, android.R.layout.simple_list_item_1,
                new String[]{"title"}, new int[]{android.R.id.text1}));
    }
}
