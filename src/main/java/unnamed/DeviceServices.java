package unnamed;

/** The shared device services of the ad signals. */
public final class DeviceServices {
    public static final DeviceServices instance = new DeviceServices();
    public final DeviceCheck deviceCheck = new DeviceCheck();

    private DeviceServices() {
    }
}
