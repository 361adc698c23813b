/*
 * A Runnable that carries out one of several deferred actions on a VideoPlayerView, chosen by an
 * action code. The actions are: apply a saved start position to the libVLC player; force an exact
 * re-measure and layout at the current size; collect the audio and subtitle tracks into a React
 * Native event; update the video layout; or apply the layout. Actions 0 and 1 read and then clear
 * state on the view, startPositionSec and layoutPending. The track action pulls language codes
 * from the media's tracks and matches subtitle names against the view's external subtitles before
 * it emits "onMediaTracks".
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Iterator;
import java.util.Map;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

public final class VideoViewRunnable implements Runnable {
    public final int action;
    public final VideoPlayerView view;

    public VideoViewRunnable(VideoPlayerView videoPlayerView, int action) {
        this.action = action;
        this.view = videoPlayerView;
    }

    @Override
    public final void run() {
        int action = this.action;
        VideoPlayerView videoPlayerView = this.view;
        switch (action) {
            case 0:
                MediaPlayer mediaPlayer = videoPlayerView.player;
                // The seek is skipped when there is no player or the length is 0 or less, and
                // startPositionSec is left set in that case.
                if (mediaPlayer == null || mediaPlayer.getLength() <= 0) {
                    break;
                } else {
                    // The start position is held in seconds and converted to milliseconds, then
                    // capped at the media length. Example: 12.5 s gives 12500 ms, which becomes
                    // 10000 ms if the length is 10000.
                    long position = (long) (videoPlayerView.startPositionSec * 1000.0f);
                    long length = mediaPlayer.getLength();
                    if (position > length) {
                        position = length;
                    }
                    mediaPlayer.setTime(position);
                    // Resetting to 0 after the seek means a later run of this action seeks to the
                    // start instead of the old saved position.
                    videoPlayerView.startPositionSec = 0.0f;
                }
                break;
            case 1:
                // The pending flag is cleared first, even when the size check below skips the
                // layout.
                videoPlayerView.layoutPending = false;
                // A width or height of 0 means there is nothing to measure, so the layout pass is
                // skipped.
                if (videoPlayerView.getWidth() > 0 && videoPlayerView.getHeight() > 0) {
                    videoPlayerView.forceLayout();
                    // 1073741824 is the value of View.MeasureSpec.EXACTLY, so the view is measured
                    // at exactly its current width and height, and then laid out at its current
                    // bounds.
                    videoPlayerView.measure(View.MeasureSpec.makeMeasureSpec(videoPlayerView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(videoPlayerView.getHeight(), 1073741824));
                    videoPlayerView.layout(videoPlayerView.getLeft(), videoPlayerView.getTop(), videoPlayerView.getRight(), videoPlayerView.getBottom());
                    videoPlayerView.applyLayout();
                    break;
                }
                break;
            case 2:
                MediaPlayer player = videoPlayerView.player;
                if (player != null) {
                    WritableArray audioList = Arguments.createArray();
                    WritableArray subtitleList = Arguments.createArray();
                    IMedia media = player.getMedia();
                    // Maps audio track ids to their language codes
                    Map languages;
                    // Without media the language map is empty, so every audio entry gets an empty
                    // "iso" value.
                    if (media == null) {
                        languages = kotlin.collections.MapsKt.emptyMap();
                    } else {
                        try {
                            kotlin.collections.builders.MapBuilder collector = new kotlin.collections.builders.MapBuilder();
                            int trackCount = media.getTrackCount();
                            for (int index = 0; index < trackCount; index++) {
                                IMedia.Track track = media.getTrack(index);
                                // Only tracks whose type is 0 supply a language. Null tracks and
                                // tracks of other types are skipped.
                                if (track != null && track.type == 0) {
                                    String language = track.language;
                                    String code;
                                    if (language != null) {
                                        code = kotlin.text.StringsKt.trim((CharSequence) language).toString();
                                    } else {
                                        code = null;
                                    }
                                    if (code == null) {
                                        code = "";
                                    }
                                    // A language is kept only if, after trimming, it is not blank
                                    // and not "und" in any letter case. For example, " en " is
                                    // stored as "en".
                                    if (code.length() > 0 && !code.equalsIgnoreCase("und")) {
                                        collector.put(track.id, code);
                                    }
                                }
                            }
                            languages = collector.build();
                        } finally {
                            media.release();
                        }
                    }
                    MediaPlayer.TrackDescription[] audioTracks = player.getAudioTracks();
                    if (audioTracks != null) {
                        for (MediaPlayer.TrackDescription audioDescription : audioTracks) {
                            WritableMap map = Arguments.createMap();
                            map.putInt("id", audioDescription.id);
                            // The audio description id is looked up in the language map. When
                            // there is no match, "iso" is an empty string, not null.
                            String iso = (String) languages.get(Integer.valueOf(audioDescription.id));
                            if (iso == null) {
                                iso = "";
                            }
                            map.putString("iso", iso);
                            String audioName = audioDescription.name;
                            if (audioName == null) {
                                // An audio track without a name gets one generated by
                                // Hashing.format from its id and the "Audio " prefix.
                                audioName = Hashing.format(audioDescription.id, "Audio ");
                            }
                            map.putString("name", audioName);
                            audioList.pushMap(map);
                        }
                    }
                    MediaPlayer.TrackDescription[] spuTracks = player.getSpuTracks();
                    if (spuTracks != null) {
                        for (MediaPlayer.TrackDescription subtitleDescription : spuTracks) {
                            WritableMap subtitleMap = Arguments.createMap();
                            subtitleMap.putInt("id", subtitleDescription.id);
                            // Subtitle entries always get an empty "iso" value, since the language
                            // map is built only for audio.
                            subtitleMap.putString("iso", "");
                            String subtitleName = subtitleDescription.name;
                            if (subtitleName == null) {
                                subtitleName = Hashing.format(subtitleDescription.id, "Subtitle ");
                            }
                            subtitleMap.putString("name", subtitleName);
                            Iterator it = videoPlayerView.externalSubtitles.iterator();
                            Object match;
                            // Linear search for the first external subtitle whose name equals this
                            // track's name. match is left null when none is found.
                            while (true) {
                                if (it.hasNext()) {
                                    match = it.next();
                                    if (ObjectEquality.areEqual(((ExternalSubtitle) match).name, subtitleDescription.name)) {
                                        break;
                                    }
                                } else {
                                    match = null;
                                    break;
                                }
                            }
                            // "isExternal" is written only when there is a match. A track loaded
                            // from the media itself has no such key at all.
                            if (((ExternalSubtitle) match) != null) {
                                subtitleMap.putBoolean("isExternal", true);
                            }
                            subtitleList.pushMap(subtitleMap);
                        }
                    }
                    WritableMap result = Arguments.createMap();
                    result.putArray("audioTracks", audioList);
                    result.putArray("subtitleTracks", subtitleList);
                    int audioTrack = player.getAudioTrack();
                    int spuTrack = player.getSpuTrack();
                    // A negative track index from the player is sent as an explicit null, not as a
                    // number.
                    if (audioTrack >= 0) {
                        result.putInt("currentAudioTrackId", audioTrack);
                    } else {
                        result.putNull("currentAudioTrackId");
                    }
                    if (spuTrack >= 0) {
                        result.putInt("currentSubtitleTrackId", spuTrack);
                    } else {
                        result.putNull("currentSubtitleTrackId");
                    }
                    // The event carries both track lists and the current ids. Nothing is emitted
                    // when there is no player.
                    videoPlayerView.emitEvent("onMediaTracks", result);
                    break;
                }
                break;
            // Action 3 calls updateVideoLayout. Every code above 3 falls to default, which calls
            // applyLayout.
            case 3:
                videoPlayerView.updateVideoLayout();
                break;
            default:
                videoPlayerView.applyLayout();
                break;
        }
    }
}
