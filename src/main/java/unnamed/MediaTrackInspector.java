/*
 * Uses LibVLC to probe a remote http or https media URL and to start a playback session from that
 * probe. inspectMedia builds an engine and a Media, waits for asynchronous parsing, and returns
 * JSON with one entry per audio, video or subtitle track plus duration and the first video track's
 * id, releasing listener, media and engine in a finally block. createPlayback checks its options,
 * calls inspectMedia, picks audio, subtitle and video tracks, computes output size and transcode
 * settings, and starts a Gateway session with a SessionWorker.
 */
package unnamed;

import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.interfaces.IMedia;

public final class MediaTrackInspector {
    public final ReactApplicationContext reactContext;

    public MediaTrackInspector(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public final LibVLC createLibVLC() throws IOException {
        try {
            // Options keep the engine quiet and turn off the title overlay, automatic subtitle
            // file lookup and streaming of all elementary streams; each call builds a new engine
            // that the caller must release.
            return new LibVLC(this.reactContext, ArrayUtils3.arrayListOf(new String[]{"--quiet", "--no-video-title-show", "--no-sub-autodetect-file", "--no-sout-all"}));
        } catch (LinkageError e) {
            throw new IOException("Media engine unavailable", e);
        }
    }

    public static Media createMedia(LibVLC vlc, String url, String userAgent) {
        // Only http and https schemes pass; any other scheme, or none, goes to
        // ErrorLog.reportFailure and the method returns null.
        if (!CollectionLookup.contains(ArrayUtils3.listOf(new String[]{"http", "https"}), Uri.parse(url).getScheme())) {
            ErrorLog.reportFailure("Remote media required");
            return null;
        }
        Media media = new Media(vlc, Uri.parse(url));
        // The user agent option is added only when non-null and non-blank; the 500 ms network
        // cache is always set.
        if (!(userAgent == null || StringUtils.isBlank(userAgent))) {
            media.addOption(":http-user-agent=".concat(userAgent));
        }
        media.addOption(":network-caching=500");
        return media;
    }

    public final JSONObject inspectMedia(String url, String userAgent) throws IOException, InterruptedException, JSONException {
        LibVLC vlc = createLibVLC();
        Media media;
        try {
            media = createMedia(vlc, url, userAgent);
        } catch (Exception e) {
            vlc.release();
            throw e;
        }
        JSONObject info;
        try {
            // The latch is handed to the ParseListener; parseAsync gets a 12000 ms timeout while
            // the wait below allows 15 s, and a false return from parseAsync fails at once.
            CountDownLatch latch = new CountDownLatch(1);
            media.setEventListener(new ParseListener(latch, 0));
            if (!media.parseAsync(1, 12000)) {
                throw new IllegalStateException("Cannot inspect media");
            }
            // An expired wait and a finished wait on media that still reports unparsed both count
            // as a timeout.
            if (!latch.await(15L, TimeUnit.SECONDS) || !media.isParsed()) {
                throw new IllegalStateException("Media inspection timed out");
            }
            JSONArray tracks = new JSONArray();
            int trackCount = media.getTrackCount();
            Integer videoIndex = null;
            // Track ids, not loop positions, become each entry's index, so gaps are possible; null
            // tracks and types other than 0, 1 and 2 are left out.
            for (int i = 0; i < trackCount; i++) {
                IMedia.Track track = media.getTrack(i);
                if (track != null) {
                    // track types: 0 audio, 1 video, 2 text; others are skipped
                    int type = track.type;
                    String kind;
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                continue;
                            }
                            kind = "subtitle";
                        } else {
                            kind = "video";
                        }
                    } else {
                        kind = "audio";
                    }
                    // unpack the fourcc code, lowest byte first
                    byte[] fourcc = new byte[4];
                    // For example fourcc 0x64636261 yields bytes 61 62 63 64, read as abcd before
                    // normalizeCodecName.
                    for (int b = 0; b < 4; b++) {
                        fourcc[b] = (byte) (track.fourcc >>> b * 8 & 0xff);
                    }
                    Charset charset = TextCharsets.utf8;
                    String codec = PlaybackUtil.normalizeCodecName(new String(fourcc, charset));
                    // isDefault and isForced are always false; language and title are added only
                    // when non-blank.
                    JSONObject trackInfo = new JSONObject().put("index", track.id).put("kind", kind).put("codec", codec)
                            .put("isDefault", false).put("isForced", false);
                    String language = track.language;
                    if (language != null && !StringUtils.isBlank(language)) {
                        trackInfo.put("language", track.language);
                    }
                    String description = track.description;
                    if (description != null && !StringUtils.isBlank(description)) {
                        trackInfo.put("title", track.description);
                    }
                    if (track instanceof IMedia.AudioTrack) {
                        trackInfo.put("channels", ((IMedia.AudioTrack) track).channels)
                                .put("sampleRate", ((IMedia.AudioTrack) track).rate);
                    }
                    if (track instanceof IMedia.VideoTrack) {
                        // videoIndex keeps the id of the first video track met; later video tracks
                        // only get their own entries.
                        if (videoIndex == null) {
                            videoIndex = track.id;
                        }
                        trackInfo.put("width", ((IMedia.VideoTrack) track).width)
                                .put("height", ((IMedia.VideoTrack) track).height).put("profile", track.profile);
                        // Frame rate is the exact ratio, e.g. 30000/1001 gives about 29.97, and is
                        // left out when the denominator is 0 or negative.
                        if (((IMedia.VideoTrack) track).frameRateDen > 0) {
                            trackInfo.put("frameRate",
                                    (double) ((IMedia.VideoTrack) track).frameRateNum
                                    / ((IMedia.VideoTrack) track).frameRateDen);
                        }
                    }
                    if (kind.equals("subtitle")) {
                        // Only subtitle entries get textBased, true when the codec is in a
                        // constant list; createPlayback accepts a requested subtitle only when
                        // this flag is true.
                        trackInfo.put("textBased",
                                xt.S(new String[]{"", "", "", "", "", ""}).contains(codec));
                    }
                    tracks.put(trackInfo);
                }
            }
            // Media with no video track is rejected, so callers can rely on videoIndex being set.
            if (videoIndex == null) {
                throw new IllegalStateException("No video track");
            }
            // The media duration is taken as milliseconds, clamped at 0 and scaled to
            // microseconds, e.g. 90500 becomes 90500000; seekable is true only for a positive
            // duration, and container, bitrate, indexable and keyframeCount are constant values.
            info = new JSONObject().put("container", "")
                    .put("durationUs", Math.max(0L, media.getDuration()) * 1000L).put("bitrate", 0)
                    .put("seekable", media.getDuration() > 0L).put("indexable", false).put("keyframeCount", 0)
                    .put("videoIndex", videoIndex.intValue()).put("tracks", tracks);
        } finally {
            // Runs on every outcome of the block above: the listener is detached first, then the
            // media and finally the engine it was made from are released.
            media.setEventListener(null);
            media.release();
            vlc.release();
        }
        return info;
    }

    public final Gateway createPlayback(String url, String userAgent, JSONObject options) throws IOException, InterruptedException, JSONException {
        // Proceeds only when trackControls is true, output matches a constant value, and neither
        // subtitleUrl nor subtitleDelayMs is given; each refusal goes to ErrorLog.reportFailure
        // and returns null.
        if (options.optBoolean("trackControls") && ObjectEquality.areEqual(options.optString("output"), "")) {
            if (!options.has("subtitleUrl") && !options.has("subtitleDelayMs")) {
                JSONObject info = inspectMedia(url, userAgent);
                JSONArray tracks = info.getJSONArray("tracks");
                // Copies the JSON array into a list so tracks can be filtered and searched by
                // field.
                IntRange indices = MathUtils.until(0, tracks.length());
                ArrayList<JSONObject> allTracks = new ArrayList<>(CollectionUtils.defaultCapacity(indices, 10));
                IntIterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    allTracks.add(tracks.getJSONObject(indexIterator.nextInt()));
                }
                ArrayList<JSONObject> audioTracks = new ArrayList<>();
                for (JSONObject track : allTracks) {
                    if (ObjectEquality.areEqual(track.getString("kind"), "audio")) {
                        audioTracks.add(track);
                    }
                }
                JSONObject audio = null;
                // An explicit defaultAudio must equal some audio track's index or the call fails;
                // without it, the first audio track whose language matches preferredLanguage after
                // toIso3Language wins, then the first audio track, else null. Blank languages on
                // either side never match.
                if (options.has("defaultAudio")) {
                    for (JSONObject track : audioTracks) {
                        if (track.getInt("index") == options.getInt("defaultAudio")) {
                            audio = track;
                            break;
                        }
                    }
                    if (audio == null) {
                        Failures.fail("Requested audio unavailable");
                        return null;
                    }
                } else {
                    for (JSONObject track : audioTracks) {
                        String language = track.optString("language");
                        String preferred = options.optString("preferredLanguage");
                        if (!StringUtils.isBlank(language) && !StringUtils.isBlank(preferred)
                                && PlaybackUtil.toIso3Language(language).equals(PlaybackUtil.toIso3Language(preferred))) {
                            audio = track;
                            break;
                        }
                    }
                    if (audio == null) {
                        audio = (JSONObject) ListUtils.firstOrNull(audioTracks);
                    }
                }
                // A negative or absent defaultSubtitle means none; otherwise it must name a track
                // with textBased true, which only subtitle entries carry.
                int subtitleIndex = options.optInt("defaultSubtitle", -1);
                if (subtitleIndex >= 0) {
                    if (allTracks.isEmpty()) {
                        ErrorLog.reportFailure("Requested subtitle unavailable");
                        return null;
                    }
                    boolean subtitleFound = false;
                    for (JSONObject track : allTracks) {
                        if (track.getInt("index") == subtitleIndex && track.optBoolean("textBased")) {
                            subtitleFound = true;
                            break;
                        }
                    }
                    if (!subtitleFound) {
                        ErrorLog.reportFailure("Requested subtitle unavailable");
                        return null;
                    }
                }
                // Only the first video track is used, since the loop returns from inside;
                // inspectMedia's video check means the raise after the loop is not reached.
                for (JSONObject video : allTracks) {
                    if (ObjectEquality.areEqual(video.getString("kind"), "video")) {
                        boolean copyVideo;
                        // A chosen subtitle or a video option of transcode forces transcoding;
                        // otherwise copying depends on the video codec and, in one branch, on a
                        // profile from -1 to 100.
                        if (subtitleIndex < 0 && !ObjectEquality.areEqual(options.optString("video"), "transcode")) {
                            if (!ObjectEquality.areEqual(video.getString("codec"), "")) {
                                if (!ObjectEquality.areEqual(video.getString("codec"), "")) {
                                    copyVideo = false;
                                } else {
                                    int profile = video.optInt("profile");
                                    copyVideo = -1 <= profile && profile < 101;
                                }
                            } else {
                                copyVideo = true;
                            }
                        } else {
                            copyVideo = false;
                        }
                        // Missing sizes default to 1280x720 and sizes below 2 are raised to 2,
                        // which keeps the divisions below finite.
                        int sourceWidth = video.optInt("width", 1280);
                        int width = sourceWidth < 2 ? 2 : sourceWidth;
                        int sourceHeight = video.optInt("height", 720);
                        int height = sourceHeight < 2 ? 2 : sourceHeight;
                        double maxHeight = MathUtils.clampInt(options.optInt("maxHeight", 720), 2, 1080);
                        double heightValue = height;
                        double widthValue = width;
                        // never upscale; fit within maxHeight and a 16:9 box of that height
                        double scale = Math.min(1.0, Math.min(maxHeight / heightValue, maxHeight * 16.0 / 9.0 / widthValue));
                        // Example: 3840x1600 with maxHeight 720 gives min(1, 0.45, 1280/3840 =
                        // 0.333), so 1280x533, then 1280x532 after the even rounding below.
                        int scaledWidth = (int) (widthValue * scale);
                        // & ~1 clears the lowest bit, rounding each output dimension down to an
                        // even number no smaller than 2.
                        int outWidth = (scaledWidth < 2 ? 2 : scaledWidth) & ~1;
                        int scaledHeight = (int) (heightValue * scale);
                        int outHeight = (scaledHeight < 2 ? 2 : scaledHeight) & ~1;
                        // Audio is copied when there is no audio track or its codec is in a
                        // constant list; more than 2 source channels become 6 output channels,
                        // otherwise 2, with 2 assumed when unknown.
                        boolean copyAudio = audio == null
                                || xt.S(new String[]{"", "", "", "", ""}).contains(audio.getString("codec"));
                        int channels;
                        if ((audio != null ? audio.optInt("channels", 2) : 2) > 2) {
                            channels = 6;
                        } else {
                            channels = 2;
                        }
                        String audioCodec = channels > 2 ? "" : "";
                        // Live sessions report durationMs 0; otherwise the probed microseconds are
                        // divided by 1000.
                        JSONObject config = new JSONObject().put("output", "").put("container", "")
                                .put("durationMs",
                                options.optBoolean("live") ? 0L : info.getLong("durationUs") / 1000L)
                                .put("videoTrack", video.getInt("index"))
                                .put("video", copyVideo ? "copy" : IntPairFormat.format(outWidth, "transcode ", outHeight, "", ""))
                                .put("tracks", tracks);
                        if (audio != null) {
                            config.put("audioTrack", audio.getInt("index"))
                                    .put("audio", copyAudio ? "copy" : IntFormat.format(channels > 2 ? "" : "", " ", channels, ""));
                        }
                        if (subtitleIndex >= 0) {
                            config.put("subtitleTrack", subtitleIndex);
                        }
                        // One part is added for video when not copied, at 30 fps and the computed
                        // size, and one for audio when not copied, with 448 passed for 6 channels
                        // and 192 for 2; with neither part the transcode string is empty.
                        ArrayList<String> transcodeParts = new ArrayList<>();
                        if (!copyVideo) {
                            transcodeParts.add(IntPairFormat.format(outWidth,
                                    "vcodec=h264,venc=x264{preset=ultrafast,tune=zerolatency,keyint=60},vb=3500,width=",
                                    outHeight, ",height=", ",fps=30"));
                        }
                        if (!copyAudio) {
                            transcodeParts.add(TextBuilders.start(channels > 2 ? 448 : 192, "acodec=", audioCodec, "", ",channels=").append(channels)
                                    .toString());
                        }
                        String transcode = transcodeParts.isEmpty() ? ""
                                : TextConcat.concat("transcode{", ListUtils.joinToString(transcodeParts, ",", null, null, null, 62), "}:");
                        // The last argument is the chosen audio track's position among the audio
                        // tracks, -1 when none was chosen.
                        Gateway session = new Gateway(this, url, userAgent, config,
                                audio != null ? Integer.valueOf(audio.getInt("index")) : null, subtitleIndex, transcode,
                                options.optBoolean("live"), outWidth, outHeight, audioTracks.indexOf(audio));
                        // The closed check, worker start and started flag happen under the
                        // session's monitor; if starting throws, the session is closed before the
                        // exception propagates.
                        synchronized (session) {
                            if (session.closed) {
                                throw new IllegalStateException("Check failed.");
                            }
                            try {
                                (session.worker = new SessionWorker(session, 0L)).start();
                                session.started = true;
                            } catch (Exception e) {
                                session.close();
                                throw e;
                            }
                        }
                        return session;
                    }
                }
                NoSuchElements.raise("Collection contains no element matching the predicate.");
                return null;
            }
            ErrorLog.reportFailure("Only original embedded subtitles are supported");
            return null;
        }
        ErrorLog.reportFailure("Failed requirement.");
        return null;
    }
}
