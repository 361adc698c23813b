package unnamed;

/** Ads graph type: a source of scheduled ads work. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ScheduledSource {
}
