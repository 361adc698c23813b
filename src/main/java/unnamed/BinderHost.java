package unnamed;

/** The side that binders are created for and bound to. */
public interface BinderHost {
}
