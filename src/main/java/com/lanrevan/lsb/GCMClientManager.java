package com.lanrevan.lsb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers this device for push messages once: the registration id is kept in preferences, and
 * later calls hand the kept id to the handler without registering again.
 */
public class GCMClientManager {

    private static final String TAG = "GCMClientManager";
    private static final String PROPERTY_REG_ID = "registration_id";

    private Activity activity;
    private String senderId;

    public static abstract class RegistrationCompletedHandler {

        public abstract void onSuccess(String registrationId, boolean isNewRegistration);

        public void onFailure(String ex) {
            Log.e(TAG, ex);
        }
    }

    public GCMClientManager(Activity activity, String senderId) {
        this.activity = activity;
        this.senderId = senderId;
    }

    /**
     * Hands the kept registration id to the handler, or registers in the background when none is
     * kept yet. The handler is called on the main thread.
     */
    public void registerIfNeeded(final RegistrationCompletedHandler handler) {
        String registrationId = getPreferences().getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            registerInBackground(handler);
        } else {
            handler.onSuccess(registrationId, false);
        }
    }

    private void registerInBackground(final RegistrationCompletedHandler handler) {
        new AsyncTask<Void, Void, String>() {
            String error;

            @Override
            protected String doInBackground(Void... params) {
                try {
                    return GoogleCloudMessaging.getInstance(activity).register(senderId);
                } catch (IOException ex) {
                    error = ex.getMessage();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String registrationId) {
                if (registrationId == null) {
                    handler.onFailure(error);
                    return;
                }
                getPreferences().edit().putString(PROPERTY_REG_ID, registrationId).commit();
                handler.onSuccess(registrationId, true);
            }
        }.execute();
    }

    private SharedPreferences getPreferences() {
        return activity.getSharedPreferences(GCMClientManager.class.getSimpleName(), Activity.MODE_PRIVATE);
    }
}
