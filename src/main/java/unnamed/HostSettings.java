package unnamed;

/** Ads graph type: settings of a component that runs in its host's Context. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface HostSettings extends ComponentSettings {
}
