/*
 * Exposes a zero default value and calls TagProvider.getTag once, when the class is loaded.
 */
package unnamed;

public abstract class Constants {
  public static final int DEFAULT_VALUE = 0;

  static {
    TagProvider.getTag("");
  }
}
