package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Cloud Storage's component of one Firebase app (firebase-storage is not served): it
 * only records which app it belongs to.
 */
public final class StorageComponent {
    public final FirebaseApp app;

    public StorageComponent(FirebaseApp app) {
        this.app = app;
    }
}
