/*
 * Compares nodes structurally through a NodeContext. Two nodes match when their argument counts,
 * nullable marks, definitely-not-null flags and constructors all agree, and then they are either
 * identical or every pair of arguments matches. Arguments match on star-ness and, when not stars,
 * on variance and recursively on their values. Two values match as simple nodes, or as ranges
 * whose lower and upper bounds both match. A helper also sizes a LinkedHashMap for an expected
 * entry count.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class StructuralEquality {
    public static boolean equivalentNodes(NodeContext context, Node left, Node right) {
        if (context.argumentCount(left) == context.argumentCount(right) && context.isMarkedNullable(left) == context.isMarkedNullable(right) && context.isDefinitelyNotNull(left) == context.isDefinitelyNotNull(right) && context.sameConstructors(context.constructorOf(left), context.constructorOf(right))) {
            // The identity shortcut runs only after the cheaper structural checks have passed.
            if (context.identical(left, right)) {
                return true;
            }
            int count = context.argumentCount(left);
            for (int index = 0; index < count; index++) {
                NodeArgument leftArgument = context.argumentAt(left, index);
                NodeArgument rightArgument = context.argumentAt(right, index);
                if (context.isStar(leftArgument) != context.isStar(rightArgument)) {
                    return false;
                }
                // Star arguments carry no variance or type, so a pair of stars matches without
                // further checks.
                if (!context.isStar(leftArgument)) {
                    if (context.varianceOf(leftArgument) != context.varianceOf(rightArgument)) {
                        return false;
                    }
                    ArgumentValue leftValue = context.typeOf(leftArgument);
                    ArgumentValue rightValue = context.typeOf(rightArgument);
                    if (!equivalentValues(context, leftValue, rightValue)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static boolean equivalentValues(NodeContext context, Value left, Value right) {
        if (left != right) {
            ColorValue leftSimple = context.asSimple(left);
            ColorValue rightSimple = context.asSimple(right);
            // Only when both values are simple nodes are they compared as nodes. Otherwise both
            // must be ranges, so a simple value paired with a range value fails.
            if (leftSimple != null && rightSimple != null) {
                return equivalentNodes(context, leftSimple, rightSimple);
            }
            ValueRange leftRange = context.asRange(left);
            ValueRange rightRange = context.asRange(right);
            return (leftRange == null || rightRange == null || !equivalentNodes(context, context.lowerBound(leftRange), context.lowerBound(rightRange)) || !equivalentNodes(context, context.upperBound(leftRange), context.upperBound(rightRange))) ? false : true;
        }
        return true;
    }

    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        // Sizes the map so that expectedSize entries fit under the 0.75 load factor without a
        // resize. For example, 12 gives 12/0.75+1 = 17, counts below 3 get one extra slot, and
        // counts of 2^30 or more get Integer.MAX_VALUE.
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE);
    }
}
