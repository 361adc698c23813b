package unnamed;

/** A member of a class that is a field (as opposed to a method or a constructor). */
public interface FieldMember {
}
