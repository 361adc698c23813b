package unnamed;

/**
 * Builds a KeyProtoMessage: edits go to instance after copyOnWrite(), which copies the message
 * once it has been handed out by build().
 */
public final class KeyProtoBuilder {
    public KeyProtoMessage instance;
    private boolean shared;

    public KeyProtoBuilder(KeyProtoMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public KeyProtoMessage build() {
        shared = true;
        return instance;
    }
}
