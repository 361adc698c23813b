package unnamed;

/** A Java method. */
public interface MethodRef extends CallableMember {
    /** The user data key of the parameter that became an extension receiver. */
    Object RECEIVER_PARAMETER_KEY = new Object() {
        @Override
        public String toString() {
            return "ORIGINAL_VALUE_PARAMETER_FOR_EXTENSION_RECEIVER";
        }
    };
    /** The user data key of the flag that lets strict mode ignore parameter nullability. */
    Object ENHANCE_KEY = new Object() {
        @Override
        public String toString() {
            return "HAS_ERASED_VALUE_PARAMETERS";
        }
    };

    String getName();

    @Override
    DeclarationRef getContainingDeclaration();
}
