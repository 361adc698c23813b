package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The assets of one native ad as its loading fills them in. Writers take this object's lock for
 * each field, so readers on other threads see whole values.
 */
public final class NativeAdAssets {
    public List assetList;
    public MediaAsset primaryMedia;
    public MediaAsset secondaryMedia;
    public VideoController controller;
    public FrozenList muteReasons;
    public MuteReason defaultMuteReason;
    public AdAssetView mediaViewAsset;
    public View mediaView;
    public AdMedia mediaContent;
    public AdAssetView adChoicesAsset;
    public View adChoicesView;
    public AdAssetView overlayAsset;
    public ListenableFuture overlayFuture;
    public OverlayPlaceholder overlayHolder;
    public final AssetMap imageAssets = new AssetMap();
    private final Map<String, String> values = new HashMap<>();
    private Bundle extras;

    /** The ad's extras, made empty on first use; callers add to them. */
    public synchronized Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /** Keeps value under key; a null value removes what key held. */
    public synchronized void setValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
