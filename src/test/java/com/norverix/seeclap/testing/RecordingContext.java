package com.norverix.seeclap.testing;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.EventDispatcherProvider;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A React context whose event dispatcher keeps what views send, as the bridgeless host would dispatch it. */
public final class RecordingContext extends BridgeReactContext implements EventDispatcherProvider {
  public final List<Event<?>> events = new ArrayList<>();
  private final EventDispatcher dispatcher = (EventDispatcher) Proxy.newProxyInstance(
      EventDispatcher.class.getClassLoader(), new Class<?>[] {EventDispatcher.class}, (proxy, method, args) -> {
        if (method.getName().equals("dispatchEvent")) events.add((Event<?>) args[0]);
        return null;
      });

  public RecordingContext(Application app) {
    super(app);
  }

  @Override
  public EventDispatcher getEventDispatcher() {
    return dispatcher;
  }

  /** The data of each event of this name that views sent, in order, as JS receives it. */
  public List<ReadableMap> sent(String name) {
    List<ReadableMap> sent = new ArrayList<>();
    for (Event<?> event : events) {
      event.dispatch((viewTag, eventName, data) -> {
        if (eventName.equals(name)) sent.add(data);
      });
    }
    return sent;
  }
}
