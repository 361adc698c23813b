package unnamed;

/**
 * A scope that values are held in; CommonUtils only wraps it in a {@link ScopeRef}.
 */
public class Scope {
}
