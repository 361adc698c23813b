/*
 * Pure contract with no default behavior: implementers supply status handling, redirect URI
 * building and sending, HTTP connection opening, Context access and string translation.
 */
package unnamed;

public interface AuthRedirectHelper {
  /**
   * Interface fields are implicitly public, static and final, so all implementers share this
   * single logger.
   */
  com.google.android.gms.common.logging.Logger LOG =
      new com.google.android.gms.common.logging.Logger(
          "FirebaseAuth",
          new String[] {"GetAuthDomainTaskResponseHandler"});

  void onStatus(com.google.android.gms.common.api.Status status);

  android.net.Uri.Builder buildRedirectUri(android.content.Intent intent, java.lang.String uri, java.lang.String redirectUri);

  java.net.HttpURLConnection openConnection(java.net.URL url);

  void sendRedirect(android.net.Uri uri, java.lang.String mediaFilePath, AuthCallback authCallback);

  android.content.Context getContext();

  java.lang.String translateString(java.lang.String protoName);
}
