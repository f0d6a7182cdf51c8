package com.google.android.gms.tasks;

/** Stand-in of Google Play services' task listener (com.google.android.gms:play-services-tasks). */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
