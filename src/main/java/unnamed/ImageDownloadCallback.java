/*
 * Serves two separate roles over the same pair of strings. As an OkHttp Callback it finishes an
 * image download: the body bytes are decoded to a Bitmap, a successful bitmap is cached under
 * token, and the result, or null, is delivered to ImageDownloader under token on both the failure
 * and the normal response paths. As a JsonPayload it builds a token request body from token,
 * returnSecureToken and an optional tenantId.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageDownloadCallback
        implements Callback, JsonPayload {

    /**
     * Cache and delivery key during a download; the request token in the JSON role.
     */
    public String token;
    /**
     * During a download it only labels log messages; in JSON it is the optional tenantId.
     */
    public String tenantId;

    public ImageDownloadCallback(String token, String str) {
        this.token = token;
        this.tenantId = str;
    }

    public ImageDownloadCallback() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("ImageDownloader", "Failed to download image: " + tenantId, e);
        ImageDownloader downloader = ImageDownloader.INSTANCE;
        // A network failure still delivers, with a null bitmap, under the same token.
        ImageDownloader.deliver(token, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String imagePayload = token;
        String imageUrl = tenantId;
        Bitmap bitmap;
        try {
            bitmap = null;
            try {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    byte[] bytes = responseBody.bytes();
                    ImageDownloader downloader = ImageDownloader.INSTANCE;
                    bitmap = ImageDownloader.decodeBitmap(bytes, ImageDownloader.decodeOptions);
                }
            } catch (OutOfMemoryError e) {
                Log.e("ImageDownloader", "OOM decoding image: " + imageUrl);
            } catch (Exception e) {
                Log.e("ImageDownloader", "Failed to decode image: " + imageUrl, e);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseHelper.closeFinally(response, th);
            }
        }
        // Closed before caching and delivery, so a throw from those steps cannot leave it open.
        response.close();
        if (bitmap != null) {
            // Only successful decodes are cached; a null result is still delivered below but never
            // stored.
            BitmapCache.entries.put(imagePayload, bitmap);
        }
        ImageDownloader downloader = ImageDownloader.INSTANCE;
        ImageDownloader.deliver(imagePayload, bitmap);
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("returnSecureToken", true);
        String str = this.tenantId;
        // When tenantId is null the key is left out entirely rather than written as null.
        if (str != null) {
            json.put("tenantId", str);
        }
        return json.toString();
    }
}
