package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Cloud Storage's StorageRegistrar (com.google.firebase:firebase-storage), which no
 * registry serves: registers the storage component of a Firebase app.
 */
public final class StorageRegistrar {
    /** Builds the storage component for the app that the container provides. */
    public static StorageComponent a(StorageRegistrar registrar, ComponentContainer container) {
        return new StorageComponent((FirebaseApp) container.get(FirebaseApp.class));
    }
}
