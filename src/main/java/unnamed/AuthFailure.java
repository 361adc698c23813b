package unnamed;

import com.google.firebase.FirebaseException;

/** A failed authentication step, with the error code that JS receives. */
public final class AuthFailure extends FirebaseException {
    public final String code;

    public AuthFailure(String code, String message) {
        super(message);
        this.code = code;
    }
}
