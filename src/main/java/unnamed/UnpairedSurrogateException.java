package unnamed;

/**
 * Thrown when an unpaired UTF-16 surrogate is found.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int index, int length) {
    super(StringBuilders.concat(index, "Unpaired surrogate at index ", "", length));
  }
}
