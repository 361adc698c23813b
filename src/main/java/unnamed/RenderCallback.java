package unnamed;

/** Gives a render's graph the registration it renders: the request, state and holder set before the graph was built. */
public final class RenderCallback {
    public final RenderRegistration registration;

    public RenderCallback(RenderRegistration registration) {
        this.registration = registration;
    }
}
