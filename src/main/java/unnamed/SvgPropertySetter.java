/*
 * A setter contract that extends ViewManagerWithGeneratedInterface. Each method applies one
 * property value to the given View: strings for names and references, a boolean for responsible,
 * an int clip rule and a ReadableArray for the matrix.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SvgPropertySetter extends ViewManagerWithGeneratedInterface {
	void setDisplay(View view, String displayString);

	void setName(View view, String nameString);

	void setResponsible(View view, boolean isResponsible);

	void setMatrix(View view, ReadableArray matrixArray);

	void setMarkerStart(View view, String markerStart);

	void setMarkerMid(View view, String markerMid);

	void setMarkerEnd(View view, String markerEnd);

	void setClipPath(View view, String clipPath);

	void setClipRule(View view, int clipRule);

	void setMask(View view, String mask);

	void setPointerEvents(View view, String pointerEventsString);
}
