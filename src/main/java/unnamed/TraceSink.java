package unnamed;

/** Receives the begin and end times of traced sections under one tag. */
public abstract class TraceSink {
    public final String tag;

    public TraceSink(String tag) {
        this.tag = tag;
    }

    public abstract void flush();

    public abstract void close();

    public abstract void onBegin(long time);

    public abstract void onEnd(long time);
}
