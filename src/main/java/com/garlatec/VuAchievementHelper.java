/*
 * Gives native code one shared achievement entry point that reaches no service: an unlock always
 * reports failure, a refresh reports completion with no per-achievement results, and showing the
 * list only logs. Results go back through static native callbacks, whose library must be loaded
 * before these methods run.
 */
package com.garlatec;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class VuAchievementHelper
{
    /**
     * Off by default, so debugLog writes nothing unless this flag is changed.
     */
    private boolean mDebugLog = false;
    private String mDebugTag = "Achievement";

    private static final int RC_UNUSED = 5001;

    private Activity mActivity = null;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static VuAchievementHelper smInstance = new VuAchievementHelper();

    protected void debugLog(String msg)
    {
        if (mDebugLog)
            Log.i(mDebugTag, msg);
    }

    public static VuAchievementHelper getInstance()
    {
        return smInstance;
    }

    public void onCreate(Activity activity)
    {
        // Initialize.
        mActivity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
    }

    public void unlockAchievement(final String achievementName)
    {
        debugLog("unlockAchievement(" + achievementName + ")");

        // Failure is reported on the caller's thread, before unlockAchievement returns.
        onUnlockResult(false);
    }

    public void showAchievements()
    {
        debugLog("showAchievements()");
    }

    public void refreshAchievements()
    {
        debugLog("refreshAchievements()");

        onRefreshAchievementsDone();
    }

    public static native void onUnlockResult(boolean bSuccess);
    public static native void onRefreshAchievementResult(String achievementName, boolean bUnlocked);
    public static native void onRefreshAchievementsDone();
} // class VuAchievementHelper
