/*
 * Abstract base for a family of objects that share one untyped field, target, whose runtime type
 * is set by the constructor that builds the instance. An integer kind selects a bounded deque, a
 * little-endian byte buffer, an identity set, a future completer, a concurrent map or ad request
 * state; other constructors store a weak view reference, annotations, a view manager, a type, a
 * field map, a parent scope or an ad host. Each concrete method casts target to the one type it
 * expects, so it works only on an instance built through the matching constructor and otherwise
 * throws ClassCastException. Next to many abstract tag, field and state methods sit static size
 * and zigzag helpers, reflective instance creation with staged fallbacks, a put-if-absent cache,
 * ad request builders, a React Native property dispatcher and a document URI resolver.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.ObjectStreamClass;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;

/**
 * Subclasses supply the abstract write, size and state methods, while the concrete methods here
 * all act on target; no method reassigns target except reserveBuffer, which may swap in a larger
 * ByteBuffer.
 */
public abstract class BaseStreamWriter implements BundleStateHandler, HasAnnotations, ViewManagerCommands, ServiceScope, HasType, ValueSource {
    /**
     * Shared state whose runtime type depends on the constructor used, from a ByteBuffer or Set to
     * a BaseViewManager or AdRequestState. Readers cast it without checking, so calling a method
     * meant for another kind fails with ClassCastException, or with NullPointerException after the
     * no-argument constructor, which leaves it null.
     */
    public Object target;
    abstract public BaseStreamWriter withName(String name);
    abstract public BaseStreamWriter withEntry(String key, String value);
    abstract public void writeMessageNoTag(ProtoMessage protoMessage) throws IOException;
    abstract public void writeGroupField(ByteChunk value) throws IOException;
    abstract public void onBecameNonEmpty();
    abstract public void writeUInt32NoTag(int value) throws IOException;
    abstract public void setListener(UpdateListener listener);
    abstract public void flush();
    abstract public Function1 createMapper(MapperType mapperType);
    abstract public void writeMessageField(int fieldNumber, ProtoMessage message) throws IOException;
    abstract public BaseStreamWriter[] split();
    abstract public String getStringValue();
    abstract public long getLongValue();
    abstract public long getCount();
    abstract public void writeStringValue(int fieldNumber, String stringValue) throws IOException;
    abstract public void writeStringField(int fieldNumber, String value) throws IOException;
    abstract public void writeBoolValue(int fieldNumber, boolean boolValue) throws IOException;
    abstract public void clearBuffer();
    abstract public void writeSInt64Value(int fieldNumber, long sInt64Value) throws IOException;

    abstract public void writeInt64Field(int fieldNumber, long value) throws IOException;

    abstract public void writeTag(int tag) throws IOException;

    abstract public void onBecameEmpty();

    abstract public void putLong(int index, long value);

    abstract public Uri getUri();

    /**
     * Leaves target null; reserveBuffer is the only method shown that copes with a null target,
     * because it allocates one.
     */
    public BaseStreamWriter() {
    }

    /**
     * Picks the type of target from kind, and any value not listed falls to the ad request
     * default. For example, kind 7 calls reserveBuffer with target still null, so it allocates a
     * fresh 10240-byte little-endian buffer.
     */
    public BaseStreamWriter(int kind) {
        switch (kind) {
            // The deque starts with room for 20, the same bound addToPool keeps.
            case 5:
                target = new ArrayDeque<>(20);
                return;
            case 7:
                reserveBuffer(10240);
                return;
            case 10:
                // Set backed by an IdentityHashMap, so setTracked compares items by reference and
                // not by equals.
                target = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
            case 13:
                target = new Object();
                return;
            case 19:
                // The completer receives this writer; getFutureResult later reads it back out of
                // target.
                target = new FutureCompleter(this, 3);
                return;
            case 21:
                target = new DefaultState();
                return;
            case 23:
                // Concurrent map that getOrCreate uses as its cache.
                target = new ConcurrentHashMap<>();
                return;
            default:
                {
                    // Ad request state starts with one test device entry already in its set;
                    // withExtras removes that same entry when emulator live ads are asked for.
                    AdRequestState state = new AdRequestState();
                    target = state;
                    ((HashSet) state.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
                    return;
                }
        }
    }

    public BaseStreamWriter(Object value) {
        target = value;
    }

    /**
     * Wrapping the view in a WeakReference means this writer does not keep the view from being
     * garbage collected.
     */
    public BaseStreamWriter(View view) {
        target = new WeakReference<>(view);
    }

    public BaseStreamWriter(AnnotationSet annotations) {
        target = annotations;
    }

    public BaseStreamWriter(BaseViewManager viewManager) {
        target = viewManager;
    }

    public BaseStreamWriter(TypeRef type) {
        target = type;
    }

    public BaseStreamWriter(FieldValueMap values) {
        target = values;
    }

    public BaseStreamWriter(ParentScope parent) {
        target = parent;
    }

    abstract public void writeMessageValue(int fieldNumber, SizedMessage value) throws IOException;
    abstract public void writeSInt32Value(int fieldNumber, int sInt32Value) throws IOException;
    abstract public void writeInt32Value(int fieldNumber, int value) throws IOException;
    abstract public void writeRawVarint32(int value) throws IOException;

    abstract public void writeRawLittleEndian32(int value) throws IOException;

    abstract public void writeRawByte(byte value) throws IOException;

    abstract public String getName();

    /**
     * Keeps at most 20 blocks; a block offered while 20 are held is dropped without notice.
     * ArrayDeque rejects null elements, so a null block throws NullPointerException.
     */
    public void addToPool(TextRenderBlock block) {

        ArrayDeque arrayDeque = (ArrayDeque) target;

        if (arrayDeque.size() < 20) {
            arrayDeque.offer(block);
        }
    }

    abstract public void writeUInt64NoTag(long value) throws IOException;

    abstract public void writeStringNoTag(String value) throws IOException;

    abstract public void writeFixed64NoTag(long value) throws IOException;

    abstract public void writeInt64NoTag(long value) throws IOException;

    abstract public void writeInt32Field(int fieldNumber, int value) throws IOException;

    abstract public void writeInt32NoTag(int value) throws IOException;

    /**
     * Relative put, so it writes at the buffer's position and moves it on by one; it needs a
     * buffer from reserveBuffer and throws BufferOverflowException once the limit is reached.
     */
    public void writeByte(byte value) {
        ((ByteBuffer)target).put(value);
    }

    /**
     * Allocates a new buffer only when none exists or paramInt exceeds the current capacity, so a
     * smaller request reuses the larger buffer: 10240 then 4096 keeps the 10240-byte buffer. Any
     * new buffer is set to little-endian order. clear() always runs last, putting position at 0
     * and limit at capacity without wiping any bytes.
     */
    public void reserveBuffer(int paramInt) {
        if (target == null) {
            target = ByteBuffer.allocate(paramInt);
            ((ByteBuffer) target).order(ByteOrder.LITTLE_ENDIAN);
        } else if (paramInt > ((ByteBuffer)target).capacity()) {
            target = ByteBuffer.allocate(paramInt);
            ((ByteBuffer) target).order(ByteOrder.LITTLE_ENDIAN);
        }
        ((ByteBuffer)target).clear();
    }

    abstract public void writeFixed32Field(int fieldNumber, int value) throws IOException;

    abstract public void writeFixed64Field(int fieldNumber, long value) throws IOException;

    abstract public void writeInt64Value(int fieldNumber, long value) throws IOException;

    /**
     * The result is the long value's size term from IntFormatter, shifted right unsigned by six
     * bits.
     */
    public static int computeInt64Size(long value) {
        return (IntFormatter.sizeTermLong(9, 640, value) >>> 6);
    }

    /**
     * Same scheme as computeInt64Size, but for an int value and with different arguments passed to
     * IntFormatter.
     */
    public static int computeInt32Size(int value) {
        return (IntFormatter.sizeTerm(value, 9, 352) >>> 6);
    }

    /**
     * The arithmetic shift by 63 spreads the sign bit over all 64 bits, so the XOR flips every bit
     * of a negative input. Small magnitudes therefore map to small results: 0 to 0, -1 to 1, 1 to
     * 2, -2 to 3.
     */
    public static long encodeZigZag64(long paramLong) {
        return (paramLong << 1 ^ paramLong >> 63);
    }

    /**
     * Same mapping at 32 bits. Trace for -1: -1 << 1 is -2, -1 >> 31 is -1 (all ones), and -2 ^ -1
     * is 1; for 1, 2 ^ 0 gives 2.
     */
    public static int encodeZigZag32(int paramInt) {
        return (paramInt << 1 ^ paramInt >> 31);
    }

    abstract public void writeUInt32Field(int fieldNumber, int value) throws IOException;

    abstract public void writeSInt32NoTag(int value) throws IOException;

    abstract public void writeSInt64NoTag(long value) throws IOException;

    /**
     * The tag is the field number shifted left by three bits, leaving the low three bits for the
     * wire type. Its size and the message's serialized size, which goes in twice, are merged by
     * SizeMath.combine.
     */
    public static int computeMessageFieldSize(int fieldNumber, SizedMessage message) {
        int tagSize = computeInt32Size(fieldNumber << 3);
        int i = message.getSerializedSize();
        return SizeMath.combine(i, i, tagSize);
    }

    /**
     * Subclasses return null unless they override this.
     */
    public String getDebugName() {
        return null;
    }

    public abstract boolean isWritable();

    public abstract boolean isFull();

    public abstract void setErrorListener(LogPayload payload);

    public abstract boolean isReady();

    public abstract void reset();

    public abstract void clearPending();

    public abstract boolean isClosed();

    public abstract boolean isActive();

    public abstract boolean isPending();

    public abstract boolean isLoggable(Level level);

    abstract public void writeBoolField(int fieldNumber, boolean value) throws IOException;

    public abstract void setOptions(WriterOptions options);

    abstract public void writeByteArray(byte[] value, int offset) throws IOException;

    public abstract BaseStreamWriter copy();

    abstract public void writeByteNoTag(byte value) throws IOException;

    public abstract void setMapper(MapperType mapperType);

    abstract public void writeByteRange(byte[] value, int startOffset, int length) throws IOException;

    public abstract int getLimit();

    public abstract int getPosition();

    public abstract boolean isEmpty();

    public abstract int getBytesWritten();

    public abstract int getSpaceLeft();

    public abstract void close();

    public abstract BuiltValue build();

    public abstract Object createValue();

    public abstract BaseStreamWriter withRequest(FieldValueMap request);

    public abstract ConvertedValue convertMap(Map values, ConversionContext context, boolean strict)
            throws CloneNotSupportedException, IllegalAccessException, InstantiationException,
            InvocationTargetException, ConversionException, InvalidValueException, UnsupportedTypeException;

    public abstract ConvertedValue convertReadableMap(ReadableMap values, ConversionContext context, boolean strict)
            throws CloneNotSupportedException, IllegalAccessException, InstantiationException,
            InvocationTargetException, ConversionException, InvalidValueException, UnsupportedTypeException;

    /*
     * Builds a factory for instances of the given class, trying in order:
     *   1. the declared zero-argument constructor,
     *   2. the only constructor whose parameters are all optional,
     *   3. allocation without a constructor (ObjectStreamClass, then sun.misc.Unsafe).
     */
    public InstanceFactory createInstantiator(kotlin.reflect.KClass io) {
        Class<?> clazz = ReflectionUtils.javaClassOf(io);

        /* ================================================================
         * 1. Normal zero-arg constructor
         * ================================================================ */
        InstanceFactory impl = null;
        // A null parameter-type array is treated as an empty one, so this looks up the declared
        // no-argument constructor, including a private one. Only NoSuchMethodException is caught
        // here, so other reflection errors propagate to the caller.
        try {
            Constructor<?> ctor = clazz.getDeclaredConstructor((Class<?>[]) null);
            // Private constructors are opened here so the factory can call them later without
            // IllegalAccessException.
            if (!ctor.isAccessible()) {
                ctor.setAccessible(true);
            }
            impl = new ConstructorFactory(ctor, 1);
        } catch (NoSuchMethodException ignored) {
        }

        if (impl == null) {
            /* ================================================================
             * 2. Single constructor with only optional parameters
             * ================================================================ */
            boolean found = false;
            Object singleOrNull = null;

            // A constructor with no parameters at all also counts as all-optional, since the inner
            // loop runs zero times. If two constructors qualify, singleOrNull is cleared and stage
            // 2 yields nothing: with one match the loop ends holding it, with two it ends with
            // null.
            for (Object each : (Iterable) io.getConstructors()) {
                List parameters = ((kotlin.reflect.KFunction) each).getParameters();
                boolean allOptional = true;
                for (Object parameter : parameters) {
                    if (!((kotlin.reflect.KParameter) parameter).isOptional()) {
                        allOptional = false;
                        break;
                    }
                }
                if (!allOptional) {
                    continue;
                }

                // A second match means there is no single candidate.
                if (found) {
                    singleOrNull = null;
                    break;
                }

                found = true;
                singleOrNull = each;
            }

            kotlin.reflect.KFunction noArg = (kotlin.reflect.KFunction) singleOrNull;

            if (noArg == null) {
                impl = null;
            } else {
                impl = new FactoryAdapter(noArg, 12);
            }

            /* ================================================================
             * 3. Allocation without running a constructor
             * ================================================================ */
            if (impl == null) {
                Class<?> type = ReflectionUtils.javaClassOf(io);
                Object reflect;

                // Tries the hidden ObjectStreamClass methods through reflection, taking the
                // constructor id of Object so that an instance can later be allocated without
                // running any constructor of the target class.
                try {
                    Method getCtorId = ObjectStreamClass.class
                            .getDeclaredMethod("getConstructorId",
                                    new Class[]{Class.class});
                    getCtorId.setAccessible(true);

                    Object idObj = getCtorId.invoke(null, new Object[]{Object.class});
                    int ctorId = (Integer) idObj;

                    Method newInstance = ObjectStreamClass.class
                            .getDeclaredMethod("newInstance",
                                    new Class[]{Class.class, Integer.TYPE});
                    newInstance.setAccessible(true);

                    reflect = new StreamClassFactory(ctorId, newInstance, type);

                } catch (Throwable e) {
                    try {
                        // sun.misc.Unsafe fallback
                        Class<?> unsafeCls = Class.forName("sun.misc.Unsafe");
                        Field theUnsafe = unsafeCls.getDeclaredField("theUnsafe");
                        theUnsafe.setAccessible(true);
                        Object unsafeInstance = theUnsafe.get(null);

                        Method allocMethod = unsafeCls
                                .getMethod("allocateInstance", Class.class);

                        reflect = new ReflectiveCall(25,
                                /* alloc */ allocMethod,
                                /* unsafe obj */ unsafeInstance,
                                /* type */ type);

                    } catch (Throwable ignored) {
                        reflect = new FailingFactory(type);
                    }
                }

                // Every stage-3 outcome, including the failing one, is wrapped in the same
                // adapter.
                impl = new FactoryAdapter(reflect, 11);
            }
            return impl;
        }

        return impl;
    }

    /**
     * The payload is ignored; only the exception is logged, at error level, under a fixed tag.
     */
    public void logInternalError(RuntimeException e, LogPayload logRecord) {
        Log.e("AbstractAndroidBackend", "Internal logging error", e);
    }

    /**
     * Fast path: an existing value is returned without calling createValue. Otherwise a new value
     * is built and published with putIfAbsent, so when threads race exactly one value wins and
     * every caller gets that same instance. A loser's freshly created value is discarded, so
     * createValue may run more times than values are stored.
     */
    public Object getOrCreate(CacheKey key, FieldSlots descriptor) {
        /* ---------------------------------------------------------
         * 1. Retrieve existing entry or atomically publish a new one
         * --------------------------------------------------------- */
        ConcurrentHashMap map = (ConcurrentHashMap) target;


        Object current = map.get(key);
        if (current != null) {
            return current;  // already present
        }

        // The descriptor is touched only after this thread's value was actually installed, so
        // marked slots are reset once for each key that gets stored.
        Object fresh = createValue();
        Object prior = map.putIfAbsent(key, fresh);
        if (prior == null) {
            /* -----------------------------------------------------
             * 2. Publish succeeded: reset every marked entry of
             *    the descriptor.
             * ----------------------------------------------------- */
            int idx = 0;
            int count = descriptor.size();
            while (idx < count) {
                // Slots are compared with equals against the shared marker, and every matching
                // index from 0 to size minus 1 is reset in turn.
                if (DescriptorMarkers.MARKER.equals(descriptor.get(idx))) {
                    descriptor.reset(idx);
                }
                ++idx;
            }
            return fresh; // newly installed entry
        }

        return prior; // another thread published first
    }

    /**
     * A comma only triggers a warning; the value is stored as given either way. An empty or null
     * value skips the comma check and is still passed to putString.
     */
    public void putTargetingValue(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.contains(",")) {
                // Capacity is the value's length plus 108, which covers the fixed message text so
                // the builder does not have to grow.
                StringBuilder builder =
                        new StringBuilder(String.valueOf(value).length() + 108);

                builder.append("Value ");
                builder.append(value);
                builder.append(" contains invalid character ',' (comma). "
                        + "The server will parse it as a list of comma-separated values.");
                AdLog.warn(builder.toString());
            }

        }
        ((Bundle) ((AdRequestState) target).customTargeting).putString(key, value);
    }

    /**
     * Only valid on an instance built with kind 19, where target holds the FutureCompleter; the
     * Guava future comes from FutureFactory.
     */
    public ListenableFuture getFutureResult() {
        return FutureFactory.INSTANCE.futureOf((FutureCompleter) this.target);
    }

    /**
     * All three state callbacks forward to target unchanged, so target must be a
     * BundleStateHandler, such as one passed to the Object constructor.
     */
    @Override
    public void onCreateState(Bundle loadedToken) {
        ((BundleStateHandler) target).onCreateState(loadedToken);
    }

    @Override
    public void onRestoreState(Bundle loadedToken) {
        ((BundleStateHandler) target).onRestoreState(loadedToken);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ((BundleStateHandler) target).onSaveInstanceState(outState);
    }

    /**
     * After the null and empty checks, lengths up to and including 512 are stored. A 513-character
     * URL throws IllegalArgumentException reporting both the limit and 513.
     */
    public void setContentUrl(String contentUrl) {
        Checks.checkNotNull(contentUrl, "Content URL must be non-null.");
        Checks.checkNotEmpty(contentUrl, "Content URL must be non-empty.");
        if (contentUrl.length() <= 512) {
            ((AdRequestState) target).contentUrl = contentUrl;
        } else

        {
            throw new IllegalArgumentException(
                    String.format(
                            "Content URL must not exceed %d in length.  Provided length was %d.",
                            512, contentUrl.length()));
        }
    }

    /**
     * Replaces the whole stored list: it is cleared first, then each null or empty entry is
     * skipped with a warning and every other entry is added in order. Each element is cast to
     * String, so a non-string element throws ClassCastException partway through, leaving the list
     * partly filled.
     */
    public void setNeighboringContentUrls(ArrayList list) {
        AdRequestState state = (AdRequestState) target;
        ArrayList lst = (ArrayList) state.neighboringContentUrls;
        lst.clear();
        Iterator iter = ((ArrayList) list).iterator();

        while (iter.hasNext()) {
            Object item = iter.next();
            String str = (String) item;

            if (TextUtils.isEmpty(str)) {
                AdLog.warn("neighboring content URL should not be null or empty");
            } else {

                lst.add(str);
            }
        }
    }

    // Calls onBecameNonEmpty on the first addition and onBecameEmpty when the last item is removed.
    public void setTracked(Object item, boolean tracked) {
        // The size is read before the change, so the callbacks depend on the old count. Adding to
        // an empty set calls onBecameNonEmpty, adding a duplicate to a non-empty set calls
        // nothing, and a removal calls onBecameEmpty only when an item was really removed and it
        // was the last one.
        Set items = (Set) target;
        int size = items.size();
        if (tracked) {
            items.add(item);
            if (size == 0) {
                onBecameNonEmpty();
                return;
            }
        } else if (items.remove(item) && size == 1) {
            onBecameEmpty();
        }
    }

    /**
     * Exactly zero space left passes. A positive remainder fails with the too-little message and a
     * negative one with the too-much message, for example 3 bytes left versus -2.
     */
    public void checkNoSpaceLeft() {
        if (getSpaceLeft() <= 0) {
            if (getSpaceLeft() >= 0) {
                return;
            }
            StateFailures.fail("Wrote more data than expected.");
            return;
        }
        StateFailures.fail("Did not write as much data as expected.");
    }

    /**
     * The session must pass the host's initialization check before its own check runs.
     */
    public void checkSession() {
        AdSession session = ((AdHost) target).session;
        AdHost.requireInitialized(session);
        session.checkSession();
    }


    /**
     * The host is checked for null before being stored, so target is never a null host.
     */
    public BaseStreamWriter(AdHost host) {
        Checks.requireNonNull(host);
        target = host;
    }

    @Override
    public AdSession getAdSession() {
        throw null;
    }

    /**
     * The extras are stored in networkExtras under the adapter's fully qualified class name. When
     * they set the "_emulatorLiveAds" flag to true, the default test device entry added by the
     * default constructor is removed. The method returns copy(), not this.
     */
    public BaseStreamWriter withExtras(Bundle adapterExtras) {
        AdRequestState state = (AdRequestState) target;
        ((Bundle) state.networkExtras).putBundle(AdMobAdapter.class.getName(), adapterExtras);
        Class adapterClass = AdMobAdapter.class;

        if (AdMobAdapter.class.equals(adapterClass) && adapterExtras.getBoolean("_emulatorLiveAds")) {
            HashSet testDevices = (HashSet) state.testDevices;
            testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return copy();
    }
    @Override
    public RequestInfo getRequestInfo() {
        throw null;
    }

    /**
     * Adds the value to the target field map under name and hands the resulting map to
     * withRequest, which builds the writer that is returned.
     */
    public BaseStreamWriter withTargetAndName(NumberValue value, String name) {
        return withRequest(((FieldValueMap) target).withField(value, name));
    }
    /**
     * Converts the string to a value first, then follows the same path as withTargetAndName.
     */
    public BaseStreamWriter withNamedValue(String name, String value) {
        return withTargetAndName(ValueUtils.fromString(value), name);
    }


    /**
     * Only the payload is kept in target; the owner argument is not stored.
     */
    public BaseStreamWriter(OwnerRef owner, PayloadRef payload) {
        target = payload;
    }


    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public MultiFacetDispatcher getMeasurement() {
        throw null;
    }

    @Override
    public RendererHandle getRenderer() {
        throw null;
    }

    @Override
    public AnnotationSet getAnnotations() {
        return (AnnotationSet) target;
    }

    @Override
    public TypeRef getType() {
        return (TypeRef) target;
    }

    /**
     * Maps the root view to a state code: no view gives 0, a VISIBLE view with alpha 0 counts as 4
     * like INVISIBLE, VISIBLE gives 2, GONE gives 3, and any other visibility is reported and
     * returns false at once.
     */
    public boolean hasSameVisibility() {
        ParentScope parent = (ParentScope) target;
        int visibility;
        /* 1. Map the view's current visibility to a state code. */
        View view = parent.configHolder.rootView;
        if (view != null) {
            visibility = 4;
            if (view.getAlpha() != 0f || view.getVisibility() != View.VISIBLE) {
                int viewVisibility = view.getVisibility();
                switch (viewVisibility) {
                    case View.VISIBLE:
                        visibility = 2;
                        break;
                    case View.INVISIBLE:
                        visibility = 4;
                        break;
                    case View.GONE:
                        visibility = 3;
                        break;
                    default:
                        ErrorLog.report(MessageText.withPrefix(viewVisibility, "Unknown visibility "));
                        return false;
                }
            }
        } else {
            visibility = 0;
        }

        /* 2. Compare with the expected state; only state 2 has to match exactly. */
        int expected = parent.mode;

        // States must be equal, or else both must differ from 2. For example, state 3 against
        // expected 4 returns true, while state 2 against expected 4 returns false.
        return visibility == expected || visibility != 2 && expected != 2;
    }

    /**
     * For a URI that is itself a document URI, its own document id is used; otherwise the tree's
     * root id is used. The id is then rebuilt into a document URI under the tree. A missing id or
     * a failed build is logged and yields null, so callers must handle null.
     */
    public static DocumentNode getDocumentFileFromUri(ReactApplicationContext context, Uri uri) {
        String treeId = DocumentsContract.getTreeDocumentId(uri);
        String documentId;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            documentId = DocumentsContract.getDocumentId(uri);
        } else {
            documentId = treeId;
        }

        if (documentId != null) {
            Uri uri2 = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
            if (uri2 == null) {
                StorageLog.warn(MessageText.withPrefixObject(uri, "Failed to build documentUri from a tree: "));
                return null;
            }

            return new DocumentNode(null, context, uri2);
        }

        ErrorLog.report(MessageText.withPrefixObject(uri, "Could not get document ID from Uri: "));
        return null;
    }

    /**
     * Casts the command node to View and forwards it, so every command name ends up in
     * receiveCommand.
     */
    @Override
    public void dispatchCommand(CommandNode view, String commandName, ReadableArray args) {
        receiveCommand((View) view, commandName, args);
    }

    @Override
    public void receiveCommand(View view, String commandName, ReadableArray args) {
        // No commands are handled here.
    }

    /**
     * Copies every field of the source map into a new map message, wraps that as a map value and
     * adds it to the current field map under name. copyOnWrite has to run before the builder's
     * instance is changed, or the fields would be written into an instance that may be shared.
     */
    public BaseStreamWriter withSignalsAndName(String name, MapWrapper signals) {
        FieldValueMap source = (FieldValueMap) signals.value;
        FieldValueMap current = (FieldValueMap) target;

        FieldMapMessageBuilder builder = FieldMapMessage.newBuilder();
        FieldMap fields = source.fields;
        builder.copyOnWrite();
        FieldMapMessage.fieldsOf((FieldMapMessage) builder.instance).putAll(fields);
        FieldMapMessage mapMessage = (FieldMapMessage) builder.build();

        MapValueBuilder valueBuilder = new MapValueBuilder();
        valueBuilder.setFields(mapMessage);

        return withRequest(current.withField((NumberValue) valueBuilder.build(), name));
    }

    @Override
    public void setProperty(View view, String property, Object value) {

        // Unknown property names fall out of the switch with no effect, and a null property name
        // throws NullPointerException from the string switch. Numeric props are expected as Double
        // and narrowed to float.
        switch (property) {
                case "transform":
                    ((BaseViewManager) target).setTransform(view, (ReadableArray) value);
                    return;

                case "transformOrigin":
                    ((BaseViewManager) target).setTransformOrigin(view, (ReadableArray) value);
                    return;

                // A null translation, zIndex, elevation or rotation resets the value to 0.
                case "translateX":
                    ((BaseViewManager) target).setTranslateX(view, value != null
                            ? ((Double) value).floatValue()
                            : 0f);
                    return;

                case "translateY":
                    ((BaseViewManager) target).setTranslateY(view, value != null
                            ? ((Double) value).floatValue()
                            : 0f);
                    return;

                case "zIndex":
                    ((BaseViewManager) target).setZIndex(view, value != null
                            ? ((Double) value).floatValue()
                            : 0f);
                    return;

                case "elevation":
                    ((BaseViewManager) target).setElevation(view, value != null
                            ? ((Double) value).floatValue()
                            : 0f);
                    return;

                case "rotation":
                    ((BaseViewManager) target).setRotation(view, value != null
                            ? ((Double) value).floatValue()
                            : 0f);
                    return;

                // A null scale or opacity falls back to 1, the identity value for these props.
                case "scaleX":
                    ((BaseViewManager) target).setScaleX(view, value != null
                            ? ((Double) value).floatValue()
                            : 1f);
                    return;

                case "scaleY":
                    ((BaseViewManager) target).setScaleY(view, value != null
                            ? ((Double) value).floatValue()
                            : 1f);
                    return;

                case "opacity":
                    ((BaseViewManager) target).setOpacity(view, value != null
                            ? ((Double) value).floatValue()
                            : 1f);
                    return;

                case "role":
                    ((BaseViewManager) target).setRole(view, (String) value);
                    return;

                case "importantForAccessibility":
                    ((BaseViewManager) target).setImportantForAccessibility(view, (String) value);
                    return;

                case "accessibilityActions":
                    ((BaseViewManager) target).setAccessibilityActions(view, (ReadableArray) value);
                    return;

                case "accessibilityCollection":
                    ((BaseViewManager) target).setAccessibilityCollection(view, (ReadableMap) value);
                    return;

                case "accessibilityCollectionItem":
                    ((BaseViewManager) target).setAccessibilityCollectionItem(view, (ReadableMap) value);
                    return;

                case "nativeID":
                    ((BaseViewManager) target).setNativeId(view, (String) value);
                    return;

                // Raw color values are resolved against the view's context, with 0 passed to the
                // converter as the third argument; shadowColor does the same.
                case "backgroundColor":
                    ((BaseViewManager) target).setBackgroundColor(
                            view,
                            ColorPropConverter.getColor(
                                    value,
                                    view.getContext(),
                                    0
                            )
                    );
                    return;

                case "shadowColor":
                    ((BaseViewManager) target).setShadowColor(
                            view,
                            ColorPropConverter.getColor(
                                    value,
                                    view.getContext(),
                                    0
                            )
                    );
                    return;

                // A null radius, outline width or outline offset is passed on as Float.NaN instead
                // of a number.
                case "borderRadius":
                    ((BaseViewManager) target).setBorderRadius(
                            view,
                            value != null ? ((Double) value).floatValue() : Float.NaN
                    );
                    return;

                case "borderTopLeftRadius":
                    ((BaseViewManager) target).setBorderTopLeftRadius(
                            view,
                            value != null ? ((Double) value).floatValue() : Float.NaN
                    );
                    return;

                case "borderTopRightRadius":
                    ((BaseViewManager) target).setBorderTopRightRadius(
                            view,
                            value != null ? ((Double) value).floatValue() : Float.NaN
                    );
                    return;

                case "borderBottomLeftRadius":
                    ((BaseViewManager) target).setBorderBottomLeftRadius(
                            view,
                            value != null ? ((Double) value).floatValue() : Float.NaN
                    );
                    return;

                case "borderBottomRightRadius":
                    ((BaseViewManager) target).setBorderBottomRightRadius(
                            view,
                            value != null ? ((Double) value).floatValue() : Float.NaN
                    );
                    return;

                // Unlike the other color props, outlineColor is cast straight to Integer without
                // conversion, so a null value is passed through.
                case "outlineColor":
                    ((BaseViewManager) target).setOutlineColor(view, (Integer) value);
                    return;

                case "outlineStyle":
                    ((BaseViewManager) target).setOutlineStyle(view, (String) value);
                    return;

                case "outlineWidth":
                    ((BaseViewManager) target).setOutlineWidth(
                            view,
                            value != null ? ((Double) value).floatValue() : Float.NaN
                    );
                    return;

                case "outlineOffset":
                    ((BaseViewManager) target).setOutlineOffset(
                            view,
                            value != null ? ((Double) value).floatValue() : Float.NaN
                    );
                    return;

                // For this and each boolean prop below, both null and false turn the flag off.
                case "onPointerEnterCapture":
                    ((BaseViewManager) target).setPointerEnterCapture(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerEnter":
                    ((BaseViewManager) target).setPointerEnter(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerOverCapture":
                    ((BaseViewManager) target).setPointerOverCapture(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerOver":
                    ((BaseViewManager) target).setPointerOver(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerMoveCapture":
                    ((BaseViewManager) target).setPointerMoveCapture(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerMove":
                    ((BaseViewManager) target).setPointerMove(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerOutCapture":
                    ((BaseViewManager) target).setPointerOutCapture(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerOut":
                    ((BaseViewManager) target).setPointerOut(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerLeaveCapture":
                    ((BaseViewManager) target).setPointerLeaveCapture(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onPointerLeave":
                    ((BaseViewManager) target).setPointerLeave(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onClick":
                    ((BaseViewManager) target).setClick(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "onClickCapture":
                    ((BaseViewManager) target).setClickCapture(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "renderToHardwareTextureAndroid":
                    ((BaseViewManager) target).setRenderToHardwareTexture(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "screenReaderFocusable":
                    ((BaseViewManager) target).setScreenReaderFocusable(
                            view,
                            value != null && (Boolean) value
                    );
                    return;

                case "boxShadow":
                    ((BaseViewManager) target).setBoxShadow(view, (ReadableArray) value);
                    return;

                case "mixBlendMode":
                    ((BaseViewManager) target).setMixBlendMode(view, (String) value);
                    return;

                case "accessibilityLabel":
                    ((BaseViewManager) target).setAccessibilityLabel(view, (String) value);
                    return;

                case "accessibilityHint":
                    ((BaseViewManager) target).setAccessibilityHint(view, (String) value);
                    return;

                // The raw value is wrapped as a dynamic so the manager can accept either a string
                // or an array.
                case "accessibilityLabelledBy":
                    ((BaseViewManager) target).setAccessibilityLabelledBy(
                            view,
                            new DynamicFromObject(value)
                    );
                    return;

                case "accessibilityLiveRegion":
                    ((BaseViewManager) target).setAccessibilityLiveRegion(view, (String) value);
                    return;

                case "accessibilityRole":
                    ((BaseViewManager) target).setAccessibilityRole(view, (String) value);
                    return;

                // The accessibilityState prop is applied through setViewState.
                case "accessibilityState":
                    ((BaseViewManager) target).setViewState(view, (ReadableMap) value);
                    return;

                case "accessibilityValue":
                    ((BaseViewManager) target).setAccessibilityValue(view, (ReadableMap) value);
                    return;

                case "testID":
                    ((BaseViewManager) target).setTestId(view, (String) value);
                    return;

                case "filter":
                    ((BaseViewManager) target).setFilter(view, (ReadableArray) value);
                    return;
            }
        }


}
