package unnamed;

/**
 * Which cues to hand out: those from startTimeUs on (all of them when it is the unset time), and,
 * when includeEarlier is set, those before it afterwards.
 */
public final class CueOutputOptions {
    public final long startTimeUs;
    public final boolean includeEarlier;

    public CueOutputOptions(long startTimeUs, boolean includeEarlier) {
        this.startTimeUs = startTimeUs;
        this.includeEarlier = includeEarlier;
    }
}
