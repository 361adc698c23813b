package unnamed;

/** Maps one value to another, for instance a file to its path. */
public interface PathMapper {
    Object map(Object value);
}
