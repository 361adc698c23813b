package unnamed;

import kotlin.reflect.KVariance;

/** What {@link StructuralEquality} asks about types, nodes and their arguments. */
public interface NodeContext {
    int argumentCount(Node node);

    boolean isMarkedNullable(Node node);

    boolean isDefinitelyNotNull(Node node);

    /** The node's type constructor. */
    Object constructorOf(Node node);

    boolean sameConstructors(Object first, Object second);

    /** True when both are the very same type, so no argument needs comparing. */
    boolean identical(Node first, Node second);

    NodeArgument argumentAt(Node node, int index);

    boolean isStar(NodeArgument argument);

    KVariance varianceOf(NodeArgument argument);

    ArgumentValue typeOf(NodeArgument argument);

    /** The value as a simple type, or null when it is a range. */
    ColorValue asSimple(Value value);

    /** The value as a range, or null when it is a simple type. */
    ValueRange asRange(Value value);

    Node lowerBound(ValueRange range);

    Node upperBound(ValueRange range);
}
