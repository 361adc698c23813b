package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The update dialog opened by UpdateManager.showUpdateDialog: it shows where the self-update
 * stands and offers the next step on its main button, which waits while a check or install holds
 * the throttle and counts down the time before the next start that is not forced.
 * UpdateManager.refreshDialog hands it each new state.
 */
public final class DialogHolder {
    public final Activity activity;
    /** Run with the shown state when the main button installs a ready update. */
    public final Function1<UpdateState, Unit> onInstall;
    /** Elapsed-realtime milliseconds, for the countdown between two redraws. */
    public final ClockSupplier clock;
    /** Run with the shown state when the main button checks for an update or downloads it. */
    public final Function1<UpdateState, Unit> onCheck;
    public final AlertDialog dialog;
    public final Handler handler;
    /** Redraws the countdown once a second while it runs. */
    public final Runnable refreshRunnable = this::tick;

    public UpdateState state;
    /** False while a check or install holds the throttle. */
    public boolean ready;
    /** Time left before a start that is not forced is allowed, as of the last redraw. */
    public long remainingMillis;
    private long renderedAt;

    public DialogHolder(Activity activity, Function1<UpdateState, Unit> onInstall, ClockSupplier clock, Function1<UpdateState, Unit> onCheck) {
        this.activity = activity;
        this.onInstall = onInstall;
        this.clock = clock;
        this.onCheck = onCheck;
        this.handler = new Handler(activity.getMainLooper());
        this.state = UpdateManager.updateState;
        this.ready = UpdateManager.throttle.ready;
        this.remainingMillis = UpdateManager.throttle.remainingMillis(now());
        // The message is set here so the dialog builds its message view; render replaces it.
        // The main button gets its own listener once shown (ClickListener kind 6).
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle("Mise à jour")
                .setMessage(message())
                .setPositiveButton(label(), null)
                .setNegativeButton("Fermer", null)
                .create();
    }

    private long now() {
        return ((Number) this.clock.invoke()).longValue();
    }

    /**
     * Whether the main button may start its action now: never while a check, download or install
     * runs; an install or download also waits for the throttle's gap, while a check is forced.
     */
    public boolean canAct() {
        UpdateState state = this.state;
        if (!this.ready) {
            return false;
        }
        switch (state.status) {
            case CHECKING:
            case DOWNLOADING:
            case VERIFYING:
            case INSTALLING:
                return false;
            case READY:
            case AVAILABLE:
                return this.remainingMillis <= 0;
            default:
                return true;
        }
    }

    /** Draws the state, the main button's label and whether it can be used. */
    public void render() {
        this.renderedAt = now();
        this.dialog.setMessage(message());
        Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The buttons exist only once the dialog has been shown.
        if (button != null) {
            button.setText(label());
            button.setEnabled(canAct());
        }
    }

    private void tick() {
        long now = now();
        this.remainingMillis = Math.max(0L, this.remainingMillis - (now - this.renderedAt));
        render();
        if (this.remainingMillis > 0 && this.dialog.isShowing()) {
            this.handler.postDelayed(this.refreshRunnable, 1000);
        }
    }

    private String label() {
        UpdateState state = this.state;
        String label;
        if (state.status == UpdateStatus.READY && state.update != null) {
            label = "Installer";
        } else if (state.status == UpdateStatus.AVAILABLE) {
            label = "Télécharger";
        } else {
            return "Rechercher";
        }
        // Whole seconds left, rounded up: 9,001 ms reads 10 s.
        if (this.remainingMillis > 0) {
            label += " (" + ((this.remainingMillis + 999) / 1000) + " s)";
        }
        return label;
    }

    private String message() {
        UpdateState state = this.state;
        PendingUpdate update = state.update;
        String version = update != null ? update.versionName : "";
        switch (state.status) {
            case CHECKING:
                return "Recherche d'une nouvelle version…";
            case AVAILABLE:
                return String.format(Locale.FRANCE, "La version %s est disponible (%.1f Mo).", version, update != null ? update.size / 1048576.0 : 0.0);
            case DOWNLOADING:
                return "Téléchargement de la version " + version + " : " + state.progress + " %";
            case VERIFYING:
                return "Vérification de la version " + version + "…";
            case READY:
                return "La version " + version + " est prête à être installée.";
            case INSTALLING:
                return "Installation de la version " + version + "…";
            case CURRENT:
                return "Vous avez la dernière version.";
            case ERROR:
                return "La mise à jour a échoué.";
            default:
                return "Recherchez si une nouvelle version est disponible.";
        }
    }
}
