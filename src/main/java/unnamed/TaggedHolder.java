/*
 * Bundles many unrelated helpers into one class: each constructor sets an integer kind and fills
 * up to three untyped slots, primary, secondary and tertiary. Each method casts those slots to the
 * types one particular constructor stored, so a method works only on an instance built for its
 * role; kind itself selects behaviour only in lookup and toString. Roles include a DNS resolver
 * with a per-segment answer cache, an allocator wrapper that counts allocations per key in a
 * shared registry, image-header parsing and bitmap decoding over a rewindable file descriptor,
 * media extractor selection by sniffing, and translation of Java types into Kotlin types. Other
 * roles post call events to an executor, react to billing connection changes, run raw SQLite
 * queries, send HTTPS GET requests and recycle pooled objects.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.pool.FactoryPools;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.common.base.Joiner;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import dev.hyo.openiap.OpenIapError;
import dev.hyo.openiap.OpenIapLog;
import dev.hyo.openiap.listener.OpenIapConnectionStateListener;

import io.invertase.googlemobileads.OnNativeEvent;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsResponseInfo;
import io.invertase.googlemobileads.common.ReactNativeAdView;

import androidx.core.util.Pools;
import androidx.media3.common.DataReader;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.exoplayer.upstream.Allocation;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;
import javax.net.ssl.HttpsURLConnection;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributesKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawProjectionComputer;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPrimitiveType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaWildcardType;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.collections.IndexedValue;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import okhttp3.Dns;

/**
 * Multi-purpose holder; which members are meaningful depends on {@code kind}.
 */
public final class TaggedHolder implements ViewModelFactory, Provider, FutureCallback, Allocator, Dns, InstancePool, Continuation, BitmapSource, BillingClientStateListener, CallStreamListener, OnPaidEventListener {
    /**
     * Role tag fixed at construction. lookup treats 12 as the pinned-host resolver and every other
     * value as the session resolver, and toString prints address fields only for 20.
     */
    public final int kind;
    /**
     * What these slots hold depends on the constructor used. Each method casts them to that
     * constructor's types, so calling a method meant for another role fails with a cast or null
     * error rather than doing something useful.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Extractor role: secondary, the chosen extractor, and tertiary, the current input, start null
     * and are filled by sniffExtractor.
     */
    public TaggedHolder(ExtractorsFactory extractorFactory) {
        this.kind = 6;
        this.primary = extractorFactory;
    }
    /**
     * Module-provider role. The name is null-checked through getClass, and get hands the stored
     * name and context to the package on every call.
     */
    public TaggedHolder(ModulePackage modulePackage, String str, ReactApplicationContext reactApplicationContext) {
        this.kind = 5;
        str.getClass();
        this.tertiary = modulePackage;
        this.primary = str;
        this.secondary = reactApplicationContext;
    }
    /**
     * Both executors are null-checked before use. primary and secondary wrap the first executor
     * and tertiary wraps the second.
     */
    public TaggedHolder(ExecutorService executorService, ExecutorService executorService2) {
        this.kind = 1;
        executorService.getClass();
        executorService2.getClass();
        this.primary = new ThreadingHelper(executorService);
        this.secondary = new ThreadingHelper(executorService);
        Tasks.forResult(null);
        this.tertiary = new ThreadingHelper(executorService2);
    }
    /**
     * Session-resolver role for lookup's default branch. The two Dns.SYSTEM slots are filled, but
     * lookup calls Dns.SYSTEM directly when it falls back.
     */
    public TaggedHolder(DohDnsSession dnsProbeSession) {
        this.kind = 25;
        this.primary = dnsProbeSession;
        this.secondary = Dns.SYSTEM;
        this.tertiary = Dns.SYSTEM;
    }

    /**
     * Allocator-wrapper role. primary maps every Allocation handed out by allocate to this
     * wrapper's key, so that a release can find the registry counter to decrement.
     */
    public TaggedHolder(SharedAllocatorRegistry registry, AllocatorKey key) {
        this.kind = 10;
        this.tertiary = registry;
        this.primary = new HashMap();
        this.secondary = key;
    }

    /**
     * Factory-registry role. register writes into primary and clears the same type from secondary,
     * and tertiary holds the shared objectPool.
     */
    public TaggedHolder() {
        this.kind = 2;
        this.primary = new HashMap<>();
        this.secondary = new HashMap<>();
        this.tertiary = objectPool;
    }

    /**
     * File role. The two ConfigKey values wrap FileLazyInit objects that point back at this
     * instance with indexes 0 and 1, so anything they compute can read the stored file later.
     */
    public TaggedHolder(File file) {
        this.kind = 11;
        file.getClass();
        this.primary = file;
        this.secondary = new ConfigKey(new FileLazyInit(this, 0));
        this.tertiary = new ConfigKey(new FileLazyInit(this, 1));
    }

    /**
     * Key role. tertiary starts at BigInteger.ZERO beside the given BigInteger in secondary and
     * the parameters in primary.
     */
    public TaggedHolder(byte[] bArr, byte[] bArr2, byte[] bArr3, BigInteger bigInteger, KeyParameters keyParameters) {
        this.kind = 3;
        this.tertiary = BigInteger.ZERO;
        this.secondary = bigInteger;
        this.primary = keyParameters;
    }
    /**
     * Built only through getInstance. tertiary is an empty AtomicReference that setAdapterCreator
     * fills once, and secondary may be null when no binder could be loaded.
     */
    public TaggedHolder(Context context, LiteSdkInfoBinder binder) {
        this.kind = 0;
        this.tertiary = new AtomicReference();
        this.primary = context;
        this.secondary = binder;
    }
    /**
     * Leaves all three slots null, so only kind-dependent code that sets the slots itself can use
     * such an instance.
     */
    public TaggedHolder(int i) {
        this.kind = i;
    }

    /**
     * Enum role. The descriptor and entries are null-checked, and the list argument is not stored.
     */
    public TaggedHolder(EnumOwner owner, EnumDescriptor descriptor, EnumEntries enumEntries, ArrayList list) {
        this.kind = 13;
        descriptor.getClass();
        enumEntries.getClass();
        this.primary = owner;
        this.secondary = descriptor;
        this.tertiary = enumEntries;
    }

    /**
     * Java-to-Kotlin type role. The resolver is null-checked, and tertiary holds the bound eraser
     * that resolveJavaClassType passes to RawProjectionComputer when it erases arguments.
     */
    public TaggedHolder(LazyJavaResolverContext scope, TypeParameterResolver resolver) {
        this.kind = 19;
        resolver.getClass();
        this.primary = scope;
        this.secondary = resolver;
        this.tertiary = new TypeParameterUpperBoundEraser(new RawProjectionComputer(), new TypeParameterErasureOptions(false, false));
    }

    /**
     * Argument order differs from the slot names: the first object goes to tertiary, the second to
     * primary, and secondary stays null.
     */
    public TaggedHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.tertiary = obj;
        this.primary = obj2;
    }

    /**
     * Stores the three objects in slot order, primary, secondary, tertiary, under the given kind.
     */
    public TaggedHolder(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Maps the objects as first to tertiary, second to primary and third to secondary; the kind
     * comes last in the argument list.
     */
    public TaggedHolder(Object obj, Object obj2, Object obj3, boolean z, int i) {
        this.kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }
    /**
     * Address-group role. Each argument is rejected when null, with the quoted message, before it
     * is stored, and toString and findValueForKey read these three slots.
     */
    public TaggedHolder(List list, AddressAttributes attributes, Object[][] objArr) {
        this.kind = 20;
        Preconditions.checkNotNull(list, "addresses are not set");
        this.primary = list;
        Preconditions.checkNotNull(attributes, "attrs");
        this.secondary = attributes;
        Preconditions.checkNotNull(objArr, "customOptions");
        this.tertiary = objArr;
    }
    /**
     * HTTPS GET role. primary is the base URL, secondary holds the query pairs for
     * buildUrlWithParams, and tertiary starts as an empty header map that putParam fills.
     */
    public TaggedHolder(String str, HashMap hashMap) {
        this.kind = 17;
        this.primary = str;
        this.secondary = hashMap;
        this.tertiary = new HashMap();
    }

    /**
     * Image-header role. The buffer pool and parser list must be non-null, and the descriptor is
     * wrapped in a rewinder so every parser and every decode can start reading from the beginning.
     */
    public TaggedHolder(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ArrayPool bufferPool) {
        this.kind = 18;
        com.bumptech.glide.util.Preconditions.checkNotNull(bufferPool, "Argument must not be null");
        this.primary = bufferPool;
        com.bumptech.glide.util.Preconditions.checkNotNull(arrayList, "Argument must not be null");
        this.secondary = arrayList;
        this.tertiary = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }
    
    /**
     * Listener role. secondary is a copy-on-write list, so iteration in hasActiveSubscribers
     * tolerates concurrent removal, and tertiary maps each listener to its lifecycle container;
     * the runnable runs after each removal.
     */
    public TaggedHolder(Runnable runnable) {
        this.kind = 22;
        this.secondary = new CopyOnWriteArrayList();
        this.tertiary = new HashMap();
        this.primary = runnable;
    }
    /**
     * Raw-query role. tertiary stays null until setArgs is called, which decides how runRawQuery
     * binds arguments.
     */
    public TaggedHolder(SQLiteDatabase sQLiteDatabase, String str) {
        this.kind = 29;
        this.primary = sQLiteDatabase;
        this.secondary = str;
    }
    /**
     * Returns a builder with empty attributes and a 0-by-2 option table: no rows, each row being a
     * key and value pair in the shape findValueForKey reads as option[0] and option[1].
     */
    public static Overlay newArgsBuilder() {
        Overlay builder = new Overlay();
        builder.attrs = AddressAttributes.EMPTY;
        Class<Object> cls = Object.class;
        int[] dimensions = new int[2];
        dimensions[0] = 0;
        dimensions[1] = 2;
        builder.customOptions = (Object[][]) Array.newInstance(cls, dimensions);
        return builder;
    }

    /**
     * threadPolicy answers the thread checks, objectPool is shared by every kind-2 instance, and
     * sharedInstance is created lazily by getInstance under the class lock.
     */
    public static final WorkerThreadCheck threadPolicy = new WorkerThreadCheck();
    public static final DefaultFactory objectPool = new DefaultFactory(5);
    public static final byte[] emptyBytes = new byte[0];
    public static TaggedHolder sharedInstance;

    /**
     * Creates the process-wide instance on the first call under the class lock and returns it on
     * every call, so the context given on later calls is ignored. Only the application context is
     * kept.
     */
    public static TaggedHolder getInstance(Context context) {
        TaggedHolder taggedHolder;
        synchronized (TaggedHolder.class) {
            if (sharedInstance == null) {
                Context applicationContext = context.getApplicationContext();
                long maxVersion = (Long) AdFlags.liteSdkMaxVersion.read();
                LiteSdkInfoBinder binder = null;
                // Reflection runs only when the flag value is positive and no greater than
                // 263305000; a value of 0, for example, skips it and leaves the binder null.
                if (maxVersion > 0L && maxVersion <= 263305000L) {
                    try {
                        // Loads the class by name through the app class loader, calls its
                        // one-argument Context constructor and wraps the result with asInterface.
                        // Any of the caught failures is logged and the instance is still built
                        // with a null binder, so setAdapterCreator then keeps its fallback.
                        binder = LiteSdkInfoStub.asInterface((IBinder) applicationContext.getClassLoader().loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo").getConstructor(Context.class).newInstance(applicationContext));
                    } catch (ClassCastException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                        int level = AdLog.level;
                        AdLog.logFailure("Failed to retrieve lite SDK info.", e);
                    }
                }
                sharedInstance = new TaggedHolder(applicationContext, binder);
            }
            taggedHolder = sharedInstance;
        }
        return taggedHolder;
    }

    public static final void assertBackgroundThread() {
        // Asks threadPolicy, through a reference bound to isBackgroundThread, about the current
        // thread. A false answer only writes a debug line naming the thread when the tag is
        // loggable at that level; nothing is thrown.
        if (!((Boolean) new ThreadCheckReference(0, threadPolicy, WorkerThreadCheck.class, "isBackgroundThread", "isBackgroundThread()Z", 0, 1).invoke()).booleanValue()) {
            String str = "Must be called on a background thread, was called on " + Thread.currentThread().getName() + ".";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
        }
    }

    public static final void assertBlockingThread() {
        // Same pattern as assertBackgroundThread but bound to isBlockingThread; a mismatch is
        // logged, not thrown, so callers such as fetchUrlResponse go on running.
        if (!((Boolean) new ThreadCheckReference(0, threadPolicy, WorkerThreadCheck.class, "isBlockingThread", "isBlockingThread()Z", 0, 2).invoke()).booleanValue()) {
            String str = "Must be called on a blocking thread, was called on " + Thread.currentThread().getName() + ".";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
        }
    }

    /**
     * Appends the pairs as a query string in the HashMap's iteration order. Values are URL-encoded
     * as UTF-8, keys are appended as given, and a null value yields "key=" with nothing after it.
     */
    public static String buildUrlWithParams(String str, HashMap<String, String> hashMap) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
        // The first pair is written without a separator so the query never starts with "&"; every
        // later pair is prefixed with one.
        if (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            sb.append(next.getKey());
            sb.append("=");
            sb.append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }
        while (it.hasNext()) {
            Map.Entry<String, String> next2 = it.next();
            sb.append("&");
            sb.append(next2.getKey());
            sb.append("=");
            sb.append(next2.getValue() != null ? URLEncoder.encode(next2.getValue(), "UTF-8") : "");
        }
        String sb2 = sb.toString();
        // An empty map returns the URL unchanged, so no bare "?" is added.
        if (sb2.isEmpty()) {
            return str;
        }
        // Example with the pair a -> "x y": "/p" becomes "/p?a=x+y", "/p?q=1" becomes
        // "/p?q=1&a=x+y", and "/p?q=1&" becomes "/p?q=1&a=x+y" because the existing trailing "&"
        // is reused.
        if (str.contains("?")) {
            if (!str.endsWith("&")) {
                sb2 = "&" + sb2;
            }
            return str + sb2;
        }
        return str + "?" + sb2;
    }

    /**
     * Reports the read position of the input made by the latest sniffExtractor call, and -1 before
     * any call.
     */
    public long getContentLength() {
        DefaultExtractorInput input = (DefaultExtractorInput) this.tertiary;
        if (input != null) {
            return input.getPosition();
        }
        return -1L;
    }

    /**
     * Hands the payload to a ListenerTask run on the call's executor, not on this thread. If
     * execute throws, any error from the trailing Tracing.impl check is attached as suppressed
     * before the original is rethrown.
     */
    @Override
    public void executeCall(Asn1Accumulator asn1Accumulator) {
        ClientCallState callState = (ClientCallState) this.tertiary;
        Tracing.startTask();
        try {
            Tracing.linkIn();
            Tracing.linkOut();
            callState.callExecutor.execute(new ListenerTask(this, asn1Accumulator));
        } catch (Throwable th) {
            try {
                Tracing.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Tracing.impl.getClass();
    }

    /**
     * Linear scan of the option rows, matching the key by identity (==), not equals. The first
     * matching row's value wins, and null is returned when nothing matches, including for the
     * empty table from newArgsBuilder.
     */
    public Object findValueForKey() {
        int i = 0;
        while (true) {
            Object[][] options = (Object[][]) this.tertiary;
            if (i < options.length) {
                Object[] option = options[i];
                Object key = option[0];
                if (CustomOptionKeys.key == key) {
                    return option[1];
                }
                i++;
            } else {
                return null;
            }
        }
    }

    /**
     * The entry goes into the map fetchUrlResponse sends as request headers; putting the same name
     * again replaces the earlier value.
     */
    public void putParam(String str, String str2) {
        ((HashMap) this.tertiary).put(str, str2);
    }

    /**
     * Picks the extractor for a stream and initialises it with the output once. Each call wraps
     * the reader in a new input starting at startPosition, but once an extractor is chosen, later
     * calls only replace the input and return before init.
     */
    public void sniffExtractor(DataReader dataReader, Uri uri, Map<String, List<String>> map, long startPosition, long streamLength, ExtractorOutput output) throws IOException {
        this.tertiary = new DefaultExtractorInput(dataReader, startPosition, streamLength);
        if (((Extractor) this.secondary) != null) {
            return;
        }
        Extractor[] extractors = ((ExtractorsFactory) this.primary).createExtractors(uri, map);
        ImmutableList.Builder failures = ImmutableList.builderWithExpectedSize(extractors.length);
        // With a single candidate nothing is sniffed; it is taken as is and its own reads decide
        // whether the stream fits.
        if (extractors.length == 1) {
            this.secondary = extractors[0];
        } else {
            int length = extractors.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    Extractor extractor = extractors[i];
                    boolean z = false;
                    // Candidates are tried in the factory's order. An EOFException while sniffing
                    // counts as no match and adds no failure details.
                    try {
                        // Sniffing only peeks, so on a match the peek position is rewound and init
                        // and later reads start at startPosition.
                        if (extractor.sniff((DefaultExtractorInput) this.tertiary)) {
                            this.secondary = extractor;
                            ((DefaultExtractorInput) this.tertiary).resetPeekPosition();
                            break;
                        }
                        failures.addAll(extractor.getSniffFailureDetails());
                    } catch (EOFException unused) {
                    } catch (Throwable th) {
                        // After every attempt, matched, failed or thrown, the read position must
                        // still equal startPosition unless an extractor was chosen, because sniff
                        // may only peek. The check runs before the peek reset, and a thrown error
                        // is rethrown after it.
                        if (((Extractor) this.secondary) != null || ((DefaultExtractorInput) this.tertiary).getPosition() == startPosition) {
                            z = true;
                        }
                        Preconditions.checkState(z);
                        ((DefaultExtractorInput) this.tertiary).resetPeekPosition();
                        throw th;
                    }
                    if (((Extractor) this.secondary) != null || ((DefaultExtractorInput) this.tertiary).getPosition() == startPosition) {
                        z = true;
                    }
                    Preconditions.checkState(z);
                    ((DefaultExtractorInput) this.tertiary).resetPeekPosition();
                    i++;
                } else if (((Extractor) this.secondary) == null) {
                    // With no match, throws UnrecognizedInputFormatException naming every
                    // candidate through ExtractorNameFunction and carrying the details gathered
                    // from the candidates whose sniff returned false.
                    String str = "None of the available extractors (" + Joiner.on(", ").join(Lists.transform(ImmutableList.copyOf(extractors), new ExtractorNameFunction(0))) + ") could read the stream.";
                    uri.getClass();
                    throw new UnrecognizedInputFormatException(str, uri, failures.build());
                }
            }
        }
        ((Extractor) this.secondary).init(output);
    }

    /**
     * Precondition: a scheduled future is stored. The slot is cleared first, and the check then
     * fails if this task was not in the queue's delayedTasks.
     */
    public void clearScheduledFuture() {
        Checks.checkState("Caller should have verified scheduledFuture is non-null.", ((ScheduledFuture) this.secondary) != null);
        this.secondary = null;
        Checks.checkState("Delayed task not found.", ((WorkQueue) this.tertiary).delayedTasks.remove(this));
    }

    /**
     * Asks each subscriber's target in list order and stops at the first handleAction returning
     * true, so later targets are not asked; an empty list gives false.
     */
    public boolean hasActiveSubscribers() {
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        while (it.hasNext()) {
            if (((ProxyHolder) ((ProxyHandle) it.next())).target.handleAction()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the allocation's key mapping and decrements that key's counter. An allocation this
     * wrapper never handed out has no key, and the null check on the key then throws; a key
     * without a registered counter changes nothing.
     */
    public void releaseConnection(Allocation allocation) {
        AllocatorKey key = (AllocatorKey) ((HashMap) this.primary).remove(allocation);
        key.getClass();
        UsageCounter counter = (UsageCounter) ((SharedAllocatorRegistry) this.tertiary).usageByKey.get(key);
        if (counter != null) {
            // The counter is locked on its own because other wrappers built on the same registry
            // and key change it too; this wrapper's lock covers only itself.
            synchronized (counter) {
                counter.count--;
            }
            return;
        }
    }

    /**
     * Removes the listener from the list and the lifecycle map, detaches its observer if one was
     * registered, then always runs the runnable, even for a listener that was never added.
     */
    public void removeListener(ProxyHandle provider) {
        ((CopyOnWriteArrayList) this.secondary).remove(provider);
        LifecycleContainer container = (LifecycleContainer) ((HashMap) this.tertiary).remove(provider);
        if (container != null) {
            container.lifecycle.removeObserver(container.observer);
            container.observer = null;
        }
        ((Runnable) this.primary).run();
    }

    /**
     * Runs executeCallWithDeadline inside the tracing task; the progress argument is not read. On
     * failure, an error from the trailing Tracing.impl check is attached as suppressed.
     */
    @Override
    public void dispatchEvent(CallStatus status, ProgressState progress, CallHeaders headers) {
        Tracing.startTask();
        try {
            Tracing.linkIn();
            executeCallWithDeadline(status, headers);
        } catch (Throwable th) {
            try {
                Tracing.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Tracing.impl.getClass();
    }

    /**
     * Without setArgs the query runs with no bound arguments; after setArgs the stored factory
     * binds them while building the cursor.
     */
    public Cursor runRawQuery() {
        String str = (String) this.secondary;
        BindingCursorFactory cursorFactory = (BindingCursorFactory) this.tertiary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.primary;
        return cursorFactory != null ? sQLiteDatabase.rawQueryWithFactory(cursorFactory, str, null, null) : sQLiteDatabase.rawQuery(str, null);
    }

    /**
     * Turns a Java array type into a Kotlin array type. z only matters inside annotation
     * parameters, where it chooses Array<out T> over Array<T>; resolveKotlinType passes false.
     */
    public KotlinType resolveWildcardType(JavaArrayType arrayType, JavaTypeAttributes attributes, boolean z) {
        LazyJavaResolverContext scope = (LazyJavaResolverContext) this.primary;
        JavaResolverComponents components = scope.getComponents();
        arrayType.getClass();
        boolean forAnnotation = attributes.isForAnnotationParameter();
        JavaType componentType = arrayType.getComponentType();
        JavaPrimitiveType primitiveRef = componentType instanceof JavaPrimitiveType ? (JavaPrimitiveType) componentType : null;
        PrimitiveType primitiveClass;
        PrimitiveType primitive;
        if (primitiveRef != null && (primitiveClass = primitiveRef.getType()) != null) {
            primitive = primitiveClass;
        } else {
            primitive = null;
        }
        LazyJavaAnnotations annotations = new LazyJavaAnnotations(scope, arrayType, true);
        // A primitive component maps to the built-in primitive array type with the array's
        // annotations merged in; int[], for example, gives IntArray. Inside an annotation
        // parameter it stays non-null, and elsewhere it becomes flexible between IntArray and
        // IntArray?.
        if (primitive != null) {
            KotlinType arrayKotlinType = components.getModule().getBuiltIns().getPrimitiveArrayKotlinType(primitive);
            Annotations[] groups = {arrayKotlinType.getAnnotations(), annotations};
            KotlinType annotated = TypeUtilsKt.replaceAnnotations(arrayKotlinType, new CompositeAnnotations(groups));
            annotated.getClass();
            SimpleType colorValue = (SimpleType) annotated;
            if (forAnnotation) {
                return colorValue;
            }
            return KotlinTypeFactory.flexibleType(colorValue, colorValue.makeNullableAsSpecified(true));
        }
        // Other components are resolved with COMMON usage. Outside annotations the result is
        // flexible from Array<T> to Array<out T>?, so Kotlin code may treat a Java array either
        // way.
        KotlinType componentKotlinType = resolveKotlinType(componentType, JavaTypeAttributesKt.toAttributes(TypeUsage.COMMON, forAnnotation, false, null));
        Variance invariant = Variance.INVARIANT;
        Variance outVariance = Variance.OUT_VARIANCE;
        if (!forAnnotation) {
            return KotlinTypeFactory.flexibleType(components.getModule().getBuiltIns().getArrayType(invariant, componentKotlinType, annotations), components.getModule().getBuiltIns().getArrayType(outVariance, componentKotlinType, annotations).makeNullableAsSpecified(true));
        }
        if (z) {
            invariant = outVariance;
        }
        return components.getModule().getBuiltIns().getArrayType(invariant, componentKotlinType, annotations);
    }

    /**
     * Dispatches on the Java type's shape: primitive, classifier, array, wildcard or null. Arrays
     * go to resolveWildcardType and classifiers to resolveJavaClassType, which may call back here
     * for type arguments.
     */
    public KotlinType resolveKotlinType(JavaType typeRef, JavaTypeAttributes attributes) {
        JavaResolverComponents components = ((LazyJavaResolverContext) this.primary).getComponents();
        if (typeRef instanceof JavaPrimitiveType) {
            PrimitiveType type = ((JavaPrimitiveType) typeRef).getType();
            PrimitiveType primitive = null;
            if (type != null) {
                primitive = type;
            }
            if (primitive != null) {
                return components.getModule().getBuiltIns().getPrimitiveKotlinType(primitive);
            }
            // A primitive type reference with no primitive kind is void, which maps to Unit.
            return components.getModule().getBuiltIns().getUnitType();
        }
        if (typeRef instanceof JavaClassifierType) {
            JavaClassifierType classifierType = (JavaClassifierType) typeRef;
            String reflectType = classifierType.getPresentableText();
            // Flexible types are built only outside annotation parameters and supertype positions;
            // in those places a non-raw type resolves once to a plain type.
            boolean allowFlexible = !attributes.isForAnnotationParameter() && attributes.getHowThisTypeIsUsed() != TypeUsage.SUPERTYPE;
            boolean isRaw = classifierType.isRaw();
            if (!isRaw && !allowFlexible) {
                SimpleType resolved = resolveJavaClassType(classifierType, attributes, null);
                if (resolved != null) {
                    return resolved;
                }
                return ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, reflectType.toString());
            }
            // The lower bound is resolved first and passed on to the upper bound's resolution,
            // which reuses its attributes and may return the lower bound made nullable;
            // java.lang.String, for example, gives String..String?.
            SimpleType lowerBound = resolveJavaClassType(classifierType, attributes.withFlexibility(JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND), null);
            if (lowerBound == null) {
                return ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, reflectType.toString());
            }
            SimpleType upperBound = resolveJavaClassType(classifierType, attributes.withFlexibility(JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND), lowerBound);
            if (upperBound == null) {
                return ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, reflectType.toString());
            }
            // A raw Java type keeps both bounds inside RawTypeImpl instead of a plain flexible
            // type.
            if (isRaw) {
                RawTypeImpl rawType = new RawTypeImpl(lowerBound, upperBound);
                KotlinTypeChecker.DEFAULT.isSubtypeOf(lowerBound, upperBound);
                return rawType;
            }
            return KotlinTypeFactory.flexibleType(lowerBound, upperBound);
        } else if (typeRef instanceof JavaArrayType) {
            return resolveWildcardType((JavaArrayType) typeRef, attributes, false);
        } else {
            // A wildcard resolves to its bound, or to Any? without one; a null reference also
            // gives Any?, and any other shape is reported as unsupported.
            if (!(typeRef instanceof JavaWildcardType)) {
                if (typeRef == null) {
                    return components.getModule().getBuiltIns().getNullableAnyType();
                }
                Errors.failWith(typeRef, "Unsupported type: ");
                return null;
            }
            JavaType bound = ((JavaWildcardType) typeRef).getBound();
            if (bound != null) {
                return resolveKotlinType(bound, attributes);
            }
            return components.getModule().getBuiltIns().getNullableAnyType();
        }
    }

    /**
     * Stores an adapter creator only if none is stored yet, so the first value wins. When the flag
     * is on, the binder's creator is preferred, and a null binder, a RemoteException or a null
     * result falls back to the given creator.
     */
    public void setAdapterCreator(AdapterCreatorBinder fallback) {
        AtomicReference atomicReference = (AtomicReference) this.tertiary;
        if (!((Boolean) AdFlags.adapterCreatorEnabled.read()).booleanValue()) {
            // compareAndSet succeeds only on null; the loop ends either after storing or once
            // another thread's value is seen, and it never overwrites an existing value.
            do {
                if (atomicReference.compareAndSet(null, fallback)) {
                    return;
                }
            } while (atomicReference.get() == null);
            return;
        }
        LiteSdkInfoBinder binder = (LiteSdkInfoBinder) this.secondary;
        AdapterCreatorBinder adapterCreator;
        if (binder != null) {
            try {
                adapterCreator = binder.getAdapterCreator();
            } catch (RemoteException e) {
                adapterCreator = null;
            }
        } else {
            adapterCreator = null;
        }
        if (adapterCreator != null) {
            fallback = adapterCreator;
        }
        do {
            if (atomicReference.compareAndSet(null, fallback)) {
                return;
            }
        } while (atomicReference.get() == null);
    }

    /**
     * Marks a Poolable instance as released, resets it, then offers it to the pool; the result is
     * the pool's answer, false when the pool did not keep it.
     */
    @Override
    public boolean recycle(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).getStateVerifier().released = true;
        }
        ((FactoryPools.Resetter) this.secondary).reset(instance);
        return ((Pools.Pool) this.tertiary).release(instance);
    }

    /**
     * The shared allocator releases the whole chain at once, and then each node's key mapping and
     * counter are dropped one by one.
     */
    @Override
    public synchronized void release(Allocator.AllocationNode node) {
        ((SharedAllocatorRegistry) this.tertiary).allocator.release(node);
        while (node != null) {
            Allocation allocation = node.getAllocation();
            allocation.getClass();
            releaseConnection(allocation);
            node = node.next();
            // The walk stops at the end of the chain or at the first node without an allocation,
            // so nodes after such a node keep their key mappings.
            if (node == null || node.getAllocation() == null) {
                node = null;
            }
        }
    }

    /**
     * Records this wrapper's key for the new allocation and increments that key's counter, so each
     * allocate must be matched by one of the release methods to keep the count right.
     */
    @Override
    public synchronized Allocation allocate() {
        Allocation allocation;
        allocation = ((SharedAllocatorRegistry) this.tertiary).allocator.allocate();
        ((HashMap) this.primary).put(allocation, (AllocatorKey) this.secondary);
        UsageCounter counter = (UsageCounter) ((SharedAllocatorRegistry) this.tertiary).usageByKey.get((AllocatorKey) this.secondary);
        if (counter != null) {
            synchronized (counter) {
                counter.count++;
            }
        }
        return allocation;
    }

    /**
     * kind 12 answers one pinned host from a stored resolution; every other kind resolves through
     * the session's cache and DNS-over-HTTPS client, falling back to the system resolver only in
     * the cases the resolve block allows.
     */
    @Override
    public List lookup(String str) throws UnknownHostException {
        switch (this.kind) {
            // The pinned host matches ignoring case and returns the stored addresses. The metrics
            // listener is updated only when it is enabled and the exact-case name equals its
            // hostName; other hosts go to the system resolver.
            case 12: {
                DohResolution dohResolution = (DohResolution) this.tertiary;
                str.getClass();
                List addresses;
                if (str.equalsIgnoreCase((String) this.primary)) {
                    ConnectionMetricsListener connectionMetricsListener = (ConnectionMetricsListener) this.secondary;
                    dohResolution.getClass();
                    addresses = dohResolution.addresses;
                    if (connectionMetricsListener.enabled && str.equals(connectionMetricsListener.hostName)) {
                        connectionMetricsListener.resolvedAddresses = addresses;
                        connectionMetricsListener.routeHost = dohResolution.server;
                    }
                } else {
                    addresses = Dns.SYSTEM.lookup(str);
                }
                return addresses;
            }
            default: {
                str.getClass();
                // A name that is not eligible goes straight to the system resolver when the
                // session is bypassed; otherwise it continues to the checks inside the lock.
                if (!HostNormalizer.isEligible(str) && ((DohDnsSession) this.primary).isBypassed()) {
                    return Dns.SYSTEM.lookup(str);
                }
                DohDnsSession session = (DohDnsSession) this.primary;
                // The normalized name is both the cache key and the name queried and reported in
                // exceptions.
                String normalized = HostNormalizer.normalize(str);
                List results = null;
                // Leaving this block without a result falls back to the system resolver.
                resolve: {
                    DohSegment seg;
                    DohResolution res;
                    // Session state is read under the session lock. A closed session, a missing
                    // segment or an ineligible name leaves results null, which means fallback.
                    synchronized (session) {
                        if (session.isClosed()) {
                            break resolve;
                        }
                        seg = session.segment;
                        if (seg == null) {
                            break resolve;
                        }
                        if (!HostNormalizer.isEligible(normalized)) {
                            break resolve;
                        }
                        CachedAnswer cached = (CachedAnswer) ((LinkedHashMap) seg.cache).get(normalized);
                        // An entry is served while expiresAt is later than the session clock; with
                        // expiresAt 1000 and clock 999 it is returned, while at 1000 it is removed
                        // and the name is queried again.
                        if (cached != null) {
                            if (cached.expiresAt > ((Number) session.clock.invoke()).longValue()) {
                                results = cached.addresses;
                                break resolve;
                            }
                            ((LinkedHashMap) seg.cache).remove(normalized);
                        }
                        res = null;
                    }
                    // The query runs outside the session lock so other lookups are not blocked
                    // while it waits, which is why the segment is checked again afterwards. Any
                    // exception leaves res null.
                    try {
                        res = session.client.query(
                                normalized,
                                (ArrayList) seg.servers,
                                DohDnsSession.QUERY_TYPES,
                                2500L,
                                (QueryOptions) seg.options
                        );
                    } catch (Exception ex) {
                        // A failed query is reported through the failure path below.
                    }

                    if (res != null) {
                        Iterable resolved = res.addresses;
                        if (resolved != null) {
                            ArrayList filtered = new ArrayList();
                            results = filtered;
                            for (Object addr : resolved) {
                                InetAddress ia = (InetAddress) addr;
                                ia.getClass();
                                // Wildcard and loopback addresses are dropped; an answer holding
                                // only such addresses becomes empty and is treated as a failure.
                                if (!ia.isAnyLocalAddress() && !ia.isLoopbackAddress()) {
                                    filtered.add(addr);
                                }
                            }
                        }
                    }
                    if (results == null) {
                        results = EmptyLists.INSTANCE;
                    }

                    synchronized (session) {
                        // If the session switched segments while the query ran, the lookup fails
                        // at once without caching, fallback or failure callback.
                        if (session.segment != seg) {
                            throw new UnknownHostException(normalized);
                        }
                        if (!results.isEmpty() && res != null) {
                            // Answers are cached for at most five minutes, 64 hosts at a time.
                            if (res.ttl > 0L) {
                                // Example: a ttl of 600000 is cached until now plus 300000, and a
                                // ttl of 120000 is kept as is. A ttl of 0 or less returns the
                                // results without caching them.
                                long clamped = Math.min(res.ttl, 300000L);
                                CachedAnswer entry = new CachedAnswer(((Number) session.clock.invoke()).longValue() + clamped, results);
                                ((LinkedHashMap) seg.cache).put(normalized, entry);
                                // When the cache passes 64 entries, the first key in the map's
                                // iteration order is removed, one per insertion.
                                if (((LinkedHashMap) seg.cache).size() > 64) {
                                    LinkedHashMap ledger = (LinkedHashMap) seg.cache;
                                    Set keys = ledger.keySet();
                                    keys.getClass();
                                    ledger.remove(CollectionsKt.first((Iterable) keys));
                                }
                            }
                            break resolve;
                        }
                    }

                    // An empty or failed answer reports the segment's endpoint to the failure
                    // callback and throws, with no fallback to the system resolver.
                    session.failureCallback.invoke(seg.endpoint);
                    throw new UnknownHostException(normalized);
                }
                // results is null only when the block was left early, so only those cases use the
                // system resolver.
                return results == null ? Dns.SYSTEM.lookup(str) : results;
            }
        }
    }

    /**
     * Does nothing for UNARY and SERVER_STREAMING methods; for any other method type an
     * OnReadyTask is posted on the call's executor inside the tracing task.
     */
    @Override
    public void onReady() {
        ClientCallState callState = (ClientCallState) this.tertiary;
        MethodType methodType = ((MethodType) callState.method.type);
        methodType.getClass();
        if (methodType == MethodType.UNARY || methodType == MethodType.SERVER_STREAMING) {
            return;
        }
        Tracing.startTask();
        try {
            Tracing.linkIn();
            Tracing.linkOut();
            callState.callExecutor.execute(new OnReadyTask(this));
        } catch (Throwable th) {
            try {
                Tracing.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Tracing.impl.getClass();
    }

    /**
     * Takes a pooled instance if one is available, otherwise creates one through the factory and
     * logs it at verbose level. A Poolable is marked not released, which recycle sets back to
     * released.
     */
    @Override
    public Object obtain() {
        Object instance = ((Pools.Pool) this.tertiary).acquire();
        if (instance == null) {
            instance = ((FactoryPools.Factory) this.primary).create();

            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getStateVerifier().released = false;
        }
        return instance;
    }

    /**
     * Each decode rewinds the descriptor so it starts at the beginning. Only on API level 34, with
     * a HARDWARE config and the workaround needed, does it take the software path below.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        FileDescriptor fileDescriptor = ((ParcelFileDescriptorRewinder) this.tertiary).rewindAndGet().getFileDescriptor();
        if (Build.VERSION.SDK_INT != 34 || !HardwareConfigCheck.usesHardware(options) || !HardwareBitmapWorkaround.isNeeded(this)) {
            return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        }
        com.bumptech.glide.util.Preconditions.checkArgument(options.inPreferredConfig == Bitmap.Config.HARDWARE, "");
        // Decodes as ARGB_8888 and then copies through HardwareBitmapWorkaround; inPreferredConfig
        // is set back to HARDWARE on every exit so the caller's options look unchanged.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = null;
        Bitmap copy;
        try {
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            // A failed decode returns null with the config restored and nothing to recycle.
            if (bitmap == null) {
                options.inPreferredConfig = Bitmap.Config.HARDWARE;
                return null;
            }
            copy = HardwareBitmapWorkaround.copyOf(bitmap);
        } catch (Throwable th) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
            throw th;
        }
        // The intermediate software bitmap is recycled once the copy exists, and also on the error
        // path if it was decoded.
        bitmap.recycle();
        options.inPreferredConfig = Bitmap.Config.HARDWARE;
        return copy;
    }

    /**
     * Releases one allocation in the shared allocator, then drops its key mapping and counter as
     * releaseConnection does.
     */
    @Override
    public synchronized void release(Allocation connection) {
        ((SharedAllocatorRegistry) this.tertiary).allocator.release(connection);
        releaseConnection(connection);
    }

    /**
     * Delegates to the package each time with the stored name and context; whether the same module
     * comes back is up to the package.
     */
    @Override
    public Object get() {
        return ((ModulePackage) this.tertiary).getModule((String) this.primary, (ReactApplicationContext) this.secondary);
    }

    /**
     * Trimming acts on the shared allocator, so it affects every wrapper built on the same
     * registry.
     */
    @Override
    public synchronized void trim() {
        ((SharedAllocatorRegistry) this.tertiary).allocator.trim();
    }

    /**
     * Reports the shared allocator's size per allocation, not anything kept by this wrapper.
     */
    @Override
    public int getIndividualAllocationLength() {
        return ((SharedAllocatorRegistry) this.tertiary).allocator.getIndividualAllocationLength();
    }

    /**
     * The event is addressed to the stored view by its surface id and view id, so the paid value
     * reaches only that view's handler.
     */
    @Override
    public void onPaidEvent(AdValue value) {
        ReactNativeGoogleMobileAdsBannerAdViewManager manager = (ReactNativeGoogleMobileAdsBannerAdViewManager) this.tertiary;
        // The paid event is sent as "onPaid" with the response info of the ad stored in secondary.
        // The manager's sendEvent and paidEventPayload are protected, so the event is built and
        // dispatched here the way they do it, through the library's public payload and event.
        manager.getClass();
        ReactNativeAdView view = (ReactNativeAdView) this.primary;
        WritableMap event = Arguments.createMap();
        event.putString("type", "onPaid");
        event.merge(ReactNativeGoogleMobileAdsResponseInfo.paidEventPayload(value, ((BaseAdView) this.secondary).getResponseInfo()));
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcher((ThemedReactContext) view.getContext());
        // With no dispatcher for the view's context the event is dropped without error.
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new OnNativeEvent(UIManagerHelper.getSurfaceId(view), view.getId(), event));
        }
    }

    /**
     * Asks the parsers in list order whether the image holds a JPEG MPF marker and returns true at
     * the first yes; an empty list or no yes gives false.
     */
    @Override
    public boolean hasMarker() throws IOException {
        List list = (List) this.secondary;
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        ArrayPool bufferPool = (ArrayPool) this.primary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            RecyclableBufferedInputStream stream = null;
            boolean found;
            try {
                // Each parser gets a new stream over the same descriptor, and rewinder.rewindAndGet() is
                // called after every attempt on both paths, before the next parser opens it.
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), bufferPool);
                found = parser.hasJpegMpf(stream, bufferPool);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
                throw th;
            }
            // Releasing the stream returns its buffer to the pool before the next parser borrows
            // one.
            stream.release();
            rewinder.rewindAndGet();
            if (found) {
                return true;
            }
        }
        return false;
    }

    /**
     * Totals the shared allocator, so allocations made through other wrappers on the same registry
     * count too.
     */
    @Override
    public synchronized int getTotalBytesAllocated() {
        return ((SharedAllocatorRegistry) this.tertiary).allocator.getTotalBytesAllocated();
    }

    /**
     * Completion needs no action in this role.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Replaces any earlier factory; even with no arguments a factory is stored, so runRawQuery
     * switches to rawQueryWithFactory.
     */
    public void setArgs(Object... objArr) {
        this.tertiary = new BindingCursorFactory(objArr);
    }

    /**
     * Requires the queue to be active. A stored future is cancelled without interrupting a running
     * task and then removed from the queue; with no future this does nothing.
     */
    public void cancelDelayedTask() {
        ((WorkQueue) this.tertiary).assertActive();
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.secondary;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
            clearScheduledFuture();
        }
    }

    /**
     * Returns the first orientation other than -1 from the parsers in list order; -1 means no
     * parser knew it. Every attempt rewinds the descriptor as hasMarker does.
     */
    @Override
    public int getOrientation() throws IOException {
        List list = (List) this.secondary;
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        ArrayPool bufferPool = (ArrayPool) this.primary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            RecyclableBufferedInputStream stream = null;
            int orientation;
            try {
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), bufferPool);
                orientation = parser.getOrientation(stream, bufferPool);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
                throw th;
            }
            stream.release();
            rewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Handles a disconnect for one client and token. Pending callbacks for that client fail and
     * purchases on it fail with ServiceDisconnected. A disconnect while this token's setup is
     * active finishes setup as not ready; an active client under another token counts as a real
     * disconnect.
     */
    @Override
    public void onBillingServiceDisconnected() {
        final BillingStateHolder stateHolder = (BillingStateHolder) this.primary;

        final BillingClient disconnectedClient = (BillingClient) this.tertiary;

        final ConnectionToken token = (ConnectionToken) this.secondary;
        AtomicBoolean atomicBoolean = BillingLog.enabled;
        BillingLog.log(OpenIapLog.Level.Info, "Billing service disconnected", null, "OpenIapModule");
        boolean activeDisconnect = false;
        boolean tokenMatches = false;
        ArrayList callbacks;
        synchronized (stateHolder.lock) {
            boolean isActiveClient = stateHolder.client == disconnectedClient;
            tokenMatches = isActiveClient && stateHolder.activeToken == token;
            // Example: same client, different token means setup already finished for the current
            // token, so the generation is bumped, pending work is cleared and listeners are told;
            // same client and token means setup was still in progress.
            if (isActiveClient && !tokenMatches) {
                stateHolder.generation += 1L;
                stateHolder.clearPending(null);
            }
            // Callbacks are taken under the lock but run after it is released, so they may call
            // back into the holder without waiting on the lock.
            callbacks = stateHolder.pendingCallbacks.takeFor(disconnectedClient, new WaiterOutcome(5));
            activeDisconnect = isActiveClient && !tokenMatches;
        }
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            ((PendingCallback) it.next()).invoke();
        }
        // Only the matching token finishes setup, with ready false; a disconnect from a client
        // that is no longer active touches only its callbacks and purchases.
        if (tokenMatches) {
            BillingStateHolder.finishSetup(stateHolder, token, disconnectedClient, false);
        }
        stateHolder.failPurchases(disconnectedClient, new OpenIapError.ServiceDisconnected("Billing service disconnected during purchase"));
        if (activeDisconnect) {
            Iterator it2 = stateHolder.connectionListeners.iterator();
            it2.getClass();
            while (it2.hasNext()) {
                OpenIapConnectionStateListener listener = (OpenIapConnectionStateListener) it2.next();
                // Each listener runs in turn; an exception is logged and does not stop the
                // remaining listeners.
                try {
                    listener.onBillingServiceDisconnected();
                } catch (Throwable th) {
                    AtomicBoolean atomicBoolean2 = BillingLog.enabled;
                    BillingLog.log(OpenIapLog.Level.Error, "connectionState listener threw", th, "OpenIapModule");
                }
            }

        }
    }

    /**
     * Response code 0 is the billing OK result. Any other code is logged with the debug message,
     * or with a default text when the message is blank, and setup finishes as not ready.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        billingResult.getClass();
        boolean isReady = billingResult.getResponseCode() == 0;
        if (!isReady) {
            AtomicBoolean atomicBoolean = BillingLog.enabled;
            String debugMessage = billingResult.getDebugMessage();
            debugMessage.getClass();
            BillingLog.log(OpenIapLog.Level.Warn, StringUtils.isBlank(debugMessage) ? "Billing setup failed" : debugMessage, null, "OpenIapModule");
        }
        BillingStateHolder.finishSetup((BillingStateHolder) this.primary, (ConnectionToken) this.secondary, (BillingClient) this.tertiary, isReady);
    }

    /**
     * The incoming task is not read. The returned task completes with a TokenResult or fails with
     * whatever getToken threw.
     */
    @Override
    public Object then(Task task) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.primary;
        String str = (String) this.secondary;
        String str2 = (String) this.tertiary;
        // Firebase Instance ID is served: getToken keeps the token store, answers a stored token that
        // needs no refresh, and joins a request already running for the same (str, str2) pair.
        return Tasks.call(tokenRequests, () -> new TokenResult(instanceId.getToken(str, str2)));
    }

    /** Where token requests wait for the library's blocking getToken. */
    public static final ExecutorService tokenRequests = java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
        // Daemon threads do not keep the process alive; the cached pool reuses idle threads and
        // adds one per concurrent blocking request.
        Thread thread = new Thread(runnable, "FirebaseInstanceIdToken");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Clears the in-flight marker, then resubmits every queued item to the sink in list order and
     * empties the list; with an empty list only the marker is cleared.
     */
    @Override
    public void onFailure(Throwable th) {
        ((PendingOperation) this.tertiary).inFlight = null;
        ArrayList arrayList = (ArrayList) this.primary;
        if (arrayList.isEmpty()) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CaptureSink captureSink = (CaptureSink) this.secondary;
            CaptureItem captureItem = (CaptureItem) it.next();
            captureSink.submit(captureItem);
        }
        arrayList.clear();
    }

    /**
     * Success only clears the in-flight marker; items queued in primary stay queued.
     */
    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((PendingOperation) this.tertiary).inFlight = null;
    }

    /**
     * Returns the first type other than UNKNOWN from the parsers in list order, and UNKNOWN when
     * none recognise the data or the list is empty.
     */
    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        List list = (List) this.secondary;
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        ArrayPool bufferPool = (ArrayPool) this.primary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            RecyclableBufferedInputStream stream = null;
            ImageHeaderParser.ImageType type;
            try {
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), bufferPool);
                type = parser.getType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
                throw th;
            }
            stream.release();
            rewinder.rewindAndGet();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Any other status, or a cancellation with no deadline or an unexpired one, keeps its status
     * and headers; CANCELLED without a deadline, for example, stays CANCELLED.
     */
    public void executeCallWithDeadline(CallStatus status, CallHeaders headers) {
        ClientCallState callState = (ClientCallState) this.tertiary;
        CallDeadline deadline = callState.callOptions.deadline;

        callState.context.getClass();
        // A cancellation that arrives at or after an expired deadline is reported as
        // DEADLINE_EXCEEDED with the stream's timeout insight, and the server headers are replaced
        // by an empty set.
        if (status.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            InsightBuilder insight = new InsightBuilder(2);
            callState.stream.appendTimeoutInsight(insight);
            status = new CallStatus(StatusCode.DEADLINE_EXCEEDED, "ClientCall was cancelled at or after deadline. " + insight, null);

            headers = new CallHeaders();
        }
        // The close is delivered as a ClosedTask on the call's executor, in order behind any
        // events already posted there.
        Tracing.linkOut();
        callState.callExecutor.execute(new ClosedTask(this, status, headers));
    }

    /**
     * Registering a type also drops any entry for it in secondary; returning this allows chained
     * calls.
     */
    @Override
    public ViewModelFactory register(Class type, nc7 entry) {
        ((HashMap) this.primary).put(type, entry);
        ((HashMap) this.secondary).remove(type);
        return this;
    }

    /**
     * Only kind 20 prints its addresses, attributes and option table in full; every other kind
     * uses the default identity string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
                helper.add("addrs", (List) this.primary);
                helper.add("attrs", (AddressAttributes) this.secondary);
                helper.add("customOptions", Arrays.deepToString((Object[][]) this.tertiary));
                return helper.toString();
            default:
                return super.toString();

        }
    }

    /**
     * Resolves a Java class or type-parameter reference to a Kotlin type. Called once for a plain
     * type, or twice for a flexible one, with the lower bound passed in on the second call.
     * Returns null, after reporting through the failure helpers, when the classifier cannot be
     * found.
     */
    public SimpleType resolveJavaClassType(JavaClassifierType classifierType, JavaTypeAttributes attributes, SimpleType lowerBound) {
        TypeUsage usage = attributes.getHowThisTypeIsUsed();
        JavaTypeFlexibility flexibility = attributes.getFlexibility();
        boolean forAnnotation = attributes.isForAnnotationParameter();
        LazyJavaResolverContext scope = (LazyJavaResolverContext) this.primary;
        JavaResolverComponents components = scope.getComponents();
        TypeAttributes typeAttributes;
        // The upper bound reuses the lower bound's attributes, so both bounds carry the same
        // annotations.
        if (lowerBound == null || (typeAttributes = lowerBound.getAttributes()) == null) {
            typeAttributes = TypeAttributesKt.toDefaultAttributes(new LazyJavaAnnotations(scope, classifierType, false));
        }
        JavaClassifier classifier = classifierType.getClassifier();
        String reflectType = classifierType.getPresentableText();
        if (classifier != null) {
            Variance outVariance = Variance.OUT_VARIANCE;
            TypeUsage supertype = TypeUsage.SUPERTYPE;
            JavaTypeFlexibility lowerFlexibility = JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND;
            TypeConstructor constructor;
            if (classifier instanceof JavaClass) {
                JavaClass classRef = (JavaClass) classifier;
                FqName fqName = classRef.getFqName();
                if (fqName == null) {
                    Diagnostics.failWith(classifier, "Class type should have a FQ name: ");
                    return null;
                }
                ClassDescriptor resolvedClass;
                // Inside an annotation parameter java.lang.Class becomes KClass; elsewhere the
                // name goes through the Java-to-Kotlin built-in map.
                if (forAnnotation && fqName.equals(JavaFqNames.JAVA_LANG_CLASS)) {
                    ReflectionTypes reflectionTypes = components.getReflectionTypes();
                    resolvedClass = reflectionTypes.getKClass();
                } else {
                    KotlinBuiltIns builtIns = components.getModule().getBuiltIns();
                    builtIns.getClass();
                    ClassId kotlinClassId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(fqName);
                    if (kotlinClassId != null) {
                        resolvedClass = builtIns.getBuiltInClassByFqName(kotlinClassId.asSingleFqName());
                    } else {
                        resolvedClass = null;
                    }
                    if (resolvedClass != null) {
                        FqNameUnsafe unsafeName = DescriptorUtils.getFqName(resolvedClass);
                        JavaToKotlinClassMap readOnlyToMutable = JavaToKotlinClassMap.INSTANCE;
                        if (readOnlyToMutable.isReadOnly(unsafeName)) {
                            // A read-only collection becomes mutable for a lower bound or a
                            // supertype. Otherwise it stays read-only unless its last argument is
                            // a bounded "? super" wildcard and the mutable class's last parameter
                            // is not out; List<? super String>, for example, then resolves to
                            // MutableList.
                            if (flexibility != lowerFlexibility && usage != supertype) {
                                JavaType lastArgument = (JavaType) CollectionsKt.lastOrNull(classifierType.getTypeArguments());
                                JavaWildcardType wildcard;
                                if (lastArgument instanceof JavaWildcardType) {
                                    wildcard = (JavaWildcardType) lastArgument;
                                } else {
                                    wildcard = null;
                                }
                                if (wildcard != null && wildcard.getBound() != null) {
                                    boolean upperBounds = wildcard.isExtends();
                                    if (!upperBounds) {
                                        FqNameUnsafe readOnlyName = DescriptorUtils.getFqName(resolvedClass);
                                        String prefix = "kotlin.jvm.functions.Function";
                                        FqName mutableName = readOnlyToMutable.readOnlyToMutable(readOnlyName);
                                        if (mutableName == null) {
                                            Failures.illegalArgument(resolvedClass, " is not a read-only collection", "Given class ");
                                            return null;
                                        }
                                        List mutableParameters = DescriptorUtilsKt.getBuiltIns(resolvedClass).getBuiltInClassByFqName(mutableName).getTypeConstructor().getParameters();
                                        mutableParameters.getClass();
                                        TypeParameterDescriptor lastParameter = (TypeParameterDescriptor) CollectionsKt.lastOrNull(mutableParameters);
                                        if (lastParameter != null) {
                                            Variance variance = lastParameter.getVariance();
                                            if (variance != null && variance != outVariance) {
                                                resolvedClass = JavaToKotlinClassMapper.INSTANCE.convertReadOnlyToMutable(resolvedClass);
                                            }
                                        }
                                    }
                                }
                            } else {
                                resolvedClass = JavaToKotlinClassMapper.INSTANCE.convertReadOnlyToMutable(resolvedClass);
                            }
                        }
                    }
                }
                // Classes without a built-in mapping are resolved through the module class
                // resolver, and a failure there is reported as "Type not found".
                if (resolvedClass == null) {
                    ModuleClassResolver holder = components.getModuleClassResolver();
                    holder.getClass();
                    ModuleClassResolver resolver = holder;
                    if (resolver == null) {
                        ObjectEquality.throwUninitialized("resolver");
                        throw null;
                    }
                    resolvedClass = resolver.resolveClass(classRef);
                }
                if (resolvedClass == null || (constructor = resolvedClass.getTypeConstructor()) == null) {
                    Object root = FqName.ROOT;
                    Errors.failWith(reflectType, "Type not found: ");
                    return null;
                }
            } else {
                if (!(classifier instanceof JavaTypeParameter)) {
                    CatalogueLog.failWith(classifier, "Unknown classifier kind: ");
                    return null;
                }
                // A type parameter is looked up through the resolver in secondary; if it is
                // unknown, the constructor is null and null is returned.
                ClassifierDescriptor resolved = ((TypeParameterResolver) this.secondary).resolveTypeParameter((JavaTypeParameter) classifier);
                if (resolved != null) {
                    constructor = resolved.getTypeConstructor();
                } else {
                    constructor = null;
                }
            }
            if (constructor == null) {
                return null;
            }
            boolean nullable;
            // Lower bounds, annotation parameters and supertypes are not nullable; every other
            // position gives a nullable type.
            if (flexibility == lowerFlexibility || forAnnotation || usage == supertype) {
                nullable = false;
            } else {
                nullable = true;
            }
            // When the upper bound's constructor equals the lower bound's and the type is not raw,
            // the lower bound is reused as nullable instead of resolving the arguments again.
            if (ObjectEquality.areEqual(lowerBound != null ? lowerBound.getConstructor() : null, constructor) && !classifierType.isRaw() && nullable) {
                return lowerBound.makeNullableAsSpecified(true);
            }
            // Raw types and bare references to generic classes get erased arguments.
            boolean eraseArguments = true;
            // Arguments are erased for raw types and for a bare reference to a generic class, such
            // as List with no arguments; a class with no parameters keeps its empty argument list.
            if (!classifierType.isRaw()) {
                if (classifierType.getTypeArguments().isEmpty()) {
                    Collection ctorParameters = constructor.getParameters();
                    ctorParameters.getClass();
                    if (ctorParameters.isEmpty()) {
                        eraseArguments = false;
                    }
                } else {
                    eraseArguments = false;
                }
            }
            List typeParameters = constructor.getParameters();
            typeParameters.getClass();
            List arguments;
            if (eraseArguments) {
                ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeParameters, 10));
                arguments = projections;
                for (TypeParameterDescriptor parameter : (List<TypeParameterDescriptor>) typeParameters) {
                    TypeProjection projection;
                    // A parameter whose bounds refer back to itself becomes a star projection;
                    // others get a lazily computed erased bound through the eraser in tertiary.
                    if (TypeUtilsKt.hasTypeParameterRecursiveBounds(parameter, null, attributes.getVisitedTypeParameters())) {
                        projection = TypeUtils.makeStarProjection(parameter, attributes);
                    } else {
                        StorageManager storage = components.getStorageManager();
                        ErasedBoundSupplier supplier = new ErasedBoundSupplier(this, parameter, attributes, constructor, classifierType);
                        LazyWrappedType lazyType = new LazyWrappedType(storage, supplier);
                        projection = new RawProjectionComputer().computeProjection(parameter, attributes.markIsRaw(classifierType.isRaw()), (TypeParameterUpperBoundEraser) this.tertiary, lazyType);
                    }
                    projections.add(projection);
                }
            } else if (typeParameters.size() == classifierType.getTypeArguments().size()) {
                // When the argument count matches, each argument pairs with the parameter at the
                // same index and is resolved with fresh COMMON attributes, not the enclosing ones.
                Iterable indexedArguments = CollectionsKt.withIndex(classifierType.getTypeArguments());
                ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedArguments, 10));
                Iterator iterator = indexedArguments.iterator();
                while (iterator.hasNext()) {
                    IndexedValue item = (IndexedValue) iterator.next();
                    int index = item.getIndex();
                    JavaType argument = (JavaType) item.getValue();
                    typeParameters.size();
                    TypeParameterDescriptor parameter = (TypeParameterDescriptor) typeParameters.get(index);
                    TypeUsage common = TypeUsage.COMMON;
                    JavaTypeAttributes argumentAttributes = JavaTypeAttributesKt.toAttributes(common, false, false, null);
                    parameter.getClass();
                    Variance invariant = Variance.INVARIANT;
                    TypeProjection projection;
                    // "? extends" maps to out and "? super" to in. The bound is kept only when the
                    // parameter is invariant or has the same variance, otherwise a star projection
                    // is used; List<? super T> against an out parameter, for example, becomes a
                    // star.
                    if (argument instanceof JavaWildcardType) {
                        JavaWildcardType wildcard = (JavaWildcardType) argument;
                        JavaType bound = wildcard.getBound();
                        boolean upperBounds = wildcard.isExtends();
                                                Variance variance;
                        if (!!upperBounds) {
                            variance = outVariance;
                        } else {
                            variance = Variance.IN_VARIANCE;
                        }
                        if (bound != null && (parameter.getVariance() == invariant || variance == parameter.getVariance())) {
                            if (wildcard.getBound() == null) {
                                ErrorLog.failState("Nullability annotations on unbounded wildcards aren't supported");
                                return null;
                            }
                            AnnotationDescriptor nullabilityAnnotation = null;
                            // The first annotation on the wildcard that matches a known
                            // nullability name is carried onto the bound's type, so the wildcard's
                            // nullability reaches the projection.
                            Iterator annotationIterator = new LazyJavaAnnotations(scope, wildcard, false).iterator();
                            search:
                            while (annotationIterator.hasNext()) {
                                AnnotationDescriptor candidate = (AnnotationDescriptor) annotationIterator.next();
                                FqName[] names = NullabilityNames.ANNOTATIONS;
                                int length = names.length;
                                for (int i = 0; i < length; i++) {
                                    if (ObjectEquality.areEqual(candidate.getFqName(), names[i])) {
                                        nullabilityAnnotation = candidate;
                                        break search;
                                    }
                                }
                            }
                            KotlinType boundType = resolveKotlinType(bound, JavaTypeAttributesKt.toAttributes(common, false, false, null));
                            if (nullabilityAnnotation != null) {
                                List combined = CollectionsKt.plus(boundType.getAnnotations(), nullabilityAnnotation);
                                boundType = TypeUtilsKt.replaceAnnotations(boundType, combined.isEmpty() ? Annotations.Companion.getEMPTY() : new CompositeAnnotations(combined));
                            }
                            projection = TypeUtilsKt.createProjection(boundType, variance, parameter);
                        } else {
                            projection = TypeUtils.makeStarProjection(parameter, argumentAttributes);
                        }
                    } else {
                        // A non-wildcard argument becomes an invariant projection of its resolved
                        // type.
                        KotlinType argumentType = resolveKotlinType(argument, argumentAttributes);
                        projection = new TypeProjectionImpl(invariant, argumentType);
                    }
                    projections.add(projection);
                }
                arguments = CollectionsKt.toList(projections);
            } else {
                // A count mismatch yields one error type per parameter, named after that
                // parameter, rather than failing the whole type.
                ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeParameters, 10));
                Iterator iterator = typeParameters.iterator();
                while (iterator.hasNext()) {
                    String[] names = {((TypeParameterDescriptor) iterator.next()).getName().asString()};
                    ErrorType errorType = ErrorUtils.createErrorType(ErrorTypeKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                    projections.add(new TypeProjectionImpl(errorType));
                }
                arguments = CollectionsKt.toList(projections);
            }
            return KotlinTypeFactory.simpleType(typeAttributes, constructor, arguments, nullable);
        }
        Object root = FqName.ROOT;
        Errors.failWith(reflectType, "Type not found: ");
        return null;
    }

    /**
     * Builds the URL from the base and query pairs, sends a GET with the stored headers, and
     * returns the status code with the UTF-8 body, which stays null if no stream was obtained.
     */
    public JsonStringReader fetchUrlResponse() throws IOException {
        assertBlockingThread();
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String url = buildUrlWithParams((String) this.primary, (HashMap) this.secondary);
            String message = "GET Request URL: ".concat(url);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 10000 ms, so a stalled server ends in an
            // exception instead of blocking the thread forever.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.tertiary).entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // HttpURLConnection's getInputStream throws for status codes of 400 and above, so such
            // responses take the catch path, which closes and rethrows instead of returning the
            // code.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = reader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                body = sb.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        // The connection is closed on both paths, after the stream, whether the body was read or
        // an error was thrown.
        httpsURLConnection.disconnect();
        return new JsonStringReader(responseCode, body);
    }

    /**
     * Maps only the first row and returns null for an empty result. The cursor is closed on both
     * paths, and a failure while closing is attached as suppressed to the original error.
     */
    public Object queryFirstOrNull(RowMapper rowMapper) {
        Cursor runRawQuery = runRawQuery();
        Object value;
        try {
            if (runRawQuery.moveToFirst()) {
                value = rowMapper.apply(runRawQuery);
            } else {
                value = null;
            }
        } catch (Throwable th) {
            if (runRawQuery != null) {
                try {
                    runRawQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        runRawQuery.close();
        return value;
    }

    /**
     * Passes every row to the consumer in cursor order and returns how many rows were seen; an
     * empty result gives 0, and the cursor is closed as in queryFirstOrNull.
     */
    public int forEachRowCount(RowConsumer rowConsumer) {
        Cursor runRawQuery = runRawQuery();
        int i = 0;
        try {
            while (runRawQuery.moveToNext()) {
                i++;
                rowConsumer.accept(runRawQuery);
            }
        } catch (Throwable th) {
            if (runRawQuery != null) {
                try {
                    runRawQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        runRawQuery.close();
        return i;
    }

    /**
     * Delivers headers as a ListenerTask on the call's executor, the same way executeCall does,
     * inside the tracing task.
     */
    @Override
    public void headersRead(CallHeaders headers) {
        ClientCallState callState = (ClientCallState) this.tertiary;
        Tracing.startTask();
        try {
            Tracing.linkIn();
            Tracing.linkOut();
            callState.callExecutor.execute(new ListenerTask(this, headers));
        } catch (Throwable th) {
            try {
                Tracing.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Tracing.impl.getClass();
    }
}
