package unnamed;

/** What a flow's buffer does when it is full, as kotlinx.coroutines' BufferOverflow. */
public enum Options {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
