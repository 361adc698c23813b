package unnamed;

/** Told when a LaTeX formula in a markdown segment cannot be rendered. */
public interface LatexErrorCallback {
}
