package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.jvm.functions.Function0;

/**
 * The two lazy values of a file holder (TaggedHolder kind 11): slot 0 is the file with its folder
 * made, slot 1 the file's bytes (empty while it does not exist).
 */
public final class FileLazyInit implements Function0<Object> {
    public final TaggedHolder holder;
    public final int slot;

    public FileLazyInit(TaggedHolder holder, int slot) {
        this.holder = holder;
        this.slot = slot;
    }

    @Override
    public Object invoke() {
        File file = (File) holder.primary;
        if (slot == 0) {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IllegalStateException("Cannot create " + parent);
            }
            return file;
        }
        if (!file.isFile()) {
            return new byte[0];
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
