package unnamed;

import java.util.Collection;

/**
 * A function declaration node: its containing declaration, the node it was copied from (null when
 * it is its own original), how it came to be, its name and where it comes from.
 */
public abstract class BaseNode implements FunctionNode, MemberNode, Declaration {
    public final Declaration containingDeclaration;
    public final BaseNode original;
    public final NodeKind kind;
    public final m17 name;
    public final int kindOrdinal;
    public final SourceElement sourceElement;

    public BaseNode(Declaration containingDeclaration, BaseNode original, NodeKind kind, m17 name, int kindOrdinal, SourceElement sourceElement) {
        this.containingDeclaration = containingDeclaration;
        this.original = original == null ? this : original;
        this.kind = kind;
        this.name = name;
        this.kindOrdinal = kindOrdinal;
        this.sourceElement = sourceElement;
    }

    public abstract boolean isSuspend();

    /** Sets the node's owner, modality and visibility once it is built. */
    public abstract BaseNode initialize(Declaration declaration, Modality modality, Visibility visibility);

    public abstract CopyBuilder newCopyBuilder();

    /** A copy of this node under newOwner, made for kindOrdinal and kind. */
    public abstract FunctionNode createCopy(int kindOrdinal, NodeKind kind, Declaration newOwner, CallableNode original, m17 name, SourceElement sourceElement);

    /** A copy of this node owned by owner, with the given modality and visibility. */
    public abstract MemberNode copy(AbstractCallableDescriptor owner, Modality modality, Visibility visibility);

    /** Sets the nodes this one overrides. */
    public abstract void setOverriddenNodes(Collection elements);

    /** The extra data kept under key, or null. */
    public abstract Object getUserData(UserDataKey key);
}
