package unnamed;

/** Ads graph type: the settings an ads client is made with. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ClientSettings {
}
