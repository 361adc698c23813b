package unnamed;

import android.view.View;

/** An element whose size is read from the view that shows it. */
public interface MeasuredElement {
    View view();
}
