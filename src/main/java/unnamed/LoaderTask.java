package unnamed;

/** Work that loads something in the background once started. */
public abstract class LoaderTask {
    public abstract void start();
}
