package unnamed;

import androidx.media3.datasource.DataSpec;

/** Where a local endpoint listens: the data spec its UDP source opens. */
public final class EndpointSpec {
    public final DataSpec dataSpec;

    public EndpointSpec(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }
}
