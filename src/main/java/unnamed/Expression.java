package unnamed;

/**
 * A value a pipeline stage computes for each document.
 */
public abstract class Expression {
}
