package unnamed;

/** Qualifier sets that predefined signatures share. */
public final class Qualifiers {
    /** A platform type made plainly not null: no mutability, not definitely-not-null, strict. */
    public static final TypeQualifiers STANDARD = new TypeQualifiers(NullabilityKind.NOT_NULL, null, false, false);

    private Qualifiers() {
    }
}
