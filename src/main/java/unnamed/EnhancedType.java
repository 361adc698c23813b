package unnamed;

/** The result of enhancing a type: the new type (null when nothing changed) and how many positions it spans. */
public final class EnhancedType {
    public final TypeRef type;
    public final int subtreeSize;

    public EnhancedType(TypeRef type, int subtreeSize) {
        this.type = type;
        this.subtreeSize = subtreeSize;
    }
}
