/*
 * Holds byte-level helpers for scanning markup-like text (pattern search, tag-end search, digit
 * and date-time parsing, ASCII lowercasing), plus instance methods that many small interfaces
 * reach through one object. The int type code fixed at construction picks the branch in
 * publicKeyFrom, privateKeyFrom, getFlagValue and releaseResource, and the other instance methods
 * do not read it. The key methods turn parsed key messages into serialized Tink key protos wrapped
 * in BundleWrapper or SeeClapController. Where they use a protobuf-lite builder, they call
 * copyOnWrite before each setter. The only instance field is the final type code, so an instance
 * never changes after construction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.media3.extractor.Extractor;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.crypto.tink.internal.BigIntegerEncoding;
import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.events.Subscriber;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/*
 * Shared implementation of several small interfaces; the type code given to the
 * constructor selects what the switching methods do.
 */
public class ProtoDispatcher implements PublicKeyExporter, KeyFactoryProvider,
                                      PrivateKeyConverter, ComponentFactory,
                                      PackageChecker, KeyCreator, FlagSource,
                                      PrimitiveFactory, ObjectReleaser,
                                      NamedValueSource, ConstructorLoader,
                                      ErrorSource, RecordConverter,
                                      Tagged, Versioned, DelegateSource {
    /**
     * Each constant only fixes a type code. The switches in the instance methods decide what that
     * code does, and a code with no matching case takes that method's default branch or, in
     * getFlagValue, throws.
     */
    public static final ProtoDispatcher TYPE_5 = new ProtoDispatcher(5);
    public static final ProtoDispatcher GBRAID_CAMPAIGN_PARAMS = new ProtoDispatcher(7);
    public static final ProtoDispatcher SGTM_BATCH_RETRY_MAX_WAIT = new ProtoDispatcher(9);
    public static final ProtoDispatcher ALARM_MANAGER_MINIMUM_INTERVAL = new ProtoDispatcher(10);
    public static final ProtoDispatcher CLOSE_RELEASER = new ProtoDispatcher(11);
    public static final ProtoDispatcher SERVICE_CLIENT_RECONNECT_MILLIS = new ProtoDispatcher(12);
    public static final ProtoDispatcher ON_CLOSE_RELEASER = new ProtoDispatcher(13);
    public static final ProtoDispatcher MIN_AD_SERVICES_VERSION = new ProtoDispatcher(14);
    public static final ProtoDispatcher MAX_RETRY_DELAY_SECONDS = new ProtoDispatcher(15);
    public static final ProtoDispatcher BOOLEAN_FLAG = new ProtoDispatcher(16);
    public static final ProtoDispatcher AD_ID_CACHE_TIME = new ProtoDispatcher(18);
    public static final ProtoDispatcher TYPE_19 = new ProtoDispatcher(19);
    public static final ProtoDispatcher TYPE_20 = new ProtoDispatcher(20);
    public static final ProtoDispatcher TYPE_21 = new ProtoDispatcher(21);
    public static final ProtoDispatcher TYPE_22 = new ProtoDispatcher(22);
    public static final ProtoDispatcher AES_CMAC_KEY_SERIALIZER = new ProtoDispatcher(23);
    public static final ProtoDispatcher TYPE_25 = new ProtoDispatcher(25);

    /**
     * Read only by switch statements: 27 and 23 pick key formats, 11 and 13 pick how
     * releaseResource releases, and 7, 9, 10, 12, 14, 15, 16 and 18 each pick one flag.
     */
    public final int type;

    public ProtoDispatcher(int value) {
        this.type = value;
    }

    /**
     * Returns the first index in [start, end - pattern.length] where pattern begins, or -1. The
     * pattern must be non-empty because pattern[0] is read first, and checking that one byte
     * before calling regionMatches skips most positions cheaply. Example: end 10 and a 3-byte
     * pattern try starts up to 7, so a match never runs past end.
     */
    public static final int indexOfBytes(int start, int end, byte[] data, byte[] pattern) {
        byte[] table = ProgrammeParser.programmeOpenTag;
        byte first = pattern[0];
        int last = end - pattern.length;
        for (; start <= last; start++) {
            // When end exceeds data.length, a start near the array end fails in the length check
            // of regionMatches instead of reading past the array, but data[start] itself must
            // still be in range.
            if (data[start] == first && regionMatches(start, data, pattern)) {
                return start;
            }
        }
        return -1;
    }

    /**
     * Only the type argument goes through Name.normalize; url, event and params reach TagEntry as
     * given.
     */
    public static final TagEntry newEntry(String url, String type, String event, String params) {
        ArrayList entries = TagTables.entries;
        return new TagEntry(url, Name.normalize(type), event, params);
    }

    // Finds the closing '>' of a tag, skipping over quoted attribute values.
    public static final int indexOfTagEnd(byte[] data, int pos, int length) {
        byte[] table = ProgrammeParser.programmeOpenTag;
        // quote holds the opening quote byte (34 is a double quote, 39 a single quote) while
        // inside a value and 0 outside. Only the same byte closes it, so a '>' or the other quote
        // kind inside a value is skipped. Example: in a="x>y"> the first '>' is quoted and the
        // index of the second is returned. An unclosed quote runs the scan to length and yields
        // -1.
        byte quote = 0;
        for (; pos < length; pos++) {
            byte current = data[pos];
            if (quote != 0) {
                if (current == quote) {
                    quote = 0;
                }
            } else if (current != 34 && current != 39) {
                if (current == 62) {
                    return pos;
                }
            } else {
                quote = current;
            }
        }
        return -1;
    }

    /**
     * Reads count ASCII digits (48 to 57) from offset as a decimal number and returns -1 at the
     * first non-digit; a count of 0 gives 0. Example: the bytes '0','7' give 7. Nothing checks for
     * overflow, so the result is exact only up to 18 digits.
     */
    public static long parseDigits(byte[] data, int offset, int count) {
        long value = 0L;
        for (int i = 0; i < count; i++) {
            int digit = data[offset + i];
            if (digit < 48 || digit > 57) {
                return -1L;
            }
            digit -= 48;
            value = value * 10L + digit;
        }
        return value;
    }

    /**
     * Accepts only space, tab, line feed and carriage return (32, 9, 10, 13).
     */
    public static boolean isWhitespace(int b) {
        return b == 32 || b == 9 || b == 10 || b == 13;
    }

    /**
     * Any char at or above U+0080 sends the whole string to toLowerCase(Locale.ROOT). Otherwise
     * only A to Z are shifted by 32 to a to z. Locale.ROOT keeps the result the same whatever the
     * device locale is.
     */
    public static String toLowerAscii(String input) {
        int length = input.length();
        int index = 0;
        for (int i = 0; i < length; i++) {
            if (input.charAt(i) >= '\u0080') {
                String lowered = input.toLowerCase(Locale.ROOT);
                return lowered;
            }
        }
        // Pure-ASCII input with no uppercase letter is returned as the same instance, without a
        // copy.
        int length1 = input.length();
        for (int i = 0; i < length1; i++) {
            char charAt = input.charAt(i);
            if ('A' <= charAt && charAt <= 'Z') {
                int length2 = input.length();
                char[] chars = new char[length2];
                // index starts at 0, so the copy covers the whole string and not just the part
                // from the first capital: "aBc" yields "abc".
                for (; index < length2; index++) {
                    int current = input.charAt(index);
                    if ('A' <= current && current <= 'Z') {
                        current += 32;
                        current = (char) current;
                    }
                    chars[index] = (char) current;
                }
                return new String(chars);
            }
        }
        return input;
    }

    /**
     * Returns false when pattern would run past the end of data, so callers may probe any start.
     * An empty pattern matches at every start up to data.length.
     */
    public static boolean regionMatches(int startIdx, byte[] data, byte[] pattern) {
        if (pattern.length + startIdx <= data.length) {
            int length = pattern.length;
            for (int i = 0; i < length; i++) {
                if (data[startIdx + i] != pattern[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Parses "yyyyMMddHHmm[ss]" with an optional "+hh[:mm]" / "-hh[:mm]" zone into epoch seconds; 0 when malformed.
    public static long parseDateTime(byte[] data, int offset, int length) {
        // Skips leading whitespace and shrinks length to match, so all later checks count from the
        // first non-blank byte.
        for (; length > 0 && isWhitespace(data[offset]); offset++, length--) {}
        // Fewer than 12 remaining bytes cannot hold yyyyMMddHHmm, so the result is 0.
        if (length >= 12) {
            long year = parseDigits(data, offset, 4);
            long month = parseDigits(data, offset + 4, 2);
            long day = parseDigits(data, offset + 6, 2);
            long hour = parseDigits(data, offset + 8, 2);
            long minute = parseDigits(data, offset + 10, 2);
            if (year >= 0L && month >= 0L && day >= 0L && hour >= 0L && minute >= 0L) {
                long second;
                int consumed;
                // Seconds are read only when two more bytes exist and the 13th is a digit. A digit
                // followed by a non-digit makes parseDigits return -1 and the whole result 0. A
                // non-digit there leaves seconds at 0, and the zone scan starts at byte 12.
                if (length >= 14) {
                    int secondsPos = offset + 12;
                    byte first = data[secondsPos];
                    if (first >= 48 && first <= 57) {
                        second = parseDigits(data, secondsPos, 2);
                        if (second < 0L) {
                            return 0L;
                        }
                        consumed = 14;
                    } else {
                        second = 0L;
                        consumed = 12;
                    }
                } else {
                    second = 0L;
                    consumed = 12;
                }
                // Day is bounded only to 1 to 31 whatever the month, so 19700230 passes and is
                // counted two days after Feb 28, landing on Mar 2. A second value of 60 is
                // accepted.
                if (month >= 1L && month <= 12L && day >= 1L && day <= 31L && hour <= 23L && minute <= 59L
                        && second <= 60L && year >= 1970L && year <= 2200L) {
                    // Moving January and February into the previous year makes each counted year
                    // start in March. The leap day then falls at the end of that year, so
                    // dayOfYear needs no leap correction.
                    if (month <= 2L) {
                        year -= 1L;
                    }
                    // era counts 400-year cycles of 146097 days. The year - 399 branch matters
                    // only for negative years, which the 1970 floor already excludes.
                    long era = (year >= 0L ? year : year - 399L) / 400L;
                    long yearOfEra = year - 400L * era;
                    // dayOfYear counts days since March 1 using a 153-days-per-5-months pattern:
                    // March gives 0, and January gives (10*153+2)/5 = 306.
                    long dayOfYear = ((month + (month > 2L ? -3 : 9)) * 153L + 2L) / 5L + day - 1L;
                    // 719468 is the day count from 0000-03-01 to 1970-01-01, so subtracting it
                    // rebases the total to the Unix epoch. Example: 197001020304 gives year 1969,
                    // era 4, yearOfEra 369 and dayOfYear 307, hence day number 719469 - 719468 =
                    // 1. The result is 86400 + 3*3600 + 4*60 = 97440.
                    long seconds = minute * 60L
                            + (hour * 3600L
                                    + (era * 146097L + (yearOfEra / 4L + yearOfEra * 365L - yearOfEra / 100L + dayOfYear)
                                            - 719468L) * 86400L)
                            + second;
                    // Skips whitespace between the time and the zone; consumed stays relative to
                    // offset.
                    for (; consumed < length && isWhitespace(data[offset + consumed]); consumed++) {}
                    // A zone needs at least a sign and two hour digits, hence consumed + 3.
                    int zoneEnd = consumed + 3;
                    if (zoneEnd <= length) {
                        int signPos = offset + consumed;
                        byte sign = data[signPos];
                        if (sign == 43 || sign == 45) {
                            long zoneHours = parseDigits(data, signPos + 1, 2);
                            // A colon after the hours moves the start of the minutes one byte
                            // right, so +01:30 and +0130 both read 30 minutes.
                            boolean hasColon = zoneEnd < length && data[offset + zoneEnd] == 58;
                            if (hasColon) {
                                zoneEnd = consumed + 4;
                            }
                            long zoneMinutes;
                            // Missing minutes count as 0 for +01 but as -1 after a colon, so +01:
                            // leaves the time uncorrected.
                            if (zoneEnd + 2 <= length && data[offset + zoneEnd] >= 48 && data[offset + zoneEnd] <= 57) {
                                zoneMinutes = parseDigits(data, offset + zoneEnd, 2);
                            } else if (hasColon) {
                                zoneMinutes = -1L;
                            } else {
                                zoneMinutes = 0L;
                            }
                            // A non-numeric or out-of-range zone (hours -1 or 19 and up, minutes
                            // -1 or 60 and up) is ignored. The unshifted value is then returned
                            // rather than 0.
                            if (0L <= zoneHours && zoneHours < 19L && 0L <= zoneMinutes && zoneMinutes < 60L) {
                                long zoneOffset = zoneMinutes * 60L + zoneHours * 3600L;
                                // A '+' zone is ahead of UTC, so its offset is subtracted:
                                // 202001011200+0130 becomes 10:30 UTC.
                                seconds += data[signPos] == 43 ? -zoneOffset : zoneOffset;
                            }
                        }
                    }
                    return seconds;
                }
            }
        }
        return 0L;
    }

    /**
     * Type 27 treats the message as an HPKE public key and serializes the proto from
     * HpkeProtoUtil.hpkeParams. Any other code treats it as an ECIES private key and rebuilds the
     * proto here. Both pass BundleWrapper.create the type URL, the serialized proto, the key
     * material kind, the encoded public-key parameters and the key's version. A message of the
     * wrong class for the chosen code fails with ClassCastException.
     */
    @Override
    public BundleWrapper publicKeyFrom(KeyMessage key) throws GeneralSecurityException {
        switch (this.type) {
            case 27:
                {
                    HpkePublicKeyProto params = (HpkePublicKeyProto) key;
                    return BundleWrapper.create("type.googleapis.com/google.crypto.tink.HpkePublicKey",
                            HpkeProtoUtil.hpkeParams(params).toByteString(), KeyMaterialType.ASYMMETRIC_PUBLIC,
                            HpkeProtoUtil.encodeParams(params.params.publicKey), params.version);
                }
            default:
                {
                    EciesPrivateKeyProto eciesProto = (EciesPrivateKeyProto) key;
                    KeyProtoBuilder builder = EciesKeyProto.newBuilder();
                    // Each write to builder.instance comes right after copyOnWrite. Protobuf-lite
                    // builders need this so the write lands in the builder's own mutable copy and
                    // not in a message already returned by build().
                    builder.copyOnWrite();
                    EciesKeyProto.resetVersion((EciesKeyProto) builder.instance);
                    EciesParams eciesParams = EciesProtoUtil.toEciesParams(eciesProto.params);
                    builder.copyOnWrite();
                    EciesKeyProto.setParams((EciesKeyProto) builder.instance, eciesParams);
                    EciesCurveSettings curve = eciesProto.params.curve;
                    // For the default curve, the stored secret bytes become the key value. For any
                    // other curve, the private value is written big-endian at the curve's field size
                    // plus one zero byte.
                    if (curve.curveType.equals(CurveTypes.CURVE_DEFAULT)) {
                        byte[] secretData = ((SecretBytes) eciesProto.privateKeyBytes.value).getData();
                        // ByteString.copyFrom copies the bytes, so later changes to secretData do
                        // not reach the key proto.
                        ByteString keyValue = ByteString.copyFrom(secretData, 0, secretData.length);
                        builder.copyOnWrite();
                        EciesKeyProto.setKeyValue((EciesKeyProto) builder.instance, keyValue);
                    } else {
                        // Example: for a curve whose field is 32 bytes, the private value is
                        // written as 33 bytes, with leading zero bytes as needed.
                        byte[] privateBytes = BigIntegerEncoding.toBigEndianBytesOfFixedLength((BigInteger) eciesProto.privateValue.value,
                                EllipticCurves.fieldSizeInBytes(EllipticCurves.getCurveSpec(EciesProtoUtil.curveFor(curve.curveType)).getCurve()) + 1);
                        ByteString keyValue = ByteString.copyFrom(privateBytes, 0, privateBytes.length);
                        builder.copyOnWrite();
                        EciesKeyProto.setKeyValue((EciesKeyProto) builder.instance, keyValue);
                    }
                    return BundleWrapper.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey",
                            ((EciesKeyProto) builder.build()).toByteString(), KeyMaterialType.ASYMMETRIC_PRIVATE,
                            EciesProtoUtil.encodeParams(curve.publicKey), eciesProto.version());
                }
        }
    }

    /**
     * A null provider falls back to KeyFactory.getInstance(algorithm), which searches the
     * installed providers in preference order; otherwise only the given provider is asked. An
     * unknown algorithm raises NoSuchAlgorithmException.
     */
    @Override
    public Object createFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyFactory.getInstance(algorithm);
        }
        return KeyFactory.getInstance(algorithm, provider);
    }

    /**
     * Type 23 serializes an AES-CMAC key with the TINK output prefix and the key's keyId. Every
     * other code serializes an RSA-SSA-PSS private key with the RAW prefix and the index from its
     * parameters as id. In both cases the variant passed on is mapped from the parameters by
     * variantFor.
     */
    @Override
    public BundleWrapper privateKeyFrom(KeyMessage mae) throws GeneralSecurityException {
        switch (this.type) {
            case 23:
                {
                    AesCmacKeyData cmacKey = (AesCmacKeyData) mae;
                    Variant variant = AesCmacParams.VARIANT;
                    KeyProtoBuilder keyBuilder = AesCmacKeyProto.newBuilder();
                    AesCmacSettings cmacParams = cmacKey.parameters;
                    KeyProtoBuilder paramsBuilder = AesCmacParamsProto.newBuilder();
                    int tagSize = cmacParams.tagSize;
                    // Only the tag size goes into the parameters proto; the key bytes go into the
                    // key proto afterwards.
                    paramsBuilder.copyOnWrite();
                    ((AesCmacParamsProto) paramsBuilder.instance).setTagSize(tagSize);
                    AesCmacParamsProto cmacParamsProto = (AesCmacParamsProto) paramsBuilder.build();
                    keyBuilder.copyOnWrite();
                    ((AesCmacKeyProto) keyBuilder.instance).setParams(cmacParamsProto);
                    byte[] secVal = ((KeyHolder) cmacKey.keyBytes.value).getBytes();
                    ByteString valueBytes = ByteString.copyFrom(secVal, 0, secVal.length);
                    keyBuilder.copyOnWrite();
                    ((AesCmacKeyProto) keyBuilder.instance).setKeyValue(valueBytes);
                    return BundleWrapper.createWithKey("type.googleapis.com/google.crypto.tink.AesCmacKey",
                            ((AesCmacKeyProto) keyBuilder.build()).toByteString(), OutputPrefixType.TINK,
                            AesCmacParams.variantFor(cmacKey.parameters.variant), cmacKey.keyId);
                }
            default:
                {
                    RsaPrivateKeyProto rsa = (RsaPrivateKeyProto) mae;
                    Variant variant = RsaSsaPssUtil.VARIANT;
                    KeyProtoBuilder keyBuilder = RsaSsaPssPrivateKeyProto.newBuilder();
                    // The version is written as 0 before params and the key numbers.
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setVersion(0);
                    RsaSsaPssParamsProto paramsProto = RsaSsaPssUtil.paramsOf(rsa.parameters);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setParams(paramsProto);

                    // Each BigInteger field is written through BigIntegerUtil.toUnsignedBytes, in
                    // the order modulus, public exponent, private exponent, prime1, prime2,
                    // exponent1, exponent2, CRT coefficient.
                    byte[] modArray = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.modulus.value);
                    ByteString empty = ByteString.EMPTY;
                    ByteString modBytes = ByteString.copyFrom(modArray, 0, modArray.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setModulus(modBytes);

                    byte[] pubArray = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.publicExponent.value);
                    ByteString pubBytes = ByteString.copyFrom(pubArray, 0, pubArray.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setPublicExponent(pubBytes);

                    byte[] privArray = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.privateExponent.value);
                    ByteString privBytes = ByteString.copyFrom(privArray, 0, privArray.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setPrivateExponent(privBytes);

                    byte[] prime1Array = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.prime1.value);
                    ByteString prime1Bytes = ByteString.copyFrom(prime1Array, 0, prime1Array.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setPrime1(prime1Bytes);

                    byte[] prime2Array = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.prime2.value);
                    ByteString prime2Bytes = ByteString.copyFrom(prime2Array, 0, prime2Array.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setPrime2(prime2Bytes);

                    byte[] exp1Array = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.exponent1.value);
                    ByteString exp1Bytes = ByteString.copyFrom(exp1Array, 0, exp1Array.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setExponent1(exp1Bytes);

                    byte[] exp2Array = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.exponent2.value);
                    ByteString exp2Bytes = ByteString.copyFrom(exp2Array, 0, exp2Array.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setExponent2(exp2Bytes);

                    byte[] crtArray = BigIntegerUtil.toUnsignedBytes((BigInteger) rsa.crtCoefficient.value);
                    ByteString crtBytes = ByteString.copyFrom(crtArray, 0, crtArray.length);
                    keyBuilder.copyOnWrite();
                    ((RsaSsaPssPrivateKeyProto) keyBuilder.instance).setCrtCoefficient(crtBytes);

                    ByteString keyBytes = ((RsaSsaPssPrivateKeyProto) keyBuilder.build()).toByteString();
                    OutputPrefixType outputPrefix = OutputPrefixType.RAW;
                    RsaPssPublicKeyData channelEntry = rsa.parameters;
                    return BundleWrapper.createWithKey("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey",
                            keyBytes, outputPrefix, RsaSsaPssUtil.variantFor(channelEntry.source.variant),
                            channelEntry.index);
                }
        }
    }

    /**
     * Asks the container for the set of all unqualified Subscriber components and passes that set
     * to DependencyList, even when it is empty.
     */
    @Override
    public Object create(ComponentContainer container) {
        Set anyOf = container.setOf(Qualified.unqualified(Subscriber.class));
        return new DependencyList(anyOf);
    }

    /**
     * Fills a SelectionResult from the lookup: localVersion from getVersion and remoteVersion from
     * getStatus called with true. selection is 0 when both are 0, -1 when the local value is at
     * least the remote one, and 1 otherwise. Example: local 5 and remote 3 give -1, local 0 and
     * remote 2 give 1, and equal nonzero values give -1.
     */
    @Override
    public DynamiteModule.VersionPolicy.SelectionResult checkPackage(Context ctx, String packageName, PackageLookup lookup) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int version = lookup.getVersion(ctx, packageName);
        result.localVersion = version;
        int availability = lookup.getStatus(ctx, packageName, true);
        result.remoteVersion = availability;
        int status = (version == 0 && availability == 0) ? 0
                : (version >= availability ? -1 : 1);
        result.selection = status;
        return result;
    }

    /**
     * instanceof is false for null, so a null argument yields false.
     */
    public boolean isTypedSequence(CharSequence cs) {
        return cs instanceof TypedSequence;
    }

    /**
     * Builds a ChaCha20-Poly1305 key from the format's params via ChaChaVariants.encode, passing
     * the serialized default ChaChaParamsProto as the last argument. The request must be a
     * ChaChaFormat or the cast throws.
     */
    @Override
    public SeeClapController createKey(ChaChaRequest request) throws GeneralSecurityException {
        ChaChaFormat format = (ChaChaFormat) request;
        Variant variant = ChaChaVariants.VARIANT;
        String url = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
        return SeeClapController.fromAsciiKey(url, ChaChaVariants.encode(format.params),
                ChaChaParamsProto.getDefaultInstance().toByteString());
    }

    /**
     * Each code backed by MeasurementFlagFactory reads one measurement flag by name with a
     * default, after calling MeasurementFlagStore.instance.get(). Code 16 reads BooleanFlag.FLAG
     * instead. Any code with no case throws IllegalStateException.
     */
    @Override
    public Object getFlagValue() {
        switch (this.type) {
            case 7:
                {
                    List names = FlagNames.names;
                    MeasurementFlagStore.instance.get();
                    return (String) MeasurementFlagFactory.factory.createString(4,
                            "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                            "gclid,gbraid,gad_campaignid").get();
                }
            case 9:
                {
                    List names = FlagNames.names;
                    MeasurementFlagStore.instance.get();
                    return (Long) MeasurementFlagFactory.factory.createLong(43, 21600000L,
                            "measurement.sgtm.batch.retry_max_wait").get();
                }
            case 10:
                {
                    List names = FlagNames.names;
                    MeasurementFlagStore.instance.get();
                    return (Long) MeasurementFlagFactory.factory.createLong(27, 60000L,
                            "measurement.alarm_manager.minimum_interval").get();
                }
            case 12:
                {
                    List names = FlagNames.names;
                    MeasurementFlagStore.instance.get();
                    return (Long) MeasurementFlagFactory.factory.createLong(38, 1000L,
                            "measurement.service_client.reconnect_millis").get();
                }
            case 14:
                {
                    List names = FlagNames.names;
                    MeasurementFlagStore.instance.get();
                    // The (int) cast keeps only the low 32 bits of the Long. The default 7 comes
                    // back as 7, but a value past Integer.MAX_VALUE wraps.
                    return (int) ((Long) MeasurementFlagFactory.factory.createLong(26, 7L,
                            "measurement.rb.attribution.client.min_ad_services_version").get()).longValue();
                }
            case 15:
                {
                    List names = FlagNames.names;
                    MeasurementFlagStore.instance.get();
                    return (int) ((Long) MeasurementFlagFactory.factory.createLong(54, 16L,
                            "measurement.rb.attribution.max_retry_delay_seconds").get()).longValue();
                }
            case 16:
                {
                    List names = FlagNames.names;
                    BooleanFlag flags = (BooleanFlag) FlagRoot.store.registry.value;
                    return (Boolean) BooleanFlag.FLAG.get();
                }
            case 18:
                {
                    List names = FlagNames.names;
                    MeasurementFlagStore.instance.get();
                    return (Long) MeasurementFlagFactory.factory.createLong(0, 10000L, "measurement.ad_id_cache_time").get();
                }
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Validates the template's type URL before parsing it, then parses the template value as a
     * ParsedKey with an empty extension registry. The parsed key and type URL are wrapped together
     * and returned in a SecretKey with the raw key bytes.
     */
    @Override
    public Object createPrimitive(KeyMessage key) throws GeneralSecurityException {
        KeyRequest request = (KeyRequest) key;

        KeyTemplateParams template = request.params;
        String typeUrl = template.typeUrl;
        EncryptedValue value = template.value;
        Validator.validateTypeUrl(typeUrl);
        TypeUrl parsedTypeUrl = KeyTypeRegistry.parseTypeUrl(typeUrl);
        byte[] defaultBytes = KeyWrapper.DEFAULT_BYTES;

        ParsedKey parsedKey;
        try {
            // keeps the catch clause legal when parseFrom declares no checked exception
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            parsedKey = ParsedKey.parseFrom(ByteArrayUtil.toByteArray(value), ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            // Parse failures surface as GeneralSecurityException, the only checked exception the
            // method declares.
            throw new GeneralSecurityException(e);
        }

        KeyWrapper keyWrapper = new KeyWrapper(parsedKey, parsedTypeUrl);

        SecretBytes secretBytes = request.keyValue;
        byte[] keyData = secretBytes.getData();

        return new SecretKey(keyWrapper, keyData);
    }

    /**
     * Code 11 calls close and code 13 calls onClose. Any other code only casts to NestedHandle, so
     * an object of the wrong type still throws ClassCastException but nothing is released.
     */
    @Override
    public void releaseResource(Object o) {
        switch (this.type) {
            case 11:
                ((ClosableHandle) o).close();
                return;
            case 13:
                ((CloseListener) o).onClose();
                return;
            default:
                {
                    NestedHandle nested = (NestedHandle) o;
                    return;
                }
        }
    }

    /**
     * A null name comes back as the empty string, so this never returns null; a name that is not a
     * String fails the cast.
     */
    @Override
    public Object nameOf(Object source) {
        String name = (String) ((NamedHolder) source).name;
        return name == null ? "" : name;
    }

    /**
     * Looks up the FLAC extension by reflection. It returns FlacExtractor's one-int constructor
     * only when FlacLibrary.isAvailable() returns true, and null otherwise. If either class is
     * missing, ClassNotFoundException propagates instead of null.
     */
    @Override
    public Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int[] flags = ExtractorFlags.VALUES;
        // Invoking with a null target requires isAvailable to be static. A null or non-Boolean
        // result counts as unavailable in the Boolean.TRUE.equals check.
        Object bool = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]);
        if (Boolean.TRUE.equals(bool)) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        return null;
    }

    /**
     * Always returns an error built by ErrorResult.create with code 6, a null second argument and
     * a fixed disconnect message.
     */
    @Override
    public ErrorResult getError() {
        ComponentName component = AiCoreConnection.SERVICE_COMPONENT;
        return ErrorResult.create(6, null, "AICore service disconnected");
    }

    /**
     * Copies the key bytes out of the holder and puts them, with the request's version and
     * parameter value, into a RecordResult.
     */
    @Override
    public Object toRecord(KeyMessage mae) {
        RecordRequest request = (RecordRequest) mae;
        byte[] keyBytes = ((KeyHolder) request.keyHolder.value).getBytes();
        return new RecordResult(keyBytes, request.version, request.params.value);
    }
}
