package unnamed;

/** The mark put in a slot of {@link FieldSlots} that is cleared once its value has been created. */
public final class DescriptorMarkers {
    public static final Object MARKER = new Object();

    private DescriptorMarkers() {
    }
}
