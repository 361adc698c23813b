/*
 * Re-measures a text input's height with its paint and the width cached for its id in
 * TextHeightCache, stores the new entry, and when the height changed pushes a bumped counter into
 * the node's React state.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.StateWrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class TextLayoutUpdater {
    public final TextInputView shadowNode;
    public int recalcCounter;

    public TextLayoutUpdater(TextInputView shadowNode) {
        this.shadowNode = shadowNode;
    }

    public final void updateMeasurement() {
        // With no state wrapper nothing is measured or cached, as there is nowhere to send an
        // update.
        if (shadowNode.getStateWrapper() != null) {
            Editable text = shadowNode.getText();
            TextPaint paint = shadowNode.getPaint();
            ConcurrentHashMap entries = TextHeightCache.entries;
            int id = shadowNode.getId();

            paint.getClass();
            ConcurrentHashMap concurrentHashMap = TextHeightCache.entries;

            TextHeightEntry entry = (TextHeightEntry) concurrentHashMap.get(id);
            // A missing entry yields width 0 and previous height 0; the map is read once per
            // field.
            float widthInLayout = entry != null ? entry.width : 0.0F;
            TextHeightEntry previousEntry = (TextHeightEntry) concurrentHashMap.get(id);
            long measuredHeight = previousEntry != null ? previousEntry.height : 0L;
            long value = TextHeightCache.measureHeight(widthInLayout, text, paint);

            Typeface typeface = paint.getTypeface();
            float textSize = paint.getTextSize();
            TextPaintInfo paintInfo = new TextPaintInfo(typeface, textSize);

            // The entry is replaced before the comparison, keeping the cached width but recording
            // the new height, text and paint.
            concurrentHashMap.put(id, new TextHeightEntry(widthInLayout, value, text, paintInfo));
            if (value != measuredHeight) {
                WritableMap map = Arguments.createMap();
                // Post-increment sends the old value, so the first change sends 0, then 1, 2 and
                // so on.
                map.putInt("forceHeightRecalculationCounter", this.recalcCounter++);
                StateWrapper stateWrapper = shadowNode.getStateWrapper();
                if (stateWrapper != null) {
                    stateWrapper.updateState(map);
                }

            }
        }
    }

}
