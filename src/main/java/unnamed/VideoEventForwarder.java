/*
 * Listens to the player and turns its callbacks into events on the React Native video view. It
 * reads and updates state it shares with the view: scrubRequest, trackListSent, endedNotified,
 * isPlaying and pendingSeekFraction. While a scrub request is pending, buffering, play/pause and
 * first-frame events are held back. On a player error it first tries to switch to software TrueHD
 * decoding by re-preparing the player. Otherwise the error becomes a numeric code, an optional
 * failed audio track id and a message, sent as onVideoError.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.decoder.ffmpeg.FfmpegLibrary;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Translates player events into the {@code onVideo*} events emitted by the video view.
 */
public final class VideoEventForwarder implements Player.Listener {

    public final VideoPlayerView2 videoView;

    public VideoEventForwarder(VideoPlayerView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Idle (state 1) and any other state reach default and emit nothing.
        switch (playbackState) {
            case 2: // Player.STATE_BUFFERING
                // A pending scrub holds back buffering events, so seeks made while scrubbing
                // report no buffering.
                if (videoView.scrubRequest == null) videoView.emitBufferingState(true);
                break;

            case 3: // Player.STATE_READY
                // The track list goes out only while trackListSent is still false; setting the
                // flag makes later READY transitions skip it.
                if (!videoView.trackListSent) {
                    videoView.trackListSent = true;
                    VideoPlayerView2.sendTrackList(videoView);
                }
                if (videoView.scrubRequest == null) videoView.emitBufferingState(false);

                ExoPlayer player = videoView.player;
                if (player != null) {
                    long total = player.getDuration();
                    // -9223372036854775807L means the duration is not known yet
                    if (total != -9223372036854775807L) {
                        PlaybackProgress progressState = videoView.progressState;
                        // Only a positive known duration is stored; zero is ignored, and nothing
                        // is stored when progressState is null.
                        if (progressState != null && total > 0L) {
                            progressState.duration = total;
                        }
                    }
                }
                // A pending seek is kept as a fraction of the duration and applied only once the
                // duration is known; e.g. 0.25 of a 120000 ms duration seeks to 30000 ms. The
                // fraction is cleared only after the seek, so an unknown duration keeps it for a
                // later READY.
                if (videoView.pendingSeekFraction > 0.0f) {
                    if (videoView.player != null
                            && videoView.player.getDuration() != -9223372036854775807L) {
                        videoView.player.seekTo((long) (videoView.pendingSeekFraction * videoView.player.getDuration()));
                        videoView.pendingSeekFraction = 0.0f;
                    }
                }
                break;

            case 4: // Player.STATE_ENDED
                // endedNotified keeps repeated ENDED callbacks from sending onVideoEnded more than
                // once.
                if (!videoView.endedNotified) {
                    videoView.endedNotified = true;
                    videoView.emitEvent("onVideoEnded", Arguments.createMap());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Play and pause changes are dropped while a scrub request is pending.
        if (videoView.scrubRequest != null) return;
        videoView.emitEvent(playWhenReady ? "onVideoPlaying" : "onVideoPaused", Arguments.createMap());
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Only real changes against the cached isPlaying are handled, and only the start of
        // playback emits here; onVideoPaused comes from onPlayWhenReadyChanged.
        if (isPlaying == videoView.isPlaying) return;
        videoView.isPlaying = isPlaying;
        if (isPlaying) videoView.emitEvent("onVideoPlaying", Arguments.createMap());
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        int errorCode = error.errorCode;
        ExoPlayer player = videoView.player;
        AudioOffloadState rendererHolder = videoView.audioOffloadState;

        // TrueHD software-decoder fallback.
        if (player != null && rendererHolder != null
                && (error instanceof ExoPlaybackException)) {
            ExoPlaybackException decoderError = (ExoPlaybackException) error;
            // Type 1 is a renderer error; the fallback applies only to unencrypted TrueHD without
            // DRM data that fails in the MediaCodec audio renderer.
            if (decoderError.type == 1
                    && ObjectEquality.equal(decoderError.rendererName, "MediaCodecAudioRenderer")) {
                Format decoderFormat = decoderError.rendererFormat;
                if (decoderFormat != null
                        && ObjectEquality.equal(decoderFormat.sampleMimeType, "audio/true-hd")
                        && decoderFormat.cryptoType == 0 /* C.CRYPTO_TYPE_NONE */
                        && decoderFormat.drmInitData == null) {
                    // Only audio track init and write failures (5001, 5002) and decoder failures
                    // (4001 to 4005) qualify.
                    switch (decoderError.errorCode) {
                        case 5001:
                        case 5002:
                        case 4001:
                        case 4002:
                        case 4003:
                        case 4004:
                        case 4005:
                            // The fallback needs FFmpeg TrueHD support. compareAndSet flips
                            // offloadEnabled from false to true atomically, so only an error that
                            // still finds it false takes this path.
                            boolean softwareDecoding = FfmpegLibrary.supportsFormat("audio/true-hd");
                            if (softwareDecoding
                                    && rendererHolder.offloadEnabled.compareAndSet(false, true)) {
                                // The current media track groups are saved in the track cache
                                // before the player is prepared again.
                                EventTracker namesHolder1 = videoView.trackCache;
                                Tracks trackGroups = player.getCurrentTracks();
                                List<Tracks.Group> groups = trackGroups.getGroups();
                                List<TrackGroup> namesList = new ArrayList<>(ArrayUtils3.sizeOr(groups, 10));
                                for (Tracks.Group item : groups) {
                                    namesList.add(item.getMediaTrackGroup());
                                }
                                namesHolder1.names = namesList;
                                // prepare() retries playback, and the return means no onVideoError
                                // is sent for this error.
                                player.prepare();
                                return;
                            }
                            // Without FFmpeg support, or once offloadEnabled is already true, the
                            // error is reported normally below.
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        WritableMap successMessage = Arguments.createMap();
        int code;
        // Maps player error codes to the view's coarser codes. 2000 gives 3, and the connection
        // failures 2001 and 2002 give 2. The other IO codes and the malformed parsing codes give
        // 8. Unsupported parsing and the decoder and audio track failures give 1, and anything
        // else gives 0. E.g. 4003 yields 1.
        switch (errorCode) {
            case 2000:
                code = 3;
                break;
            case 2001:
            case 2002:
                code = 2;
                break;
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2007:
            case 3001:
            case 3002:
                code = 8;
                break;
            case 3003:
            case 3004:
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 5001:
            case 5002:
                code = 1;
                break;
            default:
                code = 0;
        }
        successMessage.putInt("code", code);

        ExoPlaybackException unexpectedError = (error instanceof ExoPlaybackException) ? (ExoPlaybackException) error : null;
        // This counts as an audio renderer error when a renderer-type failure has an audio sample
        // MIME type, or for codes 5001 and 5002 whatever the exception type.
        boolean isAudioRenderer = (unexpectedError != null && unexpectedError.type == 1
                && MimeTypes.isAudio(unexpectedError.rendererFormat != null ? unexpectedError.rendererFormat.sampleMimeType : null))
                || errorCode == 5001 || errorCode == 5002;

        if (isAudioRenderer) {
            successMessage.putBoolean("isAudioRendererError", true);
            // The failing renderer's format is used to look up the track; without it, or without a
            // player, no failedAudioTrackId is sent.
            Format textTrackFormat = (unexpectedError != null) ? unexpectedError.rendererFormat : null;
            if (textTrackFormat != null && player != null) {
                Tracks trackGroups = player.getCurrentTracks();
                Integer matchingTrackId = null;
                // The id is only reported when exactly one audio track matches the failed format.
                groupScan:
                for (int groupIndex = 0; groupIndex < trackGroups.getGroups().size(); groupIndex++) {
                    Tracks.Group group = trackGroups.getGroups().get(groupIndex);
                    // Only groups of type 1 (audio) are searched.
                    if (group.getMediaTrackGroup().type == 1) {
                        int trackIndex = 0;
                        for (int length = group.length; trackIndex < length; trackIndex++) {
                            Format trackFormat = group.getTrackFormat(trackIndex);
                            // A track matches when its Format equals the failed one, or when it
                            // has the same non-null id, MIME type and codecs.
                            boolean matchesByIdentity = trackFormat.equals(textTrackFormat)
                                    || (textTrackFormat.id != null
                                        && textTrackFormat.id.equals(trackFormat.id)
                                        && ObjectEquality.equal(textTrackFormat.sampleMimeType, trackFormat.sampleMimeType)
                                        && ObjectEquality.equal(textTrackFormat.codecs, trackFormat.codecs));
                            if (matchesByIdentity) {
                                // On a second match the id is cleared, and the labelled break
                                // leaves both loops at once.
                                if (matchingTrackId != null) {
                                    matchingTrackId = null;
                                    break groupScan;
                                }
                                // Group id in the high bits, track index in the low 16 bits.
                                matchingTrackId = videoView.trackCache.stableGroupId(group, groupIndex) << 16 | (trackIndex & 65535);
                            }
                        }
                    }
                }
                if (matchingTrackId != null) {
                    successMessage.putInt("failedAudioTrackId", matchingTrackId);
                }
            }
        }

        // The exception's own message is used when present; only a null message is replaced by the
        // name of its code.
        String errorMessage = error.getMessage();
        if (errorMessage == null) {
            switch (errorCode) {
                case -110: errorMessage = "ERROR_CODE_CONTENT_ALREADY_PLAYING"; break;
                case -109: errorMessage = "ERROR_CODE_END_OF_PLAYLIST"; break;
                case -108: errorMessage = "ERROR_CODE_SETUP_REQUIRED"; break;
                case -107: errorMessage = "ERROR_CODE_SKIP_LIMIT_REACHED"; break;
                case -106: errorMessage = "ERROR_CODE_NOT_AVAILABLE_IN_REGION"; break;
                case -105: errorMessage = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"; break;
                case -104: errorMessage = "ERROR_CODE_CONCURRENT_STREAM_LIMIT"; break;
                case -103: errorMessage = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"; break;
                case -102: errorMessage = "ERROR_CODE_AUTHENTICATION_EXPIRED"; break;
                case -100: errorMessage = "ERROR_CODE_DISCONNECTED"; break;
                case -6: errorMessage = "ERROR_CODE_NOT_SUPPORTED"; break;
                case -4: errorMessage = "ERROR_CODE_PERMISSION_DENIED"; break;
                case -3: errorMessage = "ERROR_CODE_BAD_VALUE"; break;
                case -2: errorMessage = "ERROR_CODE_INVALID_STATE"; break;
                case 1000: errorMessage = "ERROR_CODE_UNSPECIFIED"; break;
                case 1001: errorMessage = "ERROR_CODE_REMOTE_ERROR"; break;
                case 1002: errorMessage = "ERROR_CODE_BEHIND_LIVE_WINDOW"; break;
                case 1003: errorMessage = "ERROR_CODE_TIMEOUT"; break;
                case 1004: errorMessage = "ERROR_CODE_FAILED_RUNTIME_CHECK"; break;
                case 2000: errorMessage = "ERROR_CODE_IO_UNSPECIFIED"; break;
                case 2001: errorMessage = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"; break;
                case 2002: errorMessage = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"; break;
                case 2003: errorMessage = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"; break;
                case 2004: errorMessage = "ERROR_CODE_IO_BAD_HTTP_STATUS"; break;
                case 2005: errorMessage = "ERROR_CODE_IO_FILE_NOT_FOUND"; break;
                case 2006: errorMessage = "ERROR_CODE_IO_NO_PERMISSION"; break;
                case 2007: errorMessage = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"; break;
                case 2008: errorMessage = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"; break;
                case 3001: errorMessage = "ERROR_CODE_PARSING_CONTAINER_MALFORMED"; break;
                case 3002: errorMessage = "ERROR_CODE_PARSING_MANIFEST_MALFORMED"; break;
                case 3003: errorMessage = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"; break;
                case 3004: errorMessage = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"; break;
                case 4001: errorMessage = "ERROR_CODE_DECODER_INIT_FAILED"; break;
                case 4002: errorMessage = "ERROR_CODE_DECODER_QUERY_FAILED"; break;
                case 4003: errorMessage = "ERROR_CODE_DECODING_FAILED"; break;
                case 4004: errorMessage = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"; break;
                case 4005: errorMessage = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"; break;
                case 4006: errorMessage = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"; break;
                case 5001: errorMessage = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"; break;
                case 5002: errorMessage = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"; break;
                case 5003: errorMessage = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"; break;
                case 5004: errorMessage = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"; break;
                case 6000: errorMessage = "ERROR_CODE_DRM_UNSPECIFIED"; break;
                case 6001: errorMessage = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"; break;
                case 6002: errorMessage = "ERROR_CODE_DRM_PROVISIONING_FAILED"; break;
                case 6003: errorMessage = "ERROR_CODE_DRM_CONTENT_ERROR"; break;
                case 6004: errorMessage = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"; break;
                case 6005: errorMessage = "ERROR_CODE_DRM_DISALLOWED_OPERATION"; break;
                case 6006: errorMessage = "ERROR_CODE_DRM_SYSTEM_ERROR"; break;
                case 6007: errorMessage = "ERROR_CODE_DRM_DEVICE_REVOKED"; break;
                case 6008: errorMessage = "ERROR_CODE_DRM_LICENSE_EXPIRED"; break;
                case 7000: errorMessage = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"; break;
                case 7001: errorMessage = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"; break;
                default:
                    // An unlisted code of 1000000 or more is reported as custom, and any other
                    // unlisted code, such as 2009, as invalid.
                    errorMessage = errorCode >= 1000000 ? "custom error code" : "invalid error code";
            }
        }
        successMessage.putString("error", errorMessage);
        // The event always carries code and error; isAudioRendererError and failedAudioTrackId are
        // added only when they apply.
        videoView.emitEvent("onVideoError", successMessage);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        int width = videoSize.width;
        int height = videoSize.height;
        // Zero or negative sizes, which are reported while the size is still unknown, are ignored.
        if (width <= 0 || height <= 0) return;
        videoView.videoOffset = 0;
        videoView.applyAspectRatio();
        videoView.emitVideoSize(width, height);
    }

    @Override
    public void onTracksChanged(Tracks trackGroups) {
        // Every track change sends the track list again, whatever the trackListSent flag used on
        // READY says.
        VideoPlayerView2.sendTrackList(videoView);
    }

    @Override
    public void onRenderedFirstFrame() {
        // The first-frame event is also held back while a scrub request is pending.
        if (videoView.scrubRequest != null) return;
        videoView.emitEvent("onVideoFirstFrame", Arguments.createMap());
    }
}
