package com.garlatec.red;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.amazon.android.Kiwi;
import com.garlatec.VuAchievementHelper;
import com.garlatec.VuBillingHelper;
import com.garlatec.VuCommunityHelper;
import com.garlatec.VuHttpHelper;
import com.garlatec.VuLeaderboardHelper;
import com.garlatec.VuOnlineHelper;
import com.garlatec.VuSysHelper;

import org.fmod.FMOD;
import org.libsdl.app.SDLActivity;

public class MainActivity extends SDLActivity
{
    // fmod native libraries
    static
    {
        // The FMOD libraries load when the class loads, before onCreate calls FMOD.init.
        System.loadLibrary("fmod");
        System.loadLibrary("fmodstudio");
    }

    /**
     * Superclass onCreate runs first, as Android requires; each helper singleton then keeps this
     * activity until a later onCreate replaces it.
     */
    private void onCreateMainActivity(Bundle savedInstanceState)
    {
        // call super onCreate()
        super.onCreate(savedInstanceState);

        // fmod
        FMOD.init(this);

        // Create helpers
        VuSysHelper.getInstance().initialize(this);
        VuCommunityHelper.getInstance().initialize(this);
        VuHttpHelper.getInstance().initialize(this);
        VuOnlineHelper.getInstance().onCreate(this);
        VuLeaderboardHelper.getInstance().onCreate(this);
        VuAchievementHelper.getInstance().onCreate(this);
        VuBillingHelper.getInstance().onCreate(this);

        // pass cmd line
        Bundle bundle = getIntent().getExtras();
        // The CmdLine extra is optional; without a bundle or that key, native code gets no command
        // line.
        if ((bundle != null) && bundle.containsKey("CmdLine"))
            nativeSetCmdLine(bundle.getString("CmdLine"));

        // Use modern cutout mode if supported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Kiwi.onCreate runs only after the activity and helpers are fully set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Call main activity's onCreate()
        onCreateMainActivity(savedInstanceState);

        // Call Kiwi's onCreate()
        Kiwi.onCreate(this, true);
    }

    private void onResumeMainActivity()
    {
        // call super onResume()
        super.onResume();

        // call VuOnline's resume callback
        VuOnlineHelper.getInstance().onResume();
    }

    @Override
    public void onResume()
    {
        // resume main activity
        onResumeMainActivity();

        // resume kiwi
        Kiwi.onResume(this);
    }

    @Override
    public void onStart()
    {
        // start super
        super.onStart();

        // start kiwi
        Kiwi.onStart(this);
    }

    /**
     * Unlike start and resume, Kiwi is paused and stopped after the superclass.
     */
    @Override
    public void onPause()
    {
        // pause super
        super.onPause();

        // pause kiwi
        Kiwi.onPause(this);
    }

    @Override
    public void onStop()
    {
        // stop super
        super.onStop();

        // stop kiwi
        Kiwi.onStop(this);
    }

    private void onActivityResultMainActivity(int requestCode, int resultCode, Intent intent)
    {
        // call super onActivityResult()
        super.onActivityResult(requestCode, resultCode, intent);

        // VuHelpers.
        VuOnlineHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
        VuLeaderboardHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
        VuAchievementHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Kiwi sees every result first; helpers get only results Kiwi reports as not handled, in the
     * order online, leaderboard, achievement.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Route non Kiwi activities to the main activity
        if (!Kiwi.onActivityResult(this, requestCode, resultCode, intent))
            onActivityResultMainActivity(requestCode, resultCode, intent);
    }

    public static native void nativeSetCmdLine(String cmdLine);

    /**
     * Billing is torn down and FMOD closed before the superclass onDestroy; Kiwi is destroyed
     * last.
     */
    private void onDestroyMainActivity()
    {
        // VuBillingHelper
        VuBillingHelper.getInstance().onDestroy();

        // fmod
        FMOD.close();

        // call super onDestroy()
        super.onDestroy();
    }

    @Override
    public void onDestroy()
    {
        // destroy main
        onDestroyMainActivity();

        // destroy kiwi
        Kiwi.onDestroy(this);
    }

    /**
     * Kiwi takes precedence for any dialog id it recognizes; other ids fall through to the
     * superclass.
     */
    @Override
    public Dialog onCreateDialog(int id)
    {
        // default return object
        Dialog result = null;

        // first check with Kiwi
        Dialog kiwiDialog = Kiwi.onCreateDialog(this, id);

        // if Kiwi did find one, use that
        if (kiwiDialog != null)
            result = kiwiDialog;

        // otherwise the super one
        else
            result = super.onCreateDialog(id);

        // return result
        return result;
    }

    /**
     * The Bundle args go only to the superclass; Kiwi is asked with the id alone.
     */
    @Override
    public Dialog onCreateDialog(int id, Bundle args)
    {
        // default return object
        Dialog result = null;

        // first check with Kiwi
        Dialog kiwiDialog = Kiwi.onCreateDialog(this, id);

        // if Kiwi did find one, use that
        if (kiwiDialog != null)
            result = kiwiDialog;

        // otherwise the super one
        else
            result = super.onCreateDialog(id, args);

        // return result
        return result;
    }
} // class MainActivity
