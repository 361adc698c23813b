/*
 * Runs one of many unrelated small actions on a stored receiver and argument, chosen by the
 * integer id when invoke is called. The constructor only stores the three values, and invoke is
 * the only method that reads them. Each branch casts the receiver and argument to the types it
 * needs, performs its action, and returns either Unit.INSTANCE or a computed value such as a
 * bitmap, a list, a map or a track id. Every Throwable thrown inside invoke, checked or not, is
 * passed on through sneakyThrow without being wrapped.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.video.Quality;
import androidx.core.net.UriKt;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.MediaFormatUtil;
import androidx.media3.common.util.Util;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.muxer.MuxerException;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.margelo.nitro.image.EncodedImageData;
import com.margelo.nitro.image.HybridImageFactory;
import com.margelo.nitro.image.RawPixelData;
import com.norverix.seeclap.devicehandoff.DeviceHandoffModule;
import com.norverix.seeclap.mediafiles.MediaFilesModule;

import dev.hyo.openiap.DeveloperProvidedBillingDetailsAndroid;
import dev.hyo.openiap.OpenIapLog;
import dev.hyo.openiap.UserChoiceBillingDetails;
import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener;
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener;

import expo.modules.interfaces.imageloader.ImageLoaderInterface;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.providers.AppContextProvider;
import expo.modules.kotlin.records.IntrospectableRecordConversionStrategy;
import expo.modules.kotlin.records.Required;
import expo.modules.kotlin.types.TypeConverter;
import expo.modules.kotlin.types.TypeConverterProvider;
import expo.modules.kotlin.types.descriptors.RawTypeDescriptor;
import expo.modules.kotlin.types.descriptors.TypeDescriptor;
import expo.modules.kotlin.types.descriptors.TypeDescriptorOfKt;

import io.github.lukmccall.pika.PAnnotation;
import io.github.lukmccall.pika.PIntrospectionData;
import io.github.lukmccall.pika.PProperty;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * Runs one of several small actions, chosen by {@link #id}, on a receiver and an argument.
 */
public final class DispatchingInvoker implements ClockSupplier {

    /**
     * Selects the branch in invoke; ids 0 to 28 each have their own case, and any other value,
     * negative or larger, falls to the default branch, which handles developer-provided billing
     * listeners.
     */
    public final int id;

    /**
     * Object the chosen branch acts on; its expected type depends on id, and a mismatch only
     * surfaces as a ClassCastException when invoke runs.
     */
    public final Object receiver;

    /**
     * Second input of the chosen branch; like the receiver, its required type is fixed by id and
     * checked only by the casts inside invoke.
     */
    public final Object argument;

    /**
     * Stores the values without validating them, so a wrong id, receiver or argument combination
     * is only detected when invoke runs.
     */
    public DispatchingInvoker(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Produces a fresh result on every call; nothing is cached between calls, so invoking twice
     * repeats side effects such as unregistering callbacks, adding listeners or adding muxer
     * tracks.
     */
    @Override
    public final Object invoke() {
        // The catch at the end sends every Throwable, including checked exceptions such as
        // ExecutionException from future.get, through sneakyThrow unchanged.
        try {
            int id = this.id;
            // Read only by the two billing branches, which log listener failures at this level.
            OpenIapLog.Level warnLevel = OpenIapLog.Level.Warn;
            Unit unit = Unit.INSTANCE;
            Object argument = this.argument;
            Object receiver = this.receiver;
            switch (id) {
                // Hands the event straight to the handler, and any exception it throws leaves
                // invoke.
                case 0: {
                    ((ResponseEventHandler) receiver).invoke((ResponseEvent) argument);
                    return unit;
                }
                case 1: {
                    ValueForwarder forwarder = (ValueForwarder) receiver;
                    ClockSupplier supplier = (ClockSupplier) argument;
                    // The supplier is evaluated first, and its result is then passed to the
                    // forwarder's consumer, so exceptions from either propagate out of invoke.
                    forwarder.consumer.invoke(supplier.invoke());
                    return unit;
                }
                case 2: {
                    TargetOwner owner = (TargetOwner) receiver;
                    WeakReference reference = (WeakReference) argument;
                    // Returns a new wrapper on each call rather than Unit.
                    return new WeakTargetWrapper(owner, reference);
                }
                // Removes a CameraAvailabilityCallback from the camera manager passed as receiver.
                case 3:
                    ((CameraManager) receiver).unregisterAvailabilityCallback((CameraAvailabilityCallback) argument);
                    return unit;
                case 4: {
                    // Unlike case 5, which takes the CameraManager directly, this branch reaches
                    // the manager through the monitor's own field.
                    CameraMonitor monitor = (CameraMonitor) receiver;
                    AvailabilityMonitorCallback callback = (AvailabilityMonitorCallback) argument;
                    monitor.cameraManager.unregisterAvailabilityCallback(callback);
                    return unit;
                }
                case 5:
                    ((CameraManager) receiver).unregisterAvailabilityCallback((AvailabilityMonitorCallback) argument);
                    return unit;
                case 6: {
                    FocusRailView railView = (FocusRailView) receiver;
                    PreviewView item = (PreviewView) argument;
                    // Re-resolves only while this item is still the focused one, so a late call
                    // for an earlier item does nothing.
                    if (railView.focusedCard == item) {
                        railView.resolveRailSource();
                    }
                    return unit;
                }
                case 7: {
                    // Connects to the cast device whose id is given. It finds the matching media
                    // route, reports success if that device is already connected, selects the
                    // route when there is no session, and otherwise ends the current session and
                    // schedules a reconnection.
                    CastSessionManager manager = (CastSessionManager) receiver;
                    String deviceId = (String) argument;
                    try {
                        MediaRouter router = manager.mediaRouter;
                        CastEventEmitter emitter = manager.module;
                        // Without a media router there is nothing to search, so the call returns
                        // without emitting any event.
                        if (router == null) {
                            return unit;
                        }
                        List routes = router.getRoutes();
                        MediaRouter.RouteInfo route = null;
                        // Routes are checked in list order, and the first route whose device id,
                        // after prefix stripping, equals the requested id is used. A route without
                        // a CastDevice in its extras gets a null id.
                        for (Object candidate : routes) {
                            CastDevice device = CastDevice.getFromBundle(((MediaRouter.RouteInfo) candidate).getExtras());
                            String candidateId;
                            if (device != null) {
                                candidateId = device.getDeviceId();
                                // nearby devices carry a prefix in front of their id
                                if (candidateId.startsWith("__cast_nearby__")) {
                                    // Drops the first 16 characters, which is the 15-character
                                    // prefix plus the character after it, so the comparison uses
                                    // the bare id.
                                    candidateId = candidateId.substring(16);
                                }
                            } else {
                                candidateId = null;
                            }
                            if (Checks.areEqual(candidateId, deviceId)) {
                                route = (MediaRouter.RouteInfo) candidate;
                                break;
                            }
                        }
                        // No matching route produces error code -1 followed by a disconnected
                        // event, so listeners see both the error and the final state.
                        if (route == null) {
                            emitter.onError(-1, "Cast route not found for " + deviceId);
                            emitter.onConnectionChanged("disconnected", null);
                            return unit;
                        }
                        SessionManager sessions = manager.sessionManager;
                        CastSession session;
                        if (sessions != null) {
                            session = sessions.getCurrentCastSession();
                        } else {
                            session = null;
                        }
                        CastDevice currentDevice;
                        String currentId;
                        // The connected device's id is stripped the same way as the route ids, so
                        // the two ids compare in the same form.
                        if (session != null && (currentDevice = session.getCastDevice()) != null) {
                            currentId = currentDevice.getDeviceId();
                            if (currentId.startsWith("__cast_nearby__")) {
                                currentId = currentId.substring(16);
                            }
                        } else {
                            currentId = null;
                        }
                        // When the requested device is already connected, connected is emitted
                        // again and no reconnect takes place. The device payload is null if the
                        // session has lost its CastDevice.
                        if (session != null && session.isConnected() && Checks.areEqual(currentId, deviceId)) {
                            CastDevice connectedDevice = session.getCastDevice();
                            emitter.onConnectionChanged("connected",
                                    connectedDevice != null ? CastSessionManager.toDevice(connectedDevice) : null);
                            return unit;
                        }
                        // Only when there is no session and a different route is selected does
                        // selecting the route finish the work. With an existing session, or with
                        // this route already selected, the branch falls through to the restart
                        // path below.
                        if (session == null) {
                            if (router.getSelectedRoute() != route) {
                                route.select(true);
                                return unit;
                            }
                        }
                        // isStarted is set before the old session is ended and the new work is
                        // scheduled.
                        manager.isStarted = true;
                        try {
                            SessionManager currentSessions = manager.sessionManager;
                            if (currentSessions != null) {
                                currentSessions.endCurrentSession(true);
                            }
                        } catch (Exception ignored) {
                            // ending the previous session is best effort
                        }
                        // Order matters: the current session is ended first, CastSessionTask is
                        // run on the main thread, and the task holding the router and route is
                        // posted 400 ms later on the main handler.
                        manager.runOnMainThread(new CastSessionTask(manager, 0));
                        manager.mainHandler.postDelayed(new TaskRunner3(12, router, route, manager), 400L);
                        return unit;
                    } catch (Exception exception) {
                        manager.module.onError(-1, "Connect failed: " + exception.getMessage());
                        manager.module.onConnectionChanged("disconnected", null);
                        return unit;
                    }
                }
                case 8: {
                    // Removes the class's entry from the registry; a class that is not present
                    // leaves the map unchanged, and entries must be a LinkedHashMap or the cast
                    // fails.
                    ClassRegistry registry = (ClassRegistry) receiver;
                    Class type = (Class) argument;
                    ((LinkedHashMap) registry.entries).remove(type);
                    return unit;
                }
                case 9: {
                    // Decodes the image at the URI into a Bitmap. Below API 28 it uses
                    // MediaStore.Images.Media.getBitmap, because ImageDecoder only exists from API
                    // 28.
                    Context context = (Context) receiver;
                    Uri uri = (Uri) argument;
                    ContentResolver contentResolver = context.getContentResolver();
                    if (Build.VERSION.SDK_INT < 28) {
                        return MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    }
                    ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
                    return ImageDecoder.decodeBitmap(source);
                }
                case 10: {
                    // Locates the argument inside the composition's group table and returns the
                    // path to it together with the composition's tracking flag.
                    CompositionData composition = ((CompositionHolder) receiver).composition;
                    GroupTable table = composition.table;
                    // The reader is closed in the finally block even when a match ends the search
                    // early or a read throws.
                    GroupReader reader = table.openReader();
                    SlotLocation location = null;
                    try {
                        // find the first group or slot holding the argument, directly or wrapped
                        int next;
                        search:
                        for (int group = 0; group < table.groupCount; group = next) {
                            if (reader.hasGroupData(group)) {
                                Object data = reader.groupData(group);
                                WrappedValue wrapped = data instanceof WrappedValue ? (WrappedValue) data : null;
                                // Matching uses identity (==), not equals, and a WrappedValue also
                                // matches when its inner value is the argument.
                                if (data == argument || (wrapped != null ? wrapped.value : null) == argument) {
                                    location = new SlotLocation(group, null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int slotStart = GroupTableUtils.slotStart(groups, group);
                            next = group + 1;
                            // The slot count is the start of the next group's slots minus this
                            // group's start, or the table's slot total for the last group. For
                            // example, slotStart 10 and 14 stored at groups[next * 5 + 4] gives
                            // slots 0 to 3.
                            int slotCount = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - slotStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object value = reader.slot(group, slot);
                                WrappedValue wrappedSlot = value instanceof WrappedValue ? (WrappedValue) value : null;
                                if (value == argument || (wrappedSlot != null ? wrappedSlot.value : null) == argument) {
                                    Integer slotIndex = slot;
                                    location = new SlotLocation(group, slotIndex);
                                    // The labeled break leaves both the slot loop and the group
                                    // loop at the first slot match.
                                    break search;
                                }
                            }
                        }
                    } finally {
                        reader.close();
                    }
                    List path;
                    if (location != null) {
                        int group = location.group;
                        Integer slotIndex = location.slotIndex;
                        // A second reader is opened because the search reader has already been
                        // closed; it is closed again in the finally block below.
                        GroupReader pathReader = table.openReader();
                        ArrayList entries;
                        try {
                            entries = PathCollector.collect(pathReader, group, slotIndex);
                        } finally {
                            pathReader.close();
                        }
                        // Entries collected from the table come first, followed by the
                        // composition's own context entries.
                        path = ListUtils.plus(entries, composition.contextEntries());
                    } else {
                        // When nothing matches, the path is empty but the tracking flag is still
                        // reported.
                        path = EmptyLists.INSTANCE;
                    }
                    boolean tracking = composition.isTracking;
                    return new PathResult(path, tracking);
                }
                case 11: {
                    // Loads a Bitmap for the URI through the ImageLoader service found in the app
                    // context's service registry, and blocks until the image is ready.
                    ImageModule module = (ImageModule) receiver;
                    Uri uri = (Uri) argument;
                    Object found = ((Map) ((AppContextProvider) module.contextProvider).getAppContext().getServices().getRegistry())
                            .get(ImageLoaderInterface.class);
                    // A registry entry that is missing or of another type is treated the same way,
                    // as an unlinked module.
                    ImageLoaderInterface loader = (ImageLoaderInterface) (!(found instanceof ImageLoaderInterface) ? null
                            : found);
                    if (loader == null) {
                        throw new CodedException(
                                "Module 'ImageLoader' not found. Are you sure all modules are linked correctly?", null);
                    }
                    String uriString = uri.toString();
                    Future future = loader.loadImageForManipulationFromURL(uriString);
                    try {
                        // future.get blocks the calling thread until loading finishes.
                        return (Bitmap) future.get();
                    } catch (ExecutionException exception) {
                        // Only ExecutionException is wrapped. For a file: URI the file comes from
                        // the URI's path, and for any other scheme the whole URI string is used as
                        // the file name. Other exceptions, such as interruption, leave through
                        // sneakyThrow.
                        File file = "file".equals(uri.getScheme()) ? UriKt.toFile(uri) : new File(uriString);
                        throw new ImageLoadException(file, exception);
                    }
                }
                case 12:
                    // Delegates the request string to the handoff module and returns whatever it
                    // returns.
                    return DeviceHandoffModule.handleRequest((DeviceHandoffModule) receiver, (String) argument);
                case 13: {
                    // Stores the analysis use case on the output, then registers the output itself
                    // as the analyzer on the output's executor.
                    BarcodeScannerOutput output = (BarcodeScannerOutput) receiver;
                    ImageAnalysis session = (ImageAnalysis) argument;
                    output.session = session;
                    session.setAnalyzer(output.executor, output);
                    return unit;
                }
                case 14: {
                    // Wraps the camera event in a CameraEventDelivery and dispatches it over the
                    // callbacks of the device pipeline reached through the relay's session
                    // reference.
                    CameraEventRelay camera = (CameraEventRelay) receiver;
                    CameraEvent event = (CameraEvent) argument;
                    CameraSessionRef sessionRef = camera.a;
                    CaptureDevice device = (CaptureDevice) sessionRef.session.device;
                    CollectionUtil.dispatch(device.pipeline.callbacks, new CameraEventDelivery(event));
                    return unit;
                }
                case 15:
                    // Creates a new factory on each call and returns its asynchronous result,
                    // passing false as the second argument.
                    return new HybridImageFactory().loadFromRawPixelDataAsync((RawPixelData) argument, false);
                case 16:
                    // Like case 15, but for encoded image data.
                    return new HybridImageFactory().loadFromEncodedImageDataAsync((EncodedImageData) argument);
                case 17: {
                    PlayerBinding binding = (PlayerBinding) receiver;
                    Player target = (Player) argument;
                    // The player is stored on the binding before the binding's listener is
                    // attached to it.
                    binding.target = target;
                    target.addListener(binding.listener);
                    return unit;
                }
                case 18: {
                    CurrentValueHolder holder = (CurrentValueHolder) receiver;
                    // Replaces the holder's current value with the argument, which may be null.
                    holder.current = (StateValue) argument;
                    return unit;
                }
                case 19: {
                    // Builds one RecordField for each introspected property that carries the Field
                    // annotation, returning them in property order. Properties without that
                    // annotation are skipped.
                    IntrospectableRecordConversionStrategy strategy = (IntrospectableRecordConversionStrategy) receiver;
                    TypeConverterProvider provider = (TypeConverterProvider) argument;
                    Object result = null;
                    // Without introspection data the error is reported, and reportError throws.
                    PIntrospectionData introspection = strategy.getIntrospectableData();
                    if (introspection != null) {
                        PProperty[] fields = introspection.getProperties();
                        ArrayList list = new ArrayList<>();
                        for (PProperty field : fields) {
                            PAnnotation[] annotations = field.getAnnotations();
                            String name = field.getName();
                            int length = annotations.length;
                            int i = 0;
                            PAnnotation keyAnnotation;
                            // Linear scan for the first Field annotation; if none is found,
                            // keyAnnotation ends as null and the property produces no record
                            // field.
                            while (true) {
                                if (i >= length) {
                                    keyAnnotation = null;
                                    break;
                                }
                                keyAnnotation = annotations[i];
                                if (((Class) keyAnnotation.getJClass()).equals(expo.modules.kotlin.records.Field.class)) {
                                    break;
                                }
                                i++;
                            }
                            RecordField recordField;
                            if (keyAnnotation != null) {
                                // an explicit, non-empty "key" replaces the field name
                                Object orDefault = ((Map) keyAnnotation.getArguments()).getOrDefault("key", name);
                                String key = (String) orDefault;
                                // With @Field(key = "id") on property userId the record key
                                // becomes "id"; with an empty key or no key argument the key stays
                                // "userId".
                                if (key.length() != 0) {
                                    name = key;
                                }
                                PAnnotation[] fieldAnnotations = field.getAnnotations();
                                // The field counts as required if any of its annotations is
                                // Required; the scan stops at the first one.
                                boolean required = false;
                                for (PAnnotation annotation : fieldAnnotations) {
                                    if (((Class) annotation.getJClass()).equals(Required.class)) {
                                        required = true;
                                        break;
                                    }
                                }
                                RawTypeDescriptor type = TypeDescriptorOfKt.toRawTypeDescriptor(field.getType());
                                // Each field gets a new descriptor built from its raw type, with a
                                // fresh DispatchingProvider attached.
                                DispatchingProvider defaultProvider = new DispatchingProvider(14);
                                TypeDescriptor descriptor = new TypeDescriptor(type, defaultProvider);
                                // The setter is a function reference to PProperty.set taking two
                                // arguments, and the arity is checked before it is stored in the
                                // field.
                                PropertySetterReference setter = new PropertySetterReference(2, field, PProperty.class, "set",
                                        "set(Ljava/lang/Object;Ljava/lang/Object;)V", 0, 4);
                                TypeIntrinsics.beforeCheckcastToFunctionOfArity(setter, 2);
                                // A converter is requested from the provider separately for each
                                // field's descriptor.
                                TypeConverter converter = provider.obtainTypeConverter(descriptor);
                                recordField = new RecordField(name, descriptor, setter, converter, required);
                            } else {
                                recordField = null;
                            }
                            if (recordField != null) {
                                list.add(recordField);
                            }
                        }
                        result = list;
                    } else {
                        ErrorLog.reportError("Introspectable data is required for IntrospectableRecordConversionStrategy");
                    }
                    return result;
                }
                case 20: {
                    // Collects every alternative name declared on the descriptor's elements into a
                    // map from name to element index, and rejects any name used twice.
                    SerialDescriptor descriptor = (SerialDescriptor) receiver;
                    Parent parent = (Parent) argument;
                    Map names = new LinkedHashMap<>();
                    ParentConfig config = parent.config;
                    // Validation against the parent runs before any element is scanned, so its
                    // failures come before naming conflicts.
                    NamingValidator.validate(parent, descriptor);
                    int count = descriptor.getElementsCount();
                    for (int i = 0; i < count; i++) {
                        Iterable annotations = descriptor.getElementAnnotations(i);
                        ArrayList alternatives = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof AlternativeNames) {
                                alternatives.add(annotation);
                            }
                        }
                        // singleOrNull returns null when an element has zero or more than one
                        // AlternativeNames annotation, so both cases are treated as having no
                        // alternatives.
                        AlternativeNames alternative = (AlternativeNames) CollectionsKt.singleOrNull(alternatives);
                        if (alternative != null) {
                            String[] alternativeNames = alternative.names();
                            if (alternativeNames != null) {
                                for (String name : alternativeNames) {
                                    String kind;
                                    // The kind only affects the wording of the error message.
                                    if (Checks.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                                        kind = "enum value";
                                    } else {
                                        kind = "property";
                                    }
                                    // A repeated name throws, whether it comes from another
                                    // element or the same one. For example, if element 0 lists "a"
                                    // and "b" and element 2 lists "b", the message names element 0
                                    // as the current owner of "b".
                                    if (names.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + kind + " "
                                                + descriptor.getElementName(i) + " is already one of the names for " + kind
                                                + " " + descriptor.getElementName(((Number) MapsKt.getValue(names, name)).intValue())
                                                + " in " + descriptor;
                                        throw new NameConflictException(message);
                                    }
                                    // Maps the alternative name to the index of the element that
                                    // declared it.
                                    names.put(name, i);
                                }
                            }
                        }
                    }
                    // An empty result is the shared empty map, not the new map.
                    if (names.isEmpty()) {
                        return MapsKt.emptyMap();
                    }
                    return names;
                }
                case 21: {
                    // Decrements the shared counter in slot 0 and redraws the view once it reaches
                    // zero or below. With a start value of 2, the first call leaves 1 and does
                    // nothing, the second leaves 0 and redraws, and any later call goes negative
                    // and redraws again.
                    int[] counter = (int[]) receiver;
                    // The argument must be a TextView for the cast, although only View.invalidate
                    // is used.
                    View view = (TextView) argument;
                    if (--counter[0] <= 0) {
                        view.invalidate();
                    }
                    return unit;
                }
                case 22: {
                    // Adds a track described by the MediaFormat and returns its new integer id, or
                    // null if a MuxerException is caught.
                    InAppMuxer animator = (InAppMuxer) receiver;
                    MediaFormat format = (MediaFormat) argument;
                    MuxerState settings = (MuxerState) animator.state;
                    TrackCollector collector = (TrackCollector) settings.collector;
                    // Throws IllegalStateException once the muxer state is marked released, before
                    // any metadata or track is added.
                    Assertions.checkState(!settings.released);
                    Object result = null;
                    int trackId;
                    try {
                        // keeps the checked exception reachable for the catch below
                        if (false) {
                            throw (MuxerException) null;
                        }
                        // The lowest float value marks capture-rate as absent. When a rate is
                        // present, its float bit pattern is stored as an mdta metadata entry
                        // before the track is created.
                        float captureRate = MediaFormatUtil.getFloat(format, "capture-rate", -3.4028235E38F);
                        if (captureRate != -3.4028235E38F) {
                            String tag = MdtaMetadataEntry.KEY_ANDROID_CAPTURE_FPS;
                            byte[] bytes = Util.toByteArray(Float.floatToIntBits(captureRate));
                            collector.addMetadata(new MdtaMetadataEntry("com.android.capture.fps", bytes, 0, 23));
                        }
                        Format trackFormat = MediaFormatUtil.createFormatFromMediaFormat(format);
                        TrackRegistry registry = collector.registry;
                        // Ids are handed out sequentially: with nextTrackId 3 the new track gets 3
                        // and the counter becomes 4.
                        trackId = collector.nextTrackId;
                        collector.nextTrackId = trackId + 1;
                        boolean enabled = registry.enabled;
                        MuxerTrack track = new MuxerTrack(trackId, trackFormat, enabled);
                        ArrayList tracks = registry.tracks;
                        tracks.add(track);
                        // The registry's list is re-sorted after every addition, while the
                        // collector's own track list keeps insertion order.
                        Collections.sort(tracks, new DispatchingComparator(27));
                        collector.tracks.add(track);
                    } catch (MuxerException exception) {
                        Log.e("InAppMuxer", "addTrack failed", exception);
                        // result is still null here, so a failed addTrack returns null instead of
                        // an id.
                        return result;
                    }
                    result = trackId;
                    return result;
                }
                case 23:
                    // Delegates the request string to the media files module and returns its
                    // result.
                    return MediaFilesModule.handleRequest((MediaFilesModule) receiver, (String) argument);
                case 24: {
                    // Works out, for one camera, which video qualities have an output size that is
                    // supported and passes the size filter, together with the profile keys the
                    // camera and the profile table share.
                    CapabilityResolver resolver = (CapabilityResolver) receiver;
                    CameraRequest request = (CameraRequest) argument;
                    String cameraId = request.cameraId;
                    CameraInfo info = request.info;
                    SizeFilter filter = CapabilityResolver.filterFor(cameraId);
                    SizeResult result;
                    // A camera with no size filter gets an empty SizeResult immediately.
                    if (filter == null) {
                        result = new SizeResult();
                    } else {
                        Set keys = info.availableKeys();
                        if (keys.isEmpty()) {
                            result = new SizeResult();
                        } else {
                            LinkedHashMap cache = SizeTables.cache;
                            String defaultKey = ProfileTable.defaultKey;
                            // profile keys that have at least one entry for this camera
                            Set supportedKeys = new LinkedHashSet<>();
                            // A profile key is kept if any of its per-camera maps has at least one
                            // entry for this camera id.
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) ProfileTable.profiles.getValue()).entrySet()) {
                                ProfileKey key = (ProfileKey) entry.getKey();
                                ProfileEntry value = (ProfileEntry) entry.getValue();
                                ArrayList matches = new ArrayList<>();
                                for (Map map : (Collection<Map>) value.byCamera.values()) {
                                    Set set = (Set) map.get(cameraId);
                                    if (set != null) {
                                        matches.addAll((Collection) set);
                                    }
                                }
                                if (!matches.isEmpty()) {
                                    supportedKeys.add(key);
                                }
                            }
                            // Only keys both reported by the camera and supported by the profile
                            // table remain; if there are none, the result is empty.
                            Set commonKeys = CollectionsKt.intersect((Iterable) keys, supportedKeys);
                            if (commonKeys.isEmpty()) {
                                result = new SizeResult();
                            } else {
                                List outputSizes = info.outputSizes(34);
                                HashSet outputSizeSet = CollectionsKt.toHashSet(outputSizes);
                                List allProfiles = Quality.getSortedQualities();
                                ArrayList profiles = new ArrayList<>();
                                // Only ConstantQuality entries are considered, kept in the order
                                // returned by getSortedQualities.
                                for (Object candidate : allProfiles) {
                                    if (candidate instanceof Quality.ConstantQuality) {
                                        profiles.add(candidate);
                                    }
                                }
                                ArrayList pairs = new ArrayList<>();
                                for (Quality.ConstantQuality profile : (ArrayList<Quality.ConstantQuality>) profiles) {
                                    Iterable sizes = profile.getTypicalSizes();
                                    Size match = null;
                                    // Takes the first typical size of the quality that the camera
                                    // can output and the filter accepts; a quality without such a
                                    // size is dropped.
                                    for (Object candidate : sizes) {
                                        Size size = (Size) candidate;
                                        if (outputSizeSet.contains(size) && filter.accepts(size.getWidth(), size.getHeight())) {
                                            match = size;
                                            break;
                                        }
                                    }
                                    Pair pair;
                                    if (match != null) {
                                        pair = new Pair<>(profile, match);
                                    } else {
                                        pair = null;
                                    }
                                    if (pair != null) {
                                        pairs.add(pair);
                                    }
                                }
                                Map map = MapsKt.toMap(pairs);
                                // If no quality found a size, the result is empty even when common
                                // keys exist.
                                result = map.isEmpty() ? new SizeResult() : new SizeResult(map, commonKeys);
                            }
                        }
                    }
                    return result;
                }
                case 25: {
                    // Runs the action only if the overlay's active count reads zero at the moment
                    // of the check; otherwise the action is skipped, not deferred.
                    CountedOverlay overlay = (CountedOverlay) receiver;
                    Function0 action = (Function0) argument;
                    if (((AtomicInteger) overlay.activeCount).get() == 0) {
                        action.invoke();
                    }
                    return unit;
                }
                case 26: {
                    // Evaluates both suppliers, first then second, on every call and merges their
                    // maps; for a key present in both, the second map's value wins.
                    LazyMap first = (LazyMap) receiver;
                    LazyMap second = (LazyMap) argument;
                    return MapsKt.plus((Map) first.supplier.invoke(), (Map) second.supplier.invoke());
                }
                case 27: {
                    // Builds an OBJECT-kind serial descriptor with the given name and no type
                    // parameters, with the elements added by the builder from the source.
                    String name = (String) receiver;
                    ObjectDescriptorSource source = (ObjectDescriptorSource) argument;
                    return SerialDescriptorsKt.buildSerialDescriptor(name, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0],
                            new DescriptorBuilder(source, 1));
                }
                case 28: {
                    // Notifies every user-choice listener in iteration order. An exception from
                    // one listener is logged at warn level and does not stop the remaining
                    // listeners.
                    BillingStateHolder holder = (BillingStateHolder) receiver;
                    UserChoiceBillingDetails details = (UserChoiceBillingDetails) argument;
                    Iterator iterator = holder.userChoiceListeners.iterator();
                    while (iterator.hasNext()) {
                        OpenIapUserChoiceBillingListener listener = (OpenIapUserChoiceBillingListener) iterator.next();
                        try {
                            listener.onUserChoiceBilling(details);
                        } catch (Exception exception) {
                            AtomicBoolean enabled = BillingLog.enabled;
                            BillingLog.log(warnLevel,
                                    StringConcat.concat("UserChoiceBilling listener error: ", exception.getMessage()), null,
                                    "OpenIapModule");
                        }
                    }
                    return unit;
                }
                default: {
                    // Any id not matched above ends here, so the receiver must be a
                    // BillingStateHolder. Listener failures are logged at warn level, and the loop
                    // goes on to the next listener.
                    BillingStateHolder holder = (BillingStateHolder) receiver;
                    DeveloperProvidedBillingDetailsAndroid details = (DeveloperProvidedBillingDetailsAndroid) argument;
                    Iterator iterator = holder.developerBillingListeners.iterator();
                    while (iterator.hasNext()) {
                        OpenIapDeveloperProvidedBillingListener listener = (OpenIapDeveloperProvidedBillingListener) iterator.next();
                        try {
                            listener.onDeveloperProvidedBilling(details);
                        } catch (Exception exception) {
                            AtomicBoolean enabled = BillingLog.enabled;
                            BillingLog.log(warnLevel,
                                    StringConcat.concat("DeveloperProvidedBilling listener error: ", exception.getMessage()),
                                    null, "OpenIapModule");
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast performs no check and the original Throwable is
        // thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
