/*
 * Callback that receives a resolved Uri together with a JsonStringReader key.
 */
package unnamed;

import android.net.Uri;

public interface UriCallback {
	void onUriResolved(JsonStringReader key, Uri uri);
}
