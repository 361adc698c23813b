package unnamed;

import androidx.media3.common.Metadata;

/**
 * A metadata entry as media3 carries it in a Metadata list.
 */
public interface MetadataEntry extends Metadata.Entry {
}
