/*
 * Holds a list of SurfaceConfig items and tries to pair each with a distinct entry of a same-sized
 * candidate list. match tries every ordering of indices from generatePermutations and takes the
 * first in which each item fits the candidate assigned to it, returning the items placed at their
 * candidates' positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermutationMatcher {
    public final ArrayList items = new ArrayList();

    /**
     * Depth-first fill of iArr from slot i2: each slot takes a value in 0..i-1 unused by earlier
     * slots, and each full array is cloned because iArr is reused; for i=2 the results are {0,1}
     * then {1,0}, and the count grows as i!.
     */
    public static void generatePermutations(ArrayList list, int i, int[] iArr, int i2) {
        if (i2 >= iArr.length) {
            list.add((int[]) iArr.clone());
            return;
        }
        for (int i3 = 0; i3 < i; i3++) {
            boolean z = false;
            for (int i4 = 0; i4 < i2; i4++) {
                if (i3 == iArr[i4]) {
                    z = true;
                }
            }
            if (!z) {
                iArr[i2] = i3;
                generatePermutations(list, i, iArr, i2 + 1);
            }
        }
    }

    public final void add(SurfaceConfig config) {
        items.add(config);
    }

    public final List match(ArrayList list) {
        if (list.isEmpty()) {
            return new ArrayList();
        }
        int size = items.size();
        // An empty candidate list returns an empty list before this check; a size mismatch returns
        // null.
        if (list.size() != size) {
            return null;
        }
        ArrayList list2 = new ArrayList();
        generatePermutations(list2, size, new int[size], 0);
        SurfaceConfig[] surfaceConfigArr = new SurfaceConfig[list.size()];
        for (int[] iArr : (ArrayList<int[]>) list2) {
            boolean z = true;
            for (int i = 0; i < items.size(); i++) {
                if (iArr[i] < list.size()) {
                    SurfaceConfig surfaceConfig1 = (SurfaceConfig)items.get(i);
                    SurfaceConfig surfaceConfig2 = (SurfaceConfig)list.get(iArr[i]);

                    boolean compatible = true;

                    // A pair fits when the candidate's size id is at most the item's and the types
                    // match; use cases must also match unless either is DEFAULT.
                    if (surfaceConfig2.configSize.getId() > surfaceConfig1.configSize.getId() ||
                        surfaceConfig2.configType != surfaceConfig1.configType) {
                        compatible = false;
                    }

                    if (surfaceConfig1.streamUseCase != SurfaceUseCase.DEFAULT &&
                        surfaceConfig2.streamUseCase != SurfaceUseCase.DEFAULT) {
                        compatible = compatible && (surfaceConfig2.streamUseCase == surfaceConfig1.streamUseCase);
                    }
                    z &= compatible;
                    if (!z) break;
                    surfaceConfigArr[iArr[i]] = (SurfaceConfig)items.get(i);
                }
            }
            if (z) {
                return Arrays.asList(surfaceConfigArr);
            }
        }
        return null;
    }
}
