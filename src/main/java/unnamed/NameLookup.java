package unnamed;

/** Names of declarations that may be local (no check that the name is reachable). */
public final class NameLookup {
    private NameLookup() {
    }

    public static FullName unsafeNameOf(ClassDescriptorRef classRef) {
        return new FullName(classRef.getQualifiedName());
    }
}
