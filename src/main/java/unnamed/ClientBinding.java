package unnamed;

/** Ads graph type: the binding an ads client reaches its service through, in place of a Context. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface ClientBinding {
}
