/*
 * Implements one Function1 whose behaviour is picked by the integer kind fixed at construction:
 * cases 0 to 28 each cast the captured receiver and the single argument to their own types, and
 * the default branch handles every other kind. Most branches act on the receiver for their side
 * effect and return the shared smb.a value. Others return a Boolean, String, Float or byte array,
 * or null on a rejected input. Every throwable raised inside invoke is rethrown unchanged through
 * sneakyThrow, so checked exceptions escape without being wrapped.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureResult;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.GetBillingConfigParams;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.norverix.seeclap.R;
import com.swmansion.enriched.markdown.parser.MarkdownASTNode;

import java.security.PrivateKey;
import java.security.Signature;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is picked by {@code kind}; {@code receiver} is the captured object.
 */
public final class DispatchingFunction1 implements Function1 {
    /**
     * Selects the branch in invoke; nothing checks it against the receiver's type, so a mismatched
     * pair fails only when invoke casts.
     */
    public final int kind;
    public final Object receiver;

    /**
     * Takes the receiver first and the kind second, and validates neither; a wrong receiver type
     * shows up as a ClassCastException on the first invoke, not here.
     */
    public DispatchingFunction1(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case runs inside this try, so any failure, including the checked exceptions of the
        // Signature calls in case 15, reaches sneakyThrow and propagates as-is.
        try {
            switch (this.kind) {
                case 0:
                    // The argument is itself a function applied to the receiver; a result that is
                    // not a Boolean makes this cast throw ClassCastException.
                    return (Boolean) ((Function1) obj).invoke((BodyState) this.receiver);
                case 1:
                    ItemSource itemSource = (ItemSource) this.receiver;
                    ((ItemTarget) obj).items = itemSource.items;
                    return smb.a;
                case 2:
                    BillingClient billingClient = (BillingClient) this.receiver;
                    BillingResultTarget resultTarget = (BillingResultTarget) obj;
                    GetBillingConfigParams build = GetBillingConfigParams.newBuilder().build();
                    // The config arrives later through the callback, which carries the result
                    // target and the tag 4; this branch returns before that happens.
                    billingClient.getBillingConfigAsync(build, new BillingConfigCallback(resultTarget, 4));
                    return smb.a;
                case 3:
                    ParticleRenderer particleRenderer = (ParticleRenderer) this.receiver;
                    // Removes each listed key's state from the map and detaches only states that
                    // were present; unknown keys are skipped, and a repeated key is detached once
                    // because the second remove returns null.
                    for (EffectKey effectKey : (List<EffectKey>) obj) {
                        ParticleState particleState = (ParticleState) particleRenderer.particleStates.remove(effectKey);
                        if (particleState != null) {
                            particleRenderer.particleSystem.removeState(particleState);
                        }
                    }
                    return smb.a;
                case 4:
                    IndexedDescriptor indexedDescriptor = (IndexedDescriptor) this.receiver;
                    int intValue = ((Integer) obj).intValue();
                    // Builds "name: serialName" for the given index, for example index 2 gives
                    // elementNames[2] + ": " + the serial name of element 2; an index outside
                    // elementNames throws ArrayIndexOutOfBoundsException.
                    return indexedDescriptor.elementNames[intValue] + ": " + indexedDescriptor.elementDescriptor(intValue).serialName();
                case 5:
                    ((EntryDeque) ((ConfigBuilder) this.receiver).pendingEntries).addLast(obj);
                    return smb.a;
                case 6:
                    ((EntryDeque) ((EntryQueue) this.receiver).pendingEntries).addLast(obj);
                    return smb.a;
                case 7:
                    ReactHostOwner reactHostOwner = (ReactHostOwner) this.receiver;
                    // Only a null argument reaches the host; anything else is rejected.
                    if (obj == null) {
                        reactHostOwner.getReactHost();
                        throw null;
                    }
                    throw new ClassCastException();
                case 8:
                    ReactHostInspectorTarget reactHostInspectorTarget = (ReactHostInspectorTarget) this.receiver;
                    FrameTimingSequence frameTimingSequence = (FrameTimingSequence) obj;
                    AtomicInteger atomicInteger = ReactHostImpl.B;
                    reactHostInspectorTarget.recordFrameTimings(frameTimingSequence);
                    return smb.a;
                case 9:
                    ReactHostImpl reactHostImpl = (ReactHostImpl) this.receiver;
                    InstanceTask task = (InstanceTask) obj;
                    AtomicInteger atomicInteger2 = ReactHostImpl.B;
                    // A faulted task is handed to executor e wrapped in a Runner tagged 13, and
                    // this branch returns without touching the lifecycle or the listeners.
                    if (task.isFaulted()) {
                        reactHostImpl.e.execute(new Runner(13, reactHostImpl, task));
                        return smb.a;
                    }
                    InstanceResult result = (InstanceResult) task.getResult();
                    // A successful task without a result goes to Errors.fail, and this branch
                    // yields null instead of smb.a.
                    if (result == null) {
                        Errors.fail("Required value was null.");
                        return null;
                    }
                    HostContext context = result.context;
                    boolean resumeOnCreate = result.resumeOnCreate;
                    LifecycleStateHolder stateHolder = reactHostImpl.q;
                    LifecycleState lifecycleState = (LifecycleState) stateHolder.state;
                    StateTracker tracker = (StateTracker) stateHolder.tracker;
                    LifecycleState lifecycleState2 = LifecycleState.RESUMED;
                    // Trace: resumeOnCreate true with the state not RESUMED resumes the context
                    // and sets the state to RESUMED; resumeOnCreate true with the state already
                    // RESUMED falls to the else branch and resumes the context without changing
                    // the state; resumeOnCreate false resumes the context only when the state is
                    // already RESUMED.
                    if (resumeOnCreate && lifecycleState != lifecycleState2) {
                        Activity currentActivity$ReactAndroid = reactHostImpl.getCurrentActivity$ReactAndroid();
                        if (((LifecycleState) stateHolder.state) != lifecycleState2) {
                            tracker.record("ReactContext.onHostResume()", null);
                            context.onHostResume(currentActivity$ReactAndroid);
                            stateHolder.state = lifecycleState2;
                        }
                    } else {
                        Activity currentActivity$ReactAndroid2 = reactHostImpl.getCurrentActivity$ReactAndroid();
                        if (((LifecycleState) stateHolder.state) == lifecycleState2) {
                            tracker.record("ReactContext.onHostResume()", null);
                            context.onHostResume(currentActivity$ReactAndroid2);
                        }
                    }
                    // Listeners run only after the lifecycle step, so each one receives a context
                    // that has already been resumed whenever the host was resumed.
                    reactHostImpl.p.record("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners");
                    Iterator it = reactHostImpl.t.iterator();
                    while (it.hasNext()) {
                        ((InstanceEventListener) it.next()).onContextReady(context);
                    }
                    return smb.a;
                case 10:
                    ((ValueCollector) this.receiver).offer(obj);
                    return smb.a;
                case 11:
                    EffectCoordinator coordinator = (EffectCoordinator) this.receiver;
                    Throwable th = (Throwable) obj;
                    // The cancellation carries th as its cause, so both the job and any later
                    // reader of closeCause can see why the effect job ended.
                    CancellationException cancellation = CancellationFactory.create("Recomposer effect job completed", th);
                    // Holding stateLock keeps the state change and the job handling atomic: with a
                    // runner job the state becomes ShuttingDown, the job is cancelled, pending
                    // work is cleared and a completion callback tagged 19 is registered; without
                    // one the cancellation is stored as closeCause and the state goes straight to
                    // ShutDown.
                    synchronized (coordinator.stateLock) {
                        FetchJob job = coordinator.runnerJob;
                        if (job != null) {
                            coordinator.stateFlow.update(null, CoordinatorState.ShuttingDown);
                            job.cancel(cancellation);
                            coordinator.pendingWork = null;
                            job.invokeOnCompletion(new CallbackDispatcher(19, coordinator, th));
                        } else {
                            coordinator.closeCause = cancellation;
                            coordinator.stateFlow.update(null, CoordinatorState.ShutDown);
                        }
                    }
                    return smb.a;
                case 12:
                    ListenerRegistry listenerRegistry = (ListenerRegistry) this.receiver;
                    RegisteredListener registeredListener = (RegisteredListener) obj;
                    listenerRegistry.listeners.add(registeredListener);
                    return smb.a;
                case 13:
                    Map map = (Map) this.receiver;
                    CaptureSnapshot snapshot = (CaptureSnapshot) obj;
                    // Returns true only if, for every key, the snapshot's value for that key is in
                    // the key's allowed list; the first miss returns false, and an empty map gives
                    // true.
                    Iterator it2 = map.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry = (Map.Entry) it2.next();
                        CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                        List list = (List) entry.getValue();
                        if (!CollectionHelpers.contains(list, snapshot.captureResult.get(key))) {
                            return false;
                        }
                    }
                    return true;
                case 14:
                    InstallationState installationState = (InstallationState) this.receiver;
                    Set set = (Set) obj;
                    smb unit2 = smb.a;
                    try {
                        // A batch larger than 8192 entries is replaced by k73.a after the observer
                        // is given null; for example 10000 entries are replaced, while exactly
                        // 8192 are applied as they are.
                        if (set.size() > 8192) {
                            InstallationState.checkState();
                            installationState.observer().submit((Set) null);
                            set = k73.a;
                        }
                        installationState.applyChanges(set);
                        installationState.lastChanges = set;
                        return unit2;
                    } catch (Exception unused2) {
                        installationState.failed = true;
                        try {
                            InstallationState.checkState();
                        } catch (Throwable unused3) {
                        }
                        installationState.observer().submit((Set) null);
                        IntrinsicsLogger.report();
                    }
                    return null;
                case 15:
                    PrivateKey privateKey = (PrivateKey) this.receiver;
                    String str = (String) obj;
                    // A new Signature is created on each call; the receiver key must suit ECDSA,
                    // otherwise initSign throws and the exception is rethrown unchanged.
                    Signature instance = Signature.getInstance("SHA256withECDSA");
                    instance.initSign(privateKey);
                    // The signed bytes depend on the charset fc1.a, so a verifier must encode the
                    // string the same way.
                    byte[] bytes = str.getBytes(fc1.a);
                    instance.update(bytes);
                    byte[] sign = instance.sign();
                    return sign;
                case 16:
                    SaveableRegistry registry = ((SavedStateHolder) this.receiver).saveableHolder;
                    // Without a registry every value counts as saveable.
                    if (registry != null) {
                        return Boolean.valueOf(registry.isSaveable(obj));
                    }
                    return true;
                case 17:
                    EventProcessor.handle((EventProcessor) this.receiver, (ProcessorEvent) obj);
                    return smb.a;
                case 18:
                    AudioOffloadState audioOffloadState = (AudioOffloadState) this.receiver;
                    MediaFormat3 mediaFormat3 = (MediaFormat3) obj;
                    // Yields false only when restrictTrueHd is set, the mime type matches
                    // "audio/true-hd" under te5.d, and extraFlags is 0; any other combination
                    // yields true.
                    return Boolean.valueOf(!audioOffloadState.restrictTrueHd.get() || !te5.d(mediaFormat3.mimeType, "audio/true-hd") || mediaFormat3.extraFlags != 0);
                case 19:
                    return ((ClockSupplier) this.receiver).invoke();
                case 20:
                    ArrayDescriptor arrayDescriptor = (ArrayDescriptor) this.receiver;
                    int intValue2 = ((Integer) obj).intValue();
                    // Same "name: serialName" format as case 4, but it reads the descriptor
                    // straight from the elementDescriptors array.
                    return arrayDescriptor.elementNames[intValue2] + ": " + arrayDescriptor.elementDescriptors[intValue2].serialName();
                case 21:
                    MeasuredElement measuredElement = (MeasuredElement) this.receiver;
                    Number number = (Number) obj;
                    // The numeric argument is ignored; the result is the view's current height in
                    // pixels as a float.
                    return Float.valueOf((float) measuredElement.view().getHeight());
                case 22:
                    SubscriptionFlowManager flowManager = (SubscriptionFlowManager) this.receiver;
                    MutationScopeSupport mutationScopeSupport = flowManager.scope;
                    if (!te5.d(flowManager.scope, mutationScopeSupport)) {
                        ComposeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    WatchSet watchSet = flowManager.workingWatchSet;
                    Object obj2 = flowManager.workingSoleWatchedObject;
                    // Keeps a single watched object in workingSoleWatchedObject and moves to a
                    // WatchSet once a second object arrives, so at most one of the two fields is
                    // non-null; for example, reading A sets the sole slot to A, reading B builds
                    // the set {A, B} and clears the slot, and reading C is added to the set.
                    if (watchSet != null) {
                        if (obj2 != null) {
                            ComposeChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.add(obj);
                    } else if (obj2 == null) {
                        flowManager.workingSoleWatchedObject = obj;
                    } else {
                        int i = ScatterDefaults.initialCapacity;
                        WatchSet newWatchSet = new WatchSet();
                        newWatchSet.add(obj2);
                        newWatchSet.add(obj);
                        flowManager.workingWatchSet = newWatchSet;
                        flowManager.workingSoleWatchedObject = null;
                    }
                    return smb.a;
                case 23:
                    StateObserver stateObserver = (StateObserver) this.receiver;
                    // Under the lock the read is recorded against the current scope; the scope
                    // must be non-null, and the per-scope read map is created on the first read
                    // and registered in scopeToReads so later reads in that scope reuse it.
                    synchronized (stateObserver.lock) {
                        ScopeReadMap readMap = stateObserver.currentMap;
                        Object currentScope = readMap.currentScope;
                        Objects.requireNonNull(currentScope);
                        int currentToken = readMap.currentToken;
                        ReadCountMap reads = readMap.currentReads;
                        if (reads == null) {
                            reads = new ReadCountMap();
                            readMap.currentReads = reads;
                            readMap.scopeToReads.put(currentScope, reads);
                        }
                        readMap.recordRead(obj, currentToken, currentScope, reads);
                    }
                    return smb.a;
                case 24:
                    FadingRoundRectDrawer fadingRoundRectDrawer = (FadingRoundRectDrawer) this.receiver;
                    // Drops the drawer's state for each removed key; keys it does not hold have no
                    // effect.
                    for (EffectKey removedKey : (List<EffectKey>) obj) {
                        fadingRoundRectDrawer.states.remove(removedKey);
                    }
                    return smb.a;
                case 25:
                    ConfigData configData = (ConfigData) this.receiver;
                    IconSource iconSource = (IconSource) obj;
                    // The default icon leaves the config unchanged; a custom icon is set as the
                    // back button icon and applied at once unless updates are suppressed; any
                    // other icon kind is reported as unexpected and yields null.
                    if (!iconSource.equals(DefaultIcon.VALUE)) {
                        if (!(iconSource instanceof CustomIcon)) {
                            Diagnostics.unexpected();
                            return null;
                        }
                        configData.setBackButtonIcon$react_native_screens_release(((CustomIcon) iconSource).icon);
                        if (!configData.updatesSuppressed) {
                            configData.applyConfig();
                        }
                    }
                    return smb.a;
                case 26:
                    ImageResultHandler imageResultHandler = (ImageResultHandler) this.receiver;
                    Drawable drawable = (Drawable) obj;
                    // A null drawable is forwarded as NoOpProvider.INSTANCE, so the handler always
                    // receives a non-null value.
                    imageResultHandler.invoke(drawable != null ? new LoadedImage(drawable) : NoOpProvider.INSTANCE);
                    return smb.a;
                case 27:
                    MarkdownNodeFilter markdownNodeFilter = (MarkdownNodeFilter) this.receiver;
                    MarkdownASTNode markdownASTNode = (MarkdownASTNode) obj;
                    return markdownNodeFilter.matches(markdownASTNode);
                case 28:
                    ThemedScreen themedScreen = (ThemedScreen) this.receiver;
                    int intValue3 = ((Integer) obj).intValue();
                    ThemedContext themedContext = themedScreen.themedContext;
                    // Maps 16 to the light theme and 32 to the dark theme; any other value falls
                    // back to the DayNight theme.
                    if (intValue3 == 16) {
                        themedContext.setTheme(R.style.Theme_Material3_Light_NoActionBar);
                    } else if (intValue3 != 32) {
                        themedContext.setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
                    } else {
                        themedContext.setTheme(R.style.Theme_Material3_Dark_NoActionBar);
                    }
                    // The presenter is attached only after the theme is set, so it sees the chosen
                    // theme.
                    themedScreen.presenter.attach(themedScreen.themedContext, themedScreen);
                    return smb.a;
                default:
                    // Handles every kind outside 0 to 28; the default icon triggers a refresh only
                    // when the resolved icon differs from the applied one, while a custom icon is
                    // stored and always refreshed.
                    IconStateHolder iconStateHolder = (IconStateHolder) this.receiver;
                    IconSource iconSource2 = (IconSource) obj;
                    if (iconSource2.equals(DefaultIcon.VALUE)) {
                        if (iconStateHolder.resolvedIcon() != iconStateHolder.appliedIcon) {
                            iconStateHolder.refresh();
                        }
                    } else if (iconSource2 instanceof CustomIcon) {
                        iconStateHolder.customIcon = ((CustomIcon) iconSource2).icon;
                        iconStateHolder.refresh();
                    } else {
                        Diagnostics.unexpected();
                        return null;
                    }
                    return smb.a;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Signature) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, this unchecked cast never fails, the original throwable
        // is thrown unchanged, and the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
