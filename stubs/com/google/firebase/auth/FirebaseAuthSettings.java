package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's settings (com.google.firebase:firebase-auth, not served):
 * the code that a test phone number gets without an SMS; none is set here.
 */
public final class FirebaseAuthSettings {
    public volatile String d;
}
