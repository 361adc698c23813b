/*
 * Contract for setting SVG presentation properties on a React Native view, with one setter per
 * property taking the target View and the bridged value. Properties that accept several value
 * shapes arrive as Dynamic: fill, stroke, dash array, stroke width, width, height, x and y. Clip
 * rule, fill rule, line cap, line join and vector effect arrive as ints, and opacities, dash
 * offset and miter limit as floats. Clip path, mask, filter, markers and href arrive as strings,
 * and matrix and propList as ReadableArray.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SvgViewManagerDelegate extends ViewManagerWithGeneratedInterface {
    void setClipPath(View view, String value);

    void setClipRule(View view, int value);

    void setColor(View view, Integer value);

    void setDisplay(View view, String value);

    void setFill(View view, Dynamic value);

    void setFillOpacity(View view, float value);

    void setFillRule(View view, int value);

    void setFilter(View view, String value);

    void setHeight(View view, Dynamic value);

    void setHref(View view, String value);

    void setMarkerEnd(View view, String value);

    void setMarkerMid(View view, String value);

    void setMarkerStart(View view, String value);

    void setMask(View view, String value);

    void setMatrix(View view, ReadableArray value);

    void setName(View view, String value);

    void setPointerEvents(View view, String value);

    void setPropList(View view, ReadableArray value);

    void setResponsible(View view, boolean value);

    void setStroke(View view, Dynamic value);

    void setStrokeDasharray(View view, Dynamic value);

    void setStrokeDashoffset(View view, float value);

    void setStrokeLinecap(View view, int value);

    void setStrokeLinejoin(View view, int value);

    void setStrokeMiterlimit(View view, float value);

    void setStrokeOpacity(View view, float value);

    void setStrokeWidth(View view, Dynamic value);

    void setVectorEffect(View view, int value);

    void setWidth(View view, Dynamic value);

    void setX(View view, Dynamic value);

    void setY(View view, Dynamic value);
}
