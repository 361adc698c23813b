/*
 * Checks that the module registered as DialogManagerAndroid, the name React Native's Alert module
 * goes by on Android, shows alerts in the app's option dialog. The test resumes a real activity in
 * a recording context and sets the palette on the sheet module from the same context. It then
 * shows the same alert twice, once pressing a row and once cancelling. Finally it compares the
 * callback arguments collected across both.
 */
package com.norverix.seeclap.actionsheet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.EmitRecordingContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.OptionDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FluidAlertModuleTest {

  /** Alert.alert with a title, a message and two buttons shows them in order; the pressed button
   *  reaches the action callback, and a cancel reports the negative button. */
  @Test
  public void showsTheAlertAndReportsThePressedButton() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EmitRecordingContext context = new EmitRecordingContext(activity.getApplication());
    FluidAlertModule alert = AppPackages.module(context, "DialogManagerAndroid");
    alert.initialize();
    // The looper is idled after initialize and before the host resumes, so anything initialize
    // posts has already run.
    ShadowLooper.idleMainLooper();
    context.onHostResume(activity);
    ActionSheetModule sheet = AppPackages.module(context, "SeeClapActionSheet");
    // The alert is drawn as the option dialog, and the palette is set on the sheet module first,
    // as the action sheet test does before showing.
    sheet.setPalette(ActionSheetModuleTest.palette());

    List<List<Object>> actions = new ArrayList<>(), errors = new ArrayList<>();
    JavaOnlyMap options = JavaOnlyMap.of("title", "Delete?", "message", "It goes for good.", "buttonPositive", "Delete", "buttonNegative", "Keep");
    // The first lambda collects error-callback arguments and the second action arguments; both
    // lists are checked only at the end, across both alerts.
    alert.showAlert(options, args -> errors.add(Arrays.asList(args)), args -> actions.add(Arrays.asList(args)));
    OptionDialog dialog = ActionSheetModuleTest.shown();
    assertEquals("Delete?", dialog.params.title);
    assertEquals("It goes for good.", dialog.params.message);
    assertEquals("Delete", dialog.params.items.get(0).label);
    assertEquals("Keep", dialog.params.items.get(1).label);
    // Positions run one ahead of items here too: position 1 is item 0, the positive Delete button.
    dialog.list.performItemClick(null, 1, 1);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    alert.showAlert(options, args -> errors.add(Arrays.asList(args)), args -> actions.add(Arrays.asList(args)));
    // Cancelling the dialog, not pressing Keep, is what must be reported as the negative button.
    ActionSheetModuleTest.shown().cancel();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    assertEquals(List.of(), errors);
    // Exactly two actions arrive, one per alert and in order; an error, or a second report for one
    // alert, would change these lists.
    assertEquals(List.of(List.of("buttonClicked", DialogInterface.BUTTON_POSITIVE), List.of("buttonClicked", DialogInterface.BUTTON_NEGATIVE)), actions);
  }
}
