package com.norverix.seeclap.testing;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/** Stand-in for the native side of load(): the real one overrides the feature flags through JNI
 *  (libreact_featureflagsjni) and loads libreact_newarchdefaults. Here: the same stable-release flags
 *  on React Native's pure-Java flag accessor, the same architecture switches, and no .so. */
@Implements(DefaultNewArchitectureEntryPoint.class)
public class ShadowDefaultNewArchitectureEntryPoint {
  @Implementation
  protected static void load(boolean turboModulesEnabled, boolean fabricEnabled, boolean bridgelessEnabled) {
    ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    ReactNativeFeatureFlags.override(new ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android());
    ReflectionHelpers.setStaticField(DefaultNewArchitectureEntryPoint.class, "privateFabricEnabled", fabricEnabled);
    ReflectionHelpers.setStaticField(DefaultNewArchitectureEntryPoint.class, "privateTurboModulesEnabled", turboModulesEnabled);
    ReflectionHelpers.setStaticField(DefaultNewArchitectureEntryPoint.class, "privateConcurrentReactEnabled", fabricEnabled);
    ReflectionHelpers.setStaticField(DefaultNewArchitectureEntryPoint.class, "privateBridgelessEnabled", bridgelessEnabled);
  }
}
