package unnamed;

import androidx.core.internal.view.SupportMenuItem;

/** A menu item whose action view a {@link MenuViewPresenter} may expand or collapse. */
public interface MenuItemModel extends SupportMenuItem {
}
