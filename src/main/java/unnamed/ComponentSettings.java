package unnamed;

/** Ads graph type: settings a component bound to a Context is made with. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ComponentSettings {
}
