package unnamed;

/**
 * What a renderer's description document tells: its UDN and names, and the control endpoints of its
 * AVTransport and ConnectionManager services (absolute URLs; null when the service is missing).
 */
public final class DeviceDescription {
    public final String udn;
    public final String friendlyName;
    public final String modelName;
    public final String manufacturer;
    public final String controlUrl;
    public final String serviceType;
    public final String connectionManagerUrl;
    public final String connectionManagerType;

    public DeviceDescription(String udn, String friendlyName, String modelName, String manufacturer, String controlUrl,
            String serviceType, String connectionManagerUrl, String connectionManagerType) {
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
        this.controlUrl = controlUrl;
        this.serviceType = serviceType;
        this.connectionManagerUrl = connectionManagerUrl;
        this.connectionManagerType = connectionManagerType;
    }

    /**
     * The renderer this description stands for under id (its SSDP identity, else its UDN), reached
     * at address; null without AVTransport.
     */
    public final RendererSession toSession(String id, String address) {
        String deviceId = id != null && !id.isEmpty() ? id : udn;
        if (controlUrl == null || serviceType == null || deviceId == null) {
            return null;
        }
        String name = friendlyName != null && !friendlyName.isEmpty() ? friendlyName : "DLNA";
        return new RendererSession(deviceId, name, modelName, manufacturer, address, controlUrl, serviceType,
                connectionManagerUrl, connectionManagerType);
    }
}
