package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A header's toolbar configuration: the icons resolved so far by menu-item key, the toolbar menu,
 * and the toolbar it is pushed to. While menu updates are paused a new menu is stored but not
 * pushed.
 */
public final class ConfigData {
    public Map<String, Drawable> toolbarIcons = Collections.emptyMap();
    public boolean menuUpdatesPaused;
    private Menu toolbarMenu;
    private final Function1<Menu, ?> toolbar;

    public ConfigData(Menu toolbarMenu, Function1<Menu, ?> toolbar) {
        this.toolbarMenu = toolbarMenu;
        this.toolbar = toolbar;
    }

    public Menu getToolbarMenu() {
        return toolbarMenu;
    }

    public void setToolbarMenu$react_native_screens_release(Menu menu) {
        this.toolbarMenu = menu;
    }

    /** Pushes the current menu to the toolbar. */
    public void refreshMenu() {
        toolbar.invoke(toolbarMenu);
    }
}
