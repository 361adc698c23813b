/*
 * Assembles one NativeAdAssets object from a set of futures that were started elsewhere, plus the
 * ad's JSON. call blocks on each future in a fixed order and copies each result into the assets
 * object, taking the object's lock for every write. Mute reasons and the default mute reason are
 * parsed directly from the JSON rather than awaited. The overlay is either awaited now or stored
 * unresolved, depending on a flag and the template id. Text and image entries from the asset list
 * come last, and the filled object is returned. If any future failed or the thread is interrupted,
 * call throws and returns nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeAssetsLoader implements Callable {
    public final NativeAdContext context;
    public final ListenableFuture builderFuture;
    public final ListenableFuture reasonsFuture;
    public final ListenableFuture mediaFuture;
    public final ListenableFuture videoFuture;
    public final ListenableFuture controllerFuture;
    public final JSONObject muteJson;
    public final ListenableFuture mediaViewFuture;
    public final ListenableFuture bundleFuture;
    public final ListenableFuture adViewFuture;
    public final ListenableFuture overlayFuture;
    public final ListenableFuture assetsListFuture;

    public NativeAssetsLoader(NativeAdContext context, ListenableFuture builderFuture, ListenableFuture reasonsFuture, ListenableFuture mediaFuture, ListenableFuture videoFuture, ListenableFuture controllerFuture, JSONObject muteJson, ListenableFuture mediaViewFuture, ListenableFuture bundleFuture, ListenableFuture adViewFuture, ListenableFuture overlayFuture, ListenableFuture assetsListFuture) {
        this.context = context;
        this.builderFuture = builderFuture;
        this.reasonsFuture = reasonsFuture;
        this.mediaFuture = mediaFuture;
        this.videoFuture = videoFuture;
        this.controllerFuture = controllerFuture;
        this.muteJson = muteJson;
        this.mediaViewFuture = mediaViewFuture;
        this.bundleFuture = bundleFuture;
        this.adViewFuture = adViewFuture;
        this.overlayFuture = overlayFuture;
        this.assetsListFuture = assetsListFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        NativeAdContext stateMachine = this.context;
        Future builder = this.builderFuture;
        Future reasons = this.reasonsFuture;
        Future media = this.mediaFuture;
        Future video = this.videoFuture;
        Future controller = this.controllerFuture;
        JSONObject json = this.muteJson;
        Future mediaView = this.mediaViewFuture;
        Future bundle = this.bundleFuture;
        Future adView = this.adViewFuture;
        ListenableFuture overlay = this.overlayFuture;
        Future assetsList = this.assetsListFuture;
        // When the logging flag is on, the trace event is recorded before any future is awaited,
        // so it marks the moment loading starts to be collected here.
        if (((Boolean) FlagsHolder.instance.flagStore.read(FlagRegistry.NATIVE_ASSETS_LOADING_LOG)).booleanValue()) {
            EventTracer eventTracer = (EventTracer) stateMachine.tracer;
            EventTracing.markEvent(ServiceLocator.instance.clock, eventTracer, "rendering-native-assets-loading-end");
        }
        // The builder future supplies the object that every later step fills in. Each get below
        // blocks in turn, so the total wait is set by the slowest future, not by their sum.
        NativeAdAssets assets = (NativeAdAssets) builder.get();
        List list = (List) reasons.get();
        // Every field write is done under the assets monitor, so other threads that lock the same
        // object see each field completely written.
        synchronized (assets) {
            assets.assetList = list;
        }
        MediaAsset primaryMedia = (MediaAsset) media.get();
        synchronized (assets) {
            assets.primaryMedia = primaryMedia;
        }
        MediaAsset secondaryMedia = (MediaAsset) video.get();
        synchronized (assets) {
            assets.secondaryMedia = secondaryMedia;
        }
        VideoController videoController = (VideoController) controller.get();
        synchronized (assets) {
            assets.controller = videoController;
        }
        JSONObject muteObject = json.optJSONObject("mute");
        FrozenList muteReasons;
        // A missing "mute" object, a missing "reasons" array and an empty array all end in the
        // same shared EMPTY list.
        if (muteObject == null) {
            ListCursor cursor = FrozenList.emptyCursor;
            muteReasons = ArrayFrozenList.EMPTY;
        } else {
            JSONArray reasonArray = muteObject.optJSONArray("reasons");
            if (reasonArray == null || reasonArray.length() <= 0) {
                ListCursor cursor = FrozenList.emptyCursor;
                muteReasons = ArrayFrozenList.EMPTY;
            } else {
                ArrayList parsed = new ArrayList();
                for (int index = 0; index < reasonArray.length(); index++) {
                    // Entries that MuteReasonParser cannot turn into a reason come back as null
                    // and are dropped. For example, three entries of which one fails to parse give
                    // a list of two.
                    MuteReason reason = MuteReasonParser.parse(reasonArray.optJSONObject(index));
                    if (reason != null) {
                        parsed.add(reason);
                    }
                }
                // The parsed reasons are copied into a FrozenList, so later changes to the local
                // ArrayList do not reach the assets.
                muteReasons = FrozenList.copyOf(parsed);
            }
        }
        synchronized (assets) {
            assets.muteReasons = muteReasons;
        }
        JSONObject muteSettings = json.optJSONObject("mute");
        JSONObject defaultReasonJson;
        MuteReason defaultReason = null;
        // The default reason is read independently of "reasons", so it is set even when the
        // reasons array is empty. If "mute" or "default_reason" is absent, the field is written as
        // null.
        if (muteSettings != null && (defaultReasonJson = muteSettings.optJSONObject("default_reason")) != null) {
            defaultReason = MuteReasonParser.parse(defaultReasonJson);
        }
        synchronized (assets) {
            assets.defaultMuteReason = defaultReason;
        }
        // A null media view leaves mediaViewAsset, mediaView and mediaContent unchanged; when one
        // is present, its view and media are copied out of it.
        AdAssetView mediaAsset = (AdAssetView) mediaView.get();
        if (mediaAsset != null) {
            synchronized (assets) {
                assets.mediaViewAsset = mediaAsset;
            }
            View view = mediaAsset.getView();
            synchronized (assets) {
                assets.mediaView = view;
            }
            AdMedia adMedia = mediaAsset.getMedia();
            synchronized (assets) {
                assets.mediaContent = adMedia;
            }
        }
        // These extras are merged into the existing Bundle rather than replacing it, and this
        // write does not take the assets lock.
        assets.getExtras().putAll((Bundle) bundle.get());
        AdAssetView adChoicesAsset = (AdAssetView) adView.get();
        // As with the media view, a null AdChoices asset leaves both related fields as they were.
        if (adChoicesAsset != null) {
            synchronized (assets) {
                assets.adChoicesAsset = adChoicesAsset;
            }
            View adChoicesView = adChoicesAsset.getView();
            synchronized (assets) {
                assets.adChoicesView = adChoicesView;
            }
        }
        // optInt returns 0 when "template_id" is missing. So the overlay is awaited now when the
        // deferred flag is off, or when the template id is exactly 3; otherwise call does not wait
        // for it.
        if (!((Boolean) FlagsHolder.instance.flagStore.read(FlagRegistry.DEFERRED_OVERLAY)).booleanValue() || json.optInt("template_id") == 3) {
            AdAssetView overlayAsset = (AdAssetView) overlay.get();
            if (overlayAsset != null) {
                synchronized (assets) {
                    assets.overlayAsset = overlayAsset;
                }
            }
        } else {
            // In the deferred path the future itself is stored unresolved, together with a fresh
            // placeholder, so the overlay can be picked up after call has returned.
            synchronized (assets) {
                assets.overlayFuture = overlay;
            }
            OverlayPlaceholder placeholder = new OverlayPlaceholder();
            synchronized (assets) {
                assets.overlayHolder = placeholder;
            }
        }
        // The list of entries is processed last and in order, so a later entry with the same key
        // overwrites an earlier one.
        for (AssetEntry entry : (List<AssetEntry>) assetsList.get()) {
            int entryType = entry.type;
            String key = entry.key;
            // Type 1 entries carry a value that is set under their key. Any other type is treated
            // as an image, where a null image removes the key from imageAssets instead of storing
            // null.
            if (entryType == 1) {
                assets.setValue(key, entry.value);
            } else {
                ImageAsset image = entry.image;
                synchronized (assets) {
                    if (image == null) {
                        assets.imageAssets.remove(key);
                    } else {
                        AssetMap imageAssets = assets.imageAssets;
                        imageAssets.put(key, image);
                    }
                }
            }
        }
        return assets;
    }
}
