/*
 * Copies the entries of one Bundle into a BundleMap wrapped in a new BundleState, or returns a
 * state over an empty map when neither bundle is present.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public abstract class BundleConverter {

  public static BundleState mergeBundles(Bundle bundle1, Bundle bundle2) {
    // Only one bundle is read: bundle2 is used just when bundle1 is null, and the two are never
    // combined.
    if (bundle1 == null) {
      bundle1 = bundle2;
    }
    if (bundle1 == null) {
      BundleState state = new BundleState();
      new LinkedHashMap<>();
      state.values = new StateHolder(EmptyMap.INSTANCE);
      return state;
    }
    ClassLoader classLoader = BundleState.class.getClassLoader();
    // fails fast when no class loader is available
    classLoader.getClass();
    // The class loader is set before any get, so parcelled values are rebuilt with classes visible
    // to BundleState's loader.
    bundle1.setClassLoader(classLoader);
    BundleMap destinationMap = new BundleMap(bundle1.size());
    for (String key : bundle1.keySet()) {
      destinationMap.put(key, bundle1.get(key));
    }
    BundleMap bundleMap = destinationMap.build();

    BundleState state = new BundleState();
    new LinkedHashMap<>();
    state.values = new StateHolder(bundleMap);
    return state;
  }

}
