package com.norverix.seeclap.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.MediaPlayer;

/** libVLC's input thread reports each step of a playback as a MediaPlayer event. The engine here
 *  opens nothing: play reports Opening and then EncounteredError, as libVLC does for a media it
 *  cannot open, and the player never plays (ShadowVLCObject). */
@Implements(MediaPlayer.class)
public class ShadowMediaPlayer extends ShadowVLCObject {
  @Implementation protected void nativePlay() {
    dispatch(MediaPlayer.Event.Opening, 0);
    dispatch(MediaPlayer.Event.EncounteredError, 0);
  }
}
