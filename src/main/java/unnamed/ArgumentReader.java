package unnamed;

/** Reads the arguments of a call in order. */
public interface ArgumentReader {
    /** The next argument, read as an int. */
    int readInt();
}
