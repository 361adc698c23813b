package unnamed;

/** A piece of work run against a bound service connection. */
public abstract class ServiceTask implements Runnable {
    public abstract void doWork();

    @Override
    public final void run() {
        doWork();
    }
}
