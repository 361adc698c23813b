package unnamed;

/** The scene a root last entered; the app's transitions enter none. */
public final class CurrentScene {
    private CurrentScene() {
    }

    /** Leaves the current scene: with no scene ever entered, a root that names one is refused. */
    public static void exit() {
        throw new IllegalStateException("The scene root names a current scene, but no scene was entered");
    }
}
