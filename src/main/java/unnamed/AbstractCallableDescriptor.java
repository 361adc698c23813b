/*
 * Declares the contract of a callable descriptor: factory methods that build FunctionDescriptor
 * variants from a CallSignature or a TypeSubstitution, plus accessors for parameters, modality,
 * visibility, return type and flags. Subclasses supply every member except the two interface
 * methods at the end, which delegate to copyDescriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Abstract base for callable descriptors.
 */
public abstract class AbstractCallableDescriptor implements DescriptorSource, DescriptorOwner {

    /**
     * Both getSourceDescriptor and getSourceOwner return what this method returns, so a subclass
     * decides here what those interface methods yield.
     */
    public abstract AbstractCallableDescriptor copyDescriptor();

    public abstract FunctionDescriptor createDispatch();

    public abstract FunctionDescriptor createOriginal();

    public abstract FunctionDescriptor createSignature(CallSignature providedSignature);

    public abstract FunctionDescriptor createSubstituted(CallSignature providedSignature, TypeSubstitution substitutions);

    public abstract FunctionDescriptor createWithSubstitution(TypeSubstitution substitutions);

    public abstract Collection getOverridden();

    @Override
    public abstract ColorValue getColorValue();

    @Override
    public abstract List getTypeParameters();

    public abstract List getValueParameters();

    @Override
    public abstract ModalityKind getModality();

    public abstract MemberKind getKind();

    public abstract ContainingDeclaration getContainer();

    public abstract SourceInfo getSourceElement();

    public abstract TypeInfo getReturnType();

    @Override
    public abstract VisibilityKind getVisibility();

    public abstract boolean isExternal();

    public abstract FunctionDescriptor getOriginal();

    public abstract boolean isActual();

    public abstract boolean isExpect();

    public abstract boolean isInline();

    public abstract boolean isSuspend();

    /**
     * Returns copyDescriptor() typed as RangeIterator; getSourceOwner below does the same as
     * MutableSequence, calling the subclass copy once per call.
     */
    @Override
    public RangeIterator getSourceDescriptor() { return copyDescriptor(); }

    @Override
    public MutableSequence getSourceOwner() { return copyDescriptor(); }
}
