package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/** Resyncs a messaging instance's token when the installation id changes. */
public final class FidListener {
    public final FirebaseMessaging messaging;

    public FidListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }
}
