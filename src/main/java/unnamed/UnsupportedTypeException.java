package unnamed;

/** Values of this type cannot be converted. */
public class UnsupportedTypeException extends Exception {
}
