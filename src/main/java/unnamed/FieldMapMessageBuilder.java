package unnamed;

/**
 * Builds a {@link FieldMapMessage} in place. build hands out the message being built; the next
 * copyOnWrite then gives the builder a copy to change, so a built message never changes.
 */
public final class FieldMapMessageBuilder {
    public FieldMapMessage instance = new FieldMapMessage();
    private boolean built;

    /** Makes instance this builder's own to change, copying it when it was already built. */
    public void copyOnWrite() {
        if (built) {
            FieldMapMessage copy = new FieldMapMessage();
            FieldMapMessage.fieldsOf(copy).putAll(FieldMapMessage.fieldsOf(instance));
            instance = copy;
            built = false;
        }
    }

    public FieldMapMessage build() {
        built = true;
        return instance;
    }
}
