package com.norverix.seeclap.testing;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Each libVLC object (LibVLC, Media, MediaPlayer) gets a native peer when it is made, and libVLC's
 *  threads hand the peer's events to the object's dispatchEventFromNative, whose Java side posts
 *  them to the object's listener. The JVM has no libVLC: here no peer is made, and the shadows of
 *  Media and MediaPlayer report the events of an engine that opens nothing through that same
 *  method, at once on the calling thread. Native members that no shadow writes do nothing and
 *  answer 0, false or null, as Robolectric makes them: no tracks, no metadata, not playing. */
@Implements(className = "org.videolan.libvlc.VLCObject")
public class ShadowVLCObject {
  @RealObject protected Object realObject;

  /** Hands one event to the object as libVLC's event thread does. */
  protected void dispatch(int type, long arg1) {
    ReflectionHelpers.callInstanceMethod(
        ReflectionHelpers.loadClass(realObject.getClass().getClassLoader(), "org.videolan.libvlc.VLCObject"),
        realObject, "dispatchEventFromNative",
        ClassParameter.from(int.class, type), ClassParameter.from(long.class, arg1),
        ClassParameter.from(long.class, 0L), ClassParameter.from(float.class, 0f),
        ClassParameter.from(String.class, null));
  }
}
