package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareExperianceTest {

    @Test
    public void validationRefusesEachEmptyFieldAndABadEmail() {
        Constant.share_experiance = "http://nuaworks.com/experiences";
        ShareExperiance screen = Robolectric.setupActivity(ShareExperiance.class);
        int[] fields = {R.id.name, R.id.phone_numer, R.id.email, R.id.title, R.id.description};
        String[] toasts = {"Le nom est vide", "Le numéro de téléphone est vide", "L'email est vide",
                "Le titre est vide", "La description est vide"};
        String[] values = {"Marie", "0102030405", "marie-at-example", "Titre", "Mon témoignage"};
        for (int i = 0; i < fields.length; i++) {
            screen.findViewById(R.id.submit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Adresse e-mail invalide.", ShadowToast.getTextOfLatestToast());
    }
}
