package unnamed;

import expo.modules.kotlin.exception.CodedException;

import java.io.File;

/** Loading the image at a file failed; the cause is the loader's failure. */
public final class ImageLoadException extends CodedException {
    public final File file;

    public ImageLoadException(File file, Throwable cause) {
        super("Could not load the image from '" + file + "'", cause);
        this.file = file;
    }
}
