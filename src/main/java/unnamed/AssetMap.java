package unnamed;

import androidx.collection.SimpleArrayMap;

/** A native ad's image assets by name. */
public final class AssetMap extends SimpleArrayMap<String, ImageAsset> {
    public AssetMap() {
        super(0);
    }
}
