package unnamed;

/** The channel that runs a stream's calls; a holds where failures of its callbacks go. */
public final class qw3 {
    public final QueuePanic a;

    public qw3(QueuePanic a) {
        this.a = a;
    }
}
