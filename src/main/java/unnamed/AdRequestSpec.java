package unnamed;

/**
 * One native-ad load as the ads module tracks it: the module's holder for the ad being loaded
 * (its ad unit, request options and the ad once loaded). The holder's class is not public, so it
 * is kept as an Object.
 */
public final class AdRequestSpec {
    public final Object holder;

    public AdRequestSpec(Object holder) {
        this.holder = holder;
    }
}
