/*
 * Declares two color space constants, SRGB and DISPLAY_P3, with a private constructor.
 */
package unnamed;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3;

    private ColorSpace() {
    }
}
