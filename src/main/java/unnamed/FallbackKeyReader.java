package unnamed;

/** The KeyReader handed out when no other reader is set up. */
public final class FallbackKeyReader implements KeyReader {
}
