package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

/**
 * A watchdog for one socket: when a read or write through it runs past its deadline, the socket is
 * closed, which unblocks the stuck call, and the call then fails with SocketTimeoutException.
 */
public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            // A failed close is only logged: the timeout has already fired.
            Log.w("IoStreams", "Failed to close timed out socket " + this.socket, e);
        }
    }
}
