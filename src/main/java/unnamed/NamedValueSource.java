package unnamed;

/** Gives the name carried by a value. */
public interface NamedValueSource {
    Object nameOf(Object source);
}
