package unnamed;

import android.graphics.PointF;
import android.view.View;

/** Turns a point given in window coordinates into the coordinates of a view, in place. */
public interface PointMapper {
    void mapPoint(View view, PointF point);
}
