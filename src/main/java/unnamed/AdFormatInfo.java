package unnamed;

/** An ad request's format, by name: "BANNER", "INTERSTITIAL", "REWARDED", "NATIVE" and so on. */
public final class AdFormatInfo {
    public final String format;

    public AdFormatInfo(String format) {
        this.format = format;
    }
}
