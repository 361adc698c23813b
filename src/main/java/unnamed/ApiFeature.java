package unnamed;

import com.google.android.gms.common.Feature;

/** A Play services API feature, by name and version, that a client needs from the service. */
public final class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
