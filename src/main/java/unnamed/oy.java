/*
 * Holds three boolean flags that are set once in the constructor; the final public fields are read
 * directly, with no getters.
 */
package unnamed;

/**
 * Feature switches of the settings.
 */
public final class oy {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    /**
     * All three parameters are booleans, so a call that passes them in the wrong order still
     * compiles.
     */
    public oy(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
