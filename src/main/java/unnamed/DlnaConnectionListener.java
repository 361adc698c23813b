package unnamed;

/** Hears the DLNA side connect to and disconnect from a renderer (null when there is none). */
public interface DlnaConnectionListener {
    void onConnectionChanged(String connectionState, RendererSession device);
}
