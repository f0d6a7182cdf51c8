package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Chapter_ImagebibleTest {

    @Test
    public void imageBibleChapterLoadsItsStoriesAndOpensTheList() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
            home.findViewById(R.id.image_bible).performClick();
            Chapter_Imagebible chapters = Screens.open(Screens.nextStarted());
            RecyclerView grid = chapters.findViewById(R.id.list_testament1);
            assertEquals(3, grid.getAdapter().getItemCount());
            assertEquals("Les commencements", Screens.text(grid, 0, R.id.chapter_title));

            chapters.findViewById(R.id.new_test).performClick();
            grid = chapters.findViewById(R.id.list_testament1);
            assertEquals(2, grid.getAdapter().getItemCount());
            assertEquals("La vie de Jésus", Screens.text(grid, 0, R.id.chapter_title));
            Screens.tap(grid, 0, R.id.chapter_title);
            Intent stories = Screens.nextStarted();
            Screens.assertOpens(ListImageBible.class, stories);
            assertEquals("La vie de Jésus", Constant.title_Of_chapter);
            assertEquals(4, Constant.next_Array_count);
            assertEquals(Constant.total_count, Constant.click_title_chapter.size());
            assertEquals(Constant.click_title_chapter.get(Constant.total_count - 1).get("title"), stories.getStringExtra("title"));
        } finally {
            server.stop();
        }
    }
}
