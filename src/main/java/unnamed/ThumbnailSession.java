package unnamed;

import android.media.MediaMetadataRetriever;

import com.norverix.seeclap.thumbnail.ThumbnailExtractorModule;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One open thumbnail source of the thumbnail extractor: its own worker thread, its folder of
 * bucket JPEGs under the cache folder, and the extractor or retriever that reads the source.
 */
public final class ThumbnailSession {
    public final ThumbnailExtractorModule module;
    public final String id;
    public final String host;
    public final String url;
    /** Holds one JPEG per 2 s bucket, named by bucket number. */
    public final File dir;
    /** Runs the session's open and extractions one at a time, in call order. */
    public final ExecutorService executor;
    /** Bucket number to the absolute path of its JPEG. */
    public final HashMap<Integer, String> buckets = new HashMap<>();
    /** Token of the newest extract request. */
    public final AtomicLong seq = new AtomicLong();
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public FrameExtractor frameExtractor;
    public FrameExtractor cacheExtractor;
    public MediaMetadataRetriever retriever;
    public ExtractMode mode = ExtractMode.FRAME_EXTRACTOR;
    public boolean networkOpened;

    public ThumbnailSession(ThumbnailExtractorModule module, String id, String host, String url) {
        this.module = module;
        this.id = id;
        this.host = host;
        this.url = url;
        this.dir = new File(new File(module.getReactContext().getCacheDir(), "thumbnails"), id);
        dir.mkdirs();
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "thumb-" + id));
    }
}
