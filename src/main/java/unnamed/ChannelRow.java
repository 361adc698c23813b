package unnamed;

import java.util.List;

/**
 * The programme state of one guide row: the loaded programmes (null until loaded or after
 * eviction) and whether a load is in flight.
 */
public final class ChannelRow {
    public List<Program> programs;
    public boolean loading;
}
