package unnamed;

/** A value given for conversion is not valid for its field. */
public class InvalidValueException extends Exception {
}
