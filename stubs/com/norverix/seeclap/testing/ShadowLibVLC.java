package com.norverix.seeclap.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.LibVLC;

/** LibVLC loads libVLC's native libraries (c++_shared, vlc, vlcjni) when its first instance is
 *  made, and when they are missing it logs "Can't load vlcjni library" and ends the process. The
 *  JVM has none: here nothing is loaded, and the instance gets no native peer (ShadowVLCObject). */
@Implements(LibVLC.class)
public class ShadowLibVLC extends ShadowVLCObject {
  @Implementation protected static void loadLibraries() {}
}
