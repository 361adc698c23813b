package unnamed;

/** A node of a linked list, told when it joins a list and when it leaves it. */
public abstract class ListNode {
    /** Called once the node has been linked into a list. */
    public abstract void onLinked();

    /** Called once the node has been taken out of its list. */
    public abstract void onUnlinked();
}
