package unnamed;

/** Holds the controller that DeferredTask kind 11 starts. */
public final class Holder3 {
    public final Controller controller;

    public Holder3(Controller controller) {
        this.controller = controller;
    }
}
