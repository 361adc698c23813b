package unnamed;

import java.util.Objects;

/**
 * A subtitle file that JS hands to a player beside the stream: its id, url, language, display
 * name and mime type (null where the player finds the format itself).
 */
public final class ExternalSubtitle {
    public final int id;
    public final String url;
    public final String language;
    public final String name;
    public final String mimeType;

    public ExternalSubtitle(int id, String url, String language, String name, String mimeType) {
        this.id = id;
        this.url = url;
        this.language = language;
        this.name = name;
        this.mimeType = mimeType;
    }

    public ExternalSubtitle(String url, String language, int id, String name) {
        this(id, url, language, name, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalSubtitle)) {
            return false;
        }
        ExternalSubtitle that = (ExternalSubtitle) other;
        return this.id == that.id && Objects.equals(this.url, that.url) && Objects.equals(this.language, that.language)
                && Objects.equals(this.name, that.name) && Objects.equals(this.mimeType, that.mimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.url, this.language, this.name, this.mimeType);
    }

    /** Every field, so a list of subtitles joins into a key that changes when any of them does. */
    @Override
    public String toString() {
        return this.id + ":" + this.url + ":" + this.language + ":" + this.name + ":" + this.mimeType;
    }
}
