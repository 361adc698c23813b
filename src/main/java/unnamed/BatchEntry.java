package unnamed;

import androidx.media3.common.Metadata;

/**
 * One entry of a {@link SampleBatch}; being a media3 metadata entry, it can also be handed to
 * media3's own metadata handling.
 */
public interface BatchEntry extends Metadata.Entry {
}
