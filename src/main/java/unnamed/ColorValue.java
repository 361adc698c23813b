package unnamed;

/** A simple type: a constructor with its arguments, compared node by node. */
public interface ColorValue extends Node, Value {
}
