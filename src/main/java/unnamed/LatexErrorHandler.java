package unnamed;

/** A {@link LatexErrorCallback} given to a segment by its view. */
public interface LatexErrorHandler extends LatexErrorCallback {
}
