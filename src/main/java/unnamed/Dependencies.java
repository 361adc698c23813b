package unnamed;

/** Ads graph type: what an ad's components depend on. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface Dependencies {
}
