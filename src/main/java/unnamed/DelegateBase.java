package unnamed;

/** The coordinates of a layout node in one layout pass, as other layouts see them. */
public abstract class DelegateBase {
}
