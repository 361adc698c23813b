package unnamed;

/** Told of each paid event of an ad: the value the ad earned. */
public interface PaidEventCallback {
    void onPaidEvent(PaidEventData data);

    boolean isEnabled();
}
