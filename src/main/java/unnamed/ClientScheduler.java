package unnamed;

/** Ads graph type: where an ads client schedules its work. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ClientScheduler {
}
