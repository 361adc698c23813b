package unnamed;

/**
 * What a phone-number verification reports back: a code sent (with its resend token), the
 * auto-retrieval time-out, a finished credential, or a failure.
 */
public abstract class VerificationCallbacks {

    /**
     * The time to retrieve the code by itself ran out for this verification id. By default nothing
     * follows: the code that was sent stays valid and the user types it in.
     */
    public void onResult(String verificationId) {
    }

    /** The code was sent for this verification id; the token asks for it again. */
    public abstract void onResultWithMeta(String verificationId, ResendToken token);

    /** The verification finished with this credential. */
    public abstract void onError(PhoneCredential credential);

    /** The verification failed. */
    public abstract void onEvent(AuthFailure failure);
}
