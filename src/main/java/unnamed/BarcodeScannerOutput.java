package unnamed;

import android.content.res.TypedArray;
import android.media.Image;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Size;

import com.google.android.gms.tasks.Task;
import com.margelo.nitro.camera.CameraOrientation;
import com.margelo.nitro.camera.HybridCameraOutputSpec;
import com.margelo.nitro.camera.MediaType;
import com.margelo.nitro.camera.MirrorMode;
import com.margelo.nitro.camera.barcodescanner.BarcodeScannerOutputOptions;
import com.margelo.nitro.camera.barcodescanner.BarcodeScannerOutputResolution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeScannerOutput extends HybridCameraOutputSpec implements FrameAnalyzer, UseCaseFactory {
    public CameraOrientation orientation;
    public final MediaType mediaType;
    public final MirrorMode mirrorMode;
    public final Size defaultResolution;
    public final AtomicBoolean busy;
    public final BarcodeDetector scanner;
    public final ExecutorService executor;
    public final BarcodeScannerOutputOptions options;
    public AnalysisUseCase session;

    public BarcodeScannerOutput(BarcodeScannerOutputOptions options) {
        super();

        this.options = options;
        mediaType = MediaType.VIDEO;
        orientation = CameraOrientation.UP;
        mirrorMode = MirrorMode.AUTO;
        executor = Executors.newSingleThreadExecutor();

        ScannerOptionsBuilder scannerOptsBuilder = new ScannerOptionsBuilder(3, (byte) 0);
        FormatSelector.applyFormats(scannerOptsBuilder, options.getBarcodeFormats());
        var scannerOptions = new ScannerOptions(scannerOptsBuilder.formats);
        scanner = ScannerFactory.create(scannerOptions);

        busy = new AtomicBoolean(false);

        // Resolution used unless full resolution is requested
        defaultResolution = new Size(1280, 720);


    }

    @Override
    public final void analyze(FrameProxy frame) {
        try {
            // Only one frame is scanned at a time; frames arriving while a scan is in flight are
            // closed and dropped at once.
            if (!busy.compareAndSet(false, true)) {
                frame.close();
                return;
            }
            Image image = frame.imageSource.getImage();
            if (image == null) {
                // A frame without a backing Image cannot be scanned; the Error is caught below and
                // reported through onError.
                throw new Error("`ImageProxy` does not have an `Image`!");
            } else {
                ScanImage inputImage = ScanImage
                        .fromMediaImage(image, ((FrameImageInfo) frame.imageInfo).getRotationDegrees());

                BarcodeDetector sc = this.scanner;

                var task = sc.process(inputImage);
                Task mappedTask = task.onSuccessTask(
                        new ScanContinuation(sc, inputImage.width, inputImage.height)
                );
                ResponseHandler handler = new ResponseHandler(this, 19);
                // From here this method no longer closes the frame; it is handed to the completion
                // listener instead.
                mappedTask.addOnSuccessListener(new SuccessListenerAdapter(handler, 5))
                        .addOnFailureListener(new FailureListenerAdapter(this, 1))
                        .addOnCompleteListener(new CompleteListenerAdapter(2, frame, this));
            }
        } catch (Throwable e) {
            // Anything thrown before the listeners are attached would otherwise leave busy set and
            // every later frame dropped, so the flag is released here.
            frame.close();
            this.busy.set(false);
            this.options.getOnError().invoke(e);
        }
    }

    @Override
    public final void setOutputOrientation(CameraOrientation cameraOrientation) {
        // getClass() throws on null, rejecting a null orientation before it is stored.
        cameraOrientation.getClass();
        this.orientation = cameraOrientation;
        // With no session yet, the orientation is only stored.
        AnalysisUseCase session = this.session;
        if (session != null) {
            int rotation = OrientationConverter.toSurfaceRotation(cameraOrientation);
            boolean changed = session.updateTargetRotation(rotation);

            // Notification happens only when the target rotation actually changed.
            if (changed) {
                session.notifyUpdated();
            }
        }
    }

    @Override
    public final CameraOrientation getOutputOrientation() {
        return this.orientation;
    }

    @Override
    public final MirrorMode getMirrorMode() {
        return this.mirrorMode;
    }

    @Override
    public final MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public final void dispose() {
        super.dispose();
        this.scanner.close();
        ExecutorService svc = this.executor;
        // AutoCloseable executors close themselves; otherwise the executor is shut down and
        // awaited here.
        if (svc instanceof AutoCloseable) {
            // HybridObject.dispose declares no checked exception: a failed close leaves unchecked.
            try {
                ((AutoCloseable) svc).close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else if (svc != null) {
            // The common pool is never shut down.
            if (svc != ForkJoinPool.commonPool()) {
                if (!svc.isTerminated()) {
                    svc.shutdown();
                    boolean interrupted = false;
                    boolean terminated;
                    do {
                        try {
                            // The one-day wait repeats until termination, so dispose blocks until
                            // queued work finishes.
                            terminated = svc.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException ignored) {
                            // The first interrupt cancels running tasks with shutdownNow; waiting
                            // continues, and the thread's interrupt flag is restored afterwards.
                            if (!interrupted) {
                                svc.shutdownNow();
                                interrupted = true;
                            }

                            terminated = false;
                        }
                    } while (!terminated);
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (svc instanceof TypedArray) {
            ((TypedArray) svc).recycle();
        } else if (svc instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) svc).release();
        } else if ((Object) svc instanceof MediaDrm) {
            ((MediaDrm) (Object) svc).release();
        } else {
            ErrorReporter.fail();
        }

    }

    @Override
    public final OutputUseCase createUseCase(MirrorMode m, OutputContext c) {
        // getClass() throws on null, rejecting a null mirror mode.
        m.getClass();

        var resolution = this.options.getOutputResolution();
        ResolutionPreference resolutionSelector;
        // FULL asks for the highest available resolution; any other setting targets 1280x720.
        if (resolution == BarcodeScannerOutputResolution.FULL) {
            resolutionSelector = ResolutionPreference.HIGHEST_AVAILABLE;
        } else {
            resolutionSelector = new ResolutionPreference(this.defaultResolution);
        }
        var filter = AspectRatioPreference.DEFAULT;

        ResolutionSelection resolutionSelectorWrapper = new ResolutionSelection(filter, resolutionSelector, null, 1);
        AnalysisUseCaseBuilder builder = new AnalysisUseCaseBuilder(0);


        ConfigOption logicalValue = AnalysisOptions.OPTION_FORMAT;
        int i = 1;
        MutableOptions storage = builder.config;
        storage.insertOption(logicalValue, i);
        boolean j = false;
        storage.insertOption(AnalysisOptions.OPTION_ROTATION_ENABLED, j);
        storage.insertOption(ImageOutputOptions.OPTION_RESOLUTION_SELECTION, resolutionSelectorWrapper);
        i = 0;
        storage.insertOption(AnalysisOptions.OPTION_STRATEGY, i);
        final AnalysisUseCase session = builder.build();

        return new OutputUseCase(session, new DispatchingInvoker(13, this, session));
    }

    @Override
    public final com.margelo.nitro.camera.Size getCurrentResolution() {
        var session = this.session;
        // Returns null until a session exists and has an attached stream spec.
        if (session != null) {
            AttachedStreamSpec sr = session.getAttachedStreamSpec();
            if (sr != null) {
                var r = (StreamSpecification) sr.spec;
                return SizeConverter.toNitroSize(r.resolution);
            }
        }
        return null;
    }
}
