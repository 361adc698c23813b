package unnamed;

/**
 * A screen whose two buttons act on its controller a: ClickDispatcher kind 0 calls y, any other
 * kind calls i.
 */
public final class g59 {
    /** The two actions the screen's buttons trigger. */
    public interface Controller {
        void y();

        void i();
    }

    public final Controller a;

    public g59(Controller a) {
        this.a = a;
    }
}
