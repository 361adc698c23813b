package unnamed;

/**
 * One named asset of a native ad: type 1 carries a text value, any other type an image (null to
 * remove the image kept under key).
 */
public final class AssetEntry {
    public final int type;
    public final String key;
    public final String value;
    public final ImageAsset image;

    public AssetEntry(int type, String key, String value, ImageAsset image) {
        this.type = type;
        this.key = key;
        this.value = value;
        this.image = image;
    }
}
