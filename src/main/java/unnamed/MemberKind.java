package unnamed;

/** How a member came to be: declared, a fake override, a delegation or synthesized. */
public interface MemberKind {
}
