package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * A cookie jar whose cookies live in one store shared by every instance, so all clients of the
 * process see the same session cookies. Cookies are kept in memory only: a new cookie replaces the
 * stored one with the same name, domain and path, and expired cookies are dropped when met.
 */
public final class SharedCookieJar implements CookieJar {
    private static final List<Cookie> STORE = new ArrayList<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (STORE) {
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = STORE.iterator();
                while (it.hasNext()) {
                    Cookie stored = it.next();
                    if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain())
                            && stored.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                // A cookie that arrives already expired only deletes the stored one.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    STORE.add(cookie);
                }
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> matching = new ArrayList<>();
        synchronized (STORE) {
            Iterator<Cookie> it = STORE.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
        }
        return matching;
    }
}
