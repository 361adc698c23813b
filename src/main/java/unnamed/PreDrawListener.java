package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.HorizontalGridView;

/**
 * Runs before each frame of a card rail (kind 1): weighs every card by its distance from the focus
 * spot, grows it toward focusScale by that weight, shows its ring while the rail has focus, and
 * cross-fades the title layer and artwork of the two parity slots.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CardRailView rail;
    public final int kind;

    public PreDrawListener(CardRailView rail, int kind) {
        this.rail = rail;
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        if (this.kind != 1) {
            throw new IllegalStateException("No pre-draw pass for kind " + this.kind);
        }
        CardRailView rail = this.rail;
        RailStyle style = rail.getStyle();
        HorizontalGridView row = rail.cardRow;
        float pitch = style.width + style.cardSpacing;
        float focusCenter = style.paddingStart + style.detailsInsetStart + style.detailsWidth + style.detailsGap
                + style.width * style.focusScale / 2.0f;
        float[] slotWeight = new float[2];
        boolean[] slotUsed = new boolean[2];
        int childCount = row.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = row.getChildAt(i);
            if (!(child instanceof ItemCardView)) {
                continue;
            }
            ItemCardView card = (ItemCardView) child;
            float center = card.getLeft() + card.getWidth() / 2.0f;
            // A card one pitch or more from the focus spot weighs 0; the card on it weighs 1.
            float weight = pitch > 0.0f ? Math.max(0.0f, 1.0f - Math.abs(center - focusCenter) / pitch) : 0.0f;
            card.setWeight(weight);
            float scale = 1.0f + (style.focusScale - 1.0f) * weight;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.ring.setAlpha(rail.getRailHasFocus$app_release() ? weight : 0.0f);
            int index = row.getChildAdapterPosition(card);
            if (index >= 0 && weight > 0.0f) {
                int slot = index % 2;
                rail.updateCardPosition(weight, index);
                slotUsed[slot] = true;
                slotWeight[slot] = Math.max(slotWeight[slot], weight);
            }
        }
        for (int slot = 0; slot < 2; slot++) {
            if (!slotUsed[slot]) {
                rail.cardLayers[slot].setAlpha(0.0f);
            }
            rail.artworkViews[slot].setAlpha(slotWeight[slot]);
        }
        return true;
    }
}
