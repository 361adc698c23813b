/*
 * Reads the application Robolectric built from the class's config, then reads the React host's
 * private delegate to get the package list. Module and view manager names from every package go
 * into sorted sets, and their counts and contents are printed. It then drives MainActivity through
 * its start and prints what came up: the React root view, the night mode and the splash state.
 * Nothing is asserted, so a package that throws is reported and the walk goes on.
 */
package com.norverix.seeclap;

import android.app.Application;
import android.content.res.Configuration;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.runtime.ReactHostDelegate;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import unnamed.SplashState;

/**
 * The app's start, as Android does it: Robolectric creates MainApplication and runs its onCreate,
 * the React host is built from the package list, then MainActivity starts and loads its React
 * surface (no JS runs on the JVM). Prints what came up.
 * Run it with `mvn -q test -Dtest=AppStart` (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AppStart {
  @Test
  public void start() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    ReactHost host = app.getReactHost();
    System.out.println("application: " + app.getClass().getName() + ", React host: " + host.getClass().getName());
    // Reads a private field by its name, so renaming that field in the host class makes this throw
    // instead of returning the delegate.
    ReactHostDelegate delegate = ReflectionHelpers.getField(host, "reactHostDelegate");
    List<ReactPackage> packages = delegate.getReactPackages();
    // One context made on the application serves every package's createNativeModules and
    // createViewManagers call.
    BridgeReactContext context = new BridgeReactContext(app);
    TreeSet<String> modules = new TreeSet<>();
    TreeSet<String> viewManagers = new TreeSet<>();
    for (ReactPackage p : packages) {
      try {
        // BaseReactPackage modules are named from their module infos without being created; any
        // other package must create its modules to name them.
        if (p instanceof BaseReactPackage) {
          Map<String, ReactModuleInfo> infos = ((BaseReactPackage) p).getReactModuleInfoProvider().getReactModuleInfos();
          modules.addAll(infos.keySet());
        } else {
          for (NativeModule m : p.createNativeModules(context)) modules.add(m.getName());
        }
        // Catching RuntimeException lets the loop go on, but names a package added before it threw
        // stay in the sets.
        for (ViewManager<?, ?> v : p.createViewManagers(context)) viewManagers.add(v.getName());
      } catch (RuntimeException e) {
        System.out.println("package " + p.getClass().getName() + " failed: " + e);
      }
    }
    // TreeSet keeps names sorted and counts a name given by two packages once, so the count can be
    // lower than the number of modules created.
    System.out.println(packages.size() + " packages, " + modules.size() + " native modules: " + modules);
    System.out.println(viewManagers.size() + " view managers: " + viewManagers);

    // setup() runs the activity through create, start and resume before get() hands it back.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactRootView root = activity.getReactDelegate().getReactRootView();
    // Prints "none" both when there is no root view and when it is not attached to a window.
    System.out.println("React root view: " + (root != null && root.isAttachedToWindow()
        ? root.getClass().getSimpleName() + " of \"" + root.getJSModuleName() + "\" in the window" : "none"));
    Configuration config = activity.getResources().getConfiguration();
    System.out.println("MainActivity resumed: " + !activity.isFinishing()
        + ", theme: " + activity.getResources().getResourceEntryName(R.style.AppTheme)
        + ", night mode: " + ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        + ", splash shown: " + (SplashState.splashView != null));
  }
}
