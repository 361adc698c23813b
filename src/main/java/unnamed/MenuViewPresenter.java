/*
 * Defines the contract for a presenter of a menu model. It is bound to a context and menu,
 * refreshed on request, told when the menu closes, asked to handle submenus and item action views,
 * and able to save and restore its state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuViewPresenter {
  void updateMenuView(boolean flag);

  void initForMenu(Context context, MenuModel menu);

  void onCloseMenu(MenuModel menu, boolean z);

  boolean onSubMenuSelected(SubMenuModel subMenu);

  boolean flagActionItems();

  boolean expandItemActionView(MenuItemModel item);

  boolean collapseItemActionView(MenuItemModel item);

  int getId();

  Parcelable onSaveInstanceState();

  void onRestoreInstanceState(Parcelable state);

  void setCallback(PresenterCallback cb);
}
