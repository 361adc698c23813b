package unnamed;

import android.net.Uri;

/** Decides whether a uri is one it applies to. */
public interface UriFilter {
    boolean matches(Uri uri);
}
