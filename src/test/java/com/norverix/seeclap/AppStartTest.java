/*
 * Tests what start-up registers and shows. The registration tests scan the compiled classes under
 * this package (ownNames) and compare the names found with what AppPackages.module and viewManager
 * hand back. The splash test starts MainActivity and dismisses the splash through SplashModule.
 * Both registration tests rely on unregistered, whose result is in sorted order because it walks
 * the TreeSet from ownNames.
 */
package com.norverix.seeclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.norverix.seeclap.splash.SplashModule;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import com.facebook.react.uimanager.ViewManager;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.TreeSet;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ModuleInfoProvider;
import unnamed.SplashState;

/** The app's start as Android runs it: MainApplication's package list and MainActivity's splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AppStartTest {

  /** On a phone the package list registers every module and view manager of the app's own under
   *  its name, but for the three that serve only a television. */
  @Test
  public void onAPhoneThePackageListRegistersEachOfTheAppsOwnModulesAndViews() throws Exception {
    // The list is compared in order, so this holds only while TV_ONLY stays sorted as ownNames
    // returns names.
    assertEquals(TV_ONLY, unregistered());
  }

  /** On a television the TV-only packages join the list. */
  @Test
  @Config(qualifiers = "television")
  public void onATelevisionTheTvModulesAreRegisteredToo() throws Exception {
    // Only the three TV names are checked here; another missing name would not fail this test.
    for (String name : TV_ONLY) assertFalse(name, unregistered().contains(name));
  }

  /** Every module that the kinds' module infos (ModuleInfoProvider) name is created under that name. */
  @Test
  public void theModulesThatModuleInfoProviderNamesAreCreated() {
    BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    List<String> missing = new ArrayList<>();
    // Kinds 0 to 17 inclusive are checked, 18 providers in all; a provider of kind 18 or more is
    // not covered.
    for (int kind = 0; kind <= 17; kind++) {
      for (Object name : new ModuleInfoProvider(kind).getReactModuleInfos().keySet()) {
        if (AppPackages.module(context, (String) name) == null) missing.add((String) name);
      }
    }
    // Comparing with an empty list makes a failure print every missing name at once.
    assertEquals(List.of(), missing);
  }

  /**
   * Kept in sorted order, as the phone test compares it with the sorted result of unregistered.
   */
  private static final List<String> TV_ONLY = List.of("SeeClapTvAddServer", "TopShelfModule", "TvPlayerFocus");

  private static List<String> unregistered() throws Exception {
    BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    List<String> missing = new ArrayList<>();
    for (String own : ownNames(context)) {
      // A name counts as missing only when neither lookup returns a module or view manager for it.
      if (AppPackages.module(context, own) == null && AppPackages.viewManager(context, own) == null) missing.add(own);
    }
    return missing;
  }

  /** MainActivity loads the JS half's "main" surface as its content; the splash view covers it
   *  until JS dismisses it. */
  @Test
  public void mainActivityShowsTheSplashOverItsContentUntilDismissed() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View splash = SplashState.splashView;
    assertNotNull(splash);
    ViewGroup content = activity.findViewById(android.R.id.content);
    ReactRootView root = activity.getReactDelegate().getReactRootView();
    assertEquals("main", root.getJSModuleName());
    assertSame(content, root.getParent());
    assertSame(content, splash.getParent());
    // Being the last child of content, the splash is drawn above the React root view.
    assertTrue(content.indexOfChild(splash) == content.getChildCount() - 1);
    SplashModule splashModule = AppPackages.module(new BridgeReactContext(activity.getApplication()), "SeeClapSplash");
    PromiseResult dismissed = new PromiseResult();
    splashModule.dismiss(0, 0, dismissed.promise);
    // Runs the main looper's tasks, including those posted up to one second ahead, so the dismiss
    // can finish before the asserts.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(true, dismissed.value);
    // Dismissing must both detach the view and clear the static field, since later code reads
    // SplashState.splashView.
    assertNull(splash.getParent());
    assertNull(SplashState.splashView);
  }

  /** Names of the app's own concrete modules and view managers (classes under com.norverix.seeclap). */
  private static Set<String> ownNames(ReactApplicationContext context) throws Exception {
    URL root = AppStartTest.class.getClassLoader().getResource("com/norverix/seeclap/MainApplication.class");
    // new File(URI) needs a file: URI, so this works only when the classes are directories on disk
    // and not inside a jar.
    Path dir = new File(root.toURI()).toPath().getParent();
    // Three getParent calls climb out of com/norverix/seeclap to the classpath root, so that
    // com/norverix/seeclap/splash/SplashModule.class becomes
    // com.norverix.seeclap.splash.SplashModule.
    Path base = dir.getParent().getParent().getParent();
    Set<String> names = new TreeSet<>();
    try (Stream<Path> files = Files.walk(dir)) {
      for (Path f : (Iterable<Path>) files::iterator) {
        String rel = base.relativize(f).toString();
        // Class files with "$" (nested and anonymous classes) are skipped, as are all other files.
        if (!rel.endsWith(".class") || rel.contains("$")) continue;
        Class<?> c = Class.forName(rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.'));
        boolean module = NativeModule.class.isAssignableFrom(c), view = ViewManager.class.isAssignableFrom(c);
        // Interfaces count as abstract too, so only classes that can be made are kept.
        if ((!module && !view) || Modifier.isAbstract(c.getModifiers())) continue;
        Object instance = null;
        for (Constructor<?> k : c.getConstructors()) {
          // the context where a constructor takes one, helpers made on the context, other arguments left empty
          Object[] args = new Object[k.getParameterCount()];
          Class<?>[] t = k.getParameterTypes();
          for (int i = 0; i < t.length; i++) {
            // Parameters get the context, false, 0 or an object built with a
            // ReactApplicationContext constructor, and null when there is none.
            if (t[i].isInstance(context)) args[i] = context;
            else if (t[i] == boolean.class) args[i] = false;
            else if (t[i] == int.class) args[i] = 0;
            else {
              try {
                args[i] = t[i].getConstructor(ReactApplicationContext.class).newInstance(context);
              } catch (NoSuchMethodException e) {
                args[i] = null;
              }
            }
          }
          // The first constructor's instance is kept, but a later no-argument constructor replaces
          // it.
          if (instance == null || args.length == 0) instance = k.newInstance(args);
        }
        // A class that is both a module and a view manager is named through NativeModule.getName.
        names.add(module ? ((NativeModule) instance).getName() : ((ViewManager<?, ?>) instance).getName());
      }
    }
    return names;
  }
}
