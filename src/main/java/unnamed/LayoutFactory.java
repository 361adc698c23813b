package unnamed;

/** Makes the layouts a rendered ad is laid out with; renderers only hand it on. */
public interface LayoutFactory {
}
