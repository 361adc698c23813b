package unnamed;

/** How an elliptic-curve point is written as bytes (SEC 1). */
public enum PointFormat {
    /** 0x04, then x and y, each as long as the field. */
    UNCOMPRESSED,
    /** 0x02 or 0x03 (the parity of y), then x. */
    COMPRESSED
}
