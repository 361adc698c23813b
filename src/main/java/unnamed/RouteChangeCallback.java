/*
 * Bridges media-router route events to the cast session manager held in manager: each of the three
 * events calls refreshDevices with no arguments, so which route changed, and on which router, is
 * not passed on.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

/** Refreshes the Chromecast device list whenever the media router's routes change. */
public final class RouteChangeCallback extends MediaRouter.Callback {
    public final CastSessionManager manager;

    public RouteChangeCallback(CastSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
        manager.refreshDevices();
    }

    @Override
    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
        manager.refreshDevices();
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        manager.refreshDevices();
    }
}
