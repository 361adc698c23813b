package unnamed;

/** Where one image slot of a poster card stands: nothing asked, a load running, shown, or failed. */
public enum LoadStatus {
    EMPTY,
    PENDING,
    LOADED,
    FAILED
}
