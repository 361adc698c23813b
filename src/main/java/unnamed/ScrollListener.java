package unnamed;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a category rail's scrolling: reports scroll activity to JS at most every 100 ms, marks a
 * fast fling, checks the end of the list, and shows the progress deferred while it moved once the
 * rail rests.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final FocusRailView rail;
    public final int kind;
    private long lastScrolledAt;

    public ScrollListener(FocusRailView rail, int kind) {
        this.rail = rail;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        FocusRailView rail = this.rail;
        long now = SystemClock.uptimeMillis();
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (rail.scrollStartedAt == 0L) {
                rail.scrollStartedAt = now;
            }
            return;
        }
        rail.scrollStartedAt = 0L;
        rail.scrollSpeed = 0.0f;
        rail.sendScrollActivity();
        FocusSnapshot snapshot = rail.progressGate.pendingSnapshot;
        rail.progressGate.pendingSnapshot = null;
        PreviewView card = rail.getFocusedCard();
        if (snapshot != null && card != null) {
            PosterItem item = card.getItem();
            if (item != null && item.key.equals(snapshot.itemKey) && snapshot.epoch == rail.liveFocus.epoch) {
                card.animateProgress(snapshot.progress, true);
            }
        }
        rail.notifyEndReached();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0) {
            return;
        }
        FocusRailView rail = this.rail;
        long now = SystemClock.uptimeMillis();
        long elapsed = Math.max(1L, now - lastScrolledAt);
        lastScrolledAt = now;
        rail.scrollSpeed = Math.abs(dx) / (float) elapsed;
        // Faster than two card widths a second counts as a fast scroll for the next report.
        if (rail.scrollSpeed * 1000.0f > rail.commsRailStyle.itemWidthPx() * 2) {
            rail.fastScroll = true;
            rail.fastScrollUntil = now + 250L;
        } else if (now > rail.fastScrollUntil) {
            rail.fastScroll = false;
        }
        if (now - rail.lastScrollActivityAt >= 100L) {
            rail.sendScrollActivity();
        }
        rail.notifyEndReached();
    }
}
