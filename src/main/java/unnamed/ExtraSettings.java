package unnamed;

/** Ads graph type: further settings of a component that runs in a Context. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ExtraSettings extends ComponentSettings {
}
