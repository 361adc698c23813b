/*
 * Text span that draws its characters with a shadow, using an offset, blur radius and color fixed
 * at construction.
 */
package unnamed;

import com.facebook.react.views.text.internal.span.ReactSpan;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowCharacterStyle extends CharacterStyle implements ReactSpan
{
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public final int shadowColor;
  
  @Override
  public final void updateDrawState(final TextPaint paint) {
    paint.getClass();
    paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
  }
  
  public ShadowCharacterStyle(final float shadowDx, final float shadowDy, final float shadowRadius, final int shadowColor) {
    this.shadowDx = shadowDx;
    this.shadowDy = shadowDy;
    this.shadowRadius = shadowRadius;
    this.shadowColor = shadowColor;
  }
}
