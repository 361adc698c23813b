package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** The ads code's shared services, one set per process. */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final AdErrorReporter errorReporter = new AdErrorReporter();
    public final Clock clock = DefaultClock.getInstance();

    private ServiceLocator() {
    }
}
