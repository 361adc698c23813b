/*
 * Builds function class descriptors on demand for class references whose names
 * FunctionKindRegistry parses into a function kind and an arity. resolveFunction filters cheaply
 * on the name, parses kind and arity, then takes a built-in package fragment from the module's
 * package view and wraps it, with the storage manager, in a FunctionClassDescriptor.
 * isFunctionType answers the same name question without building anything, and no supertypes are
 * contributed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class FunctionTypeContributor implements ClassDescriptorFactory {
    public final ModuleClassifierScope classLookup;
    public final StorageManager typeResolver;

    public FunctionTypeContributor(StorageManager storageManager, ModuleClassifierScope module) {
        module.getClass();
        this.typeResolver = storageManager;
        this.classLookup = module;
    }

    @Override // unnamed.ClassDescriptorFactory
    public final FunctionClassDescriptor resolveFunction(ClassReference classReference) {
        KindWithArity kindWithArity;
        classReference.getClass();
        // Local and nested references are rejected with null.
        if (classReference.isLocal || classReference.isNestedClass()) {
            return null;
        }
        String className = classReference.relativeClassName.qualifiedName.text;
        // The substring test is only a cheap filter; the registry parse then decides kind and
        // arity, and a null from it also yields null.
        if (!StringUtils.contains(className, "Function", false) || (kindWithArity = FunctionKindRegistry.INSTANCE.parseClassName(classReference.packageFqName, className)) == null) {
            return null;
        }
        FunctionKind functionKind = kindWithArity.kind;
        int arity = kindWithArity.arity;
        ModuleClassifierScope classifierScope = this.classLookup;
        ClassId classId = classReference.packageFqName;
        // Reads the package view's lazily computed fragment list, keeping only built-in fragments.
        List fragments = (List) LazyValues.getValue(classifierScope.getPackage(classId).fragments, PackageView.delegatedProperties[0]);
        ArrayList packageFragments = new ArrayList();
        for (Object obj : fragments) {
            if (obj instanceof BuiltInPackageFragment) {
                packageFragments.add(obj);
            }
        }
        ArrayList matchingFragments = new ArrayList();
        for (Object fragment : packageFragments) {
        }
        if (ListUtils.firstOrNull(matchingFragments) != null) {
            RequestPolicyFactory.fail();
            return null;
        }
        // The first built-in fragment supplies the package the new descriptor belongs to.
        BuiltInPackageFragment packageFragment = (BuiltInPackageFragment) ListUtils.first(packageFragments);
        return new FunctionClassDescriptor(this.typeResolver, packageFragment, functionKind, arity);
    }

    @Override
    public final Collection getSupertypes(ClassId classId) {
        classId.getClass();
        // No extra classes are contributed for any package.
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.ClassDescriptorFactory
    public final boolean isFunctionType(ClassId classId, m17 name) {
        classId.getClass();
        name.getClass();
        String shortName = name.asString();
        shortName.getClass();
        // Only names starting with one of the four function prefixes reach the registry parse, and
        // that parse must also succeed for the result to be true.
        if ((StringMatch.startsWith(shortName, "Function", false) || StringMatch.startsWith(shortName, "KFunction", false) || StringMatch.startsWith(shortName, "SuspendFunction", false) || StringMatch.startsWith(shortName, "KSuspendFunction", false)) && FunctionKindRegistry.INSTANCE.parseClassName(classId, shortName) != null) {
            return true;
        }
        return false;
    }
}
