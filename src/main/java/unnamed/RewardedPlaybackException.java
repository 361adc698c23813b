package unnamed;

/**
 * A rewarded-playback call that fails. {@link #code} is what JS receives as both the rejection
 * code and its message: "E_REWARDED_INVALID" unless the failure names another code, such as
 * "E_REWARDED_EXPIRED".
 */
public final class RewardedPlaybackException extends Exception {
    public final String code;

    public RewardedPlaybackException() {
        this("E_REWARDED_INVALID");
    }

    public RewardedPlaybackException(String code) {
        super(code);
        this.code = code;
    }
}
