/*
 * Checked IOException carrying a fixed message about a playlist payload that exceeds its byte
 * budget.
 */
package unnamed;

import java.io.IOException;

public final class PayloadTooLargeException extends IOException {
	public PayloadTooLargeException() {
		super("Playlist payload exceeds byte budget");
	}
}
