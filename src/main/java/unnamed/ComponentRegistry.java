package unnamed;

/** Ads graph type: a source of registered ads components. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ComponentRegistry {
}
