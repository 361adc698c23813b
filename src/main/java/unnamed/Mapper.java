package unnamed;

/** Maps one value to another. */
public abstract class Mapper {
    public abstract Object map(Object o);
}
