package unnamed;

/** How a function node came to be: declared, a fake override, a delegation or synthesized. */
public interface NodeKind {
}
