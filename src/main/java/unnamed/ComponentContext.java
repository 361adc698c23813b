package unnamed;

/** Ads graph type: what a view component is made in. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ComponentContext {
}
