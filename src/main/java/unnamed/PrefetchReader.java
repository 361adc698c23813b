package unnamed;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.IOException;

/**
 * Downloads one range of a disk prefetch into its cache: from start on, through media3's caching
 * data source, until the source ends, the task gets too far ahead of its reader, another position
 * is requested or the reader is aborted. read returns the position reached.
 */
public final class PrefetchReader {
    public final PositionHolder task;
    public final long start;
    public final long aheadLimit;
    public volatile boolean aborted;
    public boolean failed;

    public PrefetchReader(PositionHolder task, long start, long aheadLimit) {
        this.task = task;
        this.start = start;
        this.aheadLimit = aheadLimit;
    }

    public long read() {
        PositionHolder task = this.task;
        DataSource source = new androidx.media3.datasource.cache.CacheDataSource.Factory()
                .setCache(task.cache)
                .setUpstreamDataSourceFactory(task.upstream)
                .setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(task.cache))
                .setFlags(androidx.media3.datasource.cache.CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .createDataSource();
        DataSpec spec = new DataSpec.Builder().setUri(task.uri).setPosition(start).setKey(task.key).build();
        long position = start;
        byte[] buffer = new byte[64 * 1024];
        try {
            long length = source.open(spec);
            if (length != C.LENGTH_UNSET) {
                task.total = start + length;
            }
            while (!aborted && !task.stopRequested) {
                synchronized (task.lock) {
                    if (task.requestedPosition >= 0L || position - task.consumerPosition > aheadLimit) {
                        break;
                    }
                }
                int read = source.read(buffer, 0, buffer.length);
                if (read == C.RESULT_END_OF_INPUT) {
                    if (task.total <= 0L) {
                        task.total = position;
                    }
                    break;
                }
                position += read;
                task.current = Math.max(task.current, position);
            }
        } catch (IOException | RuntimeException e) {
            failed = !aborted && !task.stopRequested;
        } finally {
            try {
                source.close();
            } catch (IOException ignored) {
                // The bytes read so far are in the cache; a failing close loses nothing.
            }
        }
        return position;
    }
}
