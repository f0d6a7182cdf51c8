/*
 * Tests the experience-sharing form. One test checks the French validation messages, one checks
 * that a failed post hides the progress and keeps the entered text, and one sends a real post to
 * the content server and then finds the new entry on its page. Each test sets the post target,
 * Constant.share_experiance, before it builds the screen.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import contentserver.ContentServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareExperianceTest {

    @Test
    public void validationRefusesEachEmptyFieldAndABadEmail() {
        // Validation fails on every submit in this test, so this target is never contacted.
        Constant.share_experiance = "http://nuaworks.com/experiences";
        ShareExperiance screen = Robolectric.setupActivity(ShareExperiance.class);
        int[] fields = {R.id.name, R.id.phone_numer, R.id.email, R.id.title, R.id.description};
        String[] toasts = {"Le nom est vide", "Le numéro de téléphone est vide", "L'email est vide",
                "Le titre est vide", "La description est vide"};
        String[] values = {"Marie", "0102030405", "marie-at-example", "Titre", "Mon témoignage"};
        // Each pass submits while field i is still empty, expects that field's message and then
        // fills it. This order matches the order in which the form checks the fields.
        for (int i = 0; i < fields.length; i++) {
            screen.findViewById(R.id.submit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        // Every field is filled but the email has no @, so only the email format is refused.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Adresse e-mail invalide.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareExperienceWithTheNetworkDownHidesTheProgressAndKeepsTheForm() throws Exception {
        // No server is started in this test, so the post fails.
        Constant.share_experiance = "http://api.example/experiences";
        ShareExperiance screen = Robolectric.setupActivity(ShareExperiance.class);
        int[] fields = {R.id.name, R.id.phone_numer, R.id.email, R.id.title, R.id.description};
        // An address-like value in every field passes all the checks, including the email one.
        for (int field : fields) {
            ((EditText) screen.findViewById(field)).setText("marie@example.org");
        }
        screen.findViewById(R.id.submit).performClick();
        View progress = screen.findViewById(R.id.progress);
        // Waits up to about 5 s for the progress view to hide, running posted main-thread work
        // between sleeps.
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.getVisibility() == View.VISIBLE);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // After a failed post, the form keeps what the user typed.
        assertEquals("marie@example.org", ((EditText) screen.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void shareExperienceSendsTheFormAndTheServerListsIt() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            // The post target is the "myexperience" value from the server's audio-link reply.
            Constant.share_experiance = new JSONObject(new WebClient()
                    .doGetReq("http://api.example/freebibleimages_apis/api/audiolink")).getString("myexperience");
            ShareExperiance screen = Robolectric.setupActivity(ShareExperiance.class);
            int[] fields = {R.id.name, R.id.phone_numer, R.id.email, R.id.title, R.id.description};
            String[] values = {"Marie", "0102030405", "marie@example.org", "Ma prière exaucée", "Mon témoignage"};
            for (int i = 0; i < fields.length; i++) {
                ((EditText) screen.findViewById(fields[i])).setText(values[i]);
            }
            screen.findViewById(R.id.submit).performClick();
            EditText name = (EditText) screen.findViewById(R.id.name);
            // A successful post clears the form, so an empty name field ends the wait of up to
            // about 5 s.
            for (int i = 0; i < 100 && name.length() > 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int field : fields) {
                assertEquals("", ((EditText) screen.findViewById(field)).getText().toString());
            }
            assertEquals("Merci Marie, votre expérience est partagée.", ShadowToast.getTextOfLatestToast());
            // A GET on the same URL returns the page that lists the shared experiences.
            String page = new WebClient().doGetReq(Constant.share_experiance);
            assertTrue(page.contains("Ma prière exaucée") && page.contains("Mon témoignage"));
        } finally {
            server.stop();
        }
    }
}
