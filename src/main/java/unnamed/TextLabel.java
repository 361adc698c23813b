package unnamed;

import androidx.media3.common.Label;

/**
 * A label in a given language (null when unknown), on media3's Label.
 */
public final class TextLabel extends Label {
    public TextLabel(String language, String value) {
        super(language, value);
    }
}
