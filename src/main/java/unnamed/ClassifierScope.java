/*
 * Declaration node contract for looking up classifiers by ClassId, reading its scope and
 * supertypes, testing the subtype relation, listing functions selected by a block, and
 * transforming values.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.jvm.functions.Function1;

public interface ClassifierScope extends DeclarationNode {
    ThemeColorToken findClassifier(ClassId classId);

    ThemeContext getScope();

    Collection getContributedFunctions(ClassId classId, Function1 block);

    List getSupertypes();

    boolean isSubtypeOf(ClassifierScope child);

    Object transform(TagVariant value);
}
