/*
 * Packs many unrelated one-argument callbacks into a single Function1. The constructor stores a
 * captured receiver and a kind number. invoke switches on the kind and casts both the receiver and
 * the argument to the types that branch expects. Branches either change the receiver (queues,
 * maps, listener lists, watch sets, themes), start asynchronous work (billing config requests, job
 * completion handlers, UI executor posts), or compute a value (Booleans for predicates, strings
 * naming serial descriptor elements, signature bytes, a view height). Side-effect branches mostly
 * return Unit.INSTANCE, and a few return null on failure paths. Any Throwable raised inside a
 * branch is rethrown through sneakyThrow without wrapping.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureResult;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterMapKt;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.GetBillingConfigParams;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.facebook.react.runtime.ReactHostStateTracker;
import com.facebook.react.runtime.ReactLifecycleStateManager;
import com.facebook.react.runtime.internal.bolts.Task;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.R;
import com.swmansion.enriched.markdown.parser.MarkdownASTNode;
import com.swmansion.enriched.markdown.spoiler.SegmentKey;
import com.swmansion.rnscreens.gamma.helpers.IconResolution;
import com.swmansion.rnscreens.gamma.stack.header.config.StackHeaderConfig;

import expo.modules.fetch.ResponseState;

import java.security.PrivateKey;
import java.security.Signature;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * A single Function1 whose behaviour is picked by {@code kind}; {@code receiver} is the captured object.
 */
public final class DispatchingFunction1 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a matching case, and every other value,
     * including negatives, runs the default icon-state branch.
     */
    public final int kind;
    /**
     * Captured object the chosen branch acts on. Its runtime type must match what that kind casts
     * it to, otherwise invoke throws ClassCastException.
     */
    public final Object receiver;

    public DispatchingFunction1(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Applies the argument, itself a function, to the captured ResponseState and
                    // returns its result cast to Boolean.
                    return (Boolean) ((Function1) obj).invoke((ResponseState) this.receiver);
                case 1:
                    ItemSource itemSource = (ItemSource) this.receiver;
                    ((ItemTarget) obj).items = itemSource.items;
                    return Unit.INSTANCE;
                case 2:
                    BillingClient billingClient = (BillingClient) this.receiver;
                    ResultCallback2 resultTarget = (ResultCallback2) obj;
                    // Default params are built fresh on each call. The config arrives later
                    // through a BillingCallbackAdapter of kind 4 that is given the caller's
                    // ResultCallback2, so this branch returns before any config exists.
                    GetBillingConfigParams build = GetBillingConfigParams.newBuilder().build();
                    billingClient.getBillingConfigAsync(build, new BillingCallbackAdapter(resultTarget, 4));
                    return Unit.INSTANCE;
                case 3:
                    ParticleRenderer particleRenderer = (ParticleRenderer) this.receiver;
                    // Each key is removed from particleStates. Only keys that had a state also
                    // remove that state from the particle system, so unknown or repeated keys
                    // change nothing.
                    for (SegmentKey effectKey : (List<SegmentKey>) obj) {
                        ParticleState particleState = (ParticleState) particleRenderer.particleStates.remove(effectKey);
                        if (particleState != null) {
                            particleRenderer.particleSystem.removeState(particleState);
                        }
                    }
                    return Unit.INSTANCE;
                case 4:
                    PluginGeneratedSerialDescriptor indexedDescriptor = (PluginGeneratedSerialDescriptor) this.receiver;
                    int intValue = ((Integer) obj).intValue();
                    // Describes element obj as its name, a colon and space, then its element's
                    // serial name. For example, index 0 named id whose element serial name is
                    // kotlin.Int gives "id: kotlin.Int".
                    return indexedDescriptor.getElementName(intValue) + ": " + indexedDescriptor.getElementDescriptor(intValue).getSerialName();
                case 5:
                    ((ArrayDeque) ((ConfigBuilder) this.receiver).pendingEntries).addLast(obj);
                    return Unit.INSTANCE;
                case 6:
                    ((ArrayDeque) ((EntryQueue) this.receiver).pendingEntries).addLast(obj);
                    return Unit.INSTANCE;
                case 7:
                    ReactApplication reactHostOwner = (ReactApplication) this.receiver;
                    // Only a null argument reaches the host; anything else is rejected.
                    if (obj == null) {
                        reactHostOwner.getReactHost();
                        throw null;
                    }
                    throw new ClassCastException();
                case 8:
                    ReactHostInspectorTarget reactHostInspectorTarget = (ReactHostInspectorTarget) this.receiver;
                    FrameTimingSequence frameTimingSequence = (FrameTimingSequence) obj;
                    AtomicInteger atomicInteger = ReactHostFields.counter();
                    // Passes the frame timing batch straight to the inspector target and returns
                    // Unit.
                    reactHostInspectorTarget.recordFrameTimings(frameTimingSequence);
                    return Unit.INSTANCE;
                case 9:
                    ReactHostImpl reactHostImpl = (ReactHostImpl) this.receiver;
                    Task task = (Task) obj;
                    AtomicInteger atomicInteger2 = ReactHostFields.counter();
                    // A faulted instance task is handed to the UI executor as a Runner of kind 13
                    // and the branch ends there. The listeners below therefore run only for a task
                    // that completed without fault.
                    if (task.isFaulted()) {
                        ReactHostFields.uiExecutor(reactHostImpl).execute(new Runner(13, reactHostImpl, task));
                        return Unit.INSTANCE;
                    }
                    InstanceResult result = ReactHostFields.creationResult(task.getResult());
                    // The task's result must yield an InstanceResult. A null one is reported
                    // through Errors.fail, and the branch returns null.
                    if (result == null) {
                        Errors.fail("Required value was null.");
                        return null;
                    }
                    ReactContext context = result.context;
                    boolean resumeOnCreate = result.resumeOnCreate;
                    ReactLifecycleStateManager stateHolder = ReactHostFields.lifecycleStateManager(reactHostImpl);
                    LifecycleState lifecycleState = ReactHostFields.lifecycleState(stateHolder);
                    ReactHostStateTracker tracker = ReactHostFields.stateTracker(stateHolder);
                    LifecycleState lifecycleState2 = LifecycleState.RESUMED;
                    // Resumes the new context only when creation asked for it and the host is not
                    // yet RESUMED. The state is read again right before resuming and then set to
                    // RESUMED, so a later pass skips the resume.
                    if (resumeOnCreate && lifecycleState != lifecycleState2) {
                        Activity currentActivity$ReactAndroid = reactHostImpl.getCurrentActivity$ReactAndroid_release();
                        if (ReactHostFields.lifecycleState(stateHolder) != lifecycleState2) {
                            tracker.enterState("ReactContext.onHostResume()", null);
                            context.onHostResume(currentActivity$ReactAndroid);
                            ReactHostFields.setLifecycleState(stateHolder, lifecycleState2);
                        }
                    } else {
                        // Without a resume request, the context is still resumed if the host
                        // already sits in RESUMED. The stored lifecycle state is left unchanged in
                        // this case.
                        Activity currentActivity$ReactAndroid2 = reactHostImpl.getCurrentActivity$ReactAndroid_release();
                        if (ReactHostFields.lifecycleState(stateHolder) == lifecycleState2) {
                            tracker.enterState("ReactContext.onHostResume()", null);
                            context.onHostResume(currentActivity$ReactAndroid2);
                        }
                    }
                    // Listeners are notified only after the resume decision above. Each receives
                    // the same context in registration order of the listener collection.
                    ReactHostFields.stateTracker(reactHostImpl).enterState("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners");
                    Iterator it = ReactHostFields.instanceEventListeners(reactHostImpl).iterator();
                    while (it.hasNext()) {
                        ((ReactInstanceEventListener) it.next()).onReactContextInitialized(context);
                    }
                    return Unit.INSTANCE;
                case 10:
                    ((SendChannel) this.receiver).offer(obj);
                    return Unit.INSTANCE;
                case 11:
                    EffectCoordinator coordinator = (EffectCoordinator) this.receiver;
                    Throwable th = (Throwable) obj;
                    // The argument becomes the cause of a new CancellationException, which is used
                    // by both shutdown paths below.
                    CancellationException cancellation = ExceptionsKt.CancellationException("Recomposer effect job completed", th);
                    // Holds stateLock across the job check and all the writes, so choosing a
                    // shutdown path and setting its state happen as one step.
                    synchronized (coordinator.stateLock) {
                        Job job = coordinator.runnerJob;
                        // With a runner job, shutdown has two steps. The state goes to
                        // ShuttingDown, the job is cancelled, pending work is dropped, and a
                        // CallbackDispatcher of kind 19 is registered to run when the job
                        // completes.
                        if (job != null) {
                            coordinator.stateFlow.setValue(CoordinatorState.ShuttingDown);
                            job.cancel(cancellation);
                            coordinator.pendingWork = null;
                            job.invokeOnCompletion(new CallbackDispatcher(19, coordinator, th));
                        } else {
                            // With no job, the cancellation is stored as the close cause and the
                            // state goes straight to ShutDown.
                            coordinator.closeCause = cancellation;
                            coordinator.stateFlow.setValue(CoordinatorState.ShutDown);
                        }
                    }
                    return Unit.INSTANCE;
                case 12:
                    ListenerRegistry listenerRegistry = (ListenerRegistry) this.receiver;
                    RegisteredListener registeredListener = (RegisteredListener) obj;
                    listenerRegistry.listeners.add(registeredListener);
                    return Unit.INSTANCE;
                case 13:
                    Map map = (Map) this.receiver;
                    CaptureSnapshot snapshot = (CaptureSnapshot) obj;
                    // Returns false at the first key whose snapshot value is not in that key's
                    // allowed list, and true when every key matches or the map is empty. For
                    // example, {K: [2, 3]} accepts a snapshot where K is 3 and rejects one where K
                    // is 4.
                    Iterator it2 = map.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry = (Map.Entry) it2.next();
                        CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                        List list = (List) entry.getValue();
                        if (!CollectionsKt.contains(list, snapshot.captureResult.get(key))) {
                            return false;
                        }
                    }
                    return true;
                case 14:
                    InstallationState installationState = (InstallationState) this.receiver;
                    Set set = (Set) obj;
                    Unit unit2 = Unit.INSTANCE;
                    try {
                        // Sets larger than 8192 entries are not stored. The observer is sent null,
                        // and an empty set is stored in their place.
                        if (set.size() > 8192) {
                            InstallationState.checkState();
                            installationState.observer().submit((Set) null);
                            set = SetsKt.emptySet();
                        }
                        // entries is assigned only after storeEntries returns, so a throw from
                        // storeEntries leaves the previous entries in place.
                        installationState.storeEntries(set);
                        installationState.entries = set;
                        return unit2;
                    } catch (Exception unused2) {
                        installationState.keyStoreFailed = true;
                        try {
                            InstallationState.checkState();
                        } catch (Throwable unused3) {
                        }
                        installationState.observer().submit((Set) null);
                        IntrinsicsLogger.logFailure();
                    }
                    return null;
                case 15:
                    PrivateKey privateKey = (PrivateKey) this.receiver;
                    String str = (String) obj;
                    // Signs the string's bytes with SHA256withECDSA using the captured private key
                    // and returns the raw signature bytes. Algorithm or key errors leave through
                    // sneakyThrow unwrapped.
                    Signature instance = Signature.getInstance("SHA256withECDSA");
                    instance.initSign(privateKey);
                    byte[] bytes = str.getBytes(fc1.a);
                    instance.update(bytes);
                    byte[] sign = instance.sign();
                    return sign;
                case 16:
                    SaveableHolder registry = ((SavedStateHolder) this.receiver).saveableHolder;
                    // With no saveable holder, every value counts as saveable; otherwise the
                    // holder decides for the argument.
                    if (registry != null) {
                        return Boolean.valueOf(registry.isSaveable(obj));
                    }
                    return true;
                case 17:
                    EventProcessor.handle((EventProcessor) this.receiver, (ProcessorEvent) obj);
                    return Unit.INSTANCE;
                case 18:
                    AudioOffloadState audioOffloadState = (AudioOffloadState) this.receiver;
                    MediaCodecInfo mediaFormat3 = (MediaCodecInfo) obj;
                    // Returns true unless all three hold: offload is enabled, the codec's MIME
                    // type is audio/true-hd, and the codec is not software-only. For example,
                    // enabled offload with a hardware TrueHD codec gives false, while the same
                    // codec with offload off gives true.
                    return Boolean.valueOf(!audioOffloadState.offloadEnabled.get() || !Intrinsics.areEqual(mediaFormat3.mimeType, "audio/true-hd") || mediaFormat3.softwareOnly);
                case 19:
                    // Ignores the argument and returns whatever the captured supplier produces.
                    return ((ClockSupplier) this.receiver).invoke();
                case 20:
                    SerialDescriptor arrayDescriptor = (SerialDescriptor) this.receiver;
                    int intValue2 = ((Integer) obj).intValue();
                    // Builds the same name-and-serial-name string as kind 4, for any
                    // SerialDescriptor.
                    return arrayDescriptor.getElementName(intValue2) + ": " + arrayDescriptor.getElementDescriptor(intValue2).getSerialName();
                case 21:
                    MeasuredElement measuredElement = (MeasuredElement) this.receiver;
                    Number number = (Number) obj;
                    // Ignores the numeric argument and returns the element's current view height
                    // as a Float.
                    return Float.valueOf((float) measuredElement.view().getHeight());
                case 22:
                    SubscriptionFlowManager flowManager = (SubscriptionFlowManager) this.receiver;
                    Object mutationScopeSupport = flowManager.scope;
                    if (!Intrinsics.areEqual(flowManager.scope, mutationScopeSupport)) {
                        Errors.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    // Watched objects are held either as one object in workingSoleWatchedObject or
                    // as a set in workingWatchSet. The rule is that the sole object is null
                    // whenever the set exists.
                    MutableScatterSet watchSet = flowManager.workingWatchSet;
                    Object obj2 = flowManager.workingSoleWatchedObject;
                    if (watchSet != null) {
                        if (obj2 != null) {
                            Errors.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.add(obj);
                    } else if (obj2 == null) {
                        // The first watched object is kept alone, without allocating a set.
                        flowManager.workingSoleWatchedObject = obj;
                    } else {
                        int i = ScatterMapKt.DefaultScatterCapacity;
                        // A second arrival promotes both objects into a new set and clears the
                        // sole slot. For example, A then B leaves {A, B}, and A then A leaves {A}.
                        MutableScatterSet newWatchSet = new MutableScatterSet();
                        newWatchSet.add(obj2);
                        newWatchSet.add(obj);
                        flowManager.workingWatchSet = newWatchSet;
                        flowManager.workingSoleWatchedObject = null;
                    }
                    return Unit.INSTANCE;
                case 23:
                    StateObserver stateObserver = (StateObserver) this.receiver;
                    // Records a read of the argument against the current scope while holding the
                    // observer's lock. A null current scope fails requireNonNull with
                    // NullPointerException.
                    synchronized (stateObserver.lock) {
                        ScopeReadMap readMap = stateObserver.currentMap;
                        Object currentScope = readMap.currentScope;
                        Objects.requireNonNull(currentScope);
                        int currentToken = readMap.currentToken;
                        MutableObjectIntMap reads = readMap.currentReads;
                        // The per-scope read map is created on the first read and registered under
                        // the scope, so later reads in the same scope reuse it.
                        if (reads == null) {
                            reads = new MutableObjectIntMap();
                            readMap.currentReads = reads;
                            readMap.scopeToReads.put(currentScope, reads);
                        }
                        readMap.recordRead(obj, currentToken, currentScope, reads);
                    }
                    return Unit.INSTANCE;
                case 24:
                    FadingRoundRectDrawer fadingRoundRectDrawer = (FadingRoundRectDrawer) this.receiver;
                    // Drops the drawer's state for each removed segment key. Keys that have no
                    // state change nothing.
                    for (SegmentKey removedKey : (List<SegmentKey>) obj) {
                        fadingRoundRectDrawer.states.remove(removedKey);
                    }
                    return Unit.INSTANCE;
                case 25:
                    StackHeaderConfig configData = (StackHeaderConfig) this.receiver;
                    IconResolution iconSource = (IconResolution) obj;
                    // An Unchanged resolution leaves the header as it is. A Resolved icon is
                    // stored, and updates are flushed at once only when not inside a mount
                    // transaction. Any other resolution calls unexpectedBranch and returns null.
                    if (!iconSource.equals(IconResolution.Unchanged.INSTANCE)) {
                        if (!(iconSource instanceof IconResolution.Resolved)) {
                            Diagnostics.unexpectedBranch();
                            return null;
                        }
                        configData.setBackButtonIcon$seeclap_jvm(((IconResolution.Resolved) iconSource).getDrawable());
                        if (!StackHeaderConfigFields.isInsideMountTransaction(configData)) {
                            StackHeaderConfigFields.flushUpdates(configData);
                        }
                    }
                    return Unit.INSTANCE;
                case 26:
                    ImageResultHandler imageResultHandler = (ImageResultHandler) this.receiver;
                    Drawable drawable = (Drawable) obj;
                    // A null drawable maps to NoOpProvider, so the handler always receives a
                    // non-null value.
                    imageResultHandler.invoke(drawable != null ? new LoadedImage(drawable) : NoOpProvider.INSTANCE);
                    return Unit.INSTANCE;
                case 27:
                    MarkdownNodeFilter markdownNodeFilter = (MarkdownNodeFilter) this.receiver;
                    MarkdownASTNode markdownASTNode = (MarkdownASTNode) obj;
                    return markdownNodeFilter.matches(markdownASTNode);
                case 28:
                    ThemedScreen themedScreen = (ThemedScreen) this.receiver;
                    int intValue3 = ((Integer) obj).intValue();
                    ThemedReactContext themedContext = themedScreen.themedContext;
                    // The theme follows the numeric argument: 16 picks Light, 32 picks Dark, and
                    // any other value picks DayNight. The presenter is attached only after the
                    // theme has been set.
                    if (intValue3 == 16) {
                        themedContext.setTheme(R.style.Theme_Material3_Light_NoActionBar);
                    } else if (intValue3 != 32) {
                        themedContext.setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
                    } else {
                        themedContext.setTheme(R.style.Theme_Material3_Dark_NoActionBar);
                    }
                    themedScreen.presenter.attach(themedScreen.themedContext, themedScreen);
                    return Unit.INSTANCE;
                default:
                    IconStateHolder iconStateHolder = (IconStateHolder) this.receiver;
                    IconResolution iconSource2 = (IconResolution) obj;
                    // Unchanged refreshes only when the resolved icon differs by reference from
                    // the applied one. Resolved stores the new drawable as the custom icon and
                    // always refreshes. Anything else calls unexpectedBranch and returns null.
                    if (iconSource2.equals(IconResolution.Unchanged.INSTANCE)) {
                        if (iconStateHolder.resolvedIcon() != iconStateHolder.appliedIcon) {
                            iconStateHolder.refresh();
                        }
                    } else if (iconSource2 instanceof IconResolution.Resolved) {
                        iconStateHolder.customIcon = ((IconResolution.Resolved) iconSource2).getDrawable();
                        iconStateHolder.refresh();
                    } else {
                        Diagnostics.unexpectedBranch();
                        return null;
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Signature) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
