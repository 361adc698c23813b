package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function2;

/** A walk over a file tree from start; config holds the callbacks the walk reports to. */
public final class FileTreeWalker {
    public final File start;
    public final Config config;

    public FileTreeWalker(File start, Config config) {
        this.start = start;
        this.config = config;
    }

    /** onFail, when set, is called with a directory that cannot be listed and the error. */
    public static final class Config {
        public final Function2 onFail;

        public Config(Function2 onFail) {
            this.onFail = onFail;
        }
    }
}
