package unnamed;

/**
 * An item handed in pairs to a comparison callback.
 */
public interface ComparedItem {
}
