/*
 * Drives each com.garlatec helper singleton the way the native engine would, against a freshly
 * launched activity, and checks what reaches the screen or the engine. Before every test, launch
 * goes through Launch.start, which clears Engine.CALLS and brings the launcher's activity up to
 * resumed, so each test sees only the engine callbacks of its own launch and calls. Engine's
 * shadows turn the helpers' native callbacks into strings in Engine.CALLS. The tests compare that
 * list whole, so both the order of the callbacks and any extra entry matter.
 */
package freetime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.garlatec.VuAchievementHelper;
import com.garlatec.VuBillingHelper;
import com.garlatec.VuCommunityHelper;
import com.garlatec.VuHttpHelper;
import com.garlatec.VuLeaderboardHelper;
import com.garlatec.VuOnlineHelper;
import com.garlatec.VuSysHelper;

import engine.Engine;

import java.net.HttpURLConnection;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The helpers as the native engine calls them, once MainActivity has set them up.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
    /**
     * The launched activity, whose package manager, finishing state and started activities the
     * tests inspect.
     */
    private Activity mActivity;

    @Before
    public void launch() throws Exception
    {
        // get() returns the activity the controller built; the launch has already set the helpers
        // up, so each test calls them directly.
        mActivity = Launch.start(Launch.launchIntent()).get();
    }

    @Test
    public void hasTouchTellsTheTouchscreenFeature()
    {
        // without, then with a touchscreen
        shadowOf(mActivity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        // With the feature off this must be false, and after switching it on true, so hasTouch
        // reads the package manager at each call rather than keeping a value from an earlier call.
        assertFalse(VuSysHelper.getInstance().hasTouch());
        shadowOf(mActivity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        assertTrue(VuSysHelper.getInstance().hasTouch());
    }

    @Test
    public void errorsAndToastsReachTheScreenFromTheEngineThread() throws Exception
    {
        // both from a thread other than the UI's
        Thread engineThread = new Thread(new Runnable()
        {
            public void run()
            {
                VuSysHelper.getInstance().handleError("Out of memory");
                VuSysHelper.getInstance().showToast("Level saved");
            }
        });
        // join below waits for both calls to return, so whatever they queued for the UI thread is
        // in the main looper's queue before it is idled.
        engineThread.start();
        engineThread.join();
        // Runs the main looper's queued work, so that what the engine thread asked for has taken
        // effect before the asserts.
        shadowOf(getMainLooper()).idle();

        // a long toast
        assertEquals("Level saved", ShadowToast.getTextOfLatestToast());
        // The duration must be LENGTH_LONG, not LENGTH_SHORT.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // an error dialog whose only way out, Ok, finishes the activity
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Out of memory", shadowOf(dialog).getMessage());
        // Not cancelable, so back can't dismiss it and Ok stays the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // Checked first, so that the finishing seen below is known to come from the click.
        assertFalse(mActivity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so anything the click queued has run before isFinishing is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void achievementsReportAtOnce()
    {
        // each call has reported when it returns
        VuAchievementHelper.getInstance().unlockAchievement("FirstWin");
        // Unlocking reports failure, false, and the entry is already in Engine.CALLS when the call
        // returns.
        assertEquals(Arrays.asList("onUnlockResult(false)"), Engine.CALLS);
        VuAchievementHelper.getInstance().refreshAchievements();
        VuAchievementHelper.getInstance().showAchievements();
        // refreshAchievements adds onRefreshAchievementsDone and showAchievements adds nothing, so
        // the list grows by exactly one entry, after the first.
        assertEquals(Arrays.asList("onUnlockResult(false)", "onRefreshAchievementsDone()"), Engine.CALLS);
    }

    @Test
    public void purchasesFailWithBillingUnavailable()
    {
        // whatever the item
        VuBillingHelper.getInstance().initialize();
        VuBillingHelper.getInstance().addConsumableId("coins");
        VuBillingHelper.getInstance().addNonConsumableId("fullgame");
        VuBillingHelper.getInstance().startPurchase("coins");
        // Only startPurchase reports: initialize and the two id calls send nothing back, and the
        // result names the item that was asked for.
        assertEquals(Arrays.asList("onPurchaseResult(coins, RESULT_BILLING_UNAVAILABLE)"), Engine.CALLS);
    }

    @Test
    public void scoresFailWithNoRowSet()
    {
        // a query fails alone; submitting and showing report nothing
        VuLeaderboardHelper.getInstance().submitScore("Time", 1200);
        VuLeaderboardHelper.getInstance().getScores("Time", 0, 0, 10, true);
        VuLeaderboardHelper.getInstance().showLeaderboard("Time");
        // Exactly one entry: getScores fails, while submitScore and showLeaderboard send nothing
        // to the engine.
        assertEquals(Arrays.asList("onGetScoresFailure()"), Engine.CALLS);
    }

    @Test
    public void signInFailsAndSignOutIsReported()
    {
        // no automatic sign-in
        assertFalse(VuOnlineHelper.getInstance().shouldAutoSignIn());
        VuOnlineHelper.getInstance().gameInitialize();
        VuOnlineHelper.getInstance().startSignIn();
        VuOnlineHelper.getInstance().startSignOut();
        VuOnlineHelper.getInstance().showDashboard();
        // gameInitialize and showDashboard add nothing; sign-in reports failure and sign-out
        // reports onSignOut, in the order they were called.
        assertEquals(Arrays.asList("onSignInFailure()", "onSignOut()"), Engine.CALLS);
    }

    @Test
    public void httpHasNoConnectionAndAnswersNothing()
    {
        // the engine's request goes through on a null connection
        HttpURLConnection connection = VuHttpHelper.getInstance().openConnection("http://localhost/scores");
        // openConnection gives null, and the three calls below are handed that null and must
        // return without throwing.
        assertNull(connection);
        VuHttpHelper.getInstance().setRequestProperty(connection, "Accept", "text/plain");
        VuHttpHelper.getInstance().setTimeoutMS(connection, 5000);
        VuHttpHelper.getInstance().sendRequest(connection, "POST", new byte[] { 1 }, 42L);
        // Nothing reaches Engine.CALLS, so no answer is ever delivered for the request.
        assertTrue(Engine.CALLS.isEmpty());
    }

    @Test
    public void communityLinksStartNoActivity()
    {
        // every link is off
        VuCommunityHelper helper = VuCommunityHelper.getInstance();
        helper.rateGame("com.garlatec.red.freetime");
        helper.showMoreGames("com.garlatec.red.freetime", "Garlatec");
        helper.showWebPage("http://localhost/");
        helper.showFacebookPage("page", "app");
        helper.showTwitterPage("name");
        helper.showGooglePlusPage("http://localhost/");
        // Null here means none of the six calls above started an activity.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
} // class HelpersTest
