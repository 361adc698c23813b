package unnamed;

/** The common type of the holders that carry one pending item, such as {@link RequestHolder}. */
public abstract class HolderBase {
}
