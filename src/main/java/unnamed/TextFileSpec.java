package unnamed;

import androidx.annotation.NonNull;

/** A small text file to write beside a destination: its display name and its content. */
public final class TextFileSpec {
    public final @NonNull String name;
    public final @NonNull String content;

    public TextFileSpec(@NonNull String name, @NonNull String content) {
        this.name = name;
        this.content = content;
    }
}
