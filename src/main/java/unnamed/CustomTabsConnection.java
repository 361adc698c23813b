/*
 * Finds an installed package that can serve Custom Tabs and opens sessions on a tabs service that
 * is already bound. findCustomTabsPackage needs only a Context. bindSession uses the service and
 * component name held by a connection. Each session shares that service and component name but
 * gets its own lock object and callback wrapper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsConnection {
    public final TabsService service;
    public final ComponentName componentName;

    public CustomTabsConnection(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static String findCustomTabsPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        List candidates = new ArrayList();
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        if (resolveActivity != null) {
            String str = resolveActivity.activityInfo.packageName;
            // The candidate list only ever holds the default web handler, so the loop below checks
            // at most one package.
            List withDefault = new ArrayList(candidates.size() + 1);
            withDefault.add(str);
            candidates = withDefault;
        }
        Intent intent2 = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String packageName : (List<String>) candidates) {
            intent2.setPackage(packageName);
            if (packageManager.resolveService(intent2, 0) != null) {
                return packageName;
            }
        }
        // Reached when no default handler exists or it does not resolve the service action; the
        // warning is logged only on API 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final TabSession bindSession(TabsCallback callback) {
        TabsService service = this.service;
        SessionCallbackWrapper wrapper = new SessionCallbackWrapper(callback);
        try {
            // The service must be a TabsServiceProxy or this cast throws ClassCastException; a
            // false reply and a RemoteException both give null instead of a session.
            if (!((TabsServiceProxy) service).newSession(wrapper)) {
                return null;
            }
        } catch (RemoteException unused) {
            return null;
        }
        TabSession session = new TabSession();
        session.lock = new Object();
        session.service = service;
        session.callback = wrapper;
        session.componentName = this.componentName;
        return session;
    }
}
