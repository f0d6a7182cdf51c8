/*
 * Drives the ImageBible screen under Robolectric against a ContentServer. Each of the fifteen
 * category tiles is clicked in turn. Each click must start OldtestmenActivity with the matching
 * "chapter" extra, and it must fill Constant.Oldtestment with one to ten entries whose image paths
 * contain that category. After the server is stopped, one more tile click must end with the
 * progress dialog hidden and a "No Internet Connection" toast. Answering yes to the back prompt
 * must then start a home intent.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageBibleTest {

    @Test
    public void imageBibleTilesOpenTheirCategoryAndBackAsksExit() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            ImageBible illustrations = Robolectric.buildActivity(ImageBible.class).setup().get();
            // tiles and categories are parallel arrays, so entry i of one pairs with entry i of
            // the other; both must keep the same order and length.
            int[] tiles = {R.id.old_testament, R.id.new_testament, R.id.Love, R.id.Encouragement, R.id.peace, R.id.faith,
                    R.id.hope, R.id.joy, R.id.healing, R.id.god, R.id.jesus, R.id.heaven, R.id.heart, R.id.spirit, R.id.fear};
            String[] categories = {"old", "new", "love", "encouragement", "peace", "faith", "hope", "joy", "healing", "god",
                    "jesus", "heaven", "heart", "spirit", "fear"};
            for (int i = 0; i < tiles.length; i++) {
                illustrations.findViewById(tiles[i]).performClick();
                Intent category = Screens.nextStarted();
                Screens.assertOpens(OldtestmenActivity.class, category);
                assertEquals(categories[i], category.getStringExtra("chapter"));
                assertTrue(Constant.Oldtestment.size() > 0 && Constant.Oldtestment.size() <= 10);
                assertTrue(Constant.Oldtestment.get(0).get("image").contains("/" + categories[i] + "/"));
            }
            // A category that fails to load takes the spinner away and says so.
            server.stop();
            illustrations.findViewById(R.id.Love).performClick();
            // Polls up to 400 times at 25 ms, about ten seconds, and drains the main looper each
            // round so work posted to the main thread can hide the dialog.
            for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().isShowing(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("No Internet Connection", Screens.lastToast());
            assertEquals(Intent.CATEGORY_HOME, Screens.backAndAnswerYes(illustrations).getCategories().iterator().next());
        } finally {
            // Sits in finally so the server is stopped even when an assertion above fails.
            server.stop();
        }
    }
}
