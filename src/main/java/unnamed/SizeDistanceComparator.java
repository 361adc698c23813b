/*
 * Orders sizes by how close their area is to the target, nearest first.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;

import java.util.Comparator;

public final class SizeDistanceComparator implements Comparator {
    public final int target;

    @Override
    public final int compare(Object first, Object second) {
        Size firstSize = (Size)first;
        Size secondSize = (Size)second;
        // Example with target 100: areas 90 and 120 give 10 - 20 = -10, so the first size sorts
        // earlier.
        return Math.abs(SizeUtil.getArea(firstSize) - this.target) - Math.abs(SizeUtil.getArea(secondSize) - this.target);
    }

    public SizeDistanceComparator(int target) {
        this.target = target;
    }
}
