/*
 * Value object holding app, OS and device data. equals, hashCode and toString are all derived from
 * these three fields, in that order.
 */
package unnamed;

public final class StaticSessionData extends SessionDataBase {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the three fields are compared with their
        // own equals.
        if (obj != this) {
            if (!(obj instanceof SessionDataBase)) {
                return false;
            }
            StaticSessionData other = (StaticSessionData) obj;
            if (!this.appData.equals(other.appData) || !this.osData.equals(other.osData) || !this.deviceData.equals(other.deviceData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step XORs with the next field's hash and multiplies by 1000003, so the order of the
        // fields matters. All three fields must be non-null.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + String.valueOf(this.appData) + ", osData=" + String.valueOf(this.osData) + ", deviceData=" + String.valueOf(this.deviceData) + "}";
    }
}
