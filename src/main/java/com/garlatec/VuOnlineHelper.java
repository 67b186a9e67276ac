/*
 * Provides sign-in entry points with no online service behind them: sign-in always reports failure
 * through the native onSignInFailure callback, sign-out always reports onSignOut, and automatic
 * sign-in is refused.
 */
package com.garlatec;

import android.app.Activity;
import android.content.Intent;

public class VuOnlineHelper
{
    private static VuOnlineHelper smInstance = new VuOnlineHelper();
    private Activity mActivity = null;

    public static VuOnlineHelper getInstance()
    {
        return smInstance;
    }

    public void onCreate(Activity activity)
    {
    }

    public void onResume()
    {
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent)
    {
    }

    public void gameInitialize()
    {
    }

    public void startSignIn()
    {
        // Fails on the caller's thread, so native code sees the result before startSignIn returns.
        onSignInFailure();
    }

    public void startSignOut()
    {
        onSignOut();
    }

    public boolean shouldAutoSignIn()
    {
        // Always false, independent of any state.
        return false;
    }

    public void showDashboard()
    {
    }

    public static native boolean isInitialized();
    public static native void showMessage(String msg);
    public static native void onSignOut();
    public static native void onSignInSuccess(String playerId, String playerDisplayName);
    public static native void onSignInFailure();
} // class VuOnlineHelper
