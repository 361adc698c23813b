package unnamed;

/** The tree a composition applies its changes to. */
public interface Applier {
}
