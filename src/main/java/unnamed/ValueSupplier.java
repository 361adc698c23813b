/*
 * A Provider whose kind picks one of three views of an AdFormatInfo's format string. Kind 0 maps
 * it to an AdInitiator constant, kind 1 returns it lower-cased, and any other kind returns a new
 * one-element HashSet holding that lower-cased string.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;

public final class ValueSupplier implements javax.inject.Provider {
    public final int kind;
    public final AdFormatInfo source;

    public ValueSupplier(int i, AdFormatInfo source) {
        this.kind = i;
        this.source = source;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        int i = this.kind;
        AdFormatInfo info = this.source;
        switch (i) {
            case 0:
                // Matching is exact and case-sensitive, so "banner" falls through to
                // AD_INITIATER_UNSPECIFIED.
                switch (info.format) {
                    case "NATIVE":
                        return AdInitiator.AD_LOADER;
                    case "INTERSTITIAL":
                        return AdInitiator.INTERSTITIAL;
                    case "REWARDED":
                        return AdInitiator.REWARD_BASED_VIDEO_AD;
                    case "BANNER":
                        return AdInitiator.BANNER;
                    default:
                        return AdInitiator.AD_INITIATER_UNSPECIFIED;
                }
            case 1:
                // Locale.ROOT keeps the result independent of the device locale, so "INTERSTITIAL"
                // always becomes "interstitial".
                String strLowerCase = info.format.toLowerCase(Locale.ROOT);
                NullChecks.checkNotNull(strLowerCase);
                return strLowerCase;
            default:
                HashSet hashSet = new HashSet();
                hashSet.add(info.format.toLowerCase(Locale.ROOT));
                return hashSet;
        }
    }
}
