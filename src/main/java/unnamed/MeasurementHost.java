package unnamed;

import com.google.android.gms.common.util.Clock;

/** The measurement service's shared parts that its helpers reach through it, such as its clock. */
public final class MeasurementHost {
    public final Clock clock;

    public MeasurementHost(Clock clock) {
        this.clock = clock;
    }
}
