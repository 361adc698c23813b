package unnamed;

/** Told once an event was scheduled: error is null on success. */
public interface DeliveryCallback {
    void onSchedule(Exception error);
}
