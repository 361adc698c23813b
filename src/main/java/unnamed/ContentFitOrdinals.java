/*
 * Maps each ContentFit constant's ordinal to a constant case number, Contain 1 through ScaleDown
 * 5, for switches to branch on; unlisted slots stay 0.
 */
package unnamed;

import expo.modules.image.enums.ContentFit;

public abstract class ContentFitOrdinals {
    public static final int[] $SwitchMap$expo$modules$image$enums$ContentFit;

    static {
        int[] ordinals = new int[ContentFit.values().length];
        // Each write has its own try, so a constant missing at run time only leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[ContentFit.Contain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentFit.Cover.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentFit.Fill.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentFit.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentFit.ScaleDown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$image$enums$ContentFit = ordinals;
    }
}
