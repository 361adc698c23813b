package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.camera.core.impl.utils.Threads;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.style.LogicalEdge;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.norverix.seeclap.cast.CastModule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationHandler;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder3
        implements WebMessageListenerBoundaryInterface,
                   RegistrySource,
                   DlnaEventListener,
                   DlnaConnectionListener,
                   CallbackToFutureAdapter.Resolver,
                   FutureCallback,
                   InstanceProvider,
                   Callback {
    public static TaggedHolder3 sInstance;
    public static final Object sLock = new Object();
    public static final Object sSecondLock = new Object();

    public final int kind;
    public Object value;

    public TaggedHolder3(StateBundle bundle) {
        this.kind = 2;
        Context context = (Context) bundle.first;
        String keysetName = (String) bundle.second;
        String prefFileName = (String) bundle.third;
        if (keysetName == null) {
            ErrorLog.fail("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.value = (KeysetManagerHolder) bundle.extra;
    }

    public static TaggedHolder3 getInstance() {
        TaggedHolder3 instance;
        synchronized (sLock) {
            if (sInstance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                sInstance = new TaggedHolder3(handlerThread.getLooper());
            }
            instance = sInstance;
        }
        return instance;
    }

    public static TaggedHolder3 obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading) {
        return new TaggedHolder3(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, false), 3);
    }

    public static Task runOnExecutor(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        CallableTask callableTask = new CallableTask(14, callable, taskCompletionSource);
        BackgroundExecutor.INSTANCE.execute(callableTask);
        return taskCompletionSource.getTask();
    }

    public void addNode(LayoutNodeRef layoutNode) {
        if (!layoutNode.isAttached()) {
            InternalErrors.report("DepthSortedSet.add called on an unattached node");
        }
        ((ComparatorTreeSet) this.value).add(layoutNode);
    }

    public MediaQueueItem getValidatedMedia() {
        MediaQueueItem mediaItem = (MediaQueueItem) this.value;
        if (mediaItem.getMedia() == null) {
            ErrorLog.fail("media cannot be null.");
            return null;
        }
        if (!Double.isNaN(mediaItem.getStartTime()) && mediaItem.getStartTime() < 0.0d) {
            ErrorLog.fail("startTime cannot be negative or NaN.");
            return null;
        }
        if (Double.isNaN(mediaItem.getPlaybackDuration())) {
            ErrorLog.fail("playbackDuration cannot be NaN.");
            return null;
        }
        if (!Double.isNaN(mediaItem.getPreloadTime()) && mediaItem.getPreloadTime() >= 0.0d) {
            return mediaItem;
        }
        ErrorLog.fail("preloadTime cannot be negative or Nan.");
        return null;
    }

    public void onConnectionChanged(String connectionState, RendererSession device) {
        DeviceProtocol deviceProtocol = DeviceProtocol.DLNA;
        DlnaEventEmitter bridge = ((DlnaPlayerController) this.value).callbacks;
        UnifiedDevice unifiedDevice;
        if (device != null) {
            unifiedDevice = new UnifiedDevice(device.deviceId, device.name, deviceProtocol, device.modelName, device.manufacturer, device.address);
        } else {
            unifiedDevice = null;
        }
        bridge.getClass();
        boolean connected = connectionState.equals("connected") && unifiedDevice != null;
        if (!bridge.module.session.updateConnection(deviceProtocol, connected, connectionState.equals("disconnected"))) {
            return;
        }
        if (connected) {
            bridge.module.activeDeviceId = unifiedDevice != null ? unifiedDevice.deviceId : null;
        } else if (connectionState.equals("disconnected") && bridge.module.session.activeProtocol == null) {
            bridge.module.activeDeviceId = null;
        }
        CastModule castModule = bridge.module;
        WritableMap createMap = Arguments.createMap();
        createMap.putString("state", connectionState);
        if (unifiedDevice != null) {
            createMap.putMap("device", unifiedDevice.toWritableMap());
        } else {
            createMap.putNull("device");
        }
        castModule.emit("CastConnectionChanged", createMap);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 10:
                Context context = (Context) ((ContextHolder) this.value).context;
                return new TaggedHolder(8, context, new WallTimeClock(), new UptimeClock());
            default:
                AuthCallback authCallback = (AuthCallback) ((AuthCallbackHolder) this.value).callback;
                return new AuthCallbackAdapter(authCallback);
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public void onDevicesChanged(ArrayList devices) {
        DlnaEventEmitter bridge = ((DlnaPlayerController) this.value).callbacks;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));
        Iterator it = devices.iterator();
        while (it.hasNext()) {
            RendererSession rendererSession = (RendererSession) it.next();
            arrayList.add(new UnifiedDevice(rendererSession.deviceId, rendererSession.name, DeviceProtocol.DLNA, rendererSession.modelName, rendererSession.manufacturer, rendererSession.address));
        }
        bridge.getClass();
        CastModule castModule = bridge.module;
        castModule.dlnaDevices = arrayList;
        castModule.emitDevicesChanged();
    }

    public void onCastError(int code, String message) {
        DlnaEventEmitter bridge = ((DlnaPlayerController) this.value).callbacks;
        bridge.getClass();
        CastModule castModule = bridge.module;
        if (!castModule.session.isActive(DeviceProtocol.DLNA)) {
            return;
        }
        WritableMap createMap = Arguments.createMap();
        createMap.putInt("code", code);
        createMap.putString("message", message);
        castModule.emit("CastError", createMap);
    }

    public void onMediaProgress(long positionMs, long durationMs) {
        CastModule castModule = ((DlnaPlayerController) this.value).callbacks.module;
        if (!castModule.session.isActive(DeviceProtocol.DLNA)) {
            return;
        }
        WritableMap createMap = Arguments.createMap();
        createMap.putDouble("positionMs", positionMs);
        createMap.putDouble("durationMs", durationMs);
        castModule.emit("CastMediaProgress", createMap);
    }

    public void onMediaStateChanged(String state) {
        state.getClass();
        DlnaEventEmitter bridge = ((DlnaPlayerController) this.value).callbacks;
        bridge.getClass();
        CastModule castModule = bridge.module;
        if (!castModule.session.isActive(DeviceProtocol.DLNA)) {
            return;
        }
        WritableMap createMap = Arguments.createMap();
        createMap.putString("state", state);
        castModule.emit("CastMediaStateChanged", createMap);
    }

    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.value;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            String settings = IoUtils.readFully(fileInputStream);
            return new JSONObject(settings);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            IoUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }

    public boolean removeNode(LayoutNodeRef layoutNode) {
        if (!layoutNode.isAttached()) {
            InternalErrors.report("DepthSortedSet.remove called on an unattached node");
        }
        return ((ComparatorTreeSet) this.value).remove(layoutNode);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            RecyclerView.Adapter adapterNotifier = recyclerView.getAdapter();
            if (adapterNotifier != null) {
                adapterNotifier.onViewDetachedFromWindow(recyclerView.getChildViewHolder(childAt));
            }
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public RectF computeRectF(Context context, int i) {
        Float[] fArr = (Float[]) this.value;
        context.getClass();
        // Indices of the edge values to try first; unset values fall back to broader ones.
        int leftIndex;
        int leftFallbackIndex;
        int rightIndex;
        int rightFallbackIndex;
        if (i == 0) {
            leftIndex = 5;
            leftFallbackIndex = 1;
            rightIndex = 6;
            rightFallbackIndex = 2;
        } else if (i == 1) {
            if (context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0).getBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", true)) {
                leftIndex = 6;
                leftFallbackIndex = 2;
                rightIndex = 5;
                rightFallbackIndex = 1;
            } else {
                leftIndex = 6;
                leftFallbackIndex = 1;
                rightIndex = 5;
                rightFallbackIndex = 2;
            }
        } else {
            ErrorLog.fail("Expected resolved layout direction");
            return null;
        }
        Float left = fArr[leftIndex];
        if (left == null) {
            left = fArr[leftFallbackIndex];
        }
        if (left == null) {
            left = fArr[7];
        }
        if (left == null) {
            left = fArr[0];
        }
        Float top = fArr[9];
        if (top == null) {
            top = fArr[3];
        }
        if (top == null) {
            top = fArr[11];
        }
        if (top == null) {
            top = fArr[8];
        }
        if (top == null) {
            top = fArr[0];
        }
        Float right = fArr[rightIndex];
        if (right == null) {
            right = fArr[rightFallbackIndex];
        }
        if (right == null) {
            right = fArr[7];
        }
        if (right == null) {
            right = fArr[0];
        }
        Float bottom = fArr[10];
        if (bottom == null) {
            bottom = fArr[4];
        }
        if (bottom == null) {
            bottom = fArr[11];
        }
        if (bottom == null) {
            bottom = fArr[8];
        }
        if (bottom == null) {
            bottom = fArr[0];
        }
        float floatValue = left != null ? left.floatValue() : 0.0f;
        float floatValue2 = top != null ? top.floatValue() : 0.0f;
        float floatValue3 = right != null ? right.floatValue() : 0.0f;
        float floatValue4 = bottom != null ? bottom.floatValue() : 0.0f;
        return new RectF(floatValue, floatValue2, floatValue3, floatValue4);
    }

    @Override
    public void onFailure(Throwable throwable) {
        StateBundle bundle = (StateBundle) this.value;
        ResponseHandler shutdownTask = new ResponseHandler(bundle, 10);
        if (Threads.isMainThread()) {
            shutdownTask.run();
        } else {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            Preconditions.checkState(new Handler(Looper.getMainLooper()).post(() -> {
                shutdownTask.run();
                countDownLatch.countDown();
            }), "Unable to post to main thread");
            try {
                if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw new IllegalStateException("Timeout to wait main thread execution");
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ListenableFuture listenableFuture;
        if (bundle.isActive()) {
            CameraRuntime cameraRuntime = (CameraRuntime) bundle.fourth;
            cameraRuntime.getClass();
            cameraRuntime.config.executor.execute(new ResponseHandler(bundle, 4));
            CameraRuntime runtime = (CameraRuntime) bundle.fourth;
            runtime.getClass();
            synchronized (runtime.lock) {
                runtime.handler.removeCallbacksAndMessages("retry_token");
                int stateIndex = CommonUtils.decrementNonZero(runtime.state);
                if (stateIndex != 0) {
                    if (stateIndex == 1) {
                        throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                    }
                    if (stateIndex == 2 || stateIndex == 3) {
                        runtime.state = 5;
                        CameraRuntime.cancel(runtime.initFuture);
                        runtime.shutdownFuture = CallbackToFutureAdapter.getFuture(new ShutdownResolver(runtime, 7));
                    }
                    listenableFuture = runtime.shutdownFuture;
                } else {
                    runtime.state = 5;
                    listenableFuture = Futures.immediateVoidFuture();
                }
            }
        } else {
            listenableFuture = Futures.immediateVoidFuture();
        }
        listenableFuture.getClass();
        synchronized (bundle.first) {
            bundle.second = null;
            bundle.third = listenableFuture;
            ((HashMap) bundle.entries).clear();
            ((HashSet) bundle.extra).clear();
        }
        bundle.update(null, null);
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler messageObject, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        WebMessageCompat payload;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, messageObject);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        WebMessagePortCompat[] taggedPorts = new WebMessagePortCompat[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler invocationHandler = ports[i];
            WebMessagePortImpl taggedPort = new WebMessagePortImpl(invocationHandler);
            taggedPorts[i] = taggedPort;
        }
        if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                payload = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString(), taggedPorts);
            } else if (type == 1) {
                byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                payload = new WebMessageCompat(asArrayBuffer, taggedPorts);
            } else {
                payload = null;
            }
        } else {
            payload = new WebMessageCompat(webMessageBoundaryInterface.getData(), taggedPorts);
        }
        if (payload == null) {
            return;
        }
        JsReplyProxyBoundaryInterface isomorphicObjectBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
        JavaScriptReplyProxyImpl replyProxyPeer = (JavaScriptReplyProxyImpl) isomorphicObjectBoundaryInterface.getOrCreatePeer(() -> new JavaScriptReplyProxyImpl(isomorphicObjectBoundaryInterface));
        ((WebViewCompat.WebMessageListener) this.value).onPostMessage(view, payload, sourceOrigin, isMainFrame, replyProxyPeer);
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        ErrorCode errorCode;
        switch (this.kind) {
            case 24:
                ((ResponseSink) this.value).handleFailure(iOException);
                return;
            default:
                if (iOException instanceof InterruptedIOException) {
                    errorCode = ErrorCode.DEADLINE_EXCEEDED;
                } else {
                    errorCode = ErrorCode.INTERNAL;
                }
                ((StreamRequest) this.value).onError(new CallException(errorCode.name(), errorCode, iOException));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 24:
                ((ResponseSink) this.value).handleResponse(response);
                return;
            default:
                StreamRequest request = (StreamRequest) this.value;
                boolean successful = response.isSuccessful();
                ResponseBody responseBody = response.body();
                int code = response.code();
                reportError:
                if (!successful) {
                    String v = "";
                    if (code == 404) {
                        String contentType = response.headers().get("Content-Type");
                        MediaType mediaType = null;
                        try {
                            mediaType = MediaType.Companion.get(contentType == null ? "" : contentType);
                        } catch (IllegalArgumentException unused) {
                        }
                        if (ObjectUtils.areEqual(mediaType != null ? mediaType.subtype() : null, "html")) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("URL not found. Raw response: ");
                            sb.append(responseBody != null ? responseBody.string() : null);
                            String message = StringsKt.trimMargin(sb.toString(), "|");
                            ErrorCode.Companion.getClass();
                            request.onError(new CallException(message, ErrorSupport.fromHttpStatus(code), (Object) null));
                            break reportError;
                        }
                    }
                    if (responseBody != null) {
                        v = responseBody.string();
                    }
                    Object error;
                    try {
                        JSONObject jSONObject = new JSONObject(v);
                        ErrorSupport errorSupport = request.errorSupport;
                        Object opt = jSONObject.opt("error");
                        errorSupport.getClass();
                        error = ErrorSupport.parseError(opt);
                    } catch (Throwable th) {
                        request.onError(new CallException(th.getMessage() + " Unexpected Response:\n" + v + " ", ErrorCode.INTERNAL, th));
                        break reportError;
                    }
                    request.onError(new CallException(String.valueOf(error), ErrorCode.INTERNAL, error));
                }
                if (!successful) {
                    return;
                }
                InputStream inputStream = responseBody != null ? responseBody.byteStream() : null;
                if (inputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    try {
                        try {
                            // "data:" and "result:" lines are collected; a blank line ends an event.
                            StringBuilder sb2 = new StringBuilder();
                            Sequence readerLines = TextStreamsKt.lineSequence(bufferedReader);
                            for (Iterator iterator = SequencesKt.constrainOnce(readerLines).iterator(); iterator.hasNext();) {
                                String line = (String) iterator.next();
                                if (StringsKt.isBlank(line)) {
                                    request.onChunk(sb2.toString());
                                    sb2.setLength(0);
                                    continue;
                                }
                                String content;
                                if (StringMatch.startsWith(line, "data:", false)) {
                                    content = StringsKt.removePrefix(line, "data:");
                                } else if (StringMatch.startsWith(line, "result:", false)) {
                                    content = StringsKt.removePrefix(line, "result:");
                                } else {
                                    continue;
                                }
                                sb2.append(StringsKt.trim((CharSequence) content).toString());
                                sb2.append("\n");
                            }
                            if (sb2.length() > 0) {
                                request.onChunk(sb2.toString());
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            if (message == null) {
                                message = "Error reading stream";
                            }
                            request.onError(new CallException(message, ErrorCode.INTERNAL, (Object) e));
                        }
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, th2);
                        }
                    }
                    bufferedReader.close();
                } else {
                    request.onError(new CallException("Response body is null", ErrorCode.INTERNAL, (Object) null));
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        Void unused = (Void) result;
    }

    public ClassDescriptor resolveClassLoader(ReflectJavaClass classLoader) {
        classLoader.getClass();
        FqName classId = classLoader.getFqName();
        Class cls = classLoader.getElement().getDeclaringClass();
        ReflectJavaClass outerClass = cls != null ? new ReflectJavaClass(cls) : null;
        if (outerClass != null) {
            ClassDescriptor outerDesc = resolveClassLoader(outerClass);
            MemberScope scope = outerDesc != null ? outerDesc.getUnsubstitutedInnerClassesScope() : null;
            ClassifierDescriptor classifier = scope != null ? scope.getContributedClassifier(classLoader.getName(), NoLookupLocation.FROM_JAVA_LOADER) : null;
            if (classifier instanceof ClassDescriptor) {
                return (ClassDescriptor) classifier;
            }
        } else if (classId != null) {
            LazyJavaPackageFragment packageFragment = (LazyJavaPackageFragment) ListUtils.firstOrNull(((LazyJavaPackageFragmentProvider) this.value).getPackageFragments(classId.parent()));
            if (packageFragment != null) {
                return packageFragment.findClassifierByJavaClass$descriptors_jvm(classLoader);
            }
        }
        return null;
    }

    public void setEnabledFlag(boolean z) {
        SettingsHost settingsHost = (SettingsHost) this.value;
        settingsHost.controller.setEnabled(settingsHost.key, z);
    }

    public synchronized KeysetHandleRef getPrimitive() throws GeneralSecurityException {
        KeysetManagerHolder keysetManager = (KeysetManagerHolder) this.value;
        KeysetHandleRef keysetHandle;
        synchronized (keysetManager) {
            keysetHandle = KeysetHandleRef.fromKeyset((KeysetData) ((WrapperDelegate) keysetManager.builder).build());
        }
        return keysetHandle;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                return ((ComparatorTreeSet) this.value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer resolver) {
        FutureChainState chainState = (FutureChainState) this.value;
        boolean z = true;
        if (chainState.resolver != null) {
            z = false;
        }
        Preconditions.checkState(z, "The result can only set once!");
        chainState.resolver = resolver;
        return "FutureChain[" + chainState + "]";
    }

    public TaggedHolder3(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    public TaggedHolder3(Looper looper) {
        this.kind = 1;
        WorkerHandler looperHandler = new WorkerHandler(looper);
        Looper.getMainLooper();
        this.value = looperHandler;
    }

    public TaggedHolder3(MediaInfo mediaInfo) {
        this.kind = 23;
        if (mediaInfo != null) {
            this.value = new MediaQueueItem.Builder(mediaInfo).build();
        } else {
            ErrorLog.fail("media cannot be null.");
            throw null;
        }
    }

    public TaggedHolder3(JSONObject jSONObject) throws JSONException {
        this.kind = 23;
        this.value = new MediaQueueItem(jSONObject);
    }

    public TaggedHolder3(int i, boolean z) {
        this.kind = i;
    }

    public TaggedHolder3(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.value = SettingsRegistry.create();
                break;
            case 13:
                this.value = new ComparatorTreeSet(DepthComparator.INSTANCE);
                break;
            default:
                this.value = new Float[LogicalEdge.values().length];
                break;
        }
    }

    public TaggedHolder3(FileStore fileStore) {
        this.kind = 7;
        this.value = new File((File) fileStore.filesDir, "com.crashlytics.settings.json");
    }

    public TaggedHolder3(TextView textView) {
        this.kind = 15;
        this.value = new TextViewEmojiHelper(textView);
    }

    @Override
    public SettingsRegistry registry() {
        throw null;
    }
}
