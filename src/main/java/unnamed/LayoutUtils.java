/*
 * Holds a default all-zero horizontal page layout and a zero float provider, and computes a page's
 * scroll offset, never negative, from a layout's item size, spacing, start offset, padding and
 * viewport extent.
 */
package unnamed;

public abstract class LayoutUtils {
    public static final PageLayout DEFAULT_PARAMS;
    public static final UnitFloatProvider EMPTY_STATE;

    static {
        PlaybackUtil playbackUtil = PlaybackUtil.TYPE_CODE_6;
        EmptyLayoutResult emptyLayoutResult = new EmptyLayoutResult();
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        DEFAULT_PARAMS = new PageLayout(0, 0, 0, LayoutOrientation.Horizontal, 0, 0, 0, playbackUtil, emptyLayoutResult);
        EMPTY_STATE = new UnitFloatProvider(0);
    }

    public static final long computeOffset(PageLayout pagerState, int i) {
        long j = pagerState.contentPadding;
        long j2 = 0;
        // Raw offset is index times the item stride plus padding minus the start offset, e.g.
        // index 2, item 100, spacing 10, start 5, padding 0 gives 215.
        long jD = (((long) i * (pagerState.itemSize + pagerState.spacing)) + (-pagerState.startOffset)) + j;
        LayoutOrientation orientation = pagerState.orientation;
        LayoutOrientation horizontal = LayoutOrientation.Horizontal;
        // Viewport size is packed: width in the high 32 bits, height in the low 32 bits.
        long jD2 = pagerState.viewportSize();
        // Width is used for horizontal layouts and height otherwise.
        int i2 = (int) (orientation == horizontal ? jD2 >> 32 : jD2 & 4294967295L);
        pagerState.snapPosition.getClass();
        long jC = jD - (i2 - MathUtils.clampInt(0, 0, i2));
        // Offsets below zero are returned as zero.
        if (jC >= 0) {
            j2 = jC;
        }
        return j2;
    }
}
