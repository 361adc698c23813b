package unnamed;

/** Ads graph type: what an ads client depends on for its requests. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ClientDependency {
}
