/*
 * Feeds camera frames from a CameraX ImageAnalysis use case into an ML Kit barcode scanner and
 * exposes that pipeline as a camera output. The constructor builds the scanner from the requested
 * barcode formats. createUseCase configures the analysis stream's resolution and rotation handling
 * and wraps it with an invoker. analyze handles each frame it is given, letting only one scan run
 * at a time through the busy flag and handing results, failures and completion to listener
 * adapters. Orientation changes are pushed into the stored session's target rotation, and dispose
 * closes the scanner and stops the executor.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.Image;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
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

public final class BarcodeScannerOutput extends HybridCameraOutputSpec implements ImageAnalysis.Analyzer, UseCaseFactory {
    public CameraOrientation orientation;
    public final MediaType mediaType;
    public final MirrorMode mirrorMode;
    public final Size defaultResolution;
    /**
     * Set while a frame is being scanned. Frames that arrive during that time are closed without
     * being scanned.
     */
    public final AtomicBoolean busy;
    public final BarcodeScanner scanner;
    public final ExecutorService executor;
    public final BarcodeScannerOutputOptions options;
    /**
     * Read by setOutputOrientation and getCurrentResolution. While it is null, both skip the
     * session: the first only stores the orientation and the second returns null.
     */
    public ImageAnalysis session;

    public BarcodeScannerOutput(BarcodeScannerOutputOptions options) {
        super();

        this.options = options;
        mediaType = MediaType.VIDEO;
        orientation = CameraOrientation.UP;
        mirrorMode = MirrorMode.AUTO;
        executor = Executors.newSingleThreadExecutor();

        BarcodeScannerOptions.Builder scannerOptsBuilder = new BarcodeScannerOptions.Builder();
        // Restricts the scanner to the formats listed in the options before the client is created.
        // The client is fixed after this point, so a change of formats needs a new output.
        FormatSelector.applyFormats(scannerOptsBuilder, options.getBarcodeFormats());
        var scannerOptions = scannerOptsBuilder.build();
        scanner = BarcodeScanning.getClient(scannerOptions);

        busy = new AtomicBoolean(false);

        // Resolution used unless full resolution is requested
        defaultResolution = new Size(1280, 720);


    }

    @Override
    public final void analyze(ImageProxy frame) {
        try {
            // Atomic test-and-set. If a previous scan has not cleared the flag, the frame is
            // closed at once so the camera can reuse its buffer instead of queuing frames.
            if (!busy.compareAndSet(false, true)) {
                frame.close();
                return;
            }
            Image image = frame.getImage();
            if (image == null) {
                // Thrown inside the try, so the catch below closes the frame, clears busy and
                // reports the error through onError.
                throw new Error("`ImageProxy` does not have an `Image`!");
            } else {
                InputImage inputImage = InputImage
                        .fromMediaImage(image, ((ImageInfo) frame.getImageInfo()).getRotationDegrees());

                BarcodeScanner sc = this.scanner;

                var task = sc.process(inputImage);
                // Chains a follow-up step onto the scan, giving it the scanner and the input
                // image's width and height. The listeners below attach to this chained task rather
                // than to the raw scan.
                Task mappedTask = task.onSuccessTask(
                        new ScanContinuation(sc, inputImage.getWidth(), inputImage.getHeight())
                );
                BarcodesHandler handler = new BarcodesHandler(this, 19);
                mappedTask.addOnSuccessListener(new SuccessListenerAdapter(handler, 5))
                        .addOnFailureListener(new FailureListenerAdapter(this, 1))
                        .addOnCompleteListener(new CompleteListenerAdapter(2, frame, this));
            }
        } catch (Throwable e) {
            // Any failure before the listeners are attached ends here. The frame is closed and
            // busy is reset so that the next frame can be scanned.
            frame.close();
            this.busy.set(false);
            this.options.getOnError().invoke(e);
        }
    }

    @Override
    public final void setOutputOrientation(CameraOrientation cameraOrientation) {
        // Null check: a null orientation throws a NullPointerException before any state changes.
        cameraOrientation.getClass();
        this.orientation = cameraOrientation;
        ImageAnalysis session = this.session;
        if (session != null) {
            int rotation = OrientationConverter.toSurfaceRotation(cameraOrientation);
            // setTargetRotation is called only when the converted surface rotation differs from
            // the session's current one.
            boolean changed = session.getTargetRotation() != rotation;

            if (changed) {
                session.setTargetRotation(rotation);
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
        // Where the runtime's ExecutorService is AutoCloseable, close() shuts it down and waits. A
        // checked exception from close is rethrown wrapped in IllegalStateException.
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
            // The shared common pool is never shut down here.
            if (svc != ForkJoinPool.commonPool()) {
                if (!svc.isTerminated()) {
                    svc.shutdown();
                    boolean interrupted = false;
                    boolean terminated;
                    do {
                        try {
                            // Waits in one-day slices until the executor reports termination.
                            terminated = svc.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException ignored) {
                            // The first interrupt cancels running work with shutdownNow, but
                            // waiting continues. The interrupt status is restored once termination
                            // is reached.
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
            try { ((MediaMetadataRetriever) svc).release(); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        } else if ((Object) svc instanceof MediaDrm) {
            ((MediaDrm) (Object) svc).release();
        } else {
            Diagnostics.unexpectedBranch();
        }

    }

    @Override
    public final OutputUseCase createUseCase(MirrorMode m, OutputContext c) {
        // Null check on the mirror mode, which is otherwise unused here.
        m.getClass();

        var resolution = this.options.getOutputResolution();
        ResolutionStrategy resolutionSelector;
        // FULL asks for the highest available resolution. Any other value targets 1280x720 and
        // falls back to the closest higher size, then to a lower one.
        if (resolution == BarcodeScannerOutputResolution.FULL) {
            resolutionSelector = ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY;
        } else {
            resolutionSelector = new ResolutionStrategy(this.defaultResolution, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER);
        }
        // Prefers a 4:3 aspect ratio and lets CameraX choose another ratio when 4:3 is
        // unavailable.
        var filter = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;

        ResolutionSelector resolutionSelectorWrapper = new ResolutionSelector.Builder().setAspectRatioStrategy(filter).setResolutionStrategy(resolutionSelector).setAllowedResolutionMode(1).build();
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();


        Config.Option logicalValue = ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_FORMAT;
        int i = 1;
        MutableConfig storage = builder.getMutableConfig();
        storage.insertOption(logicalValue, i);
        boolean j = false;
        // Output rotation is off, so frames are not rotated, and analyze supplies the rotation
        // degrees to ML Kit instead.
        storage.insertOption(ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_ROTATION_ENABLED, j);
        storage.insertOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, resolutionSelectorWrapper);
        i = 0;
        storage.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, i);
        // The built use case is not stored in the session field here. It is only passed to the
        // invoker and returned.
        final ImageAnalysis session = builder.build();

        return new OutputUseCase(session, new DispatchingInvoker(13, this, session));
    }

    @Override
    public final com.margelo.nitro.camera.Size getCurrentResolution() {
        var session = this.session;
        if (session != null) {
            StreamSpec sr = session.getAttachedStreamSpec();
            if (sr != null) {
                var r = (StreamSpec) sr;
                // Converts the CameraX stream resolution to the Nitro size type. The method
                // returns null when no session or stream spec is attached yet.
                return SizeConverter.toNitroSize(r.getResolution());
            }
        }
        return null;
    }
}
