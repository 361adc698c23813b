package unnamed;

/** A step that works on an open database and gives back a result (or null). */
public interface DatabaseFunction {
    Object apply(Object database);
}
