// The start: does the Android launcher's part under Robolectric and prints what came of it. Run it with
// mvn -B test -Dtest=Launch [-DCmdLine="..."]; surefire's default includes leave it out of the tests.
package freetime;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import engine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs as a Robolectric test so that the app's manifest and the Android classes are available; its
 * one test method is the entry point.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    /**
     * The launcher's intent for the app's package, as the package manager resolves it from the manifest.
     */
    static Intent launchIntent()
    {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves through the manifest's launcher entry; with none, the package manager gives
        // null and start would fail on getComponent.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Starts the intent's activity with a fresh engine, up to resumed and visible.
     */
    static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException
    {
        // the engine hears only this launch
        Engine.CALLS.clear();

        // the activity that the intent names
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call, so a dialog shown during create is already up when this returns.
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    @Test
    public void launch() throws Exception
    {
        // resolve the launcher's intent, with the command line if one is given
        Intent intent = launchIntent();
        // A -DCmdLine system property, when set, becomes the CmdLine extra that MainActivity hands
        // to the engine; without it the intent goes out unchanged.
        String cmdLine = System.getProperty("CmdLine");
        if (cmdLine != null)
            intent.putExtra("CmdLine", cmdLine);

        // start the activity
        ActivityController<? extends Activity> controller = start(intent);
        Activity activity = controller.get();
        System.out.println("Launcher started: " + activity.getClass().getName());
        // Only the calls made during this launch, since start cleared CALLS first.
        System.out.println("Engine received: " + Engine.CALLS);

        // the dialog now showing
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Expects the launch to have left a dialog; with none, getLatestAlertDialog gives null and
        // the lines below throw.
        System.out.println("Dialog showing: " + dialog.isShowing());
        System.out.println("Dialog text: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());

        // press its button
        System.out.println("Pressing: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the click's effects have run before finishing is read.
        shadowOf(getMainLooper()).idle();
        System.out.println("Activity finishing: " + activity.isFinishing());

        // end the activity
        controller.pause().stop().destroy();
        // pause, stop and destroy run in Android's own order, after which isDestroyed reports
        // true.
        System.out.println("Activity destroyed: " + activity.isDestroyed());
    }
} // class Launch
