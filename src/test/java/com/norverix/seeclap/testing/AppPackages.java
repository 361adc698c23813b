package com.norverix.seeclap.testing;

import android.app.Application;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.runtime.ReactHostDelegate;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.facebook.react.uimanager.ViewManager;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import unnamed.HostHolder;

/** The app's modules and view managers as its own package list (MultiTaskInvoker case 3) creates them. */
public final class AppPackages {
  private AppPackages() {}

  /** The package list of this test's app. The host is kept for the process (HostHolder): each
   *  test's app is a new process here, so a host that an earlier app built is dropped first. */
  public static List<ReactPackage> list() {
    Application app = RuntimeEnvironment.getApplication();
    if (HostHolder.host != null && ReflectionHelpers.getField(HostHolder.host, "context") != app.getApplicationContext()) {
      HostHolder.host = null;
    }
    // The host reads the screen metrics when its React instance starts (here it never does);
    // views convert dp with them.
    DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(app);
    ReactHostDelegate delegate = ReflectionHelpers.getField(((ReactApplication) app).getReactHost(), "reactHostDelegate");
    return delegate.getReactPackages();
  }

  /** The module that a package of the list creates under this name, or null. As in React
   *  Native's registry, a later module that may override an existing one takes the name. */
  @SuppressWarnings("unchecked")
  public static <T extends NativeModule> T module(ReactApplicationContext context, String name) {
    NativeModule found = null;
    for (ReactPackage p : list()) {
      NativeModule m = null;
      if (p instanceof BaseReactPackage) {
        BaseReactPackage base = (BaseReactPackage) p;
        if (base.getReactModuleInfoProvider().getReactModuleInfos().containsKey(name)) m = base.getModule(name, context);
      } else if (p.getClass().getName().startsWith("unnamed.")) {
        for (NativeModule c : p.createNativeModules(context)) if (name.equals(c.getName())) m = c;
      }
      if (m != null && (found == null || m.canOverrideExistingModule())) found = m;
    }
    return (T) found;
  }

  /** The view manager that a package of the app's own kinds creates under this name, or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewManager<?, ?>> T viewManager(ReactApplicationContext context, String name) {
    for (ReactPackage p : list()) {
      if (!p.getClass().getName().startsWith("unnamed.")) continue;
      for (ViewManager<?, ?> v : p.createViewManagers(context)) if (name.equals(v.getName())) return (T) v;
    }
    return null;
  }
}
