package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;

/**
 * Loads one resource and parses it into {@link #result}. The data is read through
 * {@link #statsSource}, which keeps the uri, response headers and byte count of the last load for
 * the load events.
 */
public final class ParsedLoadTask implements LoadTask {
    public final long taskId = LoadEventInfo.getNewId();
    public final DataSpec dataSpec;
    public final int dataType;
    public final StatsDataSource statsSource;
    public final ParsingLoadable.Parser<?> parser;
    public volatile Object result;
    private volatile boolean canceled;

    public ParsedLoadTask(DataSource dataSource, DataSpec dataSpec, int dataType, ParsingLoadable.Parser<?> parser) {
        this.statsSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.dataType = dataType;
        this.parser = parser;
    }

    @Override
    public void cancelLoad() {
        // A parse that has begun runs to its end; a load canceled before it starts reads nothing.
        this.canceled = true;
    }

    @Override
    public void load() throws IOException {
        if (canceled) {
            return;
        }
        statsSource.resetBytesRead();
        this.result = ParsingLoadable.load(statsSource, parser, dataSpec, dataType);
    }
}
