package unnamed;

/** Which kind of ad object started a request, as the ads reports name it. */
public enum AdInitiator {
    AD_INITIATER_UNSPECIFIED,
    BANNER,
    INTERSTITIAL,
    AD_LOADER,
    REWARD_BASED_VIDEO_AD
}
