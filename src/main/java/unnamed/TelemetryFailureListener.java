package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicLong;

/**
 * When sending telemetry fails, stores the send time in the reporter's AtomicLong (its first),
 * so the reporter stays quiet for its throttle window from then on.
 */
public final class TelemetryFailureListener implements OnFailureListener {
    public final int kind;
    public final MultiHandler reporter;
    public final long sendTime;

    public TelemetryFailureListener(MultiHandler reporter, long sendTime, int kind) {
        this.kind = kind;
        this.reporter = reporter;
        this.sendTime = sendTime;
    }

    @Override
    public void onFailure(Exception e) {
        ((AtomicLong) this.reporter.first).set(this.sendTime);
    }
}
