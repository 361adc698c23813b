package com.norverix.seeclap.relay;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The local subtitle files extracted for DLNA gateways. Each stream deletes its own file when it
 * closes; reset() deletes whatever is still left when the relay shuts down.
 */
public final class DlnaEmbeddedSubtitles {

    private static final Set<File> files = new HashSet<>();

    private DlnaEmbeddedSubtitles() {
    }

    public static synchronized void register(File file) {
        files.add(file);
    }

    public static synchronized void forget(File file) {
        files.remove(file);
    }

    public static void reset() {
        ArrayList<File> left;
        synchronized (DlnaEmbeddedSubtitles.class) {
            left = new ArrayList<>(files);
            files.clear();
        }
        for (File file : left) {
            file.delete();
        }
    }
}
