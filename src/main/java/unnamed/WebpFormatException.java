package unnamed;

import java.io.IOException;

/**
 * Indicates that WebP data is not in the correct format.
 */
public final class WebpFormatException extends IOException {

  /**
   * Constructs a new exception with the default message.
   */
  public WebpFormatException() {
    // The message is fixed, and IOException handlers also catch this exception.
    super("WebP Format error");
  }
}
