package com.google.android.gms.tasks;

/** Stand-in of Google Play services' Tasks (com.google.android.gms:play-services-tasks). */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>(result);
    }
}
