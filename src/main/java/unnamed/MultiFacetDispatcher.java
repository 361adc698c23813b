/*
 * Packs many one-method interfaces into one class. The int kind chosen at construction picks the
 * behavior in the methods that switch on it: parseKey, disposeResource, toString, getFlagValue and
 * convertKey. All other interface methods ignore kind and act the same for every instance. Static
 * helpers sit alongside them: one looks up an AES-GCM-SIV cipher, two set up WebView providers and
 * delegates, and one checks for the main thread. Shared instances for several kinds are kept as
 * static constants.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.StrictMode;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import com.google.protobuf.ByteString;
import org.json.JSONObject;

public final class MultiFacetDispatcher implements KeyParserSpec, JsonConverter, MediaParserFactory, KeySerializer, SerializerType, ResourceReleaser, ViewFactory, ThreadChecker, KeyProvider, FlagSource, KeyDataFactory, PrimitiveSource, KeyDataSerializer, CipherSource, AdapterSource, WebViewSource {
    /**
     * Of these shared kinds, only 10 and 14 pick their own branch (in getFlagValue) and only 11
     * and 12 pick their own branch (in disposeResource); the rest take each switch's default.
     */
    public static final MultiFacetDispatcher BUILDER_10 = new MultiFacetDispatcher(10);
    public static final MultiFacetDispatcher BUILDER_11 = new MultiFacetDispatcher(11);
    public static final MultiFacetDispatcher BUILDER_12 = new MultiFacetDispatcher(12);
    public static final MultiFacetDispatcher BUILDER_14 = new MultiFacetDispatcher(14);
    public static final MultiFacetDispatcher BUILDER_17 = new MultiFacetDispatcher(17);
    public static final MultiFacetDispatcher BUILDER_20 = new MultiFacetDispatcher(20);
    public static final MultiFacetDispatcher BUILDER_21 = new MultiFacetDispatcher(21);
    public static final MultiFacetDispatcher BUILDER_22 = new MultiFacetDispatcher(22);
    public static final MultiFacetDispatcher BUILDER_24 = new MultiFacetDispatcher(24);
    /**
     * Switch selector, fixed for the life of the instance.
     */
    public final int kind;

    public MultiFacetDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Returns the cipher held in CipherHolder.CIPHER. A null value throws
     * GeneralSecurityException, but an IllegalStateException from the lookup is logged and turned
     * into a null return, so callers must handle null as well as the checked exception.
     */
    public static Cipher getAesGcmSivCipher() throws GeneralSecurityException {
        try {
            Cipher aesGcmSivCipher = (Cipher) CipherHolder.CIPHER.get();
            if (aesGcmSivCipher != null) {
                return aesGcmSivCipher;
            }
            throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
        } catch (IllegalStateException e) {
            CipherLog.warn("AES GCM SIV cipher is not available or is invalid.", e);
            return null;
        }
    }

    /**
     * The result holder, future, request and handler built here share resultHolder. The
     * initializer is assigned and started while resultHolder.lock is held, so any code that takes
     * the same lock sees task already set. The future is returned without waiting for the started
     * task.
     */
    public static final ProviderFuture createWebViewProvider(final Context context, final ProviderConfig providerConfig) {
        final ResultHolder resultHolder = new ResultHolder(context, 28);
        final ProviderFuture providerFuture = new ProviderFuture(resultHolder);
        final ProviderRequest requestHolder = new ProviderRequest(resultHolder, providerConfig, providerFuture, false, 15);
        final MultiRoleHandler multiRoleHandler = new MultiRoleHandler(5, resultHolder, providerFuture);
        synchronized (resultHolder.lock) {
            LoaderTask webViewInitializer = new WebViewInitializer(context, AppConfig.CONFIG.flags.current(), requestHolder, multiRoleHandler, 0);
            resultHolder.task = webViewInitializer;
            webViewInitializer.start();
        }
        return providerFuture;
    }

    /**
     * FlagRegistry.register runs before anything is built. Any Throwable from building or
     * initializing the delegate is wrapped in WebViewInitException, and the outer catch rethrows
     * that, or a failure from register, unchanged through rethrow without checked-exception
     * wrapping.
     */
    public static final WebViewDelegate createWebViewDelegate(final Context context, final Analytics analytics, final String value, final boolean flag, boolean secondFlag, final ReportConfig telemetryTracker, final Dispatcher dispatcher, final Scheduler scheduler, final MutableRef mutableRef, final BoundedCache boundedCache, final SessionStore sessionStore, final ViewState viewState, final Observer observer, final Logger logger, final ListenerSet listenerSet, final AdLoader adLoader) {
        try {
            FlagRegistry.register(context);
            try {
                WebViewDelegateImpl delegateImpl = new WebViewDelegateImpl(context, analytics, value, flag, secondFlag, telemetryTracker, dispatcher, scheduler, mutableRef, boundedCache, sessionStore, viewState, observer, listenerSet, adLoader, logger);
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                Object delegate;
                try {
                    // Disk access is allowed while the WebView sets itself up.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads()
                            .permitDiskWrites().build());
                    delegate = delegateImpl.initialize();
                } finally {
                    // Restored in finally so the relaxed disk policy never outlives initialize,
                    // even when it throws.
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                return (WebViewDelegate) delegate;
            } catch (Throwable th) {
                throw new WebViewInitException("Webview initialization failed.", th);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public static final boolean isMainThread() {
        // On a thread with no Looper, myLooper returns null, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public KeyData parseKey(BundleWrapper bundleWrapper) throws GeneralSecurityException {
        KeyData parsedKey = null;
        switch (this.kind) {
            case 18:
                if (!((String) bundleWrapper.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    ErrorLog.log("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
                    return null;
                }
                try {
                    KmsEnvelopeKeyProto protoFrom2 = KmsEnvelopeKeyProto.parseFrom((ByteString) bundleWrapper.value, ExtensionRegistries.EMPTY);
                    // Any version other than 0 is rejected; the message embeds the whole parsed
                    // proto.
                    if (protoFrom2.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got ".concat(String.valueOf(protoFrom2)));
                    }
                    KmsParams params = protoFrom2.getParams();
                    OutputPrefixType outputPrefix = (OutputPrefixType) bundleWrapper.outputPrefix;
                    OutputPrefixType resolvedPrefix = OutputPrefixType.TINK;
                    // Only the TINK and LEGACY prefixes are accepted. Any other value throws.
                    if (outputPrefix != resolvedPrefix) {
                        resolvedPrefix = OutputPrefixType.LEGACY;
                        if (outputPrefix != resolvedPrefix) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefix)));
                        }
                    }
                    // The resolved prefix goes into the wrapped params, and the id requirement is
                    // passed through as given.
                    parsedKey = KmsEnvelopeKey.create(KmsAeadUtil.wrap(params, resolvedPrefix), (Integer) bundleWrapper.idRequirement);
                    return parsedKey;
                } catch (InvalidProtoException e) {
                    CipherLog.warn("Parsing KmsEnvelopeAeadKey failed: ", e);
                    return parsedKey;
                }
            default:
                if (!((String) bundleWrapper.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    ErrorLog.log("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
                    return null;
                }
                try {
                    ChaCha20KeyProto protoFrom = ChaCha20KeyProto.parseFrom((ByteString) bundleWrapper.value, ExtensionRegistries.EMPTY);
                    if (protoFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // The output prefix is mapped by ChaChaParams.parse rather than by the
                    // explicit TINK/LEGACY check used in the KMS branch.
                    ParametersCategory categoryParse = ChaChaParams.parse((OutputPrefixType) bundleWrapper.outputPrefix);
                    byte[] byteArray = protoFrom.getKeyValue().toByteArray();
                    parsedKey = ChaChaKeyFactory.create(categoryParse, new ChaChaKeyBytes(KeyBytes.copyOf(byteArray), 9), (Integer) bundleWrapper.idRequirement);
                    return parsedKey;
                } catch (InvalidProtoException unused) {
                    CipherLog.warn("Parsing ChaCha20Poly1305Key failed");
                    return parsedKey;
                }
        }
    }

    /**
     * The cast to the erased type T lets any Throwable, checked or not, be thrown unwrapped. It
     * never returns; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public Object fromJson(JSONObject object) {
        // Identity conversion; toJson below casts back, so a non-JSONObject argument there throws
        // ClassCastException.
        return object;
    }

    @Override
    public BundleWrapper serializeKey(KeyData keyData) throws GeneralSecurityException {
        // Copies the key bytes into an AesSivKeyProto, serializes it, and wraps it with the type
        // URL, SYMMETRIC category and the prefix type looked up by variant.
        ChaChaValue keyValue = (ChaChaValue) keyData;
        KeyProtoBuilder protoBuilder = AesSivKeyProto.newBuilder();
        byte[] keyBytes = ((KeyBytes) keyValue.keyMaterial.value).toByteArray();
        ByteString literalBytes = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        // copyOnWrite gives the builder its own instance before each mutation, as protobuf-lite
        // builders require.
        protoBuilder.copyOnWrite();
        AesSivKeyProto.setKeyValue((AesSivKeyProto) protoBuilder.instance, literalBytes);
        ByteString serializedKey = ((AesSivKeyProto) protoBuilder.build()).toByteString();
        KeyMaterialCategory materialKind = KeyMaterialCategory.SYMMETRIC;
        AesSivVariant variant = keyValue.parameters.variant;
        Map prefixTypes = VariantMap.OUTPUT_PREFIX_TYPES;
        // A variant missing from VariantMap.OUTPUT_PREFIX_TYPES throws rather than serializing
        // with no prefix.
        if (!prefixTypes.containsKey(variant)) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }
        return BundleWrapper.create("type.googleapis.com/google.crypto.tink.AesSivKey", serializedKey, materialKind, (OutputPrefixType) prefixTypes.get(variant), keyValue.idRequirement);
    }

    @Override
    public Iterator matchIterator(SplitPattern pattern, CharSequence sequence) {
        // Each call returns a fresh iterator over the given sequence.
        return new SplitIterator(pattern, sequence);
    }

    @Override
    public int getSupportLevel(MediaFormat2 mediaFormat2) {
        // Whatever level this reports, supportsFormat is false for every format and createParser
        // always throws, so callers must not reach createParser.
        return 1;
    }

    @Override
    public SubtitleReader createParser(MediaFormat2 mediaFormat2) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean supportsFormat(MediaFormat2 mediaFormat2) {
        return false;
    }

    @Override
    public boolean isEnabled(Object obj) {
        // obj must be a Map; a missing PRIMARY entry counts as disabled.
        FeatureEntry featureEntry = (FeatureEntry) ((Map) obj).get(FeatureKeys.PRIMARY);
        return featureEntry != null && featureEntry.enabled;
    }

    @Override
    public SeeClapController createKeyData(KeyParametersBase parametersBase) throws GeneralSecurityException {
        // Builds AesEaxParamsProto with the IV size, nests it in the key-format proto with the key
        // size, and returns a template for the AesEaxKey type URL with the category taken from the
        // variant.
        AesEaxParams params = (AesEaxParams) parametersBase;
        SerializerHandle handle = AesEaxSerialization.SERIALIZER;
        ParametersCategory category = AesEaxSerialization.toCategory(params.variant);
        KeyProtoBuilder formatBuilder = AesEaxKeyFormatProto.newBuilder();
        KeyProtoBuilder paramsBuilder = AesEaxParamsProto.newBuilder();
        int ivSize = params.ivSize;
        paramsBuilder.copyOnWrite();
        ((AesEaxParamsProto) paramsBuilder.instance).setIvSize(ivSize);
        AesEaxParamsProto paramsProto = (AesEaxParamsProto) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        ((AesEaxKeyFormatProto) formatBuilder.instance).setParams(paramsProto);
        int keySize = params.keySize;
        formatBuilder.copyOnWrite();
        ((AesEaxKeyFormatProto) formatBuilder.instance).setKeySize(keySize);
        return SeeClapController.fromAsciiKey("type.googleapis.com/google.crypto.tink.AesEaxKey", category, ((AesEaxKeyFormatProto) formatBuilder.build()).toByteString());
    }

    @Override
    public void disposeResource(Object obj) {
        // Kind 11 destroys a host and kind 12 disconnects a client. Kind 28 and every other kind
        // only cast obj, so an argument of another type throws ClassCastException.
        switch (this.kind) {
            case 11:
                ((HostHandle) obj).destroy();
                return;
            case 12:
                ((ClientHandle) obj).disconnect();
                return;
            case 28:
                {
                    ReleasableResource resource = (ReleasableResource) obj;
                    return;
                }
            default:
                {
                    ReleasableResource resource = (ReleasableResource) obj;
                    return;
                }
        }
    }

    @Override
    public Object getPrimitive(KeysetEntry keyEntry) throws GeneralSecurityException {
        // The key's runtime class picks the factory; any class other than the two handled throws
        // with the class named in the message.
        KeyData key = keyEntry.getKey();
        if (key instanceof SupportedKey) {
            return SupportedKeyPrimitives.create((SupportedKey) key);
        }
        if (key instanceof AlternateKey) {
            return AlternateKeyPrimitives.create((AlternateKey) key);
        }
        throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(key.getClass())));
    }

    @Override
    public Object createFromProvider(DependencyContainer container) {
        // Pulls the ServiceDependency from the container and wraps it in a new ServiceComponent on
        // each call.
        return new ServiceComponent((ServiceDependency) container.get(ServiceDependency.class));
    }

    @Override
    public MediaSerializer getSerializer(Class cls) {
        // Paired with isSerializable returning false for every class, so this is reached only when
        // that check is ignored.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean isSerializable(Class cls) {
        return false;
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom name; every other kind prints Object's default form.
        switch (this.kind) {
            case 0:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    @Override
    public Object getFlagValue() {
        // Kind 10 returns the url-scheme string flag with default https, kind 14 returns the
        // allowlist string flag, and every other kind returns a Boolean flag that defaults to
        // true.
        int i = this.kind;
        if (i != 10) {
            if (i != 14) {
                List flagDefaults = FlagDefaults.FLAGS;
                BoolFlags.LOADER.get();
                return (Boolean) BoolFlagFactory.INSTANCE.create(4,
                        "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
            }
            List flagDefaults2 = FlagDefaults.FLAGS;
            Flags.LOADER.get();
            return (String) StringFlagFactory.INSTANCE.create(32, "measurement.rb.attribution.app_allowlist", "").get();
        }
        List flagDefaults3 = FlagDefaults.FLAGS;
        Flags.LOADER.get();
        return (String) StringFlagFactory.INSTANCE.create(8, "measurement.config.url_scheme", "https").get();
    }

    @Override
    public JSONObject toJson(Object o) {
        return (JSONObject) o;
    }

    @Override
    public Object createPrimitive(BaseKey baseKey) throws GeneralSecurityException {
        // The cast requires an AesGcmSivKeyValue; the primitive itself comes from
        // CipherHolder.create.
        return CipherHolder.create((AesGcmSivKeyValue) baseKey);
    }

    @Override
    public BundleWrapper newPrivateKey(BaseKey baseKey) throws GeneralSecurityException {
        // Builds an Ed25519 private-key proto holding the public-key proto and the private bytes.
        // The output prefix and id requirement come from the public key, not from the private-key
        // object.
        Ed25519PrivateKeyValue privateKey = (Ed25519PrivateKeyValue) baseKey;
        SerializerHandle handle = Ed25519Serialization.SERIALIZER;
        KeyProtoBuilder builder = Ed25519PrivateKeyProto.newBuilder();
        Ed25519PublicKeyProto publicKeyProto = Ed25519Serialization.toPublicKeyProto(privateKey.publicKey);
        builder.copyOnWrite();
        ((Ed25519PrivateKeyProto) builder.instance).setPublicKey(publicKeyProto);
        byte[] keyBytes = ((RawBytes) privateKey.privateKeyBytes.value).toByteArray();
        ByteString keySequence = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        builder.copyOnWrite();
        ((Ed25519PrivateKeyProto) builder.instance).setKeyValue(keySequence);
        ByteString serializedKey = ((Ed25519PrivateKeyProto) builder.build()).toByteString();
        KeyMaterialCategory category = KeyMaterialCategory.ASYMMETRIC_PRIVATE;
        Ed25519PublicKeyValue publicKey = privateKey.publicKey;
        return BundleWrapper.createPrivate("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", serializedKey, category, Ed25519Serialization.toOutputPrefix(publicKey.parameters.variant), publicKey.idRequirement);
    }

    @Override
    public Object convertKey(KeyData keyData) throws GeneralSecurityException {
        // Kind 13 parses the stored proto through the KeyManagers entry for its type URL and pairs
        // the primitive with prefix bytes built from the prefix type and id requirement. Every
        // other kind hands the key to LegacyPrimitives.
        switch (this.kind) {
            case 13:
                {
                    ProtoKeyWrapper protoKey = (ProtoKeyWrapper) keyData;
                    com.google.crypto.tink.SecretKeyAccess access = com.google.crypto.tink.InsecureSecretKeyAccess.get();
                    BundleWrapper serialization = protoKey.serialization;
                    // Access is checked before any key bytes are parsed.
                    ProtoKeyWrapper.checkAccess(serialization, access);
                    KeyPrimitive primitive = (KeyPrimitive) KeyManagers.INSTANCE.get(KeyPrimitive.class, (String) serialization.typeUrl).parse((ByteString) serialization.value);
                    byte[] prefix = OutputPrefixes.prefixFor((OutputPrefixType) serialization.outputPrefix, (Integer) serialization.idRequirement).toByteArray();
                    return new PrefixedPrimitive(primitive, prefix);
                }
            default:
                return LegacyPrimitives.create((LegacyKey) keyData);
        }
    }
}
