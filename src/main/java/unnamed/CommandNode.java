package unnamed;

/** A node of the view tree that a view manager command is dispatched to. */
public interface CommandNode {
}
