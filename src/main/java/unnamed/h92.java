package unnamed;

/** Why a database operation failed. */
public final class h92 {
    public static final int USER_CODE_EXCEPTION = -11;
    public final int code;
    public final String message;

    public h92(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error for an exception thrown by the app's own code. */
    public static h92 a(Throwable error) {
        return new h92(USER_CODE_EXCEPTION, "User code called from the database run loop threw an exception:\n" + error);
    }
}
