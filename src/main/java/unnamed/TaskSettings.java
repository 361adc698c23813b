package unnamed;

/** Ads graph type: settings of a task component. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface TaskSettings {
}
