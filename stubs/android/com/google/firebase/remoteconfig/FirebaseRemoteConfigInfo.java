package com.google.firebase.remoteconfig;

/** Stand-in of Firebase Remote Config's info (com.google.firebase:firebase-config). */
public interface FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings getConfigSettings();
}
