package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The state of an ad request being built: its test devices, custom targeting, networks' extras
 * (keyed by adapter class name), content URL and neighboring content URLs.
 */
public final class AdRequestState {
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle customTargeting = new Bundle();
    public final Bundle networkExtras = new Bundle();
    public final ArrayList<String> neighboringContentUrls = new ArrayList<>();
    public String contentUrl;
}
