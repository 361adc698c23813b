package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * A property reference: made from the container with the name and signature the compiler wrote,
 * optionally bound to a receiver, or from a declaration found in the container.
 */
public abstract class PropertyReferenceBase extends BaseProperty {
    /** The declaration this reference was made from, when it is known. */
    public final PropertyDeclaration declaration;

    protected PropertyReferenceBase(DeclarationContainer owner, String name, String signature, PropertyDeclaration declaration, Object boundReceiver) {
        super(owner, name, signature, boundReceiver);
        this.declaration = declaration;
    }

    protected PropertyReferenceBase(DeclarationContainer owner, PropertyDeclaration declaration) {
        this(owner, declaration.getName(), declaration.getSignature(), declaration, CallableReference.NO_RECEIVER);
    }
}
