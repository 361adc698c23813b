package unnamed;

import java.io.File;

/** One level of a file tree walk: the directory or file it started at and the next file in it. */
public abstract class WalkState {
    public final File root;

    public WalkState(File root) {
        this.root = root;
    }

    /** The next file of this level, or null when the level is done. */
    public abstract File next();
}
