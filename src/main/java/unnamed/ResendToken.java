package unnamed;

/** Asks for a verification code again for the verification it was sent with. */
public final class ResendToken {
    public final String verificationId;

    public ResendToken(String verificationId) {
        this.verificationId = verificationId;
    }
}
