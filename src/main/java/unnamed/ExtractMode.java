package unnamed;

/** How a thumbnail session pulls frames: through the frame extractor, or MediaMetadataRetriever. */
public enum ExtractMode {
    FRAME_EXTRACTOR,
    MMR
}
