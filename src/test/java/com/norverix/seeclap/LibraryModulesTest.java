/*
 * Checks, under Robolectric with MainApplication as the application, that the app's package list
 * yields the third-party native modules and the web view manager. Each test builds a fresh
 * BridgeReactContext over the Robolectric application. It then looks up a module or view manager
 * through AppPackages by the name JS uses for it.
 */
package com.norverix.seeclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.norverix.seeclap.testing.AppPackages;
import com.oblador.vectoricons.VectorIconsModule;
import com.reactnativecommunity.netinfo.NetInfoModule;
import com.reactnativecommunity.webview.RNCWebViewManager;
import com.reactnativecommunity.webview.RNCWebViewModule;
import com.sayem.keepawake.KCKeepAwake;
import com.zoontek.rnlocalize.RNLocalizeModule;
import java.util.Map;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The npm libraries' modules that the app's package list creates: each library's own module class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LibraryModulesTest {

  /**
   * Maps each JS-facing name to the exact class expected for it. Map.of rejects duplicate keys, so
   * each name is checked once. Its iteration order is unspecified, so no check may depend on an
   * earlier one.
   */
  private static final Map<String, Class<?>> MODULES = Map.of(
      "ReactNativeKCKeepAwake", KCKeepAwake.class,
      "RNCNetInfo", NetInfoModule.class,
      "RNLocalize", RNLocalizeModule.class,
      "RNVectorIcons", VectorIconsModule.class,
      "RNCWebViewModule", RNCWebViewModule.class);

  @Test
  public void thePackageListCreatesEachLibraryModuleUnderItsName() {
    BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    for (Map.Entry<String, Class<?>> e : MODULES.entrySet()) {
      NativeModule module = AppPackages.module(context, e.getKey());
      assertNotNull(e.getKey(), module);
      // assertSame on the classes demands the exact class, not a subclass; passing the key as the
      // message makes a failure name the module.
      assertSame(e.getKey(), e.getValue(), module.getClass());
      // The module must also report the name it was looked up by, since React Native registers a
      // module under getName.
      assertEquals(e.getKey(), module.getName());
    }
  }

  @Test
  public void theWebViewPackageCreatesTheWebView() {
    BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    // instanceof, unlike the exact-class check above, also accepts any subclass of
    // RNCWebViewManager.
    assertTrue(AppPackages.viewManager(context, "RNCWebView") instanceof RNCWebViewManager);
  }

  @Test
  public void theLocalizeModuleAnswersTheDevicesTimeZone() {
    BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    RNLocalizeModule localize = AppPackages.module(context, "RNLocalize");
    // Compares against the JVM's default zone at run time, so the test holds in whatever zone the
    // machine runs.
    assertEquals(TimeZone.getDefault().getID(), localize.getTimeZone());
  }
}
