/*
 * Packs many unrelated roles into one class. Each constructor fixes kind and fills the three
 * untyped slots first, second and third with the objects that role needs. Methods cast those slots
 * to the types their role expects, so calling a method on an instance built for another role can
 * fail with a ClassCastException or NullPointerException. clone, onSuccess, accept and onFailure
 * branch on kind at runtime, while the other methods assume a single role. Roles include
 * TypedArray attribute lookups, auth requests, caption tracks, throttled telemetry, key building,
 * and ad and cast callbacks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.norverix.seeclap.R;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MultiHandler implements ClientCall, JsonRequest, ApiResponseCallback, DatabaseFunction, SignalCallback, InstanceProvider, ClientConsumer, ViewStateSource, WebViewLoadCallback, InterstitialShower {
    public static MultiHandler instance;
    /**
     * Selects the role for the switch-based methods; it is final, so an instance keeps one role
     * for its whole life.
     */
    public final int kind;
    /**
     * The meaning of second, third and first depends entirely on kind; each constructor documents
     * which object lands in which slot.
     */
    public Object second;
    public Object third;
    public Object first;

    public MultiHandler(JsonStringReader reader, Uri serviceUri) {
        this.kind = 2;
        this.first = serviceUri;
        Uri baseUri = reader == null
            ? StorageDefaults.baseUri
            : Uri.parse("http://" + reader.text + ":" + reader.position + "/v0");
        this.second = baseUri;
        String authority = serviceUri.getAuthority();
        Uri.Builder builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority);
        String objectPath = PathUtils.normalize(serviceUri.getPath());
        if (objectPath.length() > 0 && !"/".equals(objectPath)) {
            builder = builder.appendPath("o").appendPath(objectPath);
        }
        this.third = builder.build();
    }

    /**
     * Attribute-reading role: second holds the Context and third the TypedArray used by the color,
     * drawable, font and recycle2 methods; first stays null until getFont creates a reusable
     * TypedValue there.
     */
    public MultiHandler(Context context, TypedArray typedArray) {
        this.kind = 3;
        this.second = context;
        this.third = typedArray;
    }

    /**
     * Executor role: third is a main-looper Handler, first is a poster that receives this
     * instance, and second wraps the given executor for execute2.
     */
    public MultiHandler(ExecutorService executorService) {
        this.kind = 6;
        this.third = new Handler(Looper.getMainLooper());
        MainThreadPoster poster = new MainThreadPoster(this);
        this.first = poster;
        this.second = new WrappedExecutor(executorService);
    }

    /**
     * defStyleRes is fixed at 0; since the TypedArray belongs to the returned instance, call
     * recycle2 once all reads are done, because a recycled TypedArray must not be read again.
     */
    public static MultiHandler obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        // Create a new instance of the class containing the TypedArray from Context class, AttributeSet, int array and int.
        // Return an instance of the class to caller.
        return new MultiHandler(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * Throttled-telemetry role: first starts at -1, which reportThrottled treats as no earlier
     * timestamp; third is a telemetry client scoped to the "measurement:api" API.
     */
    public MultiHandler(Context context, MeasurementHost host) {
        this.kind = 25;
        this.first = new AtomicLong(-1L);
        this.third = TelemetryLogging.getClient(context, TelemetryLoggingOptions.builder().setApi("measurement:api").build());
        this.second = host;
    }

    /**
     * Kind-only constructor: 28 leaves all slots null, 7 prepares two blank LabeledValues and an
     * empty list, and every other kind gets a FocusChangeListener in first, which dispose later
     * unregisters.
     */
    public MultiHandler(int kind) {
        this.kind = kind;

        switch (kind) {
            case 28:
                this.first = null;
                this.second = null;
                this.third = null;
                break;

            case 7:
                LabeledValue someRef = new LabeledValue("", 0L, null);
                this.second = someRef;
                this.third = new LabeledValue("", 0L, null);
                this.first = new ArrayList();
                break;

            // second and third stay null here; dispose checks both for null before using them.
            default:
                this.first = new FocusChangeListener(this, 3);
                break;
        }
    }

    /**
     * Arguments map directly to first, second and third, in that order.
     */
    public MultiHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Only kind is set; all three slots stay null.
     */
    public MultiHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The argument order differs from the other generic constructor: second, third, then first,
     * with kind last; fromAsciiKey relies on this order.
     */
    public MultiHandler(Object second, Object third, Object first, boolean flag, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Closed-caption role: second is the list of caption formats, third is an array with one
     * TrackOutput per format that addClosedCaptionTracks fills, and first is a reorder queue
     * capped at 3 entries that handleCaptionPacket feeds.
     */
    public MultiHandler(List formats) {
        this.kind = 13;
        this.second = formats;
        this.third = new TrackOutput[formats.size()];
        CaptionReorderQueue queue = new CaptionReorderQueue(new QueueCallback(this, 13));
        this.first = queue;
        queue.setMaxSize(3);
    }

    /**
     * Account-lookup role used by the default branches of onSuccess and onFailure: second gets
     * failures, third receives the first user found, and first is the request passed back with it.
     */
    public MultiHandler(ErrorCallback unusedCallback, ErrorCallback callback, AuthHandler handler, UserRequest request) {
        this.kind = 9;
        this.second = callback;
        this.third = handler;
        this.first = request;
    }

    /**
     * Wraps the settings in a provider, then wraps that again so work runs on the session's
     * executor; third keeps the plain provider and first the executing one.
     */
    public MultiHandler(AdSession session, AdSettings settings) {
        this.kind = 23;
        this.second = session;
        SettingsProvider provider = new SettingsProvider(settings);
        this.third = provider;
        BackgroundExecutor executor = session.executor;
        this.first = new ExecutingSettingsProvider(provider, executor);
    }

    /**
     * second keeps the given value and third an independent clone of it, so later edits to one do
     * not show in the other; first collects further values that clone copies item by item.
     */
    public MultiHandler(LabeledValue value) {
        this.kind = 7;
        this.second = value;
        this.third = value.clone();
        this.first = new ArrayList<>();
    }

    public MultiHandler(ReflectiveTarget target, List[] lists, Method method) {
        this.kind = 5;
        // Dereferencing target here throws a NullPointerException at construction if it is null,
        // instead of later when the slot is used.
        target.getClass();
        this.second = target;
        this.third = lists;
        this.first = method;
    }

    /**
     * Accepts a key string only if every character lies in 33..126, which excludes the space and
     * all control and non-ASCII characters; e.g. "ab c" is rejected at the space with a
     * GeneralSecurityException. The result is a kind-26 instance holding source in second, the
     * string in third and parameters in first.
     */
    public static MultiHandler fromAsciiKey(String str, SecretParameters parameters, SecretSource source) throws GeneralSecurityException {
        int configMode = CryptoConfig.mode;
        byte[] arr = new byte[str.length()];

        // only printable ASCII characters are accepted
        for(int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((int)c >= 33 && (int)c <= 126) {
                arr[i] = (byte)c;
            } else {
                // The computed capacity is only a sizing hint; the message is the fixed prefix
                // followed by the offending character.
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(String.valueOf(c)).length() + 33);
                stringBuilder.append("Not a printable ASCII character: ");
                stringBuilder.append(c);
                throw new GeneralSecurityException(stringBuilder.toString());
            }
        }

        KeyHolder.copyOf(arr);
        return new MultiHandler(source, str, parameters, false, 26);
    }

    /**
     * Both the ID token and the enrollment ID are checked for emptiness before being stored, while
     * tenantId may be null; toJson serializes these three slots.
     */
    public MultiHandler(String idToken, String mfaEnrollmentId, String tenantId) {
        this.kind = 11;
        Checks.checkNotEmpty(idToken);
        this.second = idToken;
        Checks.checkNotEmpty(mfaEnrollmentId);
        this.third = mfaEnrollmentId;
        this.first = tenantId;
    }

    /**
     * Update-posting role: second adapts the listener, third is a main-looper Handler, and first
     * holds the last task that postRunnable posted.
     */
    public MultiHandler(UpdateListener listener) {
        this.kind = 1;
        this.second = new ListenerAdapter(listener, true);
        this.third = new Handler(Looper.getMainLooper());
    }

    /**
     * Copies every field of the event except the key code, which becomes DPAD_CENTER; e.g. an
     * ENTER key-down with repeat count 2 yields a DPAD_CENTER key-down with the same times, repeat
     * count, meta state, device, scan code, flags and source.
     */
    public static KeyEvent toDpadCenterEvent(KeyEvent keyEvent) {
        return new KeyEvent(
                keyEvent.getDownTime(),
                keyEvent.getEventTime(),
                keyEvent.getAction(),
                KeyEvent.KEYCODE_DPAD_CENTER,
                keyEvent.getRepeatCount(),
                keyEvent.getMetaState(),
                keyEvent.getDeviceId(),
                keyEvent.getScanCode(),
                keyEvent.getFlags(),
                keyEvent.getSource()
        );
    }

    /**
     * Valid only for kind 6, where second holds the wrapped executor.
     */
    public void execute2 (Runnable runnable) {
        WrappedExecutor executor = (WrappedExecutor) this.second;
        executor.execute(runnable);
    }

    /**
     * For kind 7 the copy is deep: the constructor receives a clone of second and clones it again
     * into third, and each list item is cloned into the new list, so no LabeledValue is shared
     * with the original. The copy's third comes from second, not from this.third.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 7: {
                MultiHandler someObject = new MultiHandler(((LabeledValue) this.second).clone());
                ArrayList someList = (ArrayList) this.first;
                for (Object item: someList) {
                    LabeledValue item2 = (LabeledValue) item;
                    ((ArrayList) someObject.first).add(item2.clone());
                }
                return someObject;
            }

            default:
                return super.clone();
        }
    }

    /**
     * A non-zero resource reference is resolved through AppCompatResources first; if there is no
     * reference, or that lookup returns null, the TypedArray's own value is used.
     */
    public ColorStateList getColorStateList (int i) {
        Context context = (Context) this.second;
        TypedArray typedArray = (TypedArray) this.third;

        ColorStateList q;
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            q = AppCompatResources.getColorStateList(context, resourceId);
            if (q != null) {
                return q;
            }
        }

        q = typedArray.getColorStateList(i);
        return q;
    }

    /**
     * Kind 8 hands the token response to the auth flow with this instance as its callback, so
     * later failures come back through onFailure. Any other kind uses only the first user in the
     * list, and a null or empty list becomes a "No users" failure.
     */
    @Override
    public void onSuccess (ApiResponse response) {
        switch (this.kind) {
            case 8:
                TokenResponse tokenResponse = (TokenResponse) response;
                AuthTokenFlow comp = ((AuthTokenFlow) ((ChainedCallback) this.first).target);
                AuthTokenFlow.onTokenResponse(comp,
                        tokenResponse,
                        (AuthHandler) this.second,
                        this);
                break;

            default:
                List users = ((AccountInfoResponse) response).result.users;
                if (users != null && !users.isEmpty()) {
                    ((AuthHandler) this.third).onUserInfo((UserRequest) this.first, (UserInfo) users.get(0));
                    break;
                }

                ((ErrorCallback) this.second).onFailure("No users");
                break;
        }
    }

    /**
     * The released flag makes the view cleanup run at most once: cancel the long press, clear the
     * pressed state and, if the view is attached within a ReactContext, send a ViewStateEvent with
     * value 1. The observer step is skipped when the observer is no longer alive, because a dead
     * ViewTreeObserver throws on use. Clearing third makes a repeated call skip that step too.
     */
    public void dispose() {
        FocusRecord rec = (FocusRecord) this.second;
        if (rec != null && !rec.released) {
            rec.released = true;
            View v = (View) rec.viewRef.get();

            if (v != null) {
                v.cancelLongPress();
                v.setPressed(false);
                Context context = v.getContext();
                ReactContext reactContext = (context instanceof ReactContext) ? (ReactContext) context : null;
                if (reactContext != null && v.isAttachedToWindow()) {
                    v.getId();
                    EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(reactContext);
                    if (eventDispatcher != null) {
                        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
                        eventDispatcher.dispatchEvent(new ViewStateEvent(surfaceId, v.getId(), 1));
                    }
                }
            }
        }

        ViewTreeObserver viewTreeObs = (ViewTreeObserver) this.third;
        if (viewTreeObs != null) {
            if (!viewTreeObs.isAlive()) {
                viewTreeObs = null;
            }

            if (viewTreeObs != null) {
                viewTreeObs.removeOnGlobalFocusChangeListener((FocusChangeListener) this.first);
            }
        }

        this.third = null;
    }

    /**
     * Returns null when the view found under search_src_text is missing or is not an EditText.
     */
    public EditText findSearchEditText () {
        View view = ((SearchView) this.second).findViewById(R.id.search_src_text);
        EditText edit;
        if (view instanceof EditText) {
            edit = (EditText) view;
        } else {
            edit = null;
        }

        return edit;
    }

    /**
     * Returns the test-id tag only for a view that is attached, focused, focusable, enabled and in
     * a focused window, and only when the tag is a String with one of the three tv-menu prefixes;
     * e.g. a focused view tagged "tv-menu-entry-3" yields that tag, while "tv-menu" alone yields
     * null.
     */
    public static String getFocusedTvMenuTag(View view) {
        if (view == null || !view.isAttachedToWindow() || !view.isFocused()) {
            return null;
        }

        if (!view.isFocusable() || !view.isEnabled() || !view.hasWindowFocus()) {
            return null;
        }

        Object tag = view.getTag(R.id.react_test_id);
        String str = tag instanceof String ? (String) tag : null;
        if (str != null && (StringMatch.startsWith(str, "tv-menu-tab-", false)
                || StringMatch.startsWith(str, "tv-menu-entry-", false)
                || StringMatch.startsWith(str, "tv-menu-action-", false)))
            return str;

        return null;
    }

    /**
     * Same resolution order as getColorStateList: a non-zero resource reference goes through
     * AppCompatResources, otherwise the TypedArray supplies the drawable.
     */
    public Drawable getDrawable (int i) {
        Context context = (Context) this.second;
        TypedArray mTypedArray = (TypedArray) this.third;
        int resourceId;
        if (mTypedArray.hasValue(i) && (resourceId = mTypedArray.getResourceId(i, 0)) != 0) {
            return AppCompatResources.getDrawable(context, resourceId);
        }

        return mTypedArray.getDrawable(i);
    }

    /**
     * i is reused to hold the resource id, and 0 means the attribute has no reference, so null is
     * returned. The lookup synchronizes on the shared manager instance around the resource manager
     * call.
     */
    public Drawable getDrawableFromAttr (int i) {
        if (!((TypedArray) this.third).hasValue(i) || (i = ((TypedArray) this.third).getResourceId(i, 0)) == 0) {
            return null;
        } else {
            DrawableManager manager = DrawableManager.get();
            Context context = (Context) this.second;
            Drawable drawable;
            synchronized (manager) {
                drawable = manager.resourceManager.getDrawable(context, i, true);
            }
            return drawable;
        }
    }

    /**
     * The 9-byte minimum covers two ints (8 bytes) plus one unsigned byte; only a packet whose
     * three header values match is queued, and the buffer is then positioned just past those 9
     * bytes.
     */
    public void handleCaptionPacket (long index, ParsableByteArray buffer) {
        if (buffer.bytesLeft() >= 9) {
            int num = buffer.readInt();
            int den = buffer.readInt();
            int bug = buffer.readUnsignedByte();

            if (num == 434 && den == 1195456820 && bug == 3)
                ((CaptionReorderQueue) this.first).add(index, buffer);
        }
    }

    /**
     * A zero resource id returns null before any Context work. The TypedValue in first is created
     * on the first call and reused afterwards, and i2 and the callback are passed through to the
     * loader.
     */
    public Typeface getFont (int i, int i2, FontCallback someWp) {
        i = ((TypedArray) this.third).getResourceId(i, 0);
        if (i == 0) {
            return null;
        } else {
            if ((TypedValue) this.first == null) {
                this.first = new TypedValue();
            }

            Context context = (Context) this.second;
            TypedValue typedValue = (TypedValue) this.first;
            ThreadLocal cache = FontLoader.typedValueCache;
            // restricted contexts cannot load font resources
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, i, typedValue, i2, someWp, true, false);
            }
            return null;
        }
    }

    /**
     * For each caption format, generates a fresh track id, opens a track of type 3 on the output,
     * checks that the MIME type is CEA-608 or CEA-708, and declares a format with container
     * video/mp2t that copies the selection flags, language, accessibility channel and
     * initialization data. Each track is stored at the same index in third, so the array lines up
     * with the format list.
     */
    public void addClosedCaptionTracks (ExtractorOutput sink, TrackIdSource ids) {
        TrackIdSource ids2 = ids;
        int start = 0;
        Object[] complete = (TrackOutput[]) this.third;
        while (start < complete.length) {
            ids2.generateNewId();
            ids2.checkInitialized();
            TrackOutput incedOutput = sink.track(ids2.trackId, 3);
            Format mediaFormat2 = (Format) ((List) this.second).get(start);
            String mimeType = (String) mediaFormat2.sampleMimeType;
            boolean z = !"application/cea-608".equals(mimeType) ? "application/cea-708".equals(mimeType) : true;

            ArgumentChecks.checkArgument(mimeType, "Invalid closed caption MIME type provided: %s", z);

            Format.Builder b = new Format.Builder();
            ids.checkInitialized();
            b.setId((String) ids.formatId);
            b.setContainerMimeType("video/mp2t");

            b.setSampleMimeType(mimeType);
            b.setSelectionFlags(mediaFormat2.selectionFlags);
            b.setLanguage(mediaFormat2.language);
            b.setAccessibilityChannel(mediaFormat2.accessibilityChannel);
            b.setInitializationData(mediaFormat2.initializationData);
            incedOutput.format(b.build());
            ((TrackOutput[]) this.third)[start] = incedOutput;
            start += 1;
            ids2 = ids;
        }
    }

    /**
     * Logs only when first still holds -1 or more than 1,800,000 ms (30 minutes) have passed since
     * the stored time; e.g. a stored 1,000,000 and a current 2,900,000 differ by 1,900,000, so the
     * record is sent. synchronized keeps concurrent callers from interleaving the check and the
     * log call.
     */
    public synchronized void reportThrottled (int i, int i2, long j, long j2) {
        ((MeasurementHost) this.second).clock.getClass();

        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong mAug = (AtomicLong) this.first;
        if (mAug.get() == -1 || elapsedRealtime - mAug.get() > 1800000) {
            TelemetryData record = new TelemetryData(0, Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, i, 0, j, j2, null, null, 0, i2)}));

            ((TelemetryLoggingClient) this.third)
                    .log(record)
                    .addOnFailureListener(new TelemetryFailureListener(this, elapsedRealtime, 1));
        }
    }

    /**
     * When the error-reporting flag is off, every load result is handled as a success; only with
     * the flag on does a failed load (b false) produce a LoadError with code 1 and a message such
     * as "... Error code: -2, Description: <s1>, Failing URL: <s2>". On success the ad's video
     * target is attached only if both the target and the surface's video host exist.
     */
    @Override
    public void onLoadResult (String s1, int i, String s2, boolean b) {

        NativeVideoLoader loader = (NativeVideoLoader) this.second;
        NativeAdSurface surface = (NativeAdSurface) this.third;
        VideoLoadListener listener = (VideoLoadListener) this.first;
        loader.getClass();
        AdState state = ((NativeVideoLoader) this.second).adState;
        FlagKey flag = AdFlags.nativeVideoErrorReporting;
        boolean isOn = ((Boolean) FlagsHolder.instance.flags.get(flag)).booleanValue();
        if (isOn) {
            StringBuilder s3;
            if (b) {
                VideoTarget target = state.videoTarget;
                if (target != null && surface.getVideoHost() != null) {
                    surface.getVideoHost().attachTarget(target);
                }
                listener.onLoaded();
            } else {
                s3 = new StringBuilder(String.valueOf(i).length() + 64
                        + String.valueOf(s1).length() + 15
                        + String.valueOf(s2).length());
                s3.append("Native Video WebView failed to load. Error code: ");
                s3.append(i);
                s3.append(", Description: ");
                s3.append(s1);
                s3.append(", Failing URL: ");
                s3.append(s2);
                String err = s3.toString();
                LoadError e = new LoadError(1, err);
                listener.onError(e);
            }
        } else {
            VideoTarget target = state.videoTarget;
            if (target != null && surface.getVideoHost() != null) {
                surface.getVideoHost().attachTarget(target);
            }
            listener.onLoaded();
        }
    }

    /**
     * The earlier task runs synchronously on the calling thread, and the new one is placed at the
     * front of the main queue, ahead of messages already waiting there.
     */
    public void postRunnable (UpdateEvent event) {
        // run the pending update before it is replaced
        TaskRunnable previous = (TaskRunnable) this.first;
        if (previous != null){
            previous.run();
        }

        TaskRunnable next = new TaskRunnable((ListenerAdapter) this.second, event);
        this.first = next;

        ((Handler) this.third).postAtFrontOfQueue(next);
    }

    /**
     * Kind 14 checks the connection, sends the id, launch options and header as transaction 13,
     * then, under pendingLock, fails any earlier pending task with 2477 before storing the new
     * one, so at most one launch result is pending. Other kinds send the tag as transaction 12,
     * send transaction 11 with the same tag and header only when a callback is set, and complete
     * the task with null at once.
     */
    @Override
    public void accept (Object accept, Object accept2) throws RemoteException {
        switch (this.kind) {
            case 14: {
                SessionClient client = (SessionClient) this.second;
                String id = (String) this.third;
                LaunchOptions settings = (LaunchOptions) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) accept2;
                RemoteClient remoteClient = (RemoteClient) accept;
                client.checkConnected();
                RemoteService service = (RemoteService) remoteClient.getService();

                RequestHeader header = RequestHeaders.create();

                Parcel data = service.obtainData();
                data.writeString(id);
                ParcelWriter.writeParcelable(data, settings);
                ParcelWriter.writeParcelable(data, header);
                service.transact(data, 13);

                synchronized (client.pendingLock) {
                    if (client.pendingResult != null) {
                        client.failPending(2477);
                    }
                    client.pendingResult = taskCompletionSource;
                }
            }
            break;

            default:
                SessionClient connection = (SessionClient) this.second;
                String tag = (String) this.third;
                Cast.MessageReceivedCallback callback = (Cast.MessageReceivedCallback) this.first;
                TaskCompletionSource tasks2 = (TaskCompletionSource) accept2;
                RemoteClient remoteClient2 = (RemoteClient) accept;
                Checks.checkState("Not active connection", connection.connectionState != 1);
                Context context2 = remoteClient2.context;
                RequestHeader header2 = RequestHeaders.create();
                RemoteService service2 = (RemoteService) remoteClient2.getService();

                Parcel data2 = service2.obtainData();
                data2.writeString(tag);
                ParcelWriter.writeParcelable(data2, header2);
                service2.transact(data2, 12);

                if (callback != null) {
                    service2 = (RemoteService) remoteClient2.getService();

                    data2 = service2.obtainData();
                    data2.writeString(tag);
                    ParcelWriter.writeParcelable(data2, header2);
                    service2.transact(data2, 11);
                }
                tasks2.setResult(null);
                break;
        }
    }

    /**
     * Configs whose version is below the flag's threshold call show() without a context; others
     * pass the wrapped context, e.g. version 5 with threshold 6 takes the first path. Any
     * Throwable from the adapter is wrapped, logged and rethrown as AdShowException carrying the
     * original cause.
     */
    @Override
    public void showInterstitial (boolean z, Context context, ShowListener listener) throws AdShowException {

        try {
            InterstitialAdapter b = ((InterstitialAdapter) ((AdapterHolder) this.second).adapter);
            b.setImmersive(z);
            AdConfigHolder holder = (AdConfigHolder) this.first;
            int mCompatibilityApi = ((AdConfig) holder.config).version;
            FlagKey flag = AdFlags.interstitialContextVersion;
            int intValue = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
            MediationAdapter mediationAdapter = b.mediationAdapter;

            if (mCompatibilityApi < intValue) {
                try {
                    mediationAdapter.show();
                } catch (Throwable e2) {
                    throw new AdapterException(e2);
                }
            } else {
                try {
                    mediationAdapter.showWithContext(ObjectWrapper.wrap(context));
                } catch (Throwable e3) {
                    throw new AdapterException(e3);
                }
            }
        } catch (AdapterException e4) {
            int i = AdLog.level;
            AdLog.warn("Cannot show interstitial.");
            throw new AdShowException(e4.getCause());
        }
    }

    /**
     * Checks run in order: both parameters and key material present, declared key size equal to
     * the key byte length (e.g. 32 against 16 bytes fails), and the ID requirement matching
     * whether third holds an ID. The prefix then follows the variant: NO_PREFIX is empty, LEGACY
     * and CRUNCHY share the legacy prefix, and TINK uses its own.
     */
    public HmacKeyValue build2() {
        if (this.second == null || this.first == null) {
            BuildErrors.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (((HmacSettings) this.second).keySize != ((KeyHolder) ((SecretKeyBytes) this.first).bytes).data.length) {
            BuildErrors.fail("Key size mismatch");
            return null;
        }
        if (((HmacSettings) this.second).hasIdRequirement() && this.third == null) {
            BuildErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((HmacSettings) this.second).hasIdRequirement() && this.third != null) {
            BuildErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        HmacSettings settings = (HmacSettings) this.second;
        KeyHolder keyholder;
        // the output prefix depends on the variant
        if (settings.variant == TagVariant.NO_PREFIX) {
            keyholder = OutputPrefixes.EMPTY_PREFIX;
        } else if (settings.variant == TagVariant.LEGACY || settings.variant == TagVariant.CRUNCHY) {
            keyholder = OutputPrefixes.legacyPrefix((Integer) this.third);
        } else if (settings.variant == TagVariant.TINK) {
            keyholder = OutputPrefixes.tinkPrefix((Integer) this.third);
        } else {
            String val = String.valueOf(settings.variant);
            Errors.fail("Unknown HmacParameters.Variant: ".concat(val));
            return null;
        }
        return new HmacKeyValue(settings, (SecretKeyBytes) this.first, keyholder, (Integer) this.third);
    }

    /**
     * Must come after the last read; afterwards the attribute methods of this instance must not be
     * used.
     */
    public void recycle2 () {
        ((TypedArray) this.third).recycle();
    }

    /**
     * Each call asks both providers for instances and builds a new ReportingSession on the default
     * coroutine dispatcher.
     */
    @Override
    public Object get() {
        SessionsSettings config = (SessionsSettings) ((InstanceProvider) second).get();
        Application application = (Application) ((ApplicationHolder) third).application;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        NullChecks.requireNonNull(dispatcher);
        SessionEventReporter reporter = (SessionEventReporter) ((InstanceProvider) first).get();
        return new ReportingSession(application, dispatcher, reporter, false);
    }

    @Override
    public ViewState getViewState() {
        return (ViewState) this.third;
    }

    /**
     * With tenantId null the output has only the two required keys, e.g.
     * {"idToken":"a","mfaEnrollmentId":"b"}.
     */
    @Override
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("idToken", (String) this.second);
        json.put("mfaEnrollmentId", (String) this.third);
        // Only add the tenantId if available.
        if ((String) this.first != null) {
            json.put("tenantId", (String) this.first);
        }
        return json.toString();
    }

    /**
     * The database work is only scheduled on the store's executor, so null is returned before the
     * task runs.
     */
    @Override
    public Object apply (Object currentKey) {
        LocalStore store = (LocalStore) this.second;
        SQLiteDatabase db = (SQLiteDatabase) currentKey;
        String key = (String) this.first;
        StoreCallback callback = (StoreCallback) this.third;
        store.getClass();
        StoreTask task = new StoreTask(9, db, key, callback);

        store.executor.execute(task);
        return null;
    }

    @Override
    public void consume (Object obj) {
        RequestListener listener = (RequestListener) this.second;
        ((ServiceClient) obj).request(listener, (String) this.third, (String) this.first);
    }

    /**
     * Kind 8 sends failures on to the chained callback in third, which is where AuthTokenFlow
     * failures arrive because onSuccess passes this instance along.
     */
    @Override
    public void onFailure (String s) {
        switch (this.kind) {
            case 8:
                ((ChainedCallback) this.third).onFailure(s);
                break;
            default:
                ((ErrorCallback) this.second).onFailure(s);
                break;
        }
    }

    /**
     * Runs when loading a new engine has failed: under the engine lock it sets state 1, releases
     * the engine in second and, if reporting is enabled and a reporter exists, finishes the trace
     * in third as failed before reporting it.
     */
    @Override
    public void onSignalReady() {
        AdLog.debug("loadNewJavascriptEngine (failure): Trying to acquire lock");
        EngineHolder engine = (EngineHolder) this.first;
        synchronized (engine.lock) {
            AdLog.debug("loadNewJavascriptEngine (failure): Lock acquired");
            engine.state = 1;
            AdLog.debug("Failed loading new engine. Marking new engine destroyable.");
            ((JsEngine) this.second).release();
            if ((Boolean) EngineFlags.reportEngineFailures.read()) {
                TraceReporter reporter = (TraceReporter) engine.reporter;
                if (reporter != null) {
                    TraceBuilder trace = (TraceBuilder) this.third;
                    trace.setError("Failed loading new engine");
                    trace.setSuccess(false);
                    reporter.report(trace.build());
                }
            }
        }
        AdLog.debug("loadNewJavascriptEngine (failure): Lock released");
    }
}
