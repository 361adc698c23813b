package unnamed;

/** A value could not be converted to the type asked for. */
public class ConversionException extends Exception {
}
