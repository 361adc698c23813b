package unnamed;

/**
 * The timed tasks of an mpv view, chosen by kind: 0 ends a playback whose hide deadline has come,
 * 1 checks the entitlement again (re-armed every retry delay while the token is valid), 2 reports
 * the position every 500 ms while a file is loaded.
 */
public final class DelayedTask implements Runnable {
    public final MpvPlayerView view;
    public final int kind;

    public DelayedTask(MpvPlayerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        MpvPlayerView view = this.view;
        switch (this.kind) {
            case 0:
                view.stopWithError(null);
                return;
            case 1:
                view.checkEntitlement(true);
                return;
            default:
                if (!view.fileLoaded || view.mpv == null) {
                    return;
                }
                com.facebook.react.bridge.WritableMap params = com.facebook.react.bridge.Arguments.createMap();
                params.putDouble("currentTime", view.timePos);
                params.putDouble("duration", view.duration);
                view.emitEvent("onVideoProgress", params);
                view.mainHandler.removeCallbacks(view.postLoadRunnable);
                view.mainHandler.postDelayed(view.postLoadRunnable, 500L);
        }
    }
}
