package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in of the GCM client library's base service (gcm.jar, com.google.android.gcm). No
 * messaging service is rebuilt: this IntentService hands each intent it is started with to the
 * subclass's methods, as the library's receiver would: com.google.android.c2dm.intent.RECEIVE to
 * onMessage; com.google.android.c2dm.intent.REGISTRATION to onRegistered (extra registration_id),
 * onUnregistered (extra unregistered) or, with extra error, onRecoverableError for
 * SERVICE_NOT_AVAILABLE and onError for any other error. A push is delivered by starting the
 * subclass with a RECEIVE intent carrying the message's data as extras.
 */
public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + senderIds[0]);
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            onMessage(context, intent);
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            String registrationId = intent.getStringExtra("registration_id");
            String unregistered = intent.getStringExtra("unregistered");
            String error = intent.getStringExtra("error");
            if (registrationId != null) {
                onRegistered(context, registrationId);
            } else if (unregistered != null) {
                onUnregistered(context, unregistered);
            } else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                onRecoverableError(context, error);
            } else {
                onError(context, error);
            }
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    /** There is no registration to retry here; the return value is the library's "retry" answer. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }
}
