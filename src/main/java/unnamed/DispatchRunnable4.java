/*
 * Defers one of several jobs in a Runnable. Each constructor stores an integer task type and five
 * objects, and run() casts those slots according to the task type. The jobs include updating or
 * showing a loading popup over the current React activity and forwarding requests to native
 * modules. Others link a callback future to an output future with cancellation, or await a Play
 * services Task before starting a pipeline. The constructors put their arguments into the slots in
 * different orders, so the constructor must match the layout its task type expects. A mismatch
 * surfaces as ClassCastException in run().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.norverix.seeclap.R;
import com.norverix.seeclap.epg.NativeEpgModule;
import com.norverix.seeclap.mediafiles.MediaFilesModule;
import com.norverix.seeclap.thumbnail.ThumbnailExtractorModule;
import com.norverix.seeclap.videodownloader.SeeClapStorageModule;
import com.norverix.seeclap.videodownloader.VideoDownloaderModule;

import androidx.media3.datasource.cache.SimpleCache;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsFullScreenAdModule;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 to 10 falls to the default branch.
     */
    public final int taskType;
    public final Object primaryObj;
    public final Object secondaryObj;
    public final Object textString;
    public final Object flagObj;
    public final Object targetObj;

    public DispatchRunnable4(int taskId, Object primary, Object secondary, Object flag, Object target, String text) {
        this.taskType = taskId;
        this.primaryObj = primary;
        this.secondaryObj = secondary;
        this.textString = text;
        this.flagObj = flag;
        this.targetObj = target;
    }

    /**
     * Always builds task 1, the popup display.
     */
    public DispatchRunnable4(g72 target, String text, Double primary, Double secondary, Boolean flag) {
        this.taskType = 1;
        this.primaryObj = primary;
        this.secondaryObj = secondary;
        this.flagObj = flag;
        this.targetObj = target;
        this.textString = text;
    }

    /**
     * The module goes into primaryObj, and the parameters named primary and secondary land in
     * secondaryObj and flagObj.
     */
    public DispatchRunnable4(ReactContextBaseJavaModule context, String text, Object primary, Object secondary, Object target, int taskId) {
        this.taskType = taskId;
        this.primaryObj = context;
        this.textString = text;
        this.secondaryObj = primary;
        this.flagObj = secondary;
        this.targetObj = target;
    }

    public DispatchRunnable4(Object primary, Object secondary, Object flag, Object target, Object text, int taskId) {
        this.taskType = taskId;
        this.primaryObj = primary;
        this.secondaryObj = secondary;
        this.flagObj = flag;
        this.targetObj = target;
        this.textString = text;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object object = this.targetObj;
        Object object2 = this.flagObj;
        Object object3 = this.secondaryObj;
        Object object4 = this.textString;
        Object object5 = this.primaryObj;
        String str = null;
        String format;
        switch (i) {
            // Appends a formatted figure to the loading text in holder.c. When the downloaded
            // count is given, that count is used. Otherwise the figure is secondaryObj divided by
            // flagObj times 100; for example 30 and 120 give 25.0. The ratio is skipped when the
            // divisor is zero or below, and the text falls back to "Loading" when none was given.
            case 0: {
                Integer downloaded = (Integer) object5;
                Integer total = (Integer) object3;
                Integer progress = (Integer) object2;
                g72 holder = (g72) object;
                String text = (String) object4;
                format = "";
                if (downloaded != null) {
                    Object[] args = {downloaded};
                    format = String.format(Locale.getDefault(), format, Arrays.copyOf(args, 1));
                } else if (total != null && progress != null && progress.intValue() > 0) {
                    Object[] args = {Float.valueOf(((float) total.intValue() / progress.intValue()) * 100.0f)};
                    format = String.format(Locale.getDefault(), format, Arrays.copyOf(args, 1));
                }
                // Task 1 stores the view in holder.c; while it is null, the update is dropped.
                TextView view = (TextView) holder.c;
                if (view != null) {
                    if (text != null) {
                        str = text;
                    } else {
                        str = "Loading";
                    }
                    view.setText(str + format + "");
                }
                break;
            }
            case 1: {
                String message = (String) object4;
                Double textColor = (Double) object5;
                Double backgroundColor = (Double) object3;
                Boolean dismissable = (Boolean) object2;
                boolean isDismissable = dismissable != null ? dismissable.booleanValue() : false;
                g72 holder = (g72) object;
                PopupWindow popup = (PopupWindow) holder.d;
                // A popup that is still showing is left as it is, so its message is not replaced.
                if (popup != null && popup.isShowing()) {
                    return;
                }
                wp8 ctx = (wp8) holder.b;
                Activity activity = ctx.a.getLastUsedActivity$ReactAndroid_release();
                // Without an activity there is no window to attach the popup to, so only an error
                // is logged.
                if (activity == null) {
                    FLog.e("ReactNative", "Unable to display loading message because react activity isn't available");
                    return;
                }
                try {
                    Rect rect = new Rect();
                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    // Top of the visible frame, used as the popup's y offset so that it sits below
                    // the status bar.
                    int statusBarHeight = rect.top;
                    String serviceName = "layout_inflater";
                    Object service = activity.getSystemService(serviceName);
                    if (service == null) {
                        throw new NullPointerException("null cannot be cast to non-null type android.view.LayoutInflater");
                    }
                    LayoutInflater inflater = (LayoutInflater) service;
                    View loadingView = inflater.inflate(R.layout.dev_loading_view, null);
                    loadingView.getClass();
                    ViewGroup viewGroup = (ViewGroup) loadingView;
                    TextView messageView = (TextView) viewGroup.findViewById(R.id.loading_text);
                    messageView.setText(message);
                    Button dismissButton = (Button) viewGroup.findViewById(R.id.dismiss_button);
                    if (isDismissable) {
                        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden dismiss button takes
                        // no space.
                        dismissButton.setVisibility(0);
                    } else {
                        dismissButton.setVisibility(8);
                    }
                    // Colors arrive as doubles and are truncated to ARGB ints. -1 is opaque white,
                    // and the background defaults to grey (64, 64, 64).
                    int textColorRgb = -1;
                    if (textColor != null) {
                        textColorRgb = (int) textColor.doubleValue();
                    }
                    int backgroundColorRgb = Color.rgb(64, 64, 64);
                    if (backgroundColor != null) {
                        backgroundColorRgb = (int) backgroundColor.doubleValue();
                    }
                    messageView.setTextColor(textColorRgb);
                    viewGroup.setBackgroundColor(backgroundColorRgb);
                    if (isDismissable) {
                        dismissButton.setTextColor(textColorRgb);
                        // The button color is the background with each channel scaled to 70% and
                        // truncated; 64 becomes 44.
                        int buttonColor = Color.rgb((int) (Color.red(backgroundColorRgb) * 0.7), (int) (Color.green(backgroundColorRgb) * 0.7), (int) (Color.blue(backgroundColorRgb) * 0.7));
                        GradientDrawable background = new GradientDrawable();
                        background.setColor(buttonColor);
                        float density = viewGroup.getResources().getDisplayMetrics().density;
                        // 15 dp converted to pixels, for example 30 px at density 2.0.
                        background.setCornerRadius(15.0f * density);
                        dismissButton.setBackground(background);
                        dismissButton.setOnClickListener(new ld2(holder, 0));
                    }
                    viewGroup.setOnClickListener(new ld2(holder, 1));
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height of
                    // the content.
                    PopupWindow newPopup = new PopupWindow(viewGroup, -1, -2);
                    View decorView2 = window.getDecorView();
                    newPopup.showAtLocation(decorView2, 0, 0, statusBarHeight);
                    // Stored so that task 0 can update the text and later calls see the popup that
                    // is showing.
                    holder.c = messageView;
                    holder.d = newPopup;
                } catch (WindowManager.BadTokenException e) {
                    FLog.e("ReactNative", "Unable to display loading message because react activity isn't active, message: " + message);
                }
                break;
            }
            case 2:
                ((DevLoadingModule) object5).showMessage((String) object4, (Double) object3, (Double) object2, (Boolean) object);
                break;
            // When callbackFuture is done, the output future follows delegateFuture. Otherwise, if
            // timeoutFuture was cancelled, the flag moves from NOT_RUN to CANCELLED. Only a caller
            // that wins that compareAndSet cancels callbackFuture, and without interrupting it. If
            // neither condition holds, nothing happens.
            case 3: {
                ListenableFuture callbackFuture = (ListenableFuture) object5;
                SettableFuture outputFuture = (SettableFuture) object3;
                ListenableFuture delegateFuture = (ListenableFuture) object2;
                ListenableFuture timeoutFuture = (ListenableFuture) object;
                AtomicReference timeoutFlag = (we3) object4;
                if (callbackFuture.isDone()) {
                    outputFuture.setFuture(delegateFuture);
                } else if (timeoutFuture.isCancelled()) {
                    // reads a static field of we3, which ensures the class is initialized
                    int initialized = we3.e;
                    Object expected = ve3.NOT_RUN;
                    Object cancelled = ve3.CANCELLED;
                    if (timeoutFlag.compareAndSet(expected, cancelled)) {
                        callbackFuture.cancel(false);
                    }
                }
                break;
            }
            // Tasks.await blocks until the Task completes and throws when called on the main
            // thread, so this task must run on a background thread. The result goes to pipeline.b
            // together with the context and the other two slots. Interruption or task failure goes
            // to io4.j instead.
            case 4: {
                ww3 pipeline = (ww3) object5;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object3;
                Context context = (Context) object2;
                pld audioTrack = (pld) object;
                bu3 subtitleTracks = (bu3) object4;
                try {
                    Task task = taskCompletionSource.getTask();
                    Object result = Tasks.await(task);
                    urb dashUrl = (urb) result;
                    pipeline.b(context, dashUrl, audioTrack, subtitleTracks);
                } catch (InterruptedException | ExecutionException e) {
                    io4.j(e);
                }
                break;
            }
            // Cases 5 to 10 and the default only forward their slots to module handlers; which
            // slot feeds which argument differs per case, as the casts show.
            case 5:
                MediaFilesModule.handleRequest((MediaFilesModule) object5, (String) object4, (String) object3, (String) object2, (Promise) object);
                break;
            case 6:
                NativeEpgModule.handleRequest((NativeEpgModule) object5, (String) object4, (String) object3, (ArrayList) object2, (Promise) object);
                break;
            case 7:
                ((ReactNativeGoogleMobileAdsFullScreenAdModule) object5).loadAd((Activity) object3, (String) object4, (AdManagerAdRequest) object2, (AdLoadCallback) object);
                break;
            case 8:
                SeeClapStorageModule.handleRequest((SeeClapStorageModule) object5, (String) object4, (String) object3, (Promise) object2, (String) object);
                break;
            case 9:
                ThumbnailExtractorModule.handleResult((Ref.ObjectRef) object5, (ThumbnailExtractorModule) object3, (SimpleCache) object2, (CountDownLatch) object, (ThumbnailSession) object4);
                break;
            case 10:
                ThumbnailExtractorModule.handleRequest((Ref.ObjectRef) object5, (ThumbnailExtractorModule) object3, (String) object4, (Ref.ObjectRef) object2, (CountDownLatch) object);
                break;
            // Any task type not listed above, negative ones included, lands here.
            default:
                VideoDownloaderModule.handleRequest((VideoDownloaderModule) object5, (String) object4, (Promise) object3, (String) object2, (String) object);
                break;
        }
    }
}
