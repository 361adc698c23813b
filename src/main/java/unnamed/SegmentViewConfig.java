/*
 * Immutable value object carrying everything needed to render one segment view: the Android
 * context, style, font-scaling limits, accessibility labels, selection menu and colours, context
 * menu texts, dynamic props and the callbacks for link, task-list, context-menu and LaTeX-error
 * events. The constructor null-checks the required parts. equals, hashCode and toString cover
 * every field, so two configs with the same values and the same callback objects compare equal and
 * hash alike.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SegmentViewConfig {

    public final Context context;

    public final SegmentStyle style;

    /**
     * Paired with maxFontSizeMultiplier to bound how far system font scaling can enlarge text.
     */
    public final boolean allowFontScaling;

    public final float maxFontSizeMultiplier;

    public final AccessibilityLabels accessibilityLabels;

    public final SelectionMenuConfig selectionMenuConfig;

    public final String textBreakStrategy;

    public final boolean selectable;

    /**
     * Null means no selection colour was given; equals and hashCode accept null here.
     */
    public final Integer selectionColor;

    public final Integer selectionHandleColor;

    public final List contextMenuItemTexts;

    public final DynamicProps dynamicProps;

    /**
     * Optional, and may be null, as may onLinkLongPress, onTaskListItemPress and onLatexError;
     * hashCode counts a null as 0.
     */
    public final Function1 onLinkPress;

    public final Function1 onLinkLongPress;

    public final TriFunction onTaskListItemPress;

    public final ContextMenuItemPressHandler onContextMenuItemPress;

    public final LatexErrorCallback onLatexError;

    public SegmentViewConfig(Context context, SegmentStyle style, boolean allowFontScaling, float maxFontSizeMultiplier, AccessibilityLabels accessibilityLabels, SelectionMenuConfig selectionMenuConfig, String textBreakStrategy, boolean selectable, Integer selectionColor, Integer selectionHandleColor, List contextMenuItemTexts, DynamicProps dynamicProps, Function1 onLinkPress, Function1 onLinkLongPress, TriFunction onTaskListItemPress, ContextMenuItemPressHandler onContextMenuItemPress, LatexErrorHandler onLatexError) {
        // getClass() serves as a null check: a null style, labels, menu config, break strategy,
        // item texts list or dynamic props throws NullPointerException before any field is set.
        // context and onContextMenuItemPress get no check here, yet equals and hashCode call
        // methods on them directly, so they must be non-null too.
        style.getClass();
        accessibilityLabels.getClass();
        selectionMenuConfig.getClass();
        textBreakStrategy.getClass();
        contextMenuItemTexts.getClass();
        dynamicProps.getClass();
        this.context = context;
        this.style = style;
        this.allowFontScaling = allowFontScaling;
        this.maxFontSizeMultiplier = maxFontSizeMultiplier;
        this.accessibilityLabels = accessibilityLabels;
        this.selectionMenuConfig = selectionMenuConfig;
        this.textBreakStrategy = textBreakStrategy;
        this.selectable = selectable;
        this.selectionColor = selectionColor;
        this.selectionHandleColor = selectionHandleColor;
        this.contextMenuItemTexts = contextMenuItemTexts;
        this.dynamicProps = dynamicProps;
        this.onLinkPress = onLinkPress;
        this.onLinkLongPress = onLinkLongPress;
        this.onTaskListItemPress = onTaskListItemPress;
        this.onContextMenuItemPress = onContextMenuItemPress;
        this.onLatexError = onLatexError;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SegmentViewConfig) {
                SegmentViewConfig segmentViewConfig = (SegmentViewConfig) other;
                if (this.context.equals(segmentViewConfig.context) && ObjectEquality.areEqual(this.style, segmentViewConfig.style)) {
                    // Float.compare is used instead of ==, so two NaN multipliers count as equal
                    // while 0.0f and -0.0f do not, which keeps equals in line with a
                    // float-bits-based hash.
                    if (this.allowFontScaling == segmentViewConfig.allowFontScaling && Float.compare(this.maxFontSizeMultiplier, segmentViewConfig.maxFontSizeMultiplier) == 0 && ObjectEquality.areEqual(this.accessibilityLabels, segmentViewConfig.accessibilityLabels) && ObjectEquality.areEqual(this.selectionMenuConfig, segmentViewConfig.selectionMenuConfig) && ObjectEquality.areEqual(this.textBreakStrategy, segmentViewConfig.textBreakStrategy) && this.selectable == segmentViewConfig.selectable && ObjectEquality.areEqual(this.selectionColor, segmentViewConfig.selectionColor) && ObjectEquality.areEqual(this.selectionHandleColor, segmentViewConfig.selectionHandleColor) && ObjectEquality.areEqual(this.contextMenuItemTexts, segmentViewConfig.contextMenuItemTexts) && ObjectEquality.areEqual(this.dynamicProps, segmentViewConfig.dynamicProps) && ObjectEquality.areEqual(this.onLinkPress, segmentViewConfig.onLinkPress) && ObjectEquality.areEqual(this.onLinkLongPress, segmentViewConfig.onLinkLongPress) && ObjectEquality.areEqual(this.onTaskListItemPress, segmentViewConfig.onTaskListItemPress) && this.onContextMenuItemPress.equals(segmentViewConfig.onContextMenuItemPress) && ObjectEquality.areEqual(this.onLatexError, segmentViewConfig.onLatexError)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each step adds the next field's hash, then multiplies by 31. For example, a null
        // selectionColor adds 0 and leaves just the running value times 31.
        int result = this.context.hashCode() * 31;
        // The style hash is folded in first, then the helpers mix in the boolean and the float
        // with the same 31 multiplier.
        result = DescriptorFactory.mixFloat(BooleanHashing.mixBoolean((this.style.hashCode() + result) * 31, 31, this.allowFontScaling), this.maxFontSizeMultiplier, 31);
        result = (this.accessibilityLabels.hashCode() + result) * 31;
        result = BooleanHashing.mixBoolean(StringHashing.mix((this.selectionMenuConfig.hashCode() + result) * 31, 31, this.textBreakStrategy), 31, this.selectable);
        Integer selectionColor = this.selectionColor;
        result = (result + (selectionColor == null ? 0 : selectionColor.hashCode())) * 31;
        Integer selectionHandleColor = this.selectionHandleColor;
        result = HashCombiner.combine((result + (selectionHandleColor == null ? 0 : selectionHandleColor.hashCode())) * 31, 31, this.contextMenuItemTexts);
        result = (this.dynamicProps.hashCode() + result) * 31;
        Function1 function1 = this.onLinkPress;
        result = (result + (function1 == null ? 0 : function1.hashCode())) * 31;
        Function1 function12 = this.onLinkLongPress;
        result = (result + (function12 == null ? 0 : function12.hashCode())) * 31;
        TriFunction triFunction = this.onTaskListItemPress;
        result = (result + (triFunction == null ? 0 : triFunction.hashCode())) * 31;
        result = (this.onContextMenuItemPress.hashCode() + result) * 31;
        LatexErrorCallback latexErrorCallback = this.onLatexError;
        // The last field is added without a trailing multiply, which ends the chain.
        return result + (latexErrorCallback != null ? latexErrorCallback.hashCode() : 0);
    }

    public final String toString() {
        return "SegmentViewConfig(context=" + this.context + ", style=" + this.style + ", allowFontScaling=" + this.allowFontScaling + ", maxFontSizeMultiplier=" + this.maxFontSizeMultiplier + ", accessibilityLabels=" + this.accessibilityLabels + ", selectionMenuConfig=" + this.selectionMenuConfig + ", textBreakStrategy=" + this.textBreakStrategy + ", selectable=" + this.selectable + ", selectionColor=" + this.selectionColor + ", selectionHandleColor=" + this.selectionHandleColor + ", contextMenuItemTexts=" + this.contextMenuItemTexts + ", dynamicProps=" + this.dynamicProps + ", onLinkPress=" + this.onLinkPress + ", onLinkLongPress=" + this.onLinkLongPress + ", onTaskListItemPress=" + this.onTaskListItemPress + ", onContextMenuItemPress=" + this.onContextMenuItemPress + ", onLatexError=" + this.onLatexError + ")";
    }
}
