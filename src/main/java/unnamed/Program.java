package unnamed;

/**
 * One cell of a guide row: [start, end) is the part drawn inside the window, [startAt, stopAt)
 * the programme's real times (epoch seconds). Filler hour slots have no title; hidden cells are
 * not drawn or focused. The ellipsized title and time texts are kept with the width they were
 * made for.
 */
public final class Program {
    public final long start;
    public final long end;
    public final long startAt;
    public final long stopAt;
    public final String title;
    public final boolean hidden;

    public CharSequence titleText;
    public int titleWidth = -1;
    public CharSequence timeText;
    public int timeWidth = -1;
    public String timeRange;

    public Program(long start, long end, long startAt, long stopAt, String title, boolean hidden) {
        this.start = start;
        this.end = end;
        this.startAt = startAt;
        this.stopAt = stopAt;
        this.title = title;
        this.hidden = hidden;
    }

    /** The width the cached texts were made for; setting it (-1) makes both be measured again. */
    public int getCacheIndex() {
        return titleWidth;
    }

    public void setCacheIndex(int width) {
        titleWidth = width;
        timeWidth = width;
    }
}
