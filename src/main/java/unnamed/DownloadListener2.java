/*
 * Four callbacks report a task's state changes, progress, errors and completion, each naming the
 * task by its key and carrying its generation string.
 */
package unnamed;

/** Hears what the download engine does to its tasks. */
public interface DownloadListener2 {
    void onState(String key, String state, long bytesWritten, long contentLength, String generation);

    void onProgress(String key, long bytesWritten, long contentLength, double percent, double bps, String generation);

    void onError(String key, String code, String message, boolean resumable, String generation, long contentLength);

    void onComplete(String key, String filePath, long bytesWritten, String generation, String sample);
}
