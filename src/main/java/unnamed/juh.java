package unnamed;

/** The parameters of a key: everything about it except its secret material and its id. */
public abstract class juh {
}
