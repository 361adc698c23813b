/*
 * Value object for a frame created with id COMM that carries language, description and text.
 * Equality and hashing cover all three fields, and only text is handled as possibly null.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends Frame {
    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(String str, String str2, String str3) {
        super("COMM");
        this.language = str;
        this.description = str2;
        this.text = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && CommentFrame.class == obj.getClass()) {
                CommentFrame commentFrame = (CommentFrame) obj;
                // description and language are dereferenced directly, so a null in either of this
                // frame's fields throws NullPointerException. text goes through Objects.equals, so
                // two null texts count as equal.
                if (this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 527 and folds in language and then description through mixHash with
        // multiplier 31; the text hash, or 0 when text is null, is added last.
        int hash = StringBuilders2.mixHash(StringBuilders2.mixHash(527, 31, this.language), 31, this.description);
        return hash + (this.text != null ? this.text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
