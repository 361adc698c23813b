package unnamed;

/** A package's fully qualified name. */
public final class b64 {
    public final PackageFqName a;

    public b64(String fqName) {
        this.a = new PackageFqName(fqName);
    }
}
