package unnamed;

/**
 * One custom-format native-ad load as the ads module tracks it: the module's holder for that load
 * (its ad id, whether the app handles clicks, and the ad once loaded). The holder's class is not
 * public, so it is kept as an Object.
 */
public final class AdRequestInfo {
    public final Object holder;

    public AdRequestInfo(Object holder) {
        this.holder = holder;
    }
}
