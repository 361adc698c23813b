/*
 * Removes the CMCD query parameter from hierarchical URIs and keeps every other parameter with all
 * of its values.
 */
package unnamed;

import android.net.Uri;

/** Stateless sanitization of {@link Uri}s. */
public abstract class UriSanitizer {

  /** Return the given Uri without CMCD parameters. */
  public static Uri stripCmcdParams(Uri uri) {
    // Opaque URIs and URIs without CMCD are returned as the same instance.
    if (!uri.isHierarchical() || uri.getQueryParameter("CMCD") == null) {
      return uri;
    }
    Uri.Builder uriBuilder = uri.buildUpon();
    uriBuilder.clearQuery();
    for (String param : uri.getQueryParameterNames()) {
      if (param.equals("CMCD")) {
        continue;
      }
      // Values are regrouped by name, so a=1&b=2&a=3 becomes a=1&a=3&b=2.
      for (String value : uri.getQueryParameters(param)) {
        uriBuilder.appendQueryParameter(param, value);
      }
    }
    return uriBuilder.build();
  }
}
