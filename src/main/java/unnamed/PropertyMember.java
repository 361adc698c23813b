package unnamed;

/** A Java property: a field, or a getter seen as a property. */
public interface PropertyMember extends CallableMember {
    /** The getter, or null for a plain field. */
    Object getGetter();
}
