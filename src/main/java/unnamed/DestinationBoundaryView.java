package unnamed;

import android.content.Context;
import android.graphics.Canvas;

import com.facebook.react.views.view.ReactViewGroup;

import java.lang.ref.WeakReference;

/**
 * The destination screen's boundary that a playlist transition reveals. The manager sets
 * transitionId, openingSeq and destinationKey and derives key from them (null until all three are
 * set). When a reveal queued for this key finds the boundary drawn, the boundary becomes the
 * transition's host and the cover fades out over the reveal's fadeMs; the reveal is answered true
 * when the boundary is still the visible host at the end, else false with the cover restored.
 */
public final class DestinationBoundaryView extends ReactViewGroup {
    public String transitionId = "";
    public int openingSeq;
    public String destinationKey = "";
    public TransitionKey key;

    public DestinationBoundaryView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PendingTransition pending = PlaylistBackTransition.pendingTransition;
        TransitionKey key = this.key;
        if (pending == null || pending.visible || key == null || !pending.key.equals(key)) {
            return;
        }
        PlaylistBackTransition.hostRef = new WeakReference<>(this);
        PlaylistBackTransition.pendingKey = key;
        // The fade starts after this draw pass, not inside it.
        post(() -> startReveal(pending, key));
    }

    private void startReveal(PendingTransition pending, TransitionKey key) {
        // Several draws may post before the first runs; only one fade starts.
        if (PlaylistBackTransition.pendingTransition != pending || pending.visible || !PlaylistBackTransition.isPendingVisible(key)) {
            return;
        }
        // A back press held for the destination keeps the cover up.
        TransitionStatus status = PlaylistBackTransition.transitionState.current();
        if (status == null || !status.id.equals(key.transitionId) || status.pendingBack) {
            return;
        }
        TransitionView cover = PlaylistBackTransition.transitionView.get();
        if (cover == null) {
            return;
        }
        pending.visible = true;
        cover.animate().alpha(0.0f).setDuration(pending.fadeMs).withEndAction(() -> finishReveal(pending, key, cover));
    }

    static void finishReveal(PendingTransition pending, TransitionKey key, TransitionView cover) {
        // A reveal already answered (replaced, completed or finished) is left alone.
        if (PlaylistBackTransition.pendingTransition != pending) {
            return;
        }
        PlaylistBackTransition.pendingTransition = null;
        if (PlaylistBackTransition.isPendingVisible(key)) {
            PlaylistBackTransition.transitionState.completePending(key.transitionId, key.openingSeq);
            pending.callback.invoke(Boolean.TRUE);
            // The transition is no longer pending, so this removes the cover and releases it.
            PlaylistBackTransition.flushTimeouts();
            return;
        }
        cover.setAlpha(1.0f);
        pending.callback.invoke(Boolean.FALSE);
    }
}
