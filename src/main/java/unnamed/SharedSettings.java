package unnamed;

/** Ads graph type: settings shared by the components of one ads SDK instance. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface SharedSettings {
}
