/*
 * Immutable Firestore settings value copied field by field from a FirestoreSettingsBuilder; equals
 * and hashCode use the same five fields, so equal settings hash alike.
 */
package unnamed;

public final class FirestoreSettings {
    public final long cacheSizeBytes;
    public final int grpcFlowControlWindow;
    public final String host;
    public final boolean persistenceEnabled;
    public final boolean sslEnabled;

    public FirestoreSettings(FirestoreSettingsBuilder builder) {
        this.host = builder.host;
        this.sslEnabled = builder.sslEnabled;
        this.persistenceEnabled = builder.persistenceEnabled;
        this.cacheSizeBytes = builder.cacheSizeBytes;
        this.grpcFlowControlWindow = builder.grpcFlowControlWindow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || FirestoreSettings.class != obj.getClass()) {
                return false;
            }
            FirestoreSettings firestoreSettings = (FirestoreSettings) obj;
            // host is compared with equals here and dereferenced in hashCode, so both methods need
            // a non-null host; the other four fields compare by value.
            if (this.sslEnabled == firestoreSettings.sslEnabled && this.persistenceEnabled == firestoreSettings.persistenceEnabled && this.cacheSizeBytes == firestoreSettings.cacheSizeBytes && this.grpcFlowControlWindow == firestoreSettings.grpcFlowControlWindow && this.host.equals(firestoreSettings.host)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // cacheSettings is always printed as null, since this class has no such field.
        return "FirebaseFirestoreSettings{host=" + this.host + ", sslEnabled=" + this.sslEnabled + ", persistenceEnabled=" + this.persistenceEnabled + ", cacheSizeBytes=" + this.cacheSizeBytes + ", grpcFlowControlWindow=" + this.grpcFlowControlWindow + ", cacheSettings=" + null + '}';
    }

    @Override
    public final int hashCode() {
        int hashCode = ((((this.host.hashCode() * 31) + (this.sslEnabled ? 1 : 0)) * 31) + (this.persistenceEnabled ? 1 : 0)) * 31;
        long cacheSize = this.cacheSizeBytes;
        // The long cache size is folded to an int by XORing its high and low 32 bits, e.g.
        // 0x100000001 gives 0; the result ends with one further multiply by 31 with nothing added.
        return (((hashCode + ((int) (cacheSize ^ (cacheSize >>> 32)))) * 31) + this.grpcFlowControlWindow) * 31;
    }
}
