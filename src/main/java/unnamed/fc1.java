/*
 * Non-instantiable holder for one shared charset constant used when converting text.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The text charset: UTF-8.
 */
public final class fc1 {
    public static final Charset a = StandardCharsets.UTF_8;

    private fc1() {
    }
}
