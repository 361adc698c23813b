package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;

/**
 * The lens shader of the glass tab bar (API 33). It bends what lies under a pill of the given
 * size toward its middle within radius pixels of the rim, and lightens that rim a little. The
 * pill's corner radius is half its height.
 */
public final class ShaderConfigurator {
    public static final String GLASS_SHADER = "uniform shader content;"
            + " uniform float2 size;"
            + " uniform float radius;"
            + " half4 main(float2 p) {"
            + "  float r = size.y * 0.5;"
            + "  float2 c = clamp(p, float2(r, r), float2(max(r, size.x - r), r));"
            + "  float2 d = p - c;"
            + "  float dist = length(d);"
            + "  float rim = clamp(1.0 - (r - dist) / max(radius, 1.0), 0.0, 1.0);"
            + "  float2 n = dist > 0.0 ? d / dist : float2(0.0, 0.0);"
            + "  half4 color = content.eval(p - n * rim * rim * radius);"
            + "  half light = half(0.08 * rim * rim);"
            + "  return half4(color.rgb + light * color.a, color.a);"
            + " }";

    private ShaderConfigurator() {
    }

    /** RuntimeShader needs API 33; below it this throws, and the caller draws without glass. */
    public static void init() {
        if (Build.VERSION.SDK_INT < 33) {
            throw new UnsupportedOperationException("RuntimeShader needs API 33, found " + Build.VERSION.SDK_INT);
        }
    }

    public static RuntimeShader create() {
        return new RuntimeShader(GLASS_SHADER);
    }

    public static void setSize(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("size", width, height);
    }

    /** Width of the bending band along the rim, in pixels. */
    public static void setRadius(RuntimeShader shader, float radius) {
        shader.setFloatUniform("radius", radius);
    }

    /** The shader as an effect on what the node draws. */
    public static RenderEffect createEffect(RuntimeShader shader) {
        return RenderEffect.createRuntimeShaderEffect(shader, "content");
    }
}
