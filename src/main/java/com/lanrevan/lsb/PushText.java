package com.lanrevan.lsb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the pushed chapter that PushTextBefore fetched: the header "<book> Chapitre <n>" and the
 * chapter's HTML text, as the readers render it. The back arrow closes the screen.
 */
public class PushText extends AppCompatActivity {
    TextView header_chapter;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_text);
        Intent intent = getIntent();
        // chapter_title keeps its trailing space, e.g. "Jean " and "3" give "Jean Chapitre 3".
        String chapter_title = intent.getStringExtra("chapter_title");
        String chapter_id = intent.getStringExtra("chapter_id");
        String contents = intent.getStringExtra("contents");
        header_chapter = (TextView) findViewById(R.id.header_chapter);
        header_chapter.setText(chapter_title + "Chapitre " + chapter_id);
        textView = (TextView) findViewById(R.id.text);
        textView.setText(Html.fromHtml(contents), TextView.BufferType.SPANNABLE);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
