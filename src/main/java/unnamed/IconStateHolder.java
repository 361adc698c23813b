package unnamed;

import android.graphics.drawable.Drawable;

import java.util.function.Consumer;

/**
 * The icon a view shows: the custom icon once one is set, its default icon before that.
 * appliedIcon is the icon last handed to the view.
 */
public final class IconStateHolder {
    public final Drawable defaultIcon;
    public final Consumer<Drawable> applier;
    public Drawable customIcon;
    public Drawable appliedIcon;

    public IconStateHolder(Drawable defaultIcon, Consumer<Drawable> applier) {
        this.defaultIcon = defaultIcon;
        this.applier = applier;
    }

    public Drawable resolvedIcon() {
        return customIcon != null ? customIcon : defaultIcon;
    }

    /** Hands the resolved icon to the view. */
    public void refresh() {
        appliedIcon = resolvedIcon();
        applier.accept(appliedIcon);
    }
}
