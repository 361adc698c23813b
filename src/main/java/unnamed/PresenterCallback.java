package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/** Told by a {@link MenuViewPresenter} when its menu closes or a sub-menu opens. */
public interface PresenterCallback extends MenuPresenter.Callback {
}
