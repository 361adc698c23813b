/*
 * Builds the camera library's barcode scanner output, camera provider steps and tap gesture
 * handling directly, and checks them against ML Kit and CameraX as they run on Robolectric. JS
 * callbacks here are proxies that record what they receive into the test's lists. start makes sure
 * ML Kit's provider and Nitro's module exist before each test. output wires a scanner to the
 * scanned and errors lists. run drives a Kotlin suspend lambda to its end, idling the main looper
 * while CameraX works on other threads.
 */
package com.norverix.seeclap.nitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.view.PreviewView;
import com.facebook.react.bridge.BridgeReactContext;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.margelo.nitro.camera.CameraDeviceOrPosition;
import com.margelo.nitro.camera.CameraOrientation;
import com.margelo.nitro.camera.CameraSessionConnection;
import com.margelo.nitro.camera.FocusOptions;
import com.margelo.nitro.camera.HybridCameraControllerSpec;
import com.margelo.nitro.camera.HybridCameraDeviceFactory;
import com.margelo.nitro.camera.HybridCameraDeviceSpec;
import com.margelo.nitro.camera.HybridMeteringPointSpec;
import com.margelo.nitro.camera.MirrorMode;
import com.margelo.nitro.camera.TargetCameraPosition;
import com.margelo.nitro.camera.VisionCamera;
import com.margelo.nitro.camera.barcodescanner.BarcodeFormat;
import com.margelo.nitro.camera.barcodescanner.BarcodeScannerOutputOptions;
import com.margelo.nitro.camera.barcodescanner.BarcodeScannerOutputResolution;
import com.margelo.nitro.camera.barcodescanner.BarcodeValueType;
import com.margelo.nitro.camera.barcodescanner.Func_void_std__exception_ptr;
import com.margelo.nitro.camera.barcodescanner.Func_void_std__vector_std__shared_ptr_HybridBarcodeSpec__;
import com.margelo.nitro.camera.barcodescanner.HybridBarcodeSpec;
import com.margelo.nitro.camera.barcodescanner.TargetBarcodeFormat;
import com.margelo.nitro.core.Promise;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BarcodeScannerOutput;
import unnamed.BarcodesHandler;
import unnamed.CameraGestureTarget;
import unnamed.CameraProviderLambda;
import unnamed.CameraSessionResolver;
import unnamed.FocusPoint;
import unnamed.GestureListenerAdapter;
import unnamed.OutputContext;
import unnamed.OutputUseCase;

/**
 * The camera and barcode scanner pieces of the Nitro camera library that the first commit holds.
 * Nitro's C++ side creates them for JS; it cannot run on the JVM, so the test creates them as it
 * would. The camera is CameraX's own on Robolectric (no camera there); the scanner is ML Kit's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NitroCameraTest {
  /**
   * This flag lets ML Kit's provider be registered at most once while it stays true; the instance
   * fields below are new for each test, as JUnit makes a new instance per test method.
   */
  private static boolean mlKitStarted;
  /**
   * Holds the first argument of each onBarcodeScanned call, in call order.
   */
  private final List<Object> scanned = new ArrayList<>();
  /**
   * Holds each error passed to onError; a test that expects one error checks that the size stays
   * 1.
   */
  private final List<Throwable> errors = new ArrayList<>();

  @Before
  public void start() {
    // Android starts the app's providers (ML Kit's among them) with the app process; Nitro's module sets the context.
    if (!mlKitStarted) Robolectric.setupContentProvider(MlKitInitProvider.class, "com.norverix.seeclap.mlkitinitprovider");
    mlKitStarted = true;
    assertNotNull(AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "NitroModules"));
  }

  /** The formats JS asks for are the ones the ML Kit scanner looks for; none or ALL_FORMATS means all. */
  @Test
  public void theScannerLooksForTheFormatsAsked() throws Exception {
    // ML Kit's options equal a builder given QR_CODE and EAN_13, although JS asked for them in the
    // other order, so the order of the request does not matter.
    assertEquals(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_EAN_13).build(),
        optionsOf(output(new TargetBarcodeFormat[] {TargetBarcodeFormat.EAN_13, TargetBarcodeFormat.QR_CODE}, null)));
    BarcodeScannerOptions all = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build();
    // Once ALL_FORMATS is among the asked formats the result is all formats, whatever else is
    // listed (here AZTEC).
    assertEquals(all, optionsOf(output(new TargetBarcodeFormat[] {TargetBarcodeFormat.AZTEC, TargetBarcodeFormat.ALL_FORMATS}, null)));
    // An empty request also gives all formats, not a scanner that looks for nothing.
    assertEquals(all, optionsOf(output(new TargetBarcodeFormat[0], null)));
  }

  /** A frame with no image is closed and reported through onError; one that comes while a scan runs is dropped. */
  @Test
  public void aFrameWithoutAnImageIsReportedAndTheScannerFreed() {
    BarcodeScannerOutput out = output(new TargetBarcodeFormat[0], null);
    List<String> calls = new ArrayList<>();
    // Every method of this frame returns null and is recorded by name, so getImage yields no image
    // and the calls list shows what analyze touched, in order.
    ImageProxy frame = (ImageProxy) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ImageProxy.class},
        (p, m, a) -> { calls.add(m.getName()); return null; });

    out.analyze(frame);
    // analyze asked for the image, found none and still closed the frame, which CameraX needs
    // before it delivers further frames.
    assertEquals(List.of("getImage", "close"), calls);
    assertEquals("`ImageProxy` does not have an `Image`!", errors.get(0).getMessage());
    // busy is released after the failed frame, so a later frame is not treated as one arriving
    // mid-scan.
    assertFalse(out.busy.get());

    // With busy set, as while a scan runs, the frame is only closed: getImage is not called and no
    // second error is added.
    out.busy.set(true);
    out.analyze(frame);
    assertEquals(List.of("getImage", "close", "close"), calls);
    assertEquals(1, errors.size());
  }

  /** The barcodes ML Kit found reach onBarcodeScanned as the camera library's barcodes. */
  @Test
  public void foundBarcodesReachJsConverted() {
    BarcodeScannerOutput out = output(new TargetBarcodeFormat[0], null);
    // Getters left out of the map read as 0 when they return int and as null otherwise, as
    // barcode() builds them.
    Barcode qr = barcode(Map.of("getFormat", Barcode.FORMAT_QR_CODE, "getValueType", Barcode.TYPE_URL,
        "getRawValue", "https://example.test/a", "getDisplayValue", "example.test/a",
        "getBoundingBox", new Rect(10, 20, 110, 120), "getCornerPoints", new Point[] {new Point(10, 20), new Point(110, 120)}));
    // Two format bits at once match no single format, and 99 matches none of the value types the
    // conversion knows, so both should come out UNKNOWN.
    Barcode odd = barcode(Map.of("getFormat", Barcode.FORMAT_CODE_128 | Barcode.FORMAT_CODE_39, "getValueType", 99));

    // Invoking the handler with both barcodes delivers one converted array to the scanned list.
    new BarcodesHandler(out, 19).invoke(List.of(qr, odd));
    HybridBarcodeSpec[] got = (HybridBarcodeSpec[]) scanned.get(0);
    assertEquals(BarcodeFormat.QR_CODE, got[0].getFormat());
    assertEquals(BarcodeValueType.URL, got[0].getValueType());
    assertEquals("https://example.test/a", got[0].getRawValue());
    assertEquals("example.test/a", got[0].getDisplayValue());
    // The expected library Rect lists ML Kit's box (left 10, top 20, right 110, bottom 120) as 10,
    // 110, 20, 120, with the horizontal edges first.
    assertEquals(new com.margelo.nitro.camera.barcodescanner.Rect(10, 110, 20, 120), got[0].getBoundingBox());
    assertEquals(new com.margelo.nitro.camera.barcodescanner.Point(110, 120), got[0].getCornerPoints()[1]);
    assertEquals(BarcodeFormat.UNKNOWN, got[1].getFormat());
    assertEquals(BarcodeValueType.UNKNOWN, got[1].getValueType());
    // The odd barcode's missing box and corner points (null from its source) become an empty
    // rectangle and an empty array instead of failing.
    assertEquals(new com.margelo.nitro.camera.barcodescanner.Rect(0, 0, 0, 0), got[1].getBoundingBox());
    assertEquals(0, got[1].getCornerPoints().length);
  }

  /** The output's analysis use case: 1280x720 unless FULL; once attached, it analyzes and follows the orientation. */
  @Test
  public void theAnalysisUseCaseIsAttachedAndFollowsTheOrientation() throws Exception {
    BarcodeScannerOutput out = output(new TargetBarcodeFormat[0], null);
    // Creating the use case works with an OutputContext of nulls.
    OutputUseCase made = out.createUseCase(MirrorMode.AUTO, new OutputContext(null, null));
    ImageAnalysis analysis = (ImageAnalysis) made.useCase;
    // Without a resolution option the analysis is bounded at 1280x720, in YUV_420_888, keeping
    // only the latest frame, so a slow scan drops frames rather than queuing them.
    assertEquals(new Size(1280, 720), analysis.getResolutionSelector().getResolutionStrategy().getBoundSize());
    assertEquals(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888, analysis.getOutputImageFormat());
    assertEquals(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST, analysis.getBackpressureStrategy());
    ImageAnalysis full = (ImageAnalysis) output(new TargetBarcodeFormat[0], BarcodeScannerOutputResolution.FULL)
        .createUseCase(MirrorMode.AUTO, new OutputContext(null, null)).useCase;
    // FULL replaces the bound with CameraX's highest available resolution strategy.
    assertSame(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY, full.getResolutionSelector().getResolutionStrategy());

    // Setting the orientation before attachment is accepted even though no session exists yet.
    out.setOutputOrientation(CameraOrientation.LEFT);
    assertNull(out.session);
    // Attaching makes the analysis use case the output's session; a later orientation reaches its
    // target rotation, with RIGHT giving ROTATION_90.
    made.notifyAttached();
    assertSame(analysis, out.session);
    out.setOutputOrientation(CameraOrientation.RIGHT);
    assertEquals(Surface.ROTATION_90, analysis.getTargetRotation());
    assertEquals(CameraOrientation.RIGHT, out.getOutputOrientation());

    // dispose shuts down the output's executor.
    out.dispose();
    assertTrue(out.executor.isShutdown());
  }

  /** CameraX starts on Robolectric and the device factory gets its provider; the host has no camera, so finding one fails as the code says. */
  @Test
  public void findingACameraWhereThereIsNoneFails() throws Exception {
    VisionCamera camera = new VisionCamera();
    // The provider starts on other threads, so run waits for the lambda; its result is the device
    // factory holding the started provider.
    HybridCameraDeviceFactory factory = (HybridCameraDeviceFactory) run(new CameraProviderLambda(camera, null, 1));
    try {
      // With no camera on the Robolectric host, asking for the back position throws an Error that
      // names the position.
      CameraSessionResolver.resolveCameraDevice(
          new CameraSessionConnection(new CameraDeviceOrPosition.Second(TargetCameraPosition.BACK)), factory.getCameraProvider());
      fail("a camera was found");
    } catch (Error e) {
      assertEquals("No camera found at position BACK!", e.getMessage());
    }
    // A device that implements the spec but is not the library's native device is refused by its
    // type.
    HybridCameraDeviceSpec foreign = new HybridCameraDeviceSpec() {};
    try {
      CameraSessionResolver.resolveCameraDevice(
          new CameraSessionConnection(new CameraDeviceOrPosition.First(foreign)), factory.getCameraProvider());
      fail("a device of another kind was taken");
    } catch (Error e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith("is not of type `NativeCameraDevice`!"));
    }
  }

  /** The camera permission, once granted, is answered at once; the microphone's can't be asked with no activity. */
  @Test
  public void permissionRequests() throws Exception {
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    VisionCamera camera = new VisionCamera();
    // With the permission already granted, the request resolves TRUE.
    assertEquals(Boolean.TRUE, run(new CameraProviderLambda(camera, null, 2)));
    try {
      // The microphone request needs an activity to ask from, so with only the application it
      // throws an Error naming RECORD_AUDIO.
      run(new CameraProviderLambda(camera, null, 3));
      fail("asked with no activity");
    } catch (Error e) {
      assertTrue(e.getMessage(), e.getMessage().contains(Manifest.permission.RECORD_AUDIO));
    }
  }

  /** A tap on the preview focuses the connected camera there; with no camera connected the tap is not taken. */
  @Test
  public void aTapFocusesTheCamera() {
    CameraGestureTarget target = new CameraGestureTarget();
    target.preview = new PreviewView(RuntimeEnvironment.getApplication());
    GestureListenerAdapter taps = new GestureListenerAdapter(target, 3);
    // An up event at x 40, y 30, at time 0, is what onSingleTapConfirmed receives.
    MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40f, 30f, 0);
    // With no controller connected the tap is refused with false.
    assertFalse(taps.onSingleTapConfirmed(tap));

    List<FocusPoint> focused = new ArrayList<>();
    // This controller records each metering point it is asked to focus on.
    target.controller = new HybridCameraControllerSpec() {
      @Override public Promise<Unit> focusTo(HybridMeteringPointSpec point, FocusOptions options) {
        focused.add((FocusPoint) point);
        return null;
      }
    };
    assertTrue(taps.onSingleTapConfirmed(tap));
    // The focus point keeps the tap's coordinates 40 and 30 along with a non-null point.
    assertEquals(40f, focused.get(0).x, 0f);
    assertEquals(30f, focused.get(0).y, 0f);
    assertNotNull(focused.get(0).point);
  }

  /**
   * Each output shares this test's scanned and errors lists through its two callbacks.
   */
  private BarcodeScannerOutput output(TargetBarcodeFormat[] formats, BarcodeScannerOutputResolution resolution) {
    return new BarcodeScannerOutput(new BarcodeScannerOutputOptions(formats, resolution,
        callback(Func_void_std__vector_std__shared_ptr_HybridBarcodeSpec__.class, scanned),
        callback(Func_void_std__exception_ptr.class, errors)));
  }

  /** JS's callback as Nitro hands it over: it records what it is called with. */
  @SuppressWarnings("unchecked")
  private static <T> T callback(Class<T> type, List<?> sink) {
    // Only invoke records; hashCode and equals answer by identity and any other method gives a
    // fixed string, so the proxy can be stored, compared and printed.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      if (!m.getName().equals("invoke")) return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : "callback";
      ((List<Object>) sink).add(a[0]);
      // A void invoke returns null; otherwise it returns Unit, as a Kotlin function returning Unit
      // does.
      return m.getReturnType() == void.class ? null : Unit.INSTANCE;
    }));
  }

  /** A barcode as ML Kit's detector reports it. */
  private static Barcode barcode(Map<String, Object> values) {
    // Unlisted int getters return 0 because a proxy returning null for a primitive return type
    // throws NullPointerException; other unlisted getters return null.
    return new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[] {BarcodeSource.class},
        (p, m, a) -> values.getOrDefault(m.getName(), m.getReturnType() == int.class ? 0 : null)));
  }

  /** The options that the ML Kit scanner was made with. */
  private static BarcodeScannerOptions optionsOf(BarcodeScannerOutput out) throws Exception {
    // The options are found by field type, not by name, among the scanner class's own non-static
    // fields; a scanner with no such field fails the test.
    for (Field f : out.scanner.getClass().getDeclaredFields()) {
      if (f.getType() == BarcodeScannerOptions.class && !Modifier.isStatic(f.getModifiers())) {
        f.setAccessible(true);
        return (BarcodeScannerOptions) f.get(out.scanner);
      }
    }
    throw new AssertionError("no options in " + out.scanner);
  }

  /** Runs a suspend lambda as a coroutine would, waiting while it is suspended (CameraX starts off the test's thread). */
  private static Object run(CameraProviderLambda lambda) throws Exception {
    CompletableFuture<Object> done = new CompletableFuture<>();
    Continuation<Object> completion = new Continuation<Object>() {
      @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      @Override public void resumeWith(Object result) { done.complete(result); }
    };
    // A lambda that finishes without suspending returns its value directly.
    Object now = lambda.invoke(completion);
    if (now != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return now;
    // Otherwise the loop waits up to 200 rounds of idling the main looper and sleeping 50 ms,
    // about 10 seconds, for resumeWith to complete the future.
    for (int i = 0; i < 200 && !done.isDone(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    // resumeWith gets a Kotlin Result, which arrives as the bare value on success or as a
    // Result.Failure; a failure is rethrown as an AssertionError carrying its exception.
    if (done.get() instanceof kotlin.Result.Failure) throw new AssertionError(((kotlin.Result.Failure) done.get()).exception);
    return done.get();
  }
}
