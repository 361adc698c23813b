package unnamed;

import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.facebook.react.uimanager.PixelUtil;
import com.facebook.yoga.YogaMeasureOutput;

import java.util.concurrent.ConcurrentHashMap;

/** Last measurements of the text inputs, by view id, and the measuring itself. */
public final class TextHeightCache {
    /** View id to its {@link TextHeightEntry}. */
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();

    private TextHeightCache() {
    }

    /**
     * Lays the text out at the given width in pixels (a negative width counts as 0; a null text as
     * empty) and returns the size in dp, packed as Yoga packs a measure result.
     */
    public static long measureHeight(float maxWidth, CharSequence text, TextPaint paint) {
        CharSequence content = text != null ? text : "";
        int widthPx = Math.max((int) maxWidth, 0);
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(content, 0, content.length(), paint, widthPx)
                .setIncludePad(true)
                .setLineSpacing(0f, 1f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setBreakStrategy(android.graphics.text.LineBreaker.BREAK_STRATEGY_HIGH_QUALITY);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setUseLineSpacingFromFallbacks(true);
        }
        StaticLayout layout = builder.build();
        float heightDip = PixelUtil.toDIPFromPixel(layout.getHeight());
        float widthDip = PixelUtil.toDIPFromPixel(maxWidth);
        return YogaMeasureOutput.make(widthDip, heightDip);
    }
}
