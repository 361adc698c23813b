package unnamed;

/** The value type of the "stack_size" metadata key: how much of the stack to attach. */
public final class StackDepth {
}
