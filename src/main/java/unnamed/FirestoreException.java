/*
 * A FirebaseException that carries a Firestore status Code in a public final field; both
 * constructors assert the code is not OK, and the one taking a cause also null-checks message and
 * code.
 */
package unnamed;

import com.google.firebase.FirebaseException;

public final class FirestoreException extends FirebaseException {
    public final Code code;

    public FirestoreException(String message, Code code, Exception cause) {
        super(message, cause);
        Checks.checkNotNull(message, "Provided message must not be null.");
        // The OK check runs before the null check, so a null code passes it (null differs from OK)
        // and is caught on the next line.
        Assert.check("A FirebaseFirestoreException should never be thrown for OK", code != Code.OK);
        Checks.checkNotNull(code, "Provided code must not be null.");
        this.code = code;
    }

    public FirestoreException(String message, Code code) {
        super(message);
        Assert.check("A FirebaseFirestoreException should never be thrown for OK", code != Code.OK);
        this.code = code;
    }
}
