/*
 * A ChildDrawingViewGroup whose dispatchDraw and dispatchGetDisplayList do nothing, so it draws
 * none of its children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NonDrawingContainer extends ChildDrawingViewGroup {

    public NonDrawingContainer(Context context) {
       super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
