package unnamed;

/** Runs a step of a {@link StreamingMediaPeriod} on its handler; kind 1 finishes preparation. */
public final class PeriodTask implements Runnable {
    public final StreamingMediaPeriod period;
    public final int kind;

    public PeriodTask(StreamingMediaPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                period.maybeFinishPrepare();
                return;
            default:
                throw new IllegalStateException("No period task of kind " + kind);
        }
    }
}
