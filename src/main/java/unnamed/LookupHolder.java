package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/** The Firestore instance a document lookup runs for. */
public final class LookupHolder {
    public final FirebaseFirestore firestore;

    public LookupHolder(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }
}
