package unnamed;

import android.os.IInterface;
import android.support.customtabs.ICustomTabsService;

/** The Custom Tabs service as a bound client holds it: androidx.browser's binder interface. */
public interface TabsService extends IInterface {
    String DESCRIPTOR = ICustomTabsService.DESCRIPTOR;
}
