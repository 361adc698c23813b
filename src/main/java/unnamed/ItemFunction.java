package unnamed;

/** Maps one item to another; null drops it. */
public interface ItemFunction {
    Object apply(Object obj);
}
