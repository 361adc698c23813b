/*
 * One Function2 class serves as thirty prop setters and lookups. Each shared instance carries a
 * kind code that invoke dispatches on. Kinds 0 and 1 fetch a key from one of two maps on a
 * LookupMaps holder. Kinds 2–6 set blur-view props, kind 7 compares two items and always answers
 * false, kinds 8–17 set web-view props, and kind 18 onward set image-view props. The setters
 * return Unit, and several image setters replace a null value with a fixed default.
 */
package unnamed;

import expo.modules.blur.enums.BlurMethod;
import expo.modules.blur.enums.TintStyle;
import expo.modules.image.enums.ContentFit;
import expo.modules.image.enums.Priority;
import expo.modules.image.records.CachePolicy;
import expo.modules.image.records.ContentPosition;
import expo.modules.image.records.DecodeFormat;
import expo.modules.webview.DomWebViewSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The class keeps no state besides kind, so each static instance can be reused for every call of
 * its prop.
 */
public final class ViewPropSetter implements Function2 {
    /**
     * The thirty static instances cover kinds 0 to 29 in order, one for each branch of invoke.
     */
    public static final ViewPropSetter mapLookupPrimary = new ViewPropSetter(0);
    public static final ViewPropSetter mapLookupSecondary = new ViewPropSetter(1);
    public static final ViewPropSetter blurTargetIdSetter = new ViewPropSetter(2);
    public static final ViewPropSetter blurRadiusSetter = new ViewPropSetter(3);
    public static final ViewPropSetter blurTintSetter = new ViewPropSetter(4);
    public static final ViewPropSetter blurReductionSetter = new ViewPropSetter(5);
    public static final ViewPropSetter blurMethodSetter = new ViewPropSetter(6);
    public static final ViewPropSetter ignoredPairComparator = new ViewPropSetter(7);
    public static final ViewPropSetter webNestedScrollSetter = new ViewPropSetter(8);
    public static final ViewPropSetter webSourceSetter = new ViewPropSetter(9);
    public static final ViewPropSetter webInjectedJsSetter = new ViewPropSetter(10);
    public static final ViewPropSetter webInjectedJsBeforeLoadSetter = new ViewPropSetter(11);
    public static final ViewPropSetter webInjectedJavaScriptObjectSetter = new ViewPropSetter(12);
    public static final ViewPropSetter webDebuggingSetter = new ViewPropSetter(13);
    public static final ViewPropSetter webExpoBridgeSetter = new ViewPropSetter(14);
    public static final ViewPropSetter webMediaPlaybackSetter = new ViewPropSetter(15);
    public static final ViewPropSetter webNestedPostSetter = new ViewPropSetter(16);
    public static final ViewPropSetter webDebuggingPostSetter = new ViewPropSetter(17);
    public static final ViewPropSetter imageAccessibilityLabelSetter = new ViewPropSetter(18);
    public static final ViewPropSetter imageFocusableSetter = new ViewPropSetter(19);
    public static final ViewPropSetter imagePrioritySetter = new ViewPropSetter(20);
    public static final ViewPropSetter imageCachePolicySetter = new ViewPropSetter(21);
    public static final ViewPropSetter imageRecyclingKeySetter = new ViewPropSetter(22);
    public static final ViewPropSetter imageDownscalingSetter = new ViewPropSetter(23);
    public static final ViewPropSetter imageAutoplaySetter = new ViewPropSetter(24);
    public static final ViewPropSetter imageDecodeFormatSetter = new ViewPropSetter(25);
    public static final ViewPropSetter imageContentFitSetter = new ViewPropSetter(26);
    public static final ViewPropSetter imagePlaceholderFitSetter = new ViewPropSetter(27);
    public static final ViewPropSetter imageContentPositionSetter = new ViewPropSetter(28);
    public static final ViewPropSetter imageBlurRadiusSetter = new ViewPropSetter(29);
    /**
     * kind picks the branch in invoke; 0 to 28 each have a case, and 29 or any other value takes
     * the default image blur-radius branch.
     */
    public final int kind;

    public ViewPropSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        int kind = this.kind;
        // Every setter branch returns this Unit value, since the function contract needs a
        // returned object.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0 and 1 differ only in which map of the holder they read. The getClass() calls
            // here and in later branches act as null checks that throw NullPointerException.
            case 0: {
                LookupMaps holder = (LookupMaps) receiver;
                LookupKey key = (LookupKey) value;
                holder.getClass();
                key.getClass();
                // The lookup result is returned unchanged, so unlike the setters this branch can
                // return any object, including null.
                return holder.primaryMap.get(key);
            }
            case 1: {
                LookupMaps holder2 = (LookupMaps) receiver;
                LookupKey key2 = (LookupKey) value;
                holder2.getClass();
                key2.getClass();
                return holder2.secondaryMap.get(key2);
            }
            case 2: {
                expo.modules.blur.ExpoBlurView view = (expo.modules.blur.ExpoBlurView) receiver;
                // Only the view is null-checked; a null id goes on to setBlurTargetId unchanged.
                Integer id = (Integer) value;
                view.getClass();
                view.setBlurTargetId(id);
                return unit;
            }
            case 3: {
                expo.modules.blur.ExpoBlurView view2 = (expo.modules.blur.ExpoBlurView) receiver;
                // Unboxing through Number accepts any numeric type, e.g. an Integer 10 becomes
                // 10.0f; a null value throws NullPointerException.
                float radius = ((Number) value).floatValue();
                view2.getClass();
                view2.setBlurRadius(radius);
                return unit;
            }
            case 4: {
                expo.modules.blur.ExpoBlurView view3 = (expo.modules.blur.ExpoBlurView) receiver;
                // Enum props such as this tint and the blur method in case 6 must be non-null,
                // unlike the nullable image props later that fall back to defaults.
                TintStyle tint = (TintStyle) value;
                view3.getClass();
                tint.getClass();
                view3.setTint$seeclap_jvm(tint);
                return unit;
            }
            case 5: {
                expo.modules.blur.ExpoBlurView view4 = (expo.modules.blur.ExpoBlurView) receiver;
                float reduction = ((Number) value).floatValue();
                view4.getClass();
                view4.applyBlurReduction(reduction);
                return unit;
            }
            case 6: {
                expo.modules.blur.ExpoBlurView view5 = (expo.modules.blur.ExpoBlurView) receiver;
                BlurMethod method = (BlurMethod) value;
                view5.getClass();
                method.getClass();
                view5.setBlurMethod(method);
                return unit;
            }
            case 7: {
                // Both arguments are cast, so wrong types still throw, but the answer is
                // Boolean.FALSE whatever the items contain.
                ComparedItem first = (ComparedItem) receiver;
                ComparedItem second = (ComparedItem) value;
                return Boolean.FALSE;
            }
            case 8: {
                expo.modules.webview.DomWebView webView = (expo.modules.webview.DomWebView) receiver;
                // Unboxing to boolean throws on null, so this branch and the other primitive
                // boolean branches reject a missing value.
                boolean nestedScroll = ((Boolean) value).booleanValue();
                webView.getClass();
                webView.setNestedScrollEnabled(nestedScroll);
                return unit;
            }
            case 9: {
                expo.modules.webview.DomWebView webView2 = (expo.modules.webview.DomWebView) receiver;
                DomWebViewSource source = (DomWebViewSource) value;
                webView2.getClass();
                // The source, like the three injected script strings after it, is null-checked, so
                // a null throws rather than being passed to the view.
                source.getClass();
                webView2.setSource(source);
                return unit;
            }
            case 10: {
                expo.modules.webview.DomWebView webView3 = (expo.modules.webview.DomWebView) receiver;
                String injectedJs = (String) value;
                webView3.getClass();
                injectedJs.getClass();
                webView3.setInjectedJS(injectedJs);
                return unit;
            }
            case 11: {
                expo.modules.webview.DomWebView webView4 = (expo.modules.webview.DomWebView) receiver;
                String injectedJsBefore = (String) value;
                webView4.getClass();
                injectedJsBefore.getClass();
                webView4.setInjectedJSBeforeContentLoaded(injectedJsBefore);
                return unit;
            }
            case 12: {
                expo.modules.webview.DomWebView webView5 = (expo.modules.webview.DomWebView) receiver;
                String injectedJsObject = (String) value;
                webView5.getClass();
                injectedJsObject.getClass();
                webView5.setInjectedJavaScriptObject(injectedJsObject);
                return unit;
            }
            case 13: {
                expo.modules.webview.DomWebView webView6 = (expo.modules.webview.DomWebView) receiver;
                boolean debugging = ((Boolean) value).booleanValue();
                webView6.getClass();
                webView6.setWebviewDebuggingEnabled(debugging);
                return unit;
            }
            case 14: {
                expo.modules.webview.DomWebView webView7 = (expo.modules.webview.DomWebView) receiver;
                boolean bridge = ((Boolean) value).booleanValue();
                webView7.getClass();
                webView7.setUseExpoModulesBridge(bridge);
                return unit;
            }
            case 15: {
                expo.modules.webview.DomWebView webView8 = (expo.modules.webview.DomWebView) receiver;
                boolean autoplay = ((Boolean) value).booleanValue();
                webView8.getClass();
                // The flag is passed unchanged: true is forwarded as true to
                // setMediaPlaybackRequiresUserAction.
                webView8.setMediaPlaybackRequiresUserAction(autoplay);
                return unit;
            }
            case 16: {
                expo.modules.webview.DomWebView webView9 = (expo.modules.webview.DomWebView) receiver;
                boolean nested = ((Boolean) value).booleanValue();
                webView9.getClass();
                // Unlike case 8, this change is deferred: a WebViewFlagTask with selector 0 is
                // posted to the inner web view and runs after invoke has returned.
                webView9.getWebView().post(new WebViewFlagTask(webView9, nested, 0));
                return unit;
            }
            case 17: {
                expo.modules.webview.DomWebView webView10 = (expo.modules.webview.DomWebView) receiver;
                boolean debuggingPost = ((Boolean) value).booleanValue();
                webView10.getClass();
                // Same deferral as case 16, with selector 1 in place of 0.
                webView10.getWebView().post(new WebViewFlagTask(webView10, debuggingPost, 1));
                return unit;
            }
            case 18: {
                expo.modules.image.ExpoImageViewWrapper wrapper = (expo.modules.image.ExpoImageViewWrapper) receiver;
                String label = (String) value;
                wrapper.getClass();
                // Only the wrapper is null-checked; a null label is forwarded as is.
                wrapper.setAccessibilityLabel$seeclap_jvm(label);
                return unit;
            }
            case 19: {
                expo.modules.image.ExpoImageViewWrapper wrapper2 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                Boolean focusable = (Boolean) value;
                wrapper2.getClass();
                // Null counts as false, so only an explicit Boolean.TRUE makes the view focusable.
                wrapper2.setFocusableProp$seeclap_jvm(ObjectEquality.areEqual(focusable, Boolean.TRUE));
                return unit;
            }
            case 20: {
                expo.modules.image.ExpoImageViewWrapper wrapper3 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                Priority priority = (Priority) value;
                wrapper3.getClass();
                // A null priority falls back to Priority.NORMAL.
                wrapper3.setPriority$seeclap_jvm(priority == null ? Priority.NORMAL : priority);
                return unit;
            }
            case 21: {
                expo.modules.image.ExpoImageViewWrapper wrapper4 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                CachePolicy policy = (CachePolicy) value;
                wrapper4.getClass();
                // A null cache policy falls back to CachePolicy.DISK.
                wrapper4.setCachePolicy$seeclap_jvm(policy == null ? CachePolicy.DISK : policy);
                return unit;
            }
            case 22: {
                expo.modules.image.ExpoImageViewWrapper wrapper5 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                String recyclingKey = (String) value;
                wrapper5.getClass();
                // A null recycling key is forwarded without a default.
                wrapper5.setRecyclingKey(recyclingKey);
                return unit;
            }
            case 23: {
                expo.modules.image.ExpoImageViewWrapper wrapper6 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                Boolean allow = (Boolean) value;
                wrapper6.getClass();
                // Only an explicit false turns downscaling off, so null and true both give true.
                wrapper6.setAllowDownscaling$seeclap_jvm(!ObjectEquality.areEqual(allow, Boolean.FALSE));
                return unit;
            }
            case 24: {
                expo.modules.image.ExpoImageViewWrapper wrapper7 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                Boolean autoplayValue = (Boolean) value;
                wrapper7.getClass();
                // Same rule as downscaling: autoplay stays on unless the value is exactly
                // Boolean.FALSE.
                wrapper7.setAutoplay$seeclap_jvm(!ObjectEquality.areEqual(autoplayValue, Boolean.FALSE));
                return unit;
            }
            case 25: {
                expo.modules.image.ExpoImageViewWrapper wrapper8 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                DecodeFormat format = (DecodeFormat) value;
                wrapper8.getClass();
                // A null decode format falls back to ARGB_8888.
                wrapper8.setDecodeFormat$seeclap_jvm(format == null ? DecodeFormat.ARGB_8888 : format);
                return unit;
            }
            case 26: {
                expo.modules.image.ExpoImageViewWrapper wrapper9 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                ContentFit contentFit = (ContentFit) value;
                wrapper9.getClass();
                // Content fit and placeholder fit use different defaults: Cover here, ScaleDown in
                // case 27.
                wrapper9.setContentFit$seeclap_jvm(contentFit == null ? ContentFit.Cover : contentFit);
                return unit;
            }
            case 27: {
                expo.modules.image.ExpoImageViewWrapper wrapper10 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                ContentFit placeholderFit = (ContentFit) value;
                wrapper10.getClass();
                wrapper10.setPlaceholderContentFit$seeclap_jvm(placeholderFit == null ? ContentFit.ScaleDown : placeholderFit);
                return unit;
            }
            case 28: {
                expo.modules.image.ExpoImageViewWrapper wrapper11 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                ContentPosition position = (ContentPosition) value;
                wrapper11.getClass();
                // A null position is replaced by the companion's center position before the setter
                // runs.
                if (position == null) {
                    ContentPosition.Companion.getClass();
                    position = ContentPosition.Companion.getCenter();
                }
                wrapper11.setContentPosition$seeclap_jvm(position);
                return unit;
            }
            // Reached by kind 29 and by any kind outside 0 to 28.
            default: {
                expo.modules.image.ExpoImageViewWrapper wrapper12 = (expo.modules.image.ExpoImageViewWrapper) receiver;
                Integer blurRadius = (Integer) value;
                wrapper12.getClass();
                // Null, zero and negative radii all become null, e.g. 0 or -3 gives null while 5
                // stays 5.
                wrapper12.setBlurRadius$seeclap_jvm(blurRadius == null || blurRadius.intValue() <= 0 ? null : blurRadius);
                return unit;
            }
        }
    }
}
