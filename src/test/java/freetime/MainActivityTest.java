/*
 * Checks what MainActivity does on launch, on destroy, with activity results and with dialog ids.
 * Each test starts the activity through Launch.start and then looks at Engine.CALLS, FMOD's static
 * context, the helpers' private fields and the dialogs shown. Each test starts its own activity,
 * and start clears CALLS first, so the lists compared hold only that launch's native calls.
 * Private state is read by field name through Robolectric's ReflectionHelpers, so renaming one of
 * those fields breaks these tests, not the compiler.
 */
package freetime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.amazon.android.Kiwi;
import com.garlatec.VuAchievementHelper;
import com.garlatec.VuCommunityHelper;
import com.garlatec.VuHttpHelper;
import com.garlatec.VuLeaderboardHelper;
import com.garlatec.VuSysHelper;
import com.garlatec.red.MainActivity;

import engine.Engine;

import java.util.Arrays;

import org.fmod.FMOD;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Reads FMOD's private static smContext, which init sets and close clears, to see whether FMOD
     * still holds the activity.
     */
    private static Object fmodContext()
    {
        return ReflectionHelpers.getStaticField(FMOD.class, "smContext");
    }

    @Test
    public void launchSetsUpTheGameThenTheLicenceCheckRefuses() throws Exception
    {
        // the launcher starts MainActivity with a command line
        Activity activity = Launch.start(Launch.launchIntent().putExtra("CmdLine", "-level 3")).get();
        assertEquals(MainActivity.class, activity.getClass());
        // The CmdLine extra reaches nativeSetCmdLine unchanged and is the only native call made
        // during launch.
        assertEquals(Arrays.asList("nativeSetCmdLine(-level 3)"), Engine.CALLS);

        // FMOD and the helpers hold the activity
        assertSame(activity, fmodContext());
        // assertSame, not assertEquals: each helper must hold this very instance.
        assertSame(activity, ReflectionHelpers.getField(VuSysHelper.getInstance(), "mActivity"));
        assertSame(activity, ReflectionHelpers.getField(VuCommunityHelper.getInstance(), "mContext"));
        assertSame(activity, ReflectionHelpers.getField(VuHttpHelper.getInstance(), "mActivity"));
        assertSame(activity, ReflectionHelpers.getField(VuLeaderboardHelper.getInstance(), "mActivity"));
        assertSame(activity, ReflectionHelpers.getField(VuAchievementHelper.getInstance(), "mActivity"));
        // The window is set to draw into the short edges of a display cutout.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // the licence is refused by a dialog that only finishes the activity
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Kiwi's stub shows this dialog only when a check is asked for, so its showing means
        // MainActivity asked for the check on create.
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the click has finished the activity before isFinishing is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCmdLineTheEngineGetsNoCommandLine() throws Exception
    {
        // no extras at all
        Launch.start(Launch.launchIntent());
        // With no extras, nativeSetCmdLine is never called, not even with null.
        assertTrue(Engine.CALLS.isEmpty());

        // extras, but no CmdLine among them
        Launch.start(Launch.launchIntent().putExtra("Other", "-level 3"));
        // Another extra is ignored; only the CmdLine key is looked up.
        assertTrue(Engine.CALLS.isEmpty());
    }

    @Test
    public void lifecycleEndsWithFmodClosedBeforeTheSuperclassDestroys() throws Exception
    {
        // see what FMOD holds when the superclass reports the activity destroyed
        final Object[] fmodAtDestroy = { "not destroyed" };
        Application application = RuntimeEnvironment.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            public void onActivityDestroyed(Activity activity)
            {
                // Called from the superclass's onDestroy, so it captures FMOD's context at that
                // moment.
                fmodAtDestroy[0] = fmodContext();
            }
        });

        // each step reaches the superclass, or Android throws SuperNotCalledException
        ActivityController<? extends Activity> controller = Launch.start(Launch.launchIntent());
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
        // Null means FMOD.close ran before super.onDestroy; had close come after it, the array
        // would hold the activity.
        assertNull(fmodAtDestroy[0]);
    }

    @Test
    public void resultsNotKiwisReachTheActivity() throws Exception
    {
        // a result for a request the game made
        Activity activity = Launch.start(Launch.launchIntent()).get();
        // Robolectric records the started intent with request code 9001, and receiveResult feeds
        // RESULT_OK back to the activity for it.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW), 9001);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // A result that Kiwi doesn't claim, and its stub claims none, leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dialogsComeFromKiwiForItsIdElseFromTheSuperclass() throws Exception
    {
        // Kiwi's id, with and without args
        MainActivity activity = (MainActivity) Launch.start(Launch.launchIntent()).get();
        // Both overloads answer Kiwi's id, so the Bundle form must reach Kiwi as well as the
        // one-argument form.
        assertNotNull(activity.onCreateDialog(Kiwi.DIALOG_NOT_LICENSED));
        assertNotNull(activity.onCreateDialog(Kiwi.DIALOG_NOT_LICENSED, new Bundle()));

        // an id that nobody knows
        assertNull(activity.onCreateDialog(7));
        assertNull(activity.onCreateDialog(7, new Bundle()));
    }
} // class MainActivityTest
