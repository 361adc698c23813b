/*
 * Wraps a class reference's qualified name in a FullName.
 */
package unnamed;

/** Names of class declarations. */
public final class Descriptors {
    private Descriptors() {
    }

    public static FullName fullNameOf(ClassDescriptorRef classRef) {
        return new FullName(classRef.getQualifiedName());
    }
}
