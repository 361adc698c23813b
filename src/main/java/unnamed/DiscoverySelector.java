package unnamed;

import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;

import java.util.List;

/**
 * Which media routes a discovery looks for: a list of control categories kept in a bundle under
 * "controlCategories", the form MediaRouteSelector reads. values is read from the bundle on
 * first use.
 */
public final class DiscoverySelector {
    public static final DiscoverySelector EMPTY = new DiscoverySelector(new Bundle(), null);

    public final Bundle bundle;
    public List<String> values;

    public DiscoverySelector(Bundle bundle, List<String> values) {
        this.bundle = bundle;
        this.values = values;
    }

    public void ensureValues() {
        if (values == null) {
            values = MediaRouteSelector.fromBundle(bundle).getControlCategories();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DiscoverySelector)) {
            return false;
        }
        DiscoverySelector other = (DiscoverySelector) obj;
        ensureValues();
        other.ensureValues();
        return values.equals(other.values);
    }

    @Override
    public int hashCode() {
        ensureValues();
        return values.hashCode();
    }

    @Override
    public String toString() {
        ensureValues();
        return "DiscoverySelector{ controlCategories=" + values + " }";
    }
}
