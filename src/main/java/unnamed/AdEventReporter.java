package unnamed;

/** Ads graph type: where an ad's components report their events. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface AdEventReporter {
}
