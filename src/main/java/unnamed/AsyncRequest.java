package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

/**
 * A request whose result is delivered through a {@link ListenableFuture}.
 */

public interface AsyncRequest {

	public ListenableFuture call() throws IOException, JSONException, RequestException;
	
}
