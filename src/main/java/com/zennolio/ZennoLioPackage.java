/*
 * React Native package that registers a single native module named "ZennoLio" and creates it on
 * request.
 */
package com.zennolio;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

import unnamed.ModuleInfoProvider;

public class ZennoLioPackage extends BaseReactPackage {
  public static Map getModuleInfoMap() {
    return buildModuleInfoMap();
  }

  private static Map buildModuleInfoMap() {
        HashMap result = new HashMap();
        String moduleName = "ZennoLio";
        // The final flag marks the module as a TurboModule; override, eager initialisation and C++
        // are all left off.
        ReactModuleInfo info = new ReactModuleInfo(moduleName, moduleName, false, false, false, true);
        result.put(moduleName, info);
        return result;
    }

  @Override
    public NativeModule getModule(String name, ReactApplicationContext context) {
        String moduleName = "ZennoLio";
        // Only "ZennoLio" is served here; any other name yields null.
        if (name.equals(moduleName)) {
            return new ZennoLioModule(context);
        }
        return null;
    }

  @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ModuleInfoProvider(14);
    }
}
