/*
 * A callable node whose copy operations check that their arguments are non-null and then return
 * the same instance instead of building a new one. It is never suspending and carries no user
 * data.
 */
package unnamed;

import java.util.Collection;

public final class PassThroughNode extends BaseNode {
    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final BaseNode initialize(Declaration declaration, Modality modality, Visibility visibility) {
        // getClass() here only forces a NullPointerException on a null argument; modality is not
        // checked.
        declaration.getClass();
        visibility.getClass();
        return this;
    }

    @Override
    public final CopyBuilder newCopyBuilder() {
        return new NodeCopyBuilder(this, 15);
    }

    @Override
    public final FunctionNode createCopy(int kindOrdinal, NodeKind kind, Declaration newOwner, CallableNode original, m17 name, SourceElement sourceElement) {
        newOwner.getClass();
        // Throwing null raises a NullPointerException, so kind ordinal 0 is rejected.
        if (kindOrdinal == 0) {
            throw null;
        }
        kind.getClass();
        return this;
    }

    @Override
    public final MemberNode copy(AbstractCallableDescriptor abstractCallableDescriptor, Modality modality, Visibility visibility) {
        // Checks arguments through initialize and returns this instance rather than a copy.
        initialize(abstractCallableDescriptor, modality, visibility);
        return this;
    }

    @Override
    public final void setOverriddenNodes(Collection elements) {
        elements.getClass();
    }

    @Override
    public final Object getUserData(UserDataKey modifiers) {
        return null;
    }

    public PassThroughNode(Declaration containingDeclaration, BaseNode original, NodeKind kind, m17 name, int kindOrdinal, SourceElement sourceElement) {
        super(containingDeclaration, original, kind, name, kindOrdinal, sourceElement);
    }
}
