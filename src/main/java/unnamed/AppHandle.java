package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** A Firebase app as the installations code reads it: a is its application Context. */
public final class AppHandle {
    public final FirebaseApp app;
    public final Context a;

    public AppHandle(FirebaseApp app) {
        this.app = app;
        this.a = app.getApplicationContext();
    }

    /** Fails with IllegalStateException when the app has been deleted (FirebaseApp's getters check it). */
    public void b() {
        app.getName();
    }
}
