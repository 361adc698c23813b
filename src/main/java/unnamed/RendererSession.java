package unnamed;

/**
 * One DLNA media renderer as its description announced it: its id (the UDN), names, the address it
 * answered from, and the control endpoints of its AVTransport and ConnectionManager services.
 */
public final class RendererSession {
    public final String deviceId;
    public final String name;
    public final String modelName;
    public final String manufacturer;
    public final String address;
    public final String controlUrl;
    public final String serviceType;
    public final String connectionManagerUrl;
    public final String connectionManagerType;

    public RendererSession(String deviceId, String name, String modelName, String manufacturer, String address,
            String controlUrl, String serviceType, String connectionManagerUrl, String connectionManagerType) {
        this.deviceId = deviceId;
        this.name = name;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
        this.address = address;
        this.controlUrl = controlUrl;
        this.serviceType = serviceType;
        this.connectionManagerUrl = connectionManagerUrl;
        this.connectionManagerType = connectionManagerType;
    }

    @Override
    public String toString() {
        return "RendererSession(id=" + deviceId + ", name=" + name + ", address=" + address + ")";
    }
}
