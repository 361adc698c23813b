package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry
 * serves. One instance per app; no user is ever signed in, so every token exchange fails.
 */
public final class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    public final FirebaseApp app;
    public final FirebaseAuthSettings g = new FirebaseAuthSettings();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** The auth instance of the given app, made on first use and shared afterwards. */
    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        String name = app.getName();
        FirebaseAuth auth = INSTANCES.get(name);
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(name, auth);
        }
        return auth;
    }

    /**
     * Exchanges a user's ID token for the result of the request. Nobody is signed in here, so the
     * task always fails.
     */
    public Task<Object> exchangeToken(Object request, String idToken) {
        return Tasks.forException(new FirebaseException("No user is signed in to " + app.getName() + "."));
    }
}
