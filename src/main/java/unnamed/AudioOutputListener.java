package unnamed;

/** Told what an offloaded audio track reports: it wants data, it ended its stream, it was torn down. */
public interface AudioOutputListener {
    void onOffloadDataRequest();

    void onOffloadPresentationEnded();

    void onOffloadTearDown();
}
