package unnamed;

import java.io.IOException;

import okhttp3.Response;

/** Takes the outcome of an HTTP call: its response or the failure that ended it. */
public interface ResponseSink {
    void handleFailure(IOException e);

    void handleResponse(Response response) throws IOException;
}
