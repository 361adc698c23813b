package unnamed;

/** Source of the ad events a rendered view reports; renderers only hand it on. */
public interface EventSource {
}
