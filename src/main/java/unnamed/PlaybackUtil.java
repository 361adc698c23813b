package unnamed;

import android.hardware.camera2.CaptureResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Implements many interfaces with fixed answers. The only state is type, which matters only to
 * toString.
 */
public final class PlaybackUtil implements ResourceWrapperFactory, InstanceFactory, SuspendPredicate, ReturnTypeProvider, CaptureResultInfo, VersionProvider, ValueMapper {

    /**
     * Shared instance with type 0. It is set only by initInstance and stays null until that runs.
     */
    public static PlaybackUtil instance;

    /**
     * Code given at construction. toString names only 6 and 17; every other value prints Object's
     * default form.
     */
    public final int type;

    public PlaybackUtil(int i) {
        this.type = i;
    }

    /**
     * Preset codes 1 to 14. TYPE_CODE_6 prints "Start". No preset here carries 17.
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
     * Maps a codec tag to one canonical name after trimming and lowercasing, so " AVC1 " gives
     * "h264" and "HVC1" gives "hevc". Locale.ROOT keeps the lowercasing the same on every device
     * locale. A tag with no alias comes back trimmed and lowercased, so "VP9" gives "vp9".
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
        // Fallback; this produces the same string as code.
        return StringUtils.trim(codecName).toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Picks the type argument for a type parameter. Only raw attributes are used as passed. Any
     * others are copied with Flexibility.INFLEXIBLE first.
     */
    public static ArgumentProjection projectType(TypeParameterInfo thisDescriptor, ErasureAttributes projection, Holder2 erasedUpperBound, TypeRef typeParameter) {
        ErasureAttributes projectionKind = projection;
        // getClass() throws NullPointerException for a null projection or erasedUpperBound before
        // any work is done.
        projection.getClass();
        erasedUpperBound.getClass();
        if (!projectionKind.isRaw) {
            projectionKind = ErasureAttributes.copy(projection, Flexibility.INFLEXIBLE, false, null, null, 61);
        }
        // Branches on ordinal(), so reordering the Flexibility constants changes which branch each
        // value takes.
        switch (projectionKind.flexibility.ordinal()) {
            case 0:
            case 1:
                // A parameter that does not allow out-variance gets an invariant argument bounded
                // by the built-ins' default upper bound. Nothing else in this branch is checked
                // for it.
                if (!thisDescriptor.getVarianceInfo().allowsOut) {
                    return new TypeArgument(TypeDescriptors.builtInsOf(thisDescriptor).defaultUpperBound(), ProjectionVariance.INVARIANT);
                }
                // A typeParameter whose constructor has parameters becomes an out-projection. A
                // parameterless one becomes a star projection.
                if (!typeParameter.getConstructor().getParameters().isEmpty()) {
                    return new TypeArgument(typeParameter, ProjectionVariance.OUT_VARIANCE);
                }
                return StarProjections.starProjectionFor(thisDescriptor, projectionKind);
            case 2:
                return new TypeArgument(typeParameter, ProjectionVariance.INVARIANT);
            default:
                // Any ordinal other than 0 to 2 ends here. null is returned only if
                // Diagnostics.unreachable() returns normally.
                Diagnostics.unreachable();
                return null;
        }
    }

    /**
     * Matches whole strings only, in three spellings each: all caps, leading capital, or all
     * lowercase. A mixed-case name such as "GooGle", and any other name, gives Vendor.Unknown. A
     * null name throws NullPointerException from the string switch.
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
     * Fixed answers: no capture result, and isEnabled is always false.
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
     * Converts a language or locale code to its three-letter ISO 639 code. Underscores become
     * hyphens first so the text parses as a language tag, for example "en_US" gives "eng" and
     * "pt-BR" gives "por". If the lookup throws, for instance when no three-letter code exists,
     * the input is returned lowercased. A null language throws NullPointerException from the catch
     * block.
     */
    public static final String toIso3Language(String language) {
        try {
            String tag = language.replace('_', '-');
            return Locale.forLanguageTag(tag).getISO3Language().toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            return language.toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Reads the start of an "npt=" time range as milliseconds. It uses the text after "npt=" up to
     * the first '-', split on ':'. Only one or three parts are accepted, so "npt=1:30-" gives
     * null. Example: "npt=1:02:03.5-" is 1*3600 + 2*60 + 3.5 = 3723.5 s, which gives 3723500.
     * "npt=10-20" gives 10000. "npt=now-" gives null.
     */
    public static Long parseNptToMillis(String str) {
        if (str != null && StringMatch.startsWith(StringUtils.trim(str).toString(), "npt=", false)) {
            List p = StringUtils.split(StringUtils.substringBefore(StringUtils.substringAfter(StringUtils.trim(str).toString(), "npt="), '-'), new char[]{':'});
            if (p.size() == 1 || p.size() == 3) {
                double secs = 0.0d;
                // hh:mm:ss or plain seconds; each part must be a finite non-negative number
                for (String part : (List<String>) p) {
                    Double e = NumberParsing.toDoubleOrNull(part);
                    if (e != null) {
                        double doubleValue = e;
                        // NaN fails the Math.abs test as well, so it is rejected with negative and
                        // infinite parts.
                        if (!(doubleValue < 0.0d) && Math.abs(doubleValue) <= Double.MAX_VALUE) {
                            secs = secs * 60.0d + doubleValue;
                            continue;
                        }
                    }
                    return null;
                }
                // 9.223372036854776E15 s times 1000 is about Long.MAX_VALUE ms, so the cast stays
                // in range. The cast truncates fractions, so 2.5009 s gives 2500 ms. A sum that
                // overflowed to infinity is rejected here.
                if (!(Math.abs(secs) > Double.MAX_VALUE) && secs < 9.223372036854776E15d) {
                    return (long) (secs * 1000.0d);
                }
            }
        }
        return null;
    }


    /**
     * Fixed placeholder values: all statuses UNKNOWN, empty tags, and a timestamp of -1.
     */
    @Override
    public FocusStatus getFocusStatus() {
        return FocusStatus.UNKNOWN;
    }

    @Override
    public WhiteBalanceStatus getWhiteBalanceStatus() {
        return WhiteBalanceStatus.UNKNOWN;
    }

    @Override
    public ExposureStatus getExposureStatus() {
        return ExposureStatus.UNKNOWN;
    }

    @Override
    public CaptureTags getTags() {
        return CaptureTags.EMPTY;
    }

    @Override
    public long getTimestamp() {
        return -1;
    }

    /**
     * Constant version 1, whatever the type.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public final String toString() {
        // Only codes 6 and 17 have names. The shared instance (code 0) and the other presets use
        // Object.toString.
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
     * Creates the shared instance on the first call. Later calls leave it unchanged.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new PlaybackUtil(0);
        }
    }

    /**
     * Each call builds a new config with its own unseeded Random. minCaptureInterval is 2 min =
     * 120,000,000,000 ns. maxCaptureTotal is 1 s = 1,000,000,000 ns.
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
     * Each call returns a new sink over a new SHA-256 digest. Every Java platform must provide
     * SHA-256, so the catch is not expected to run. null is returned only if Diagnostics.propagate
     * returns normally.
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
     * Always answers FALSE at once. The request and continuation are never used.
     */
    @Override
    public final Object check(CheckRequest request, Continuation2 continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final ValueKind getReturnType() {
        return ValueKind.WRITEABLE_ARRAY;
    }


    /**
     * Registers one encoder instance per class through create2. Several classes are paired with an
     * encoder whose name does not match, such as DetectorMetrics with EventSerializerFactory and
     * odh with HandlerEventEncoder. Keep each pair exactly as written rather than matching by
     * name.
     */
    public void registerTypeAdapters(ViewModelFactory viewModelFactory) {

        viewModelFactory.create2(ModelEvent.class, ModelEventEncoder.INSTANCE);

        viewModelFactory.create2(DownloadEvent.class, DownloadEventEncoder.INSTANCE);

        viewModelFactory.create2(InferenceEvent.class, InferenceEventEncoder.INSTANCE);

        viewModelFactory.create2(PipelineEvent.class, PipelineEventEncoder.INSTANCE);

        viewModelFactory.create2(DetectorEvent.class, DetectorEventEncoder.INSTANCE);

        viewModelFactory.create2(ParcelWriter.class, ParcelWriterEncoder.INSTANCE);

        viewModelFactory.create2(ScannerEvent.class, ScannerEventEncoder.INSTANCE);

        viewModelFactory.create2(ImageEvent.class, ImageEventEncoder.INSTANCE);

        viewModelFactory.create2(FrameEvent.class, FrameEventEncoder.INSTANCE);

        viewModelFactory.create2(CameraEvent.class, CameraEventEncoder.INSTANCE);

        viewModelFactory.create2(SessionEvent.class, SessionEventEncoder.INSTANCE);

        viewModelFactory.create2(DeviceEvent.class, DeviceEventEncoder.INSTANCE);

        viewModelFactory.create2(LanguageEvent.class, LanguageEventEncoder.INSTANCE);

        viewModelFactory.create2(TranslationEvent.class, TranslationEventEncoder.INSTANCE);

        viewModelFactory.create2(TextEvent.class, TextEventEncoder.INSTANCE);

        viewModelFactory.create2(FaceEvent.class, FaceEventEncoder.INSTANCE);

        viewModelFactory.create2(BarcodeEvent.class, BarcodeEventEncoder.INSTANCE);

        viewModelFactory.create2(PoseEvent.class, PoseEventEncoder.INSTANCE);

        viewModelFactory.create2(SegmentationEvent.class, SegmentationEventEncoder.INSTANCE);

        viewModelFactory.create2(LabelEvent.class, LabelEventEncoder.INSTANCE);

        viewModelFactory.create2(EntityEvent.class, EntityEventEncoder.INSTANCE);

        viewModelFactory.create2(InkEvent.class, InkEventEncoder.INSTANCE);

        viewModelFactory.create2(ReplyEvent.class, ReplyEventEncoder.INSTANCE);

        viewModelFactory.create2(ObjectEvent.class, ObjectEventEncoder.INSTANCE);

        viewModelFactory.create2(TrackingEvent.class, TrackingEventEncoder.INSTANCE);

        viewModelFactory.create2(AcceleratorEvent.class, AcceleratorEventEncoder.INSTANCE);

        viewModelFactory.create2(LatencyEvent.class, LatencyEventEncoder.INSTANCE);

        viewModelFactory.create2(MemoryEvent.class, MemoryEventEncoder.INSTANCE);

        viewModelFactory.create2(StorageEvent.class, StorageEventEncoder.INSTANCE);

        viewModelFactory.create2(CacheEvent.class, CacheEventEncoder.INSTANCE);

        viewModelFactory.create2(ErrorEvent.class, ErrorEventEncoder.INSTANCE);

        viewModelFactory.create2(ConfigEvent.class, ConfigEventEncoder.INSTANCE);

        viewModelFactory.create2(FeatureEvent.class, FeatureEventEncoder.INSTANCE);

        viewModelFactory.create2(LandmarkEvent.class, LandmarkEventEncoder.INSTANCE);

        viewModelFactory.create2(ContourEvent.class, ContourEventEncoder.INSTANCE);

        viewModelFactory.create2(QualityEvent.class, QualityEventEncoder.INSTANCE);

        viewModelFactory.create2(OrientationEvent.class, OrientationEventEncoder.INSTANCE);

        viewModelFactory.create2(ResolutionEvent.class, ResolutionEventEncoder.INSTANCE);

        viewModelFactory.create2(ModelSummary.class, ModelSummaryEncoder.INSTANCE);

        viewModelFactory.create2(DownloadSummary.class, DownloadSummaryEncoder.INSTANCE);

        viewModelFactory.create2(InferenceSummary.class, InferenceSummaryEncoder.INSTANCE);

        viewModelFactory.create2(PipelineSummary.class, PipelineSummaryEncoder.INSTANCE);

        viewModelFactory.create2(DetectorSummary.class, DetectorSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ScannerSummary.class, ScannerSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ImageSummary.class, ImageSummaryEncoder.INSTANCE);

        viewModelFactory.create2(FrameSummary.class, FrameSummaryEncoder.INSTANCE);

        viewModelFactory.create2(CameraSummary.class, CameraSummaryEncoder.INSTANCE);

        viewModelFactory.create2(SessionSummary.class, SessionSummaryEncoder.INSTANCE);

        viewModelFactory.create2(DeviceSummary.class, DeviceSummaryEncoder.INSTANCE);

        viewModelFactory.create2(LanguageSummary.class, LanguageSummaryEncoder.INSTANCE);

        viewModelFactory.create2(TranslationSummary.class, TranslationSummaryEncoder.INSTANCE);

        viewModelFactory.create2(TextSummary.class, TextSummaryEncoder.INSTANCE);

        viewModelFactory.create2(FaceSummary.class, FaceSummaryEncoder.INSTANCE);

        viewModelFactory.create2(BarcodeSummary.class, BarcodeSummaryEncoder.INSTANCE);

        viewModelFactory.create2(PoseSummary.class, PoseSummaryEncoder.INSTANCE);

        viewModelFactory.create2(SegmentationSummary.class, SegmentationSummaryEncoder.INSTANCE);

        viewModelFactory.create2(LabelSummary.class, LabelSummaryEncoder.INSTANCE);

        viewModelFactory.create2(EntitySummary.class, EntitySummaryEncoder.INSTANCE);

        viewModelFactory.create2(InkSummary.class, InkSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ReplySummary.class, ReplySummaryEncoder.INSTANCE);

        viewModelFactory.create2(IoStreams.class, IoStreamsEncoder.INSTANCE);

        viewModelFactory.create2(ObjectSummary.class, ObjectSummaryEncoder.INSTANCE);

        viewModelFactory.create2(TrackingSummary.class, TrackingSummaryEncoder.INSTANCE);

        viewModelFactory.create2(AcceleratorSummary.class, AcceleratorSummaryEncoder.INSTANCE);

        viewModelFactory.create2(LatencySummary.class, LatencySummaryEncoder.INSTANCE);

        viewModelFactory.create2(MemorySummary.class, MemorySummaryEncoder.INSTANCE);

        viewModelFactory.create2(StorageSummary.class, StorageSummaryEncoder.INSTANCE);

        viewModelFactory.create2(CacheSummary.class, CacheSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ErrorSummary.class, ErrorSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ConfigSummary.class, ConfigSummaryEncoder.INSTANCE);

        viewModelFactory.create2(odh.class, HandlerEventEncoder.INSTANCE);

        viewModelFactory.create2(FeatureSummary.class, FeatureSummaryEncoder.INSTANCE);

        viewModelFactory.create2(CrashReporter.class, TypeAdapterRegistry.INSTANCE);

        viewModelFactory.create2(LandmarkSummary.class, LandmarkSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ContourSummary.class, ContourSummaryEncoder.INSTANCE);

        viewModelFactory.create2(QualitySummary.class, QualitySummaryEncoder.INSTANCE);

        viewModelFactory.create2(OrientationSummary.class, OrientationSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ResolutionSummary.class, ResolutionSummaryEncoder.INSTANCE);

        viewModelFactory.create2(ModelMetrics.class, ModelMetricsEncoder.INSTANCE);

        viewModelFactory.create2(DownloadMetrics.class, DownloadMetricsEncoder.INSTANCE);

        viewModelFactory.create2(InferenceMetrics.class, InferenceMetricsEncoder.INSTANCE);

        viewModelFactory.create2(PipelineMetrics.class, PipelineMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ViewTreeOwners.class, ViewTreeOwnersEncoder.INSTANCE);

        viewModelFactory.create2(DetectorMetrics.class, EventSerializerFactory.INSTANCE);

        viewModelFactory.create2(ScannerMetrics.class, ScannerMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ImageMetrics.class, ImageMetricsEncoder.INSTANCE);

        viewModelFactory.create2(FrameStatistics.class, FrameStatisticsEncoder.INSTANCE);

        viewModelFactory.create2(CameraMetrics.class, CameraMetricsEncoder.INSTANCE);

        viewModelFactory.create2(SessionMetrics.class, SessionMetricsEncoder.INSTANCE);

        viewModelFactory.create2(DeviceMetrics.class, DeviceMetricsEncoder.INSTANCE);

        viewModelFactory.create2(LanguageMetrics.class, LanguageMetricsEncoder.INSTANCE);

        viewModelFactory.create2(TranslationMetrics.class, TranslationMetricsEncoder.INSTANCE);

        viewModelFactory.create2(BitUtil.class, BitUtilEncoder.INSTANCE);

        viewModelFactory.create2(TextMetrics.class, TextMetricsEncoder.INSTANCE);

        viewModelFactory.create2(FaceMetrics.class, FaceMetricsEncoder.INSTANCE);

        viewModelFactory.create2(BarcodeMetrics.class, BarcodeMetricsEncoder.INSTANCE);

        viewModelFactory.create2(PoseMetrics.class, PoseMetricsEncoder.INSTANCE);

        viewModelFactory.create2(RemoteMessageMapper.class, RemoteMessageMapperEncoder.INSTANCE);

        viewModelFactory.create2(SegmentationMetrics.class, SegmentationMetricsEncoder.INSTANCE);

        viewModelFactory.create2(LabelMetrics.class, LabelMetricsEncoder.INSTANCE);

        viewModelFactory.create2(EntityMetrics.class, EntityMetricsEncoder.INSTANCE);

        viewModelFactory.create2(BillingErrors.class, BillingErrorsEncoder.INSTANCE);

        viewModelFactory.create2(InkMetrics.class, InkMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ReplyMetrics.class, ReplyMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ObjectMetrics.class, ObjectMetricsEncoder.INSTANCE);

        viewModelFactory.create2(TrackingMetrics.class, TrackingMetricsEncoder.INSTANCE);

        viewModelFactory.create2(AcceleratorMetrics.class, AcceleratorMetricsEncoder.INSTANCE);

        viewModelFactory.create2(LatencyMetrics.class, LatencyMetricsEncoder.INSTANCE);

        viewModelFactory.create2(MemoryMetrics.class, MemoryMetricsEncoder.INSTANCE);

        viewModelFactory.create2(DoubleRounder.class, DoubleRounderEncoder.INSTANCE);

        viewModelFactory.create2(StorageMetrics.class, SchemaRegistryCore.INSTANCE);

        viewModelFactory.create2(CacheMetrics.class, CacheMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ErrorMetrics.class, ErrorMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ConfigMetrics.class, ConfigMetricsEncoder.INSTANCE);

        viewModelFactory.create2(FeatureMetrics.class, FeatureMetricsEncoder.INSTANCE);

        viewModelFactory.create2(LandmarkMetrics.class, NullSafeCastChecker.INSTANCE);

        viewModelFactory.create2(ContourMetrics.class, ContourMetricsEncoder.INSTANCE);

        viewModelFactory.create2(QualityMetrics.class, QualityMetricsEncoder.INSTANCE);

        viewModelFactory.create2(OrientationMetrics.class, OrientationMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ResolutionMetrics.class, ResolutionMetricsEncoder.INSTANCE);

        viewModelFactory.create2(ModelOptions.class, ModelOptionsEncoder.INSTANCE);

        viewModelFactory.create2(DownloadOptions.class, DownloadOptionsEncoder.INSTANCE);

        viewModelFactory.create2(InferenceOptions.class, InferenceOptionsEncoder.INSTANCE);

        viewModelFactory.create2(PipelineOptions.class, PipelineOptionsEncoder.INSTANCE);

        viewModelFactory.create2(KeyExtractor.class, KeyExtractorEncoder.INSTANCE);

        viewModelFactory.create2(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ScannerOptions.class, ScannerOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ImageOptions.class, ImageOptionsEncoder.INSTANCE);

        viewModelFactory.create2(FrameOptions.class, FrameOptionsEncoder.INSTANCE);

        viewModelFactory.create2(CameraOptions.class, CameraOptionsEncoder.INSTANCE);

        viewModelFactory.create2(SessionOptions.class, SessionOptionsEncoder.INSTANCE);

        viewModelFactory.create2(DeviceOptions.class, DeviceOptionsEncoder.INSTANCE);

        viewModelFactory.create2(LanguageOptions.class, LanguageOptionsEncoder.INSTANCE);

        viewModelFactory.create2(TranslationOptions.class, TranslationOptionsEncoder.INSTANCE);

        viewModelFactory.create2(CoroutineScopes.class, CoroutineScopesEncoder.INSTANCE);

        viewModelFactory.create2(TextOptions.class, TextOptionsEncoder.INSTANCE);

        viewModelFactory.create2(FaceOptions.class, FaceOptionsEncoder.INSTANCE);

        viewModelFactory.create2(BarcodeOptions.class, BarcodeOptionsEncoder.INSTANCE);

        viewModelFactory.create2(PoseOptions.class, PoseOptionsEncoder.INSTANCE);

        viewModelFactory.create2(SegmentationOptions.class, SchemaBinder.INSTANCE);

        viewModelFactory.create2(LabelOptions.class, LabelOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ContextFactory.class, ContextFactoryEncoder.INSTANCE);

        viewModelFactory.create2(DrawableUtil.class, DrawableUtilEncoder.INSTANCE);

        viewModelFactory.create2(EntityOptions.class, EntityOptionsEncoder.INSTANCE);

        viewModelFactory.create2(InkOptions.class, CurveRegistry.INSTANCE);

        viewModelFactory.create2(ReplyOptions.class, ReplyOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ObjectOptions.class, ObjectOptionsEncoder.INSTANCE);

        viewModelFactory.create2(TrackingOptions.class, TrackingOptionsEncoder.INSTANCE);

        viewModelFactory.create2(AcceleratorOptions.class, AcceleratorOptionsEncoder.INSTANCE);

        viewModelFactory.create2(LatencyOptions.class, LatencyOptionsEncoder.INSTANCE);

        viewModelFactory.create2(MemoryOptions.class, MemoryOptionsEncoder.INSTANCE);

        viewModelFactory.create2(StorageOptions.class, ClassSerializer.INSTANCE);

        viewModelFactory.create2(CacheOptions.class, SimpleTypeAdapter.INSTANCE);

        viewModelFactory.create2(ErrorOptions.class, ErrorOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ConfigOptions.class, ConfigOptionsEncoder.INSTANCE);

        viewModelFactory.create2(StringInterleaver.class, StringInterleaverEncoder.INSTANCE);

        viewModelFactory.create2(FeatureOptions.class, FeatureOptionsEncoder.INSTANCE);

        viewModelFactory.create2(LandmarkOptions.class, LandmarkOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ContourOptions.class, ContourOptionsEncoder.INSTANCE);

        viewModelFactory.create2(QualityOptions.class, QualityOptionsEncoder.INSTANCE);

        viewModelFactory.create2(OrientationOptions.class, OrientationOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ResolutionOptions.class, ResolutionOptionsEncoder.INSTANCE);

        viewModelFactory.create2(ModelDetails.class, ModelDetailsEncoder.INSTANCE);

        viewModelFactory.create2(KotlinMetadataReader.class, KotlinMetadataReaderEncoder.INSTANCE);

        viewModelFactory.create2(DownloadDetails.class, DownloadDetailsEncoder.INSTANCE);

        viewModelFactory.create2(InferenceDetails.class, InferenceDetailsEncoder.INSTANCE);

        viewModelFactory.create2(PipelineDetails.class, PipelineDetailsEncoder.INSTANCE);

        viewModelFactory.create2(DetectorDetails.class, DetectorDetailsEncoder.INSTANCE);

        viewModelFactory.create2(ScannerDetails.class, EventSerializerRegistry.INSTANCE);

        viewModelFactory.create2(ImageDetails.class, EventMessageSchema.instance);

        viewModelFactory.create2(FrameDetails.class, FrameDetailsEncoder.INSTANCE);

        viewModelFactory.create2(CameraDetails.class, CameraDetailsEncoder.INSTANCE);

        viewModelFactory.create2(SessionDetails.class, SessionDetailsEncoder.INSTANCE);

        viewModelFactory.create2(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);

        viewModelFactory.create2(LanguageDetails.class, LanguageDetailsEncoder.INSTANCE);

        viewModelFactory.create2(TranslationDetails.class, TranslationDetailsEncoder.INSTANCE);

        viewModelFactory.create2(TextDetails.class, TextDetailsEncoder.INSTANCE);

        viewModelFactory.create2(FaceDetails.class, FaceDetailsEncoder.INSTANCE);

        viewModelFactory.create2(BarcodeDetails.class, BarcodeDetailsEncoder.INSTANCE);

        viewModelFactory.create2(PoseDetails.class, PoseDetailsEncoder.INSTANCE);

        viewModelFactory.create2(SegmentationDetails.class, SegmentationDetailsEncoder.INSTANCE);

        viewModelFactory.create2(LabelDetails.class, LabelDetailsEncoder.INSTANCE);

        viewModelFactory.create2(EntityDetails.class, EntityDetailsEncoder.INSTANCE);

        viewModelFactory.create2(InkDetails.class, InkDetailsEncoder.INSTANCE);

        viewModelFactory.create2(ReplyDetails.class, ReplyDetailsEncoder.INSTANCE);

        viewModelFactory.create2(ObjectDetails.class, ObjectDetailsEncoder.INSTANCE);

        viewModelFactory.create2(TrackingDetails.class, TrackingDetailsEncoder.INSTANCE);

        viewModelFactory.create2(AcceleratorDetails.class, AcceleratorDetailsEncoder.INSTANCE);

        viewModelFactory.create2(LatencyDetails.class, LatencyDetailsEncoder.INSTANCE);

        viewModelFactory.create2(MemoryDetails.class, MemoryDetailsEncoder.INSTANCE);

        viewModelFactory.create2(StorageDetails.class, StorageDetailsEncoder.INSTANCE);

        viewModelFactory.create2(CacheDetails.class, CacheDetailsEncoder.INSTANCE);

        viewModelFactory.create2(ErrorDetails.class, EventBinderRegistry.INSTANCE);

        viewModelFactory.create2(ConfigDetails.class, ProtoFieldConsumer.INSTANCE);

        viewModelFactory.create2(FeatureDetails.class, FeatureDetailsEncoder.INSTANCE);

        viewModelFactory.create2(LandmarkDetails.class, LandmarkDetailsEncoder.INSTANCE);

        viewModelFactory.create2(ContourDetails.class, ContourDetailsEncoder.INSTANCE);

        viewModelFactory.create2(QualityDetails.class, QualityDetailsEncoder.INSTANCE);

        viewModelFactory.create2(OrientationDetails.class, OrientationDetailsEncoder.INSTANCE);

        viewModelFactory.create2(ResolutionDetails.class, ResolutionDetailsEncoder.INSTANCE);
    }

    /**
     * Wraps a decoded image in a drawable that does not auto-play and loops as the LOOPING option
     * says. The final argument, 0 to 3, records which of the four image kinds was wrapped. Any
     * other image kind gives null, which callers must handle.
     */
    @Override
    public ResourceRef createWrapper(ResourceRef frescoDrawable, DecodeOptions imageRequest) {
        DecodedImage frescoImage = (DecodedImage) frescoDrawable.get();
        // Unboxing throws NullPointerException if LOOPING is absent. It throws ClassCastException
        // if the value is not a Boolean.
        boolean booleanValue = (Boolean) imageRequest.getOption(DecodeOptionKeys.LOOPING);
        // The instanceof checks run in this order. If one kind were a subtype of an earlier one,
        // the earlier branch would take it.
        if (frescoImage instanceof FrameImage) {
            WrapperDrawable drawable = new FrameImageDrawable((FrameImage) frescoImage);
            drawable.autoPlay = false;
            drawable.looping = booleanValue;
            return new WrappedResource(drawable, drawable, 0);
        } else if (frescoImage instanceof SequenceImage) {
            WrapperDrawable drawable = new SequenceImageDrawable((SequenceImage) frescoImage);
            drawable.autoPlay = false;
            drawable.looping = booleanValue;
            return new WrappedResource(drawable, drawable, 1);
        } else if (frescoImage instanceof LayeredImage) {
            WrapperDrawable drawable = new LayeredImageDrawable((LayeredImage) frescoImage);
            drawable.autoPlay = false;
            drawable.looping = booleanValue;
            return new WrappedResource(drawable, drawable, 2);
        } else if (frescoImage instanceof TiledImage) {
            WrapperDrawable drawable = new TiledImageDrawable((TiledImage) frescoImage);
            drawable.autoPlay = false;
            drawable.looping = booleanValue;
            return new WrappedResource(drawable, drawable, 3);
        }
        return null;
    }

    /**
     * A null input gives null. A non-Pair input throws ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        Pair pair = (Pair) input;
        if (pair != null) {
            return PairConverters.convert(pair, ValueCodecs.DEFAULT);
        }
        return null;
    }
}
