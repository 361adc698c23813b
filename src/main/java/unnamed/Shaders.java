package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Shader source and the fade curve of the GL splash. */
public final class Shaders {
    private Shaders() {
    }

    /** cubic-bezier(0.4, 0, 0.2, 1). */
    public static final Interpolator FADE_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);

    /**
     * Lights a flat ground of colour uAlbedo with a point light at uLight: x and y as fractions of
     * the screen, z as a fraction of its longer side. uZoom scales the ground about the screen
     * centre, uGrain adds per-pixel noise of that amplitude, and the output is premultiplied by
     * uAlpha.
     */
    public static final String LIGHT_FRAGMENT_SHADER = "#ifdef GL_FRAGMENT_PRECISION_HIGH\n"
            + "precision highp float;\n"
            + "#else\n"
            + "precision mediump float;\n"
            + "#endif\n"
            + "uniform vec2 uSize; uniform float uZoom; uniform vec3 uAlbedo; uniform vec3 uLight;"
            + " uniform float uAlpha; uniform float uGrain; varying vec2 vUv;"
            + "float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }"
            + "void main() {"
            + " vec2 p = (vUv - 0.5) * uSize / uZoom;"
            + " vec2 l = (uLight.xy - 0.5) * uSize;"
            + " float lambert = normalize(vec3(l - p, uLight.z * max(uSize.x, uSize.y))).z;"
            + " vec3 color = uAlbedo * (0.92 + 0.16 * lambert) + (hash(gl_FragCoord.xy) - 0.5) * uGrain;"
            + " gl_FragColor = vec4(clamp(color, 0.0, 1.0) * uAlpha, uAlpha);"
            + " }";
}
