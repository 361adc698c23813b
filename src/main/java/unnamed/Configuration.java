package unnamed;

/** Ads graph type: the configuration an ad's components are made for. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface Configuration {
}
