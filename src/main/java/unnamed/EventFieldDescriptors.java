/*
 * Static catalogue of named event field descriptors, each giving a snake_case key, a value type
 * and two boolean flags. All plain descriptors pass false for both flags; two indexed descriptors
 * carry positions 0 and 1.
 */
package unnamed;

public abstract class EventFieldDescriptors {
    public static final FieldDescriptor cause = new FieldDescriptor(
        "cause",
        Throwable.class, false, false
    );

    public static final FieldDescriptor ratelimitCounter = new FieldDescriptor(
        "ratelimit_count",
        Integer.class, false, false
    );

    public static final FieldDescriptor samplingCounter = new FieldDescriptor(
        "sampling_count",
        Integer.class, false, false
    );

    public static final FieldDescriptor ratelimitPeriod = new FieldDescriptor(
        "ratelimit_period",
        Duration.class, false, false
    );

    public static final FieldDescriptor skipped = new FieldDescriptor(
        "skipped",
        Integer.class, false, false
    );

    /**
     * Unlike the plain entries, group_by passes true for both flags, accepts any Object value and
     * takes index 0.
     */
    public static final IndexedFieldDescriptor groupBy = new IndexedFieldDescriptor(
        "group_by", Object.class, true, true, 0
    );

    public static final FieldDescriptor forced = new FieldDescriptor(
        "forced",
        Boolean.class, false, false
    );

    /**
     * tags passes false then true and takes index 1.
     */
    public static final IndexedFieldDescriptor tags = new IndexedFieldDescriptor(
        "tags", Tags.class, false, true, 1
    );

    public static final FieldDescriptor stackSize = new FieldDescriptor(
        "stack_size",
        StackDepth.class, false, false
    );
}
