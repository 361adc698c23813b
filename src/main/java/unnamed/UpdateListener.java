package unnamed;

/** Told about each update of a stream, with the token of how far it has come. */
public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
