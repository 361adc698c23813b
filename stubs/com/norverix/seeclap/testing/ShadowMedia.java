package com.norverix.seeclap.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.interfaces.IMedia;

/** libVLC's preparser ends a media's parse with a ParsedChanged event that carries its status. The
 *  engine here opens nothing: a parse that starts ends at once as failed, and the media then has no
 *  tracks (ShadowVLCObject). */
@Implements(Media.class)
public class ShadowMedia extends ShadowVLCObject {
  @Implementation protected boolean nativeParseAsync(int flags, int timeout) {
    dispatch(IMedia.Event.ParsedChanged, IMedia.ParsedStatus.Failed);
    return true;
  }
}
