package unnamed;

import android.app.Application;

import kotlin.coroutines.CoroutineContext;

/**
 * Reports the app's sessions: it watches the application and sends session events through the
 * reporter from the background context. started says whether a session was already reported.
 */
public final class ReportingSession {
    public final Application application;
    public final CoroutineContext backgroundContext;
    public final SessionEventReporter reporter;
    public boolean started;

    public ReportingSession(Application application, CoroutineContext backgroundContext, SessionEventReporter reporter, boolean started) {
        this.application = application;
        this.backgroundContext = backgroundContext;
        this.reporter = reporter;
        this.started = started;
    }
}
