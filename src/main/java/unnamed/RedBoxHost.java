package unnamed;

import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.facebook.react.devsupport.RedBoxContentView;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

/**
 * The red box surface as its dialog sees it: the content view showing the error (null until it
 * is created), the dev support manager its keys act on, and the recognizer of a double-tapped R.
 */
public final class RedBoxHost {
    public final DevSupportManager devMenu;
    public final DoubleTapReloadRecognizer keyMatcher = new DoubleTapReloadRecognizer();
    public RedBoxContentView contentView;

    public RedBoxHost(DevSupportManager devMenu) {
        this.devMenu = devMenu;
    }
}
