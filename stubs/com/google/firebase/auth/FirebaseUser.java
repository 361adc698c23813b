package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

/** Stand-in for a Firebase Authentication user: the app whose auth instance it belongs to. */
public final class FirebaseUser {
    private final FirebaseApp app;

    public FirebaseUser(FirebaseApp app) {
        this.app = app;
    }

    /** The app whose FirebaseAuth instance this user belongs to. */
    public FirebaseApp getApp() {
        return app;
    }
}
