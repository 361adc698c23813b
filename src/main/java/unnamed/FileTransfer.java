package unnamed;

import expo.modules.filesystem.fsops.UtilitiesKt;

/** Copies file contents between handles, handed on to expo-file-system's stream copies. */
public final class FileTransfer {
    private FileTransfer() {
    }

    /** Copies source's whole tree into the existing directory destination. */
    public static void copyDirectory(FileHandle source, FileHandle destination) {
        UtilitiesKt.copyDirectoryViaStream(source.unified(), destination.unified());
    }

    /** Copies source's bytes into destination, through file channels where both allow it. */
    public static void copyFile(FileHandle source, FileHandle destination) {
        UtilitiesKt.copyFileWithChannelFallback(source.unified(), destination.unified());
    }
}
