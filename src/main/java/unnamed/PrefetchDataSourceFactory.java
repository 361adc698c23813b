package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;

/**
 * Data sources that read a progressive source from the disk prefetch cache: each read waits for
 * the prefetch task to bring the bytes in (see CacheDataSource).
 */
public final class PrefetchDataSourceFactory implements DataSource.Factory {
    public final int kind;
    public final Cache cache;
    public final PositionHolder prefetch;

    public PrefetchDataSourceFactory(int kind, Cache cache, PositionHolder prefetch) {
        this.kind = kind;
        this.cache = cache;
        this.prefetch = prefetch;
    }

    @Override
    public DataSource createDataSource() {
        return new CacheDataSource(this.cache, this.prefetch.key, this.prefetch);
    }
}
