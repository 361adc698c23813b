/*
 * Packs many unrelated one-argument callbacks into one Function1. The kind picks the branch, and
 * up to three captured values are cast to that branch's types together with the invoke argument.
 * The branches cover several jobs: registering a cancellable HTTP call, forwarding alert button
 * results, closing a selection dialog, keeping a bounded set of recent values in preferences,
 * querying purchases, delivering a loaded drawable, and forwarding calls to other modules. Most
 * branches return Unit. Kind 4 returns null, kind 6 returns its argument, kind 11 returns a
 * registration or null, and kinds 7 and 10 return their delegate's result.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.android.gms.ads.nativead.NativeAd;
import com.norverix.seeclap.actionsheet.FluidAlertModule;
import com.norverix.seeclap.dohfetch.DohFetchModule;
import com.norverix.seeclap.playlistkeybackup.PlaylistKeyBackupModule;
import com.norverix.seeclap.videodownloader.SeeClapStorageModule;
import com.swmansion.rnscreens.gamma.tabs.container.TabsNavigationState;
import com.swmansion.rnscreens.gamma.tabs.container.TabsNavigationStateRejectionReason;
import com.swmansion.rnscreens.gamma.tabs.container.TabsNavigationStateUpdateRequest;
import com.swmansion.rnscreens.gamma.tabs.host.TabsHost;
import com.swmansion.rnscreens.gamma.tabs.host.TabsHostEventEmitter;
import com.swmansion.rnscreens.gamma.tabs.host.event.TabsHostTabSelectionRejectedEvent;

import dev.hyo.openiap.helpers.ContinuationResumeGuard;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import okhttp3.Call;

public final class CallbackDispatcher2 implements Function1 {

    /**
     * Picks the switch branch in invoke. Kinds 0 through 12 have their own cases, and any other
     * value takes the tabs rejection default.
     */
    public final int kind;

    /**
     * The three captured values have no fixed type; each kind casts them differently, so a
     * constructor must store them in the order that kind's case reads them.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Builds a kind 4 callback. The store argument is not kept, the experiment key goes to arg1,
     * the values key to arg2, and the new value to arg3.
     */
    public CallbackDispatcher2(ValueSetStore storeProvider, String key, String experimentKey, Preferences.Key valuesKey) {
        this.kind = 4;
        this.arg1 = experimentKey;
        this.arg2 = valuesKey;
        this.arg3 = key;
    }


    /**
     * Generic form, used for kinds that do not have a dedicated constructor.
     */
    public CallbackDispatcher2(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Builds a kind 7 callback; the key goes last so that case 7 reads it from arg3.
     */
    public CallbackDispatcher2(PlaylistKeyBackupModule module, String key, ReadableMap request) {
        this.kind = 7;
        this.arg1 = module;
        this.arg2 = request;
        this.arg3 = key;
    }

    /**
     * Same as the Object overload except that arg3 is typed String, which lets callers with a
     * String third value pick this one.
     */
    public CallbackDispatcher2(int kind, Object arg1, Object arg2, String arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object kindObj) {
        int kind = this.kind;
        EntryRegistration registration = null;
        Unit unit = Unit.INSTANCE;

        Object arg1 = this.arg1;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;

        // An argument of the wrong type for the kind fails its cast with ClassCastException.
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) arg1;
                DohFetchModule dohFetchModule = (DohFetchModule) arg2;
                String url = (String) arg3;
                Call call = (Call) kindObj;
                // Checks before registering so that a scope already cancelled never leaves a call
                // in the shared map.
                if (!CoroutineScopeKt.isActive(coroutineScope)) {
                    call.cancel();

                    throw new CancellationException("Request aborted");
                } else {
                    // Keyed by url, so a later call for the same url replaces this one in the map.
                    dohFetchModule.getBoundedCalls().put(url, call);

                    // Checks again after the put because the scope can be cancelled between the
                    // first check and the put. The two-argument remove succeeds only while the url
                    // still maps to this call, so a newer call for the same url is not cancelled.
                    if (!CoroutineScopeKt.isActive(coroutineScope) && dohFetchModule.getBoundedCalls().remove(url, call)) {
                        call.cancel();

                        throw new CancellationException("Request aborted");
                    } else {
                        return unit;
                    }
                }
            }
            case 1: {
                FluidAlertModule fluidAlertModule = (FluidAlertModule) arg1;
                ArrayList arrayList = (ArrayList) arg2;
                Callback callback = (Callback) arg3;
                Integer i = (Integer) kindObj;
                FluidAlertModule.onAlertButtonPressed(fluidAlertModule, arrayList, callback, i);
                return unit;
            }
            case 2: {
                FluidAlertModule fluidAlertModule = (FluidAlertModule) arg1;
                Callback callback = (Callback) arg2;
                Callback callback2 = (Callback) arg3;
                Exception exception = (Exception) kindObj;
                FluidAlertModule.onAlertFailed(fluidAlertModule, callback, callback2, exception);
                return unit;
            }
            case 3: {
                SystemBarStyleManager systemBarStyleManager = (SystemBarStyleManager) arg1;
                ErrorHolder errorHolder = (ErrorHolder) arg2;
                PendingDialogRequest selectionListener = (PendingDialogRequest) arg3;
                // The selected choice arrives boxed and is passed on as an int.
                int choice = ((Integer) kindObj).intValue();
                OptionDialog optionDialog = systemBarStyleManager.dialog;
                Object heldDialog = errorHolder.value;
                // A holder that was never filled is reported as an uninitialized dialog, and the
                // listener is not notified.
                if (heldDialog == null) {
                    ObjectEquality.throwUninitialized("dialog");
                    throw null;
                }
                // Clears the current dialog only when it is the same instance as the one held, so
                // a newer dialog that replaced it stays referenced.
                if (optionDialog == (OptionDialog) heldDialog) {
                    systemBarStyleManager.dialog = null;
                }
                selectionListener.onSelected(choice);
                return unit;
            }
            case 6: {
                CallSink resultSink = (CallSink) arg1;
                PendingCall pendingCall = (PendingCall) arg2;
                ReactApplicationContext reactApplicationContext = (ReactApplicationContext) arg3;
                Void result = (Void) kindObj;
                // The invoke argument is not used except as the return value.
                resultSink.submit(pendingCall, ContextInfo.of(reactApplicationContext));
                return result;
            }
            case 4: {
                String experimentKey = (String) arg1;
                String newValue = (String) arg3;
                Preferences.Key valuesKey = (Preferences.Key) arg2;
                // Receives the preferences being edited, so every read and write below happens
                // inside one edit.
                MutablePreferences writer = (MutablePreferences) kindObj;
                Long defaultSize = 0L;
                Preferences.Key sizeKey = ValueSetStore.SIZE_KEY;
                Preferences.Key newestKey = ValueSetStore.NEWEST_KEY;
                String defaultNewest = "";
                // When the new value already equals the stored newest value, the size and newest
                // entries stay unchanged; at most the value is moved between keys.
                if (((String) StorageUtil.getOrDefault(writer, newestKey, defaultNewest)).equals(newValue)) {
                    Preferences.Key keyByValue = ValueSetStore.findKey(writer, newValue);
                    // Moves the value only if it is stored under a key whose name differs from
                    // experimentKey. For example, with the value under "a" and experimentKey "b",
                    // it is removed there and added to the set at valuesKey.
                    if (keyByValue != null && !keyByValue.getName().equals(experimentKey)) {
                        ValueSetStore.removeValue(writer, newValue);

                        // Copies into a new HashSet before adding, so the stored set is never
                        // modified in place.
                        Set updated = new HashSet((Collection) StorageUtil.getOrDefault(writer, valuesKey, new HashSet()));
                        updated.add(newValue);
                        writer.set(valuesKey, updated);
                    }
                } else {
                    long size = (Long) StorageUtil.getOrDefault(writer, sizeKey, defaultSize);
                    // When the 30th value would be added, the smallest stored value is dropped first.
                    if (size + 1 == 30L) {
                        // Tested with equality, so the trim runs only when the stored size is
                        // exactly 29; a size already at 30 or more skips it.
                        long currentSize = (Long) StorageUtil.getOrDefault(writer, sizeKey, defaultSize);

                        Set partition = new HashSet();
                        String defaultOldest = null;
                        // Scans every Set-valued preference and tracks the lexicographically
                        // smallest string across all of them, along with its set and key name. For
                        // example, sets {"b","d"} under "x" and {"c"} under "y" select "b" from
                        // "x".
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) writer.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set candidates = (Set) entry.getValue();
                                Iterator it = candidates.iterator();

                                for (;it.hasNext();) {
                                    String name = (String) it.next();

                                    // A strict greater-than means that of equal strings, the first
                                    // one met is the one kept.
                                    if (defaultOldest == null || defaultOldest.compareTo(name) > 0) {
                                        partition = candidates;
                                        defaultOldest = name;
                                        defaultNewest = ((Preferences.Key) entry.getKey()).getName();
                                    }
                                }
                            }
                        }
                        HashSet trimmed = new HashSet(partition);
                        trimmed.remove(defaultOldest);

                        // Writes the trimmed copy back under a key rebuilt from the winning
                        // entry's name, which replaces that set.
                        Preferences.Key oldestKey = new Preferences.Key(defaultNewest);
                        writer.set(oldestKey, trimmed);
                        // Size drops to 28 here, so the increment below leaves it at 29. The count
                        // therefore stays at 29 after each trim.
                        size = currentSize - 1;
                        writer.set(sizeKey, size);
                    }

                    Set values = new HashSet((Collection) StorageUtil.getOrDefault(writer, valuesKey, new HashSet()));
                    values.add(newValue);
                    writer.set(valuesKey, values);

                    // The new value is recorded as the newest, so adding the same value again next
                    // time takes the first branch.
                    writer.set(sizeKey, size + 1);
                    writer.set(newestKey, newValue);
                }
                return null;
            }

            case 5: {
                BillingClient billingClient = (BillingClient) arg1;
                QueryPurchasesParams params = (QueryPurchasesParams) arg2;
                String str = (String) arg3;
                ContinuationResumeGuard resultCallback2 = (ContinuationResumeGuard) kindObj;
                // The purchase result is delivered through a listener that wraps the resume guard
                // and the string.
                billingClient.queryPurchasesAsync(params, new ListenerDispatcher(19, resultCallback2, str));
                return unit;
            }

            case 8: {
                String str = (String) arg3;
                LoadState loadState = (LoadState) arg1;
                Function1 function1 = (Function1) arg2;
                Drawable drawable = (Drawable) kindObj;
                // Delivers the drawable only if the load state still expects this key and has no
                // result yet. A load that finishes after the key changed, or after a result was
                // set, is dropped.
                if (Checks.areEqual(str, loadState.key) && loadState.result == null) {
                    function1.invoke(new DrawableResult(drawable));
                }
                return unit;
            }

            case 7: {
                PlaylistKeyBackupModule playlistKeyBackupModule = (PlaylistKeyBackupModule) arg1;
                ReadableMap request = (ReadableMap) arg2;
                String arg = (String) arg3;

                BlockstoreClient resultObj = (BlockstoreClient) kindObj;

                return PlaylistKeyBackupModule.addEntries(playlistKeyBackupModule, arg, request, resultObj);
            }
            case 9: {
                String instanceId = (String) arg3;
                String methodName = (String) arg1;
                NativeArray args = (NativeArray) arg2;
                ReactInstance reactInstance = (ReactInstance) kindObj;
                AtomicInteger atomicInteger = ReactHostFields.counter();
                // The invoke argument supplies the running instance that receives the forwarded
                // call.
                reactInstance.callFunctionOnModule(instanceId, methodName, args);
                return unit;
            }
            case 10: {
                ReactNativeGoogleMobileAdsNativeModule paramsProvider = (ReactNativeGoogleMobileAdsNativeModule) arg1;
                AdRequestSpec adRequestSpec = (AdRequestSpec) arg2;
                Promise promise = (Promise) arg3;
                NativeAd configurationProvider = (NativeAd) kindObj;
                return NativeAdLoadCallback.onLoaded(paramsProvider, adRequestSpec, promise, configurationProvider);
            }


            case 11: {
                SavedStateHolder savedStateHolder = (SavedStateHolder) arg1;
                ValueProvider value = (ValueProvider) arg3;
                EntryScope controller = (EntryScope) kindObj;
                Object key = arg2;
                KeyRegistry keysRegistry = savedStateHolder.registry;
                // A key that is already registered is reported as used multiple times, nothing is
                // changed, and null is returned.
                if (keysRegistry.contains(key)) {
                    Diagnostics.report(key, " was used multiple times ", "Key ");
                } else {
                    // Removes any saved value for the key before registering the provider, so the
                    // provider is the only source for it from now on.
                    savedStateHolder.savedValues.remove(key);
                    keysRegistry.put(key, value);

                    registration = new EntryRegistration(savedStateHolder, key, value);
                }

                return registration;
            }
            case 12: {
                ErrorHolder emitErrorResult = (ErrorHolder) arg1;
                SeeClapStorageModule seeClapStorageModule1 = (SeeClapStorageModule) arg2;
                String arg = (String) arg3;
                SampleSpec specObj = (SampleSpec) kindObj;

                // Stores the spec in the holder before emitting, so the holder already has it when
                // emitImportProof runs.
                emitErrorResult.value = specObj;
                seeClapStorageModule1.emitImportProof(arg, specObj);
                return unit;
            }

            // The tabs host's emitter supplies the view tag, the surface id from its context, and
            // the dispatcher for that tag.
            default: {
                TabsNavigationState screen = (TabsNavigationState) arg1;
                TabsNavigationStateUpdateRequest event = (TabsNavigationStateUpdateRequest) arg2;
                TabsNavigationStateRejectionReason transaction = (TabsNavigationStateRejectionReason) arg3;
                TabsHost viewGroup = (TabsHost) kindObj;
                TabsHostEventEmitter eventEmitter = viewGroup.eventEmitter;
                ((EventDispatcher) UIManagerHelper.getEventDispatcherForReactTag(eventEmitter.getReactContext(), eventEmitter.getViewTag())).dispatchEvent(new TabsHostTabSelectionRejectedEvent(
                                UIManagerHelper.getSurfaceId((ReactContext) eventEmitter.getReactContext()),
                                eventEmitter.getViewTag(),
                                screen,
                                event,
                                transaction));

                return unit;
            }
        }
    }
}
