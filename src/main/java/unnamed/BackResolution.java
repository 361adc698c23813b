package unnamed;

/**
 * What a back press did to the pending playlist transition: nothing pending (NONE), a transition
 * still opening was cancelled (CANCELLED), or one past that stage was marked to go back once it
 * lands (PENDING).
 */
public enum BackResolution {
    NONE,
    CANCELLED,
    PENDING
}
