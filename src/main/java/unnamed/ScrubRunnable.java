package unnamed;

import android.view.View;

/**
 * The main-thread jobs of a VideoPlayerView2, one kind each: 0 retries the video fit, 1 and 2
 * run the hidden and shown halves of a scrub preview, 3 ends the scrub and resumes, 4 and 5
 * capture the scrub thumbnail (4 once a new frame is drawn, 5 when none came in time), 6 lays the
 * surfaces and poster out after a fit, 7 releases the player after a stop, 8 is the deferred
 * layout pass, and 9 and 10 take the poster down (after the hold, or once a new frame is drawn).
 */
public final class ScrubRunnable implements Runnable {
    public final VideoPlayerView2 view;
    public final int kind;

    public ScrubRunnable(VideoPlayerView2 view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VideoPlayerView2 view = this.view;
        switch (this.kind) {
            case 0:
                view.layoutVideoTarget();
                return;
            case 1:
                view.onScrubHidden();
                return;
            case 2:
                view.onScrubShown();
                return;
            case 3:
                view.finishScrub(true);
                return;
            case 4: {
                // Only a frame drawn after the capture's seek counts, and only one copy at a time.
                SampleHolder request = view.scrubRequest;
                if (request != null && request.captureSerial >= 0 && !request.captureInFlight
                        && view.positionSnapshot.get() > request.captureSnapshot) {
                    request.captureInFlight = true;
                    view.captureScrubThumbnail();
                }
                return;
            }
            case 5:
                view.captureScrubThumbnail();
                return;
            case 6:
                view.layoutVideo();
                view.layoutPoster();
                return;
            case 7:
                view.releasePlayer();
                return;
            case 8:
                // React Native does not lay out native children itself, so the view measures and
                // lays itself out at its current bounds.
                view.layoutPosted = false;
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                view.layoutVideo();
                view.layoutPoster();
                return;
            case 9:
                view.releasePoster();
                return;
            default: {
                long deadline = view.posterDeadline;
                if (deadline >= 0L && view.positionSnapshot.get() > deadline) {
                    view.releasePoster();
                }
            }
        }
    }
}
