package unnamed;

/** A property read from Java, with the field behind it (null when it has none). */
public abstract class JavaPropertyRef implements PropertyMember {
    public final PropertyField field;

    protected JavaPropertyRef(PropertyField field) {
        this.field = field;
    }
}
