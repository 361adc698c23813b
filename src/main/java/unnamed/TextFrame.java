package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An ID3 text information frame: a description and the text values it holds.
 */
public final class TextFrame extends MetadataFrame {
    public final String description;
    public final List values;

    public TextFrame(String id, String description, List values) {
        super(id);
        this.description = description;
        this.values = Collections.unmodifiableList(values);
    }
}
