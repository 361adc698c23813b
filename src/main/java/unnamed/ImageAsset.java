package unnamed;

/** An image asset of a native ad, kept under its asset name. */
public interface ImageAsset {
}
