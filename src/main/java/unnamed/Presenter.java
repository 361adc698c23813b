package unnamed;

/** Presents a rendered ad; renderers only keep it with the request. */
public interface Presenter {
}
