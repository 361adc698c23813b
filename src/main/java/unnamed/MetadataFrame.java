package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

/**
 * An ID3 frame that other frames can hold as sub-frames, on media3's Id3Frame: the
 * four-character frame id goes into id.
 */
public abstract class MetadataFrame extends Id3Frame {
    public MetadataFrame(String id) {
        super(id);
    }
}
