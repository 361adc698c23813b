package unnamed;

/** Ads graph type: a source of timing for an ads task. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface TaskTimer {
}
