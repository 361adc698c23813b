package unnamed;

/** The priority level work is currently scheduled at; 0 until someone raises it. */
public final class PriorityLevels {
    public static volatile int level;

    private PriorityLevels() {
    }
}
