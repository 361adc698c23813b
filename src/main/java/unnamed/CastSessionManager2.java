/*
 * Declares the operations of a route session manager: registering callbacks, looking up and
 * removing routes by RouteKey, named providers and listeners, a route filter, and start and stop.
 */
package unnamed;

import java.util.List;

public interface CastSessionManager2 {
    void addCallback(SessionCallback callback);

    int getIndex(RouteKey key);

    RouteProvider getProvider(String name);

    List getItemsFor(String name);

    String getId();

    List getRoutes(RouteKey key);

    RouteProvider getRouteById(RouteKey key);

    void removeRoute(RouteKey key);

    void setFilter(RouteFilter filter);

    void setListener(String name, RouteProvider provider);

    void start();

    void stop();
}
