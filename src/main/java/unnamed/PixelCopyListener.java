/*
 * Receives the result of a PixelCopy from the player's SurfaceView and either freezes the captured
 * frame as a poster over the player or abandons the scrub request. It acts only while the request
 * it was built with is still the player view's scrubRequest and a player exists; otherwise it just
 * recycles the bitmap. A failed copy or an all-black frame ends the request and reports
 * "unavailable" for any pending serial. A usable frame is shown in a full-size ImageView before
 * scrubbing mode is turned on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.exoplayer.ExoPlayer;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final VideoPlayerView2 fragment;
    public final SampleHolder requestToken;
    public final SurfaceView surfaceView;

    public PixelCopyListener(VideoPlayerView2 videoPlayerView2, SampleHolder sampleHolder, SurfaceView surfaceView, Bitmap bitmap) {
        this.fragment = videoPlayerView2;
        this.requestToken = sampleHolder;
        this.surfaceView = surfaceView;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        int blackFrame;
        VideoPlayerView2 playerView = this.fragment;
        SampleHolder request = this.requestToken;
        View view = this.surfaceView;
        Bitmap bitmap = this.bitmap;
        ExoPlayer player = playerView.player;
        // A newer request or a missing player makes this result stale, so it falls through to
        // recycling the bitmap.
        if (playerView.scrubRequest == request && player != null) {
            if (i == 0) {
                // Sample a 5x5 grid of pixels to detect an all-black frame
                int[] samples = new int[25];
                int index = 0;
                // Samples sit at 1/6 to 5/6 of each side; a 1920-wide bitmap gives columns 320,
                // 640, 960, 1280 and 1600, and clamping keeps very small bitmaps in range.
                for (int row = 1; row < 6; row++) {
                    for (int column = 1; column < 6; column++) {
                        samples[index] = bitmap.getPixel(MathUtils.clampInt((bitmap.getWidth() * column) / 6, 0, bitmap.getWidth() - 1), MathUtils.clampInt((bitmap.getHeight() * row) / 6, 0, bitmap.getHeight() - 1));
                        index++;
                    }
                }
                // The weights 299, 587 and 114 sum to 1000, so a grey pixel of 16 in every channel
                // reaches exactly 16000 and is not black.
                int brightFound = 0;
                for (int k = 0; k < 25; k++) {
                    int pixel = samples[k];
                    // Luma scaled by 1000; a sample at or above 16 counts as not black
                    if (((pixel & 255) * 114) + (((pixel >> 8) & 255) * 587) + (((pixel >> 16) & 255) * 299) >= 16000) {
                        brightFound = 1;
                    }
                }
                if (brightFound != 0) {
                    blackFrame = 0;
                } else {
                    blackFrame = 1;
                }
            } else {
                blackFrame = 0;
            }
            // Only a successful copy of a non-black frame goes on to become the poster; a black
            // frame records the request's start offset, and any other copy status marks the
            // capture as failed.
            if (i != 0 || blackFrame != 0) {
                if (blackFrame != 0) {
                    playerView.lastCapturedPosition = request.startOffset;
                } else {
                    playerView.captureFailed = true;
                }
                Log.i("PlayerAppExo", "scrub-thumbnail: freeze refused (" + (blackFrame != 0 ? "black" : NumberFormatter.withPrefix(i, "copy=")) + ")");
                bitmap.recycle();
                Integer num = request.pendingSerial;
                // A negative serial means nothing is waiting for a preview, so no "unavailable"
                // event is sent.
                if (num.intValue() < 0) {
                    num = null;
                }
                if (num != null) {
                    playerView.emitScrubPreview(num.intValue(), "unavailable");
                }
                // Resetting the serial, dropping the finish callback and clearing scrubRequest
                // together end this request, so no later result or timeout acts on it.
                request.pendingSerial = -1;
                playerView.mainHandler.removeCallbacks(playerView.scrubFinishRunnable);
                playerView.scrubRequest = null;
                return;
            }
            playerView.releasePoster();
            int[] viewLocation = new int[2];
            int[] playerLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            playerView.getLocationInWindow(playerLocation);
            // The offset is the surface's window position minus the player view's; a surface at
            // (100,200) and a player at (40,50) give left 60 and top 150.
            int left = viewLocation[0] - playerLocation[0];
            int top = viewLocation[1] - playerLocation[1];
            playerView.posterBounds = new Rect(left, top, view.getWidth() + left, view.getHeight() + top);
            ImageView imageView = new ImageView(playerView.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setFocusable(false);
            imageView.setClickable(false);
            imageView.setImportantForAccessibility(2);
            imageView.setImageBitmap(bitmap);
            // -1 is MATCH_PARENT; the bitmap is kept in posterBitmap from here on and is not
            // recycled.
            playerView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            playerView.posterImage = imageView;
            playerView.posterBitmap = bitmap;
            playerView.layoutPoster();
            // captureReady is set only after the poster has been added and laid out.
            request.captureReady = true;
            ReadAheadSink freezeState = playerView.readAheadSink;
            if (freezeState != null) {
                freezeState.active = true;
            }
            ScrubbedCallback thumbnailOptions = playerView.scrubbedCallback;
            // Scrubbing starts only once the poster is in place. The frame listener is set on the
            // player, which hands it on to its video renderer.
            player.setVideoFrameMetadataListener(thumbnailOptions);
            player.setScrubbingModeEnabled(true);
            playerView.onScrubHidden();
            return;
        }
        bitmap.recycle();
    }
}
