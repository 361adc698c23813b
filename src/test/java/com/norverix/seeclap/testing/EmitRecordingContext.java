package com.norverix.seeclap.testing;

import android.content.Context;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A React context with a live instance whose JS modules keep what native code emits: each entry
 *  is the arguments of one emit (event name, payload). */
public final class EmitRecordingContext extends BridgeReactContext {
  public final List<Object[]> emitted = new ArrayList<>();

  public EmitRecordingContext(Context base) {
    super(base);
  }

  @Override
  public boolean hasActiveReactInstance() {
    return true;
  }

  @Override
  public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      if (method.getName().equals("emit")) emitted.add(args);
      return null;
    }));
  }
}
