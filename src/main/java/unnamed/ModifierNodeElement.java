package unnamed;

/**
 * Describes a modifier node: create makes a new node from the element, update moves an existing
 * node over to this element. Elements compare by value, so each kind of element defines equals
 * and hashCode over what it describes: an equal element needs no update.
 */
public abstract class ModifierNodeElement {

    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
