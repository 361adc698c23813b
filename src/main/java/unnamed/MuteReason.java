package unnamed;

/** A reason a user may give for muting an ad, as the ad's config describes it. */
public final class MuteReason {
    public final String description;

    public MuteReason(String description) {
        this.description = description;
    }
}
