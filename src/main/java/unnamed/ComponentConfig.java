package unnamed;

/** Ads graph type: the config of a view component. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ComponentConfig {
}
