package unnamed;

/** Ads graph type: a source of tasks. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface TaskSource {
}
