package unnamed;

/** Ads graph type: what a component bound to no view targets. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface TargetSpec {
}
