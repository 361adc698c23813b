package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/** The class of a numbered function interface, such as Function2 or KSuspendFunction1, in a built-ins package fragment. */
public final class FunctionClassDescriptor {
    public final StorageManager storageManager;
    public final BuiltInPackageFragment containingDeclaration;
    public final FunctionKind functionKind;
    public final int arity;

    public FunctionClassDescriptor(StorageManager storageManager, BuiltInPackageFragment containingDeclaration, FunctionKind functionKind, int arity) {
        this.storageManager = storageManager;
        this.containingDeclaration = containingDeclaration;
        this.functionKind = functionKind;
        this.arity = arity;
    }

}
