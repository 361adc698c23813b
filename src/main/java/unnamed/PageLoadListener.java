package unnamed;

/**
 * Told when a page has finished loading in a web view: the page's domain, whether it is hidden,
 * its origin and whether a callback is waiting for it.
 */
public interface PageLoadListener {
    void onPageLoaded(String domain, int isHidden, String origin, boolean callbackId);
}
