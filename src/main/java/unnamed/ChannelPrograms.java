package unnamed;

import java.util.List;

/**
 * The programmes loaded for one guide row: the row index, its cells (programmes and filler hour
 * slots covering the window) and whether every programme found had already ended.
 */
public final class ChannelPrograms {
    public final Integer row;
    public final List<Program> slots;
    public final Boolean allEnded;

    public ChannelPrograms(Integer row, List<Program> slots, Boolean allEnded) {
        this.row = row;
        this.slots = slots;
        this.allEnded = allEnded;
    }
}
