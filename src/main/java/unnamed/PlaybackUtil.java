/*
 * Groups unrelated helpers behind one class that implements several callback interfaces at once.
 * Static methods do standalone work: normalizing codec names, projecting Kotlin type arguments,
 * parsing vendor names, language codes and npt times, building a default interval config and
 * registering encoders. Instances carry only an int type, and only toString reads it, so every
 * interface method behaves the same for all fourteen shared constants and for the lazily created
 * singleton. Most interface methods return fixed values; transcode wraps animated image decoders
 * in drawables, and apply, also reached through convertToJS, turns a Pair into a JS value.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.TagBundle;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.avif.AVIFDrawable;
import com.github.penfeizhou.animation.avif.decode.AVIFDecoder;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.gif.GifDrawable;
import com.github.penfeizhou.animation.gif.decode.GifDecoder;
import com.github.penfeizhou.animation.glide.AnimationDecoderOption;
import com.github.penfeizhou.animation.webp.WebPDrawable;
import com.github.penfeizhou.animation.webp.decode.WebPDecoder;
import com.google.firebase.encoders.config.EncoderConfig;

import expo.modules.kotlin.jni.ReturnType;
import expo.modules.kotlin.types.JSTypeConverter;
import expo.modules.kotlin.types.JSTypeConverterHelperKt;
import expo.modules.kotlin.types.JSTypeConverterProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class PlaybackUtil implements ResourceTranscoder, InstanceFactory, SuspendPredicate, JSTypeConverter, CaptureResultInfo, VersionProvider, ValueMapper {

    /**
     * Null until initInstance runs; after that it holds one instance with type 0, which toString
     * prints in Object's default form.
     */
    public static PlaybackUtil instance;

    /**
     * Within this class only toString reads it; two instances with the same type are still
     * unequal, since equals is Object's identity check.
     */
    public final int type;

    public PlaybackUtil(int i) {
        this.type = i;
    }

    /**
     * Shared instances for types 1 to 14; of these only TYPE_CODE_6 gets a name from toString.
     */
    public static final PlaybackUtil TYPE_CODE_1 = new PlaybackUtil(1);
    public static final PlaybackUtil TYPE_CODE_2 = new PlaybackUtil(2);
    public static final PlaybackUtil TYPE_CODE_3 = new PlaybackUtil(3);
    public static final PlaybackUtil TYPE_CODE_4 = new PlaybackUtil(4);
    public static final PlaybackUtil TYPE_CODE_5 = new PlaybackUtil(5);
    public static final PlaybackUtil TYPE_CODE_6 = new PlaybackUtil(6);

    public static final PlaybackUtil TYPE_CODE_7 = new PlaybackUtil(7);
    public static final PlaybackUtil TYPE_CODE_8 = new PlaybackUtil(8);
    public static final PlaybackUtil TYPE_CODE_9 = new PlaybackUtil(9);
    public static final PlaybackUtil TYPE_CODE_10 = new PlaybackUtil(10);
    public static final PlaybackUtil TYPE_CODE_11 = new PlaybackUtil(11);
    public static final PlaybackUtil TYPE_CODE_12 = new PlaybackUtil(12);
    public static final PlaybackUtil TYPE_CODE_13 = new PlaybackUtil(13);
    public static final PlaybackUtil TYPE_CODE_14 = new PlaybackUtil(14);

    /**
     * Trims the name and lowercases it with the root locale, then maps sample-entry tags and
     * aliases to decoder-style names; anything unmatched comes back in that normalized form. For
     * example "HVC1" and "hev1" both give "hevc", "MP4A" gives "aac" and "Opus" gives "opus".
     * Locale.ROOT keeps the lowercasing independent of the device language.
     */
    public static final String normalizeCodecName(String codecName) {
        String code = StringUtils.trim(codecName).toString().toLowerCase(Locale.ROOT);
        switch (code) {
            case "avc1":
                return "h264";
            case "hev1":
            case "hvc1":
                return "hevc";
            case "mp4a":
                return "aac";
            case "a52":
                return "ac3";
            case "eac3":
                // eac3 and, below, ass map to themselves, the same result the fallback would give.
                return "eac3";
            case "wvtt":
                return "webvtt";
            case "srt":
            case "subt":
                return "subrip";
            case "ass":
            case "ssa":
                return "ass";
            case "tx3g":
                return "mov_text";
            case "mpga":
                return "mp3";
            case "mpgv":
                return "mpeg2video";
        }
        // Repeats the normalization done for code, so an unmatched name returns exactly the key
        // the switch tested.
        return StringUtils.trim(codecName).toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Chooses the type argument for a Java type parameter: the given type, invariant, for ordinary
     * use, and for raw use an out-projection, a star projection or Nothing, depending on the
     * parameter's variance and the given type.
     */
    public static TypeProjection projectType(TypeParameterDescriptor thisDescriptor, JavaTypeAttributes projection, TypeParameterUpperBoundEraser erasedUpperBound, KotlinType typeParameter) {
        JavaTypeAttributes projectionKind = projection;
        // These calls only throw NullPointerException when projection or erasedUpperBound is null.
        projection.getClass();
        erasedUpperBound.getClass();
        // Non-raw attributes are forced to INFLEXIBLE, so only raw attributes can reach the
        // flexible cases below.
        if (!projectionKind.isRaw()) {
            projectionKind = projection.withFlexibility(JavaTypeFlexibility.INFLEXIBLE);
        }
        switch (projectionKind.getFlexibility()) {
            case FLEXIBLE_LOWER_BOUND:
            case FLEXIBLE_UPPER_BOUND:
                // A parameter that does not allow out-variance gets an invariant argument bounded
                // of the built-ins' Nothing type. Nothing else in this branch is checked
                // for it.
                if (!thisDescriptor.getVariance().getAllowsOutPosition()) {
                    return new TypeProjectionImpl(Variance.INVARIANT, DescriptorUtilsKt.getBuiltIns(thisDescriptor).getNothingType());
                }
                // A given type whose type constructor has parameters becomes an out-projection;
                // one without parameters falls back to a star projection for the descriptor.
                if (!typeParameter.getConstructor().getParameters().isEmpty()) {
                    return new TypeProjectionImpl(Variance.OUT_VARIANCE, typeParameter);
                }
                return TypeUtils.makeStarProjection(thisDescriptor, projectionKind);
            case INFLEXIBLE:
                // Ordinary, non-raw use keeps the given type exactly, with invariant variance.
                return new TypeProjectionImpl(Variance.INVARIANT, typeParameter);
            default:
                // null is returned only if Diagnostics.unreachable() returns normally.
                Diagnostics.unreachable();
                return null;
        }
    }

    /**
     * Accepts each vendor spelled in capitals, with a capital first letter or in lower case; any
     * other spelling, such as "gOOGLE" or "Google " with a trailing space, gives Vendor.Unknown. A
     * null name throws NullPointerException, as any switch on a null String does.
     */
    public static Vendor parseVendor(String name) {
        switch (name) {
            case "GOOGLE":
                Vendor googleVendor = Vendor.Google;
                return googleVendor;
            case "HORIZON":
                Vendor horizonVendor = Vendor.Horizon;
                return horizonVendor;
            case "APPLE":
                Vendor appleVendor = Vendor.Apple;
                return appleVendor;
            case "AMAZON":
                Vendor amazonVendor = Vendor.Amazon;
                return amazonVendor;
            case "Google":
                Vendor googleVendor2 = Vendor.Google;
                return googleVendor2;
            case "Horizon":
                Vendor horizonVendor3 = Vendor.Horizon;
                return horizonVendor3;
            case "Apple":
                Vendor appleVendor2 = Vendor.Apple;
                return appleVendor2;
            case "Amazon":
                Vendor amazonVendor2 = Vendor.Amazon;
                return amazonVendor2;
            case "google":
                Vendor googleVendor3 = Vendor.Google;
                return googleVendor3;
            case "horizon":
                Vendor horizonVendor2 = Vendor.Horizon;
                return horizonVendor2;
            case "apple":
                Vendor appleVendor3 = Vendor.Apple;
                return appleVendor3;
            case "amazon":
                Vendor amazonVendor3 = Vendor.Amazon;
                return amazonVendor3;
            case "unknown":
                Vendor unknownVendor = Vendor.Unknown;
                return unknownVendor;
            case "UNKNOWN":
                Vendor unknownVendor2 = Vendor.Unknown;
                return unknownVendor2;
            case "Unknown":
                Vendor unknownVendor3 = Vendor.Unknown;
                return unknownVendor3;
            default:
                Vendor unknownVendor4 = Vendor.Unknown;
                return unknownVendor4;
        }
    }

    /**
     * Every instance reports an empty capture: no CaptureResult, UNKNOWN focus, white balance and
     * exposure states, an empty tag bundle and a timestamp of -1, alongside a fixed false from
     * isEnabled and version 1.
     */
    @Override
    public CaptureResult getCaptureResult() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Converts a language code that uses _ or - as separator to its lowercase three-letter ISO 639
     * code; "en_US" becomes "en-US" and then "eng". When the locale has no three-letter code,
     * getISO3Language throws MissingResourceException and the input comes back lowercased instead.
     */
    public static final String toIso3Language(String language) {
        try {
            String tag = language.replace('_', '-');
            return Locale.forLanguageTag(tag).getISO3Language().toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            // language must not be null: this fallback dereferences it again, so the
            // NullPointerException from replace is thrown a second time here.
            return language.toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Reads the start of an npt range in milliseconds, or null when the value is absent,
     * malformed, negative or too large. For "npt=1:02:03.5-" the parts 1, 02 and 03.5 accumulate
     * as 1, then 1*60+2 = 62, then 62*60+3.5 = 3723.5 seconds, giving 3723500. "npt=12.25-" gives
     * 12250, while "npt=1:30-" has two parts and gives null.
     */
    public static Long parseNptToMillis(String str) {
        if (str != null && StringMatch.startsWith(StringUtils.trim(str).toString(), "npt=", false)) {
            // Only the text between "npt=" and the first '-' is used, so the end of the range is
            // never read.
            List p = StringUtils.splitBy(StringUtils.substringBefore(StringUtils.substringAfter(StringUtils.trim(str).toString(), "npt="), '-'), new char[]{':'});
            if (p.size() == 1 || p.size() == 3) {
                double secs = 0.0d;
                // hh:mm:ss or plain seconds; each part must be a finite non-negative number
                for (String part : (List<String>) p) {
                    Double e = NumberParsing.toDoubleOrNull(part);
                    if (e != null) {
                        double doubleValue = e;
                        // Rejects negative parts, and the magnitude test also rejects infinity and
                        // NaN, since any comparison with NaN is false.
                        if (!(doubleValue < 0.0d) && Math.abs(doubleValue) <= Double.MAX_VALUE) {
                            secs = secs * 60.0d + doubleValue;
                            continue;
                        }
                    }
                    return null;
                }
                // Seconds below 9.223372036854776E15 stay below Long.MAX_VALUE once multiplied by
                // 1000; the cast drops any fraction of a millisecond, so 1.0005 seconds gives
                // 1000.
                if (!(Math.abs(secs) > Double.MAX_VALUE) && secs < 9.223372036854776E15d) {
                    return (long) (secs * 1000.0d);
                }
            }
        }
        return null;
    }


    @Override
    public CameraCaptureMetaData.AfState getFocusStatus() {
        return CameraCaptureMetaData.AfState.UNKNOWN;
    }

    @Override
    public CameraCaptureMetaData.AwbState getWhiteBalanceStatus() {
        return CameraCaptureMetaData.AwbState.UNKNOWN;
    }

    @Override
    public CameraCaptureMetaData.AeState getExposureStatus() {
        return CameraCaptureMetaData.AeState.UNKNOWN;
    }

    @Override
    public TagBundle getTags() {
        return TagBundle.emptyBundle();
    }

    @Override
    public long getTimestamp() {
        return -1;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Only types 6 and 17 have names; 17 is not among the static constants, so
     * "CompositionErrorContext" appears only for an instance built with new PlaybackUtil(17), and
     * every other type falls back to Object's class-and-hash form.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 6:
                return "Start";
            case 17:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    /**
     * synchronized makes concurrent first calls create a single instance; later calls leave the
     * existing one in place.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new PlaybackUtil(0);
        }
    }

    /**
     * Builds a config with its own unseeded Random, a minimum capture interval of 2 minutes
     * (120,000,000,000 ns), a maximum capture total of 1 second (1,000,000,000 ns) and the ratios
     * 1.6 and 0.2. Each call returns a new object, so a caller can change one without affecting
     * others.
     */
    public static IntervalConfig createDefaultConfig() {
        IntervalConfig config = new IntervalConfig();
        config.rng = new Random();
        config.minCaptureInterval = TimeUnit.MINUTES.toNanos(2);
        config.captureRatio = 1.6d;
        config.adaptiveRatio = 0.2d;
        config.maxCaptureTotal = TimeUnit.SECONDS.toNanos(1);
        return config;
    }

    /**
     * Each call creates a fresh SHA-256 digest, so sinks never share digest state. Java platforms
     * are required to support SHA-256, so the catch path is not expected; null is returned only if
     * Diagnostics.propagate returns normally.
     */
    @Override
    public final Object create() {
        try {
            return new DigestSink(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException exception) {
            Diagnostics.propagate(exception);
            return null;
        }
    }

    /**
     * Answers false at once and never suspends, whatever the request.
     */
    @Override
    public final Object check(CheckRequest request, Continuation continuation) {
        return Boolean.FALSE;
    }

    /**
     * The reported return type is WRITEABLE_ARRAY for every instance, regardless of the value
     * apply produces.
     */
    @Override
    public final ReturnType getReturnType() {
        return ReturnType.WRITEABLE_ARRAY;
    }

    /**
     * Expo's converter entry point: the same conversion as apply.
     */
    @Override
    public Object convertToJS(Object value) {
        return apply(value);
    }


    /**
     * Registers one encoder object for each value class on the given config. Lookups are keyed by
     * the class literal, so each pairing holds even where an encoder's name does not follow its
     * class. Every encoder here comes from a static field, so a repeated call registers the same
     * objects again.
     */
    public void registerTypeAdapters(EncoderConfig viewModelFactory) {

        viewModelFactory.registerEncoder(ModelEvent.class, ModelEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DownloadEvent.class, DownloadEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InferenceEvent.class, InferenceEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PipelineEvent.class, PipelineEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DetectorEvent.class, DetectorEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ParcelWriter.class, ParcelWriterEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ScannerEvent.class, ScannerEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ImageEvent.class, ImageEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FrameEvent.class, FrameEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CameraEvent.class, CameraEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SessionEvent.class, SessionEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DeviceEvent.class, DeviceEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LanguageEvent.class, LanguageEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TranslationEvent.class, TranslationEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TextEvent.class, TextEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FaceEvent.class, FaceEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(BarcodeEvent.class, BarcodeEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PoseEvent.class, PoseEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SegmentationEvent.class, SegmentationEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LabelEvent.class, LabelEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(EntityEvent.class, EntityEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InkEvent.class, InkEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ReplyEvent.class, ReplyEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ObjectEvent.class, ObjectEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TrackingEvent.class, TrackingEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(AcceleratorEvent.class, AcceleratorEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LatencyEvent.class, LatencyEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(MemoryEvent.class, MemoryEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(StorageEvent.class, StorageEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CacheEvent.class, CacheEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ErrorEvent.class, ErrorEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ConfigEvent.class, ConfigEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FeatureEvent.class, FeatureEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LandmarkEvent.class, LandmarkEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ContourEvent.class, ContourEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(QualityEvent.class, QualityEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(OrientationEvent.class, OrientationEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ResolutionEvent.class, ResolutionEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ModelSummary.class, ModelSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DownloadSummary.class, DownloadSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InferenceSummary.class, InferenceSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PipelineSummary.class, PipelineSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DetectorSummary.class, DetectorSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ScannerSummary.class, ScannerSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ImageSummary.class, ImageSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FrameSummary.class, FrameSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CameraSummary.class, CameraSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SessionSummary.class, SessionSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DeviceSummary.class, DeviceSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LanguageSummary.class, LanguageSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TranslationSummary.class, TranslationSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TextSummary.class, TextSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FaceSummary.class, FaceSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(BarcodeSummary.class, BarcodeSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PoseSummary.class, PoseSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SegmentationSummary.class, SegmentationSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LabelSummary.class, LabelSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(EntitySummary.class, EntitySummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InkSummary.class, InkSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ReplySummary.class, ReplySummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(IoStreams.class, IoStreamsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ObjectSummary.class, ObjectSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TrackingSummary.class, TrackingSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(AcceleratorSummary.class, AcceleratorSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LatencySummary.class, LatencySummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(MemorySummary.class, MemorySummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(StorageSummary.class, StorageSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CacheSummary.class, CacheSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ErrorSummary.class, ErrorSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ConfigSummary.class, ConfigSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(odh.class, HandlerEventEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FeatureSummary.class, FeatureSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CrashReporter.class, TypeAdapterRegistry.INSTANCE);

        viewModelFactory.registerEncoder(LandmarkSummary.class, LandmarkSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ContourSummary.class, ContourSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(QualitySummary.class, QualitySummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(OrientationSummary.class, OrientationSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ResolutionSummary.class, ResolutionSummaryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ModelMetrics.class, ModelMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DownloadMetrics.class, DownloadMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InferenceMetrics.class, InferenceMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PipelineMetrics.class, PipelineMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ViewTreeOwners.class, ViewTreeOwnersEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DetectorMetrics.class, EventSerializerFactory.INSTANCE);

        viewModelFactory.registerEncoder(ScannerMetrics.class, ScannerMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ImageMetrics.class, ImageMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FrameStatistics.class, FrameStatisticsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CameraMetrics.class, CameraMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SessionMetrics.class, SessionMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DeviceMetrics.class, DeviceMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LanguageMetrics.class, LanguageMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TranslationMetrics.class, TranslationMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(BitUtil.class, BitUtilEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TextMetrics.class, TextMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FaceMetrics.class, FaceMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(BarcodeMetrics.class, BarcodeMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PoseMetrics.class, PoseMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(RemoteMessageMapper.class, RemoteMessageMapperEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SegmentationMetrics.class, SegmentationMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LabelMetrics.class, LabelMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(EntityMetrics.class, EntityMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(BillingErrors.class, BillingErrorsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InkMetrics.class, InkMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ReplyMetrics.class, ReplyMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ObjectMetrics.class, ObjectMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TrackingMetrics.class, TrackingMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(AcceleratorMetrics.class, AcceleratorMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LatencyMetrics.class, LatencyMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(MemoryMetrics.class, MemoryMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DoubleRounder.class, DoubleRounderEncoder.INSTANCE);

        viewModelFactory.registerEncoder(StorageMetrics.class, SchemaRegistryCore.INSTANCE);

        viewModelFactory.registerEncoder(CacheMetrics.class, CacheMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ErrorMetrics.class, ErrorMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ConfigMetrics.class, ConfigMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FeatureMetrics.class, FeatureMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LandmarkMetrics.class, NullSafeCastChecker.INSTANCE);

        viewModelFactory.registerEncoder(ContourMetrics.class, ContourMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(QualityMetrics.class, QualityMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(OrientationMetrics.class, OrientationMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ResolutionMetrics.class, ResolutionMetricsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ModelOptions.class, ModelOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DownloadOptions.class, DownloadOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InferenceOptions.class, InferenceOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PipelineOptions.class, PipelineOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(KeyExtractor.class, KeyExtractorEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ScannerOptions.class, ScannerOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ImageOptions.class, ImageOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FrameOptions.class, FrameOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CameraOptions.class, CameraOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SessionOptions.class, SessionOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DeviceOptions.class, DeviceOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LanguageOptions.class, LanguageOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TranslationOptions.class, TranslationOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CoroutineScopes.class, CoroutineScopesEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TextOptions.class, TextOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FaceOptions.class, FaceOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(BarcodeOptions.class, BarcodeOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PoseOptions.class, PoseOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SegmentationOptions.class, SchemaBinder.INSTANCE);

        viewModelFactory.registerEncoder(LabelOptions.class, LabelOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ContextFactory.class, ContextFactoryEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DrawableUtil.class, DrawableUtilEncoder.INSTANCE);

        viewModelFactory.registerEncoder(EntityOptions.class, EntityOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InkOptions.class, CurveRegistry.INSTANCE);

        viewModelFactory.registerEncoder(ReplyOptions.class, ReplyOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ObjectOptions.class, ObjectOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TrackingOptions.class, TrackingOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(AcceleratorOptions.class, AcceleratorOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LatencyOptions.class, LatencyOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(MemoryOptions.class, MemoryOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(StorageOptions.class, ClassSerializer.INSTANCE);

        viewModelFactory.registerEncoder(CacheOptions.class, SimpleTypeAdapter.INSTANCE);

        viewModelFactory.registerEncoder(ErrorOptions.class, ErrorOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ConfigOptions.class, ConfigOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(StringInterleaver.class, StringInterleaverEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FeatureOptions.class, FeatureOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LandmarkOptions.class, LandmarkOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ContourOptions.class, ContourOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(QualityOptions.class, QualityOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(OrientationOptions.class, OrientationOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ResolutionOptions.class, ResolutionOptionsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ModelDetails.class, ModelDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(KotlinMetadataReader.class, KotlinMetadataReaderEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DownloadDetails.class, DownloadDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InferenceDetails.class, InferenceDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PipelineDetails.class, PipelineDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DetectorDetails.class, DetectorDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ScannerDetails.class, EventSerializerRegistry.INSTANCE);

        // This encoder comes from a lowercase instance field, unlike the INSTANCE fields used by
        // the other registrations.
        viewModelFactory.registerEncoder(ImageDetails.class, EventMessageSchema.instance);

        viewModelFactory.registerEncoder(FrameDetails.class, FrameDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CameraDetails.class, CameraDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SessionDetails.class, SessionDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LanguageDetails.class, LanguageDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TranslationDetails.class, TranslationDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TextDetails.class, TextDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(FaceDetails.class, FaceDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(BarcodeDetails.class, BarcodeDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(PoseDetails.class, PoseDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(SegmentationDetails.class, SegmentationDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LabelDetails.class, LabelDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(EntityDetails.class, EntityDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(InkDetails.class, InkDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ReplyDetails.class, ReplyDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ObjectDetails.class, ObjectDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(TrackingDetails.class, TrackingDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(AcceleratorDetails.class, AcceleratorDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LatencyDetails.class, LatencyDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(MemoryDetails.class, MemoryDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(StorageDetails.class, StorageDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(CacheDetails.class, CacheDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ErrorDetails.class, EventBinderRegistry.INSTANCE);

        viewModelFactory.registerEncoder(ConfigDetails.class, ProtoFieldConsumer.INSTANCE);

        viewModelFactory.registerEncoder(FeatureDetails.class, FeatureDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(LandmarkDetails.class, LandmarkDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ContourDetails.class, ContourDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(QualityDetails.class, QualityDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(OrientationDetails.class, OrientationDetailsEncoder.INSTANCE);

        viewModelFactory.registerEncoder(ResolutionDetails.class, ResolutionDetailsEncoder.INSTANCE);
    }

    /**
     * Wraps a decoded image in a drawable that does not auto-play and measures its bounds as the
     * NO_ANIMATION_BOUNDS_MEASURE option says. The final argument, 0 to 3, records which of the
     * four image kinds was wrapped. Any other image kind gives null, which callers must handle.
     */
    @Override
    public Resource transcode(Resource frescoDrawable, Options imageRequest) {
        // The resource must hold a FrameSeqDecoder, or this cast throws ClassCastException.
        FrameSeqDecoder frescoImage = (FrameSeqDecoder) frescoDrawable.get();
        // Unboxing throws NullPointerException if the option has no value. It throws
        // ClassCastException if the value is not a Boolean.
        boolean booleanValue = (Boolean) imageRequest.get(AnimationDecoderOption.NO_ANIMATION_BOUNDS_MEASURE);
        // The branches differ only in drawable class and in the index passed last, so a new format
        // would need its own branch and the next index, 4.
        if (frescoImage instanceof APNGDecoder) {
            FrameAnimationDrawable drawable = new APNGDrawable((APNGDecoder) frescoImage);
            drawable.setAutoPlay(false);
            drawable.setNoMeasure(booleanValue);
            return new WrappedResource(drawable, drawable, 0);
        } else if (frescoImage instanceof WebPDecoder) {
            FrameAnimationDrawable drawable = new WebPDrawable((WebPDecoder) frescoImage);
            drawable.setAutoPlay(false);
            drawable.setNoMeasure(booleanValue);
            return new WrappedResource(drawable, drawable, 1);
        } else if (frescoImage instanceof GifDecoder) {
            FrameAnimationDrawable drawable = new GifDrawable((GifDecoder) frescoImage);
            drawable.setAutoPlay(false);
            drawable.setNoMeasure(booleanValue);
            return new WrappedResource(drawable, drawable, 2);
        } else if (frescoImage instanceof AVIFDecoder) {
            FrameAnimationDrawable drawable = new AVIFDrawable((AVIFDecoder) frescoImage);
            drawable.setAutoPlay(false);
            drawable.setNoMeasure(booleanValue);
            return new WrappedResource(drawable, drawable, 3);
        }
        return null;
    }

    /**
     * Input must be a Pair or null, else the cast throws ClassCastException; null passes through
     * as null, and a Pair is converted with Expo's default container provider.
     */
    @Override
    public Object apply(Object input) {
        Pair pair = (Pair) input;
        if (pair != null) {
            return JSTypeConverterHelperKt.toJSValue(pair, JSTypeConverterProvider.DefaultContainerProvider.INSTANCE);
        }
        return null;
    }
}
