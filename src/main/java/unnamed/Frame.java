package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

/**
 * An ID3 frame, on media3's Id3Frame: the four-character frame id goes into id.
 */
public abstract class Frame extends Id3Frame {
    public Frame(String id) {
        super(id);
    }
}
