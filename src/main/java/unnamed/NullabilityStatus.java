package unnamed;

/** A nullability found for a type, and whether it only warns. */
public final class NullabilityStatus {
    public final NullabilityKind kind;
    public final boolean forWarning;

    public NullabilityStatus(NullabilityKind kind, boolean forWarning) {
        kind.getClass();
        this.kind = kind;
        this.forWarning = forWarning;
    }

    /**
     * A copy with the given kind and warning flag. Bit 1 of the mask keeps this status's kind,
     * bit 2 keeps its warning flag.
     */
    public static NullabilityStatus copy(NullabilityStatus status, NullabilityKind kind, boolean forWarning, int mask) {
        if ((mask & 1) != 0) {
            kind = status.kind;
        }
        if ((mask & 2) != 0) {
            forWarning = status.forWarning;
        }
        return new NullabilityStatus(kind, forWarning);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NullabilityStatus && ((NullabilityStatus) other).kind == kind
                && ((NullabilityStatus) other).forWarning == forWarning;
    }

    @Override
    public int hashCode() {
        return 31 * kind.hashCode() + (forWarning ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NullabilityStatus(kind=" + kind + ", forWarning=" + forWarning + ")";
    }
}
