package com.zennolio;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * Stand-in for the outside library module that ZennoLioPackage serves. Its code is not in the
 * repository and nothing here names one of its methods, so it only registers under its name. It
 * is a TurboModule, as its package declares it.
 */
public class ZennoLioModule extends ReactContextBaseJavaModule implements TurboModule {

    public ZennoLioModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ZennoLio";
    }
}
