package unnamed;

import java.io.File;
import java.util.Map;

/**
 * One download record of the engine: where it comes from, where it goes, how far it got and what
 * proves the bytes already written. The engine reads and writes the fields under its lock.
 */
public final class DownloadTask {

    public final String key;
    public String url;
    public String destPath;
    public Map<String, String> headers;
    public String title;
    public String state;
    public long bytesWritten;
    public long contentLength;
    public String errorCode;
    public String errorMessage;
    public int netRetries;
    public long createdAt;
    public long updatedAt;
    public String generation;
    public boolean restartFromZero;
    public String validator;
    public long proofLength;
    public String proofHead;
    public String proofTail;
    public String contentSample;

    public DownloadTask(String key, String url, String destPath, Map<String, String> headers, String title,
            String state, long bytesWritten, long contentLength, String errorCode, String errorMessage,
            int netRetries, long createdAt, long updatedAt, String generation, boolean restartFromZero,
            String validator, long proofLength, String proofHead, String proofTail, String contentSample) {
        this.key = key;
        this.url = url;
        this.destPath = destPath;
        this.headers = headers;
        this.title = title;
        this.state = state;
        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.netRetries = netRetries;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.generation = generation;
        this.restartFromZero = restartFromZero;
        this.validator = validator;
        this.proofLength = proofLength;
        this.proofHead = proofHead;
        this.proofTail = proofTail;
        this.contentSample = contentSample;
    }

    /** A copy of task with every field as it is now, except its headers. */
    public static DownloadTask copyWithHeaders(DownloadTask task, Map<String, String> headers) {
        return new DownloadTask(task.key, task.url, task.destPath, headers, task.title, task.state,
                task.bytesWritten, task.contentLength, task.errorCode, task.errorMessage, task.netRetries,
                task.createdAt, task.updatedAt, task.generation, task.restartFromZero, task.validator,
                task.proofLength, task.proofHead, task.proofTail, task.contentSample);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getDestPath() {
        return this.destPath;
    }

    public final long getProofLength() {
        return this.proofLength;
    }

    public final String getProofHead() {
        return this.proofHead;
    }

    public final String getProofTail() {
        return this.proofTail;
    }

    /** What the download shows as: its title, or else the last segment of its destination. */
    public final String getLabel() {
        String name = this.title;
        if (name != null && name.length() != 0) {
            return name;
        }
        return new File(this.destPath).getName();
    }

    /**
     * Called once a response was accepted and writing is about to start: a requested restart from
     * byte 0 is now under way, so the flag is consumed and the change time moves on.
     */
    public final void prepareForTransfer() {
        this.restartFromZero = false;
        this.updatedAt = System.currentTimeMillis();
    }

    /** Stores the validator (ETag or Last-Modified) the next ranged request sends; an empty one counts as none. */
    public final void updateValidator(String value) {
        this.validator = value != null && value.length() != 0 ? value : null;
    }
}
