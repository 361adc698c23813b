package unnamed;

/** One media asset of a native ad (its main image or its video). */
public interface MediaAsset {
}
