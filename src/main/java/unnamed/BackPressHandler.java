package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * A back callback that MainActivity adds after ReactActivity's own, so it is asked first; kind
 * picks what it does:
 * 0: a running playlist transition of this activity takes the back press (it cancels the
 * transition or marks it pending back); otherwise the press goes on to the callbacks below it,
 * React Native's among them.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final ComponentActivity activity;
    public final int kind;

    public BackPressHandler(ComponentActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0: {
                if (PlaylistBackTransition.handleBackPressed(this.activity)) {
                    return;
                }
                // Stepped aside for one dispatch, so the dispatcher hands the press to the next
                // enabled callback instead of back to this one.
                setEnabled(false);
                try {
                    this.activity.getOnBackPressedDispatcher().onBackPressed();
                } finally {
                    setEnabled(true);
                }
                return;
            }
            default:
                throw new IllegalStateException("No back handling for kind " + this.kind);
        }
    }
}
