package unnamed;

import java.util.Map;

/** What measuring a layout gave: its size, its alignment lines and how to place its children. */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map alignmentLines();

    void placeChildren();
}
