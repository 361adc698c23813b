/*
 * Static wrappers, each making one platform or java.nio.file call: receiver registration with
 * flags, wide color gamut mode, notification channels, focus highlight, text justification,
 * clip-out drawing, and file copy or move. No state is kept and no method depends on another, so
 * call order does not matter. Each wrapper passes its arguments straight through, except copyFile,
 * which rethrows any failure without declaring it.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.text.LineBreaker;
import android.view.Window;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class AndroidCompat {
    /**
     * Passes the caller's flag unchanged; registerReceiverWithFlags makes the identical call.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flag) {
        context.registerReceiver(receiver, filter, flag);
    }

    public static void useWideColorMode(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT);
    }

    /**
     * Unlike moveFile, this declares no IOException: any failure, checked or not, leaves through
     * rethrowUnchecked as the original throwable.
     */
    public static void copyFile(Path source, Path target, CopyOption[] options) {
        try {
            Files.copy(source, target, options);
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; this throw only tells the compiler that the branch
            // ends.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The channel gets default importance, and the id and name are passed on as given.
     */
    public static NotificationChannel createNotificationChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableItemCardFocusHighlight(ItemCardView view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void disablePreviewFocusHighlight(PreviewView view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void setJustificationModeInterWord(TextView view) {
        view.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
    }

    /**
     * Registers with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered to
     * this receiver.
     */
    public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flag) {
        context.registerReceiver(receiver, filter, flag);
    }

    public static void clipOutPath(Canvas canvas, android.graphics.Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRect(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }

    public static void setWideColorMode(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT);
    }

    public static void moveFile(Path source, Path target, CopyOption[] options) throws IOException {
        Files.move(source, target, options);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is to an erased type variable, so it performs no check and the throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
