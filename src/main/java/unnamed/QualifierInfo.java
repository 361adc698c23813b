package unnamed;

/** A nullability qualifier found on a declaration or as a default for its scope. */
public final class QualifierInfo {
    public final NullabilityLevel qualifier;

    public QualifierInfo(NullabilityLevel qualifier) {
        qualifier.getClass();
        this.qualifier = qualifier;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof QualifierInfo && this.qualifier == ((QualifierInfo) other).qualifier);
    }

    @Override
    public int hashCode() {
        return this.qualifier.hashCode();
    }

    @Override
    public String toString() {
        return "QualifierInfo(qualifier=" + this.qualifier + ")";
    }
}
