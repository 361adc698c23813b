package com.norverix.seeclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;
import com.facebook.jni.HybridData;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.CallInvokerHolderImpl;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import com.op.sqlite.OPSQLiteModule;
import com.zennolio.ZennoLioModule;
import expo.modules.adapters.react.NativeModulesProxy;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Library parts that the package list, the manifest and the npm libraries join. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class JoinedPartsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** ZennoLio's package declares its module a TurboModule: React Native's registry, built from the list, hands it out. */
  @Test
  public void theRegistryBuiltFromTheListHandsOutZennoLio() {
    ReactPackageTurboModuleManagerDelegate registry =
        new ReactPackageTurboModuleManagerDelegate(new BridgeReactContext(app), AppPackages.list()) {
          @Override protected HybridData initHybrid() { return null; }
        };
    assertTrue(registry.getModule("ZennoLio") instanceof ZennoLioModule);
  }

  /** The update install asks canRequestPackageInstalls, which needs the install permission declared. */
  @Test
  public void theManifestDeclaresThePackageInstallPermission() throws Exception {
    String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
    assertTrue(Arrays.asList(requested).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
  }

  /** JS asks react-native-image-colors for an image's colours with its options (com.jalreria.Config): the fallback fills what the image lacks. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void jsGetsAnImagesColoursWithItsOptions() throws Exception {
    Bitmap image = Bitmap.createBitmap(500, 2, Bitmap.Config.ARGB_8888);
    image.eraseColor(0xFF336699);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.PNG, 100, png);
    String uri = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    NativeModulesProxy expo = AppPackages.module(new BridgeReactContext(app), "NativeUnimoduleProxy");
    PromiseResult result = new PromiseResult();
    expo.callMethod("ImageColors", "getColors", JavaOnlyArray.of(uri, JavaOnlyMap.of("fallback", "#abc", "pixelSpacing", 1)), result.promise);
    ReadableMap colours = (ReadableMap) result.await().value;
    assertEquals("#336699", colours.getString("average"));
    assertEquals("#306098", colours.getString("dominant")); // Palette's swatches keep 5 bits a channel
    assertEquals("#AABBCC", colours.getString("muted"));
  }

  /** op-sqlite's module comes from the list; installing the database reaches the first commit's
   *  bridge, which hands the JS runtime to the library's C++ side: the JVM has none. */
  @Test
  public void installingTheDatabaseReachesTheBridge() throws Exception {
    Constructor<CallInvokerHolderImpl> made = CallInvokerHolderImpl.class.getDeclaredConstructor();
    made.setAccessible(true);
    CallInvokerHolderImpl invoker = made.newInstance();
    CatalystInstance instance = (CatalystInstance) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {CatalystInstance.class}, (p, m, a) -> m.getName().equals("getJSCallInvokerHolder") ? invoker : null);
    BridgeReactContext context = new BridgeReactContext(app) {
      @Override public CatalystInstance getCatalystInstance() { return instance; }
      @Override public JavaScriptContextHolder getJavaScriptContextHolder() { return new JavaScriptContextHolder(1L); }
    };
    OPSQLiteModule sqlite = AppPackages.module(context, "OPSQLite");
    UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class, sqlite::install);
    assertTrue(error.getMessage(), error.getMessage().contains("com.op.sqlite.OPSQLiteBridge.installNativeJsi"));
  }
}
