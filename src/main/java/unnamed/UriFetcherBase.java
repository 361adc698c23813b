package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Glide fetcher of a local content uri: opens it through the content resolver (or, when
 * mediaStoreEnabled and the platform has them, MediaStore's own open calls) and closes what it
 * opened on cleanup. Subclasses say what they open and how to close it.
 */
public abstract class UriFetcherBase implements DataFetcher {
    private static final String TAG = "LocalUriFetcher";

    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean mediaStoreEnabled;
    private Object data;

    public UriFetcherBase(ContentResolver contentResolver, Uri uri, boolean mediaStoreEnabled) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.mediaStoreEnabled = mediaStoreEnabled;
    }

    public abstract Object openTarget(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    public abstract void closeTarget(Object data) throws IOException;

    public abstract Class getDataType();

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            data = openTarget(contentResolver, uri);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                closeTarget(data);
            } catch (IOException e) {
                // Nothing more can be done with a descriptor that fails to close.
            }
        }
    }

    @Override
    public void cancel() {
        // Opening a local uri is quick and cannot be interrupted, so there is nothing to stop.
    }

    @Override
    public Class getDataClass() {
        return getDataType();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
