/*
 * Lets native code reach Android system features through one shared instance holding the Activity:
 * it checks for a touchscreen, shows a toast, and on a fatal error shows a modal dialog whose only
 * button ends the Activity. initialize must run before hasTouch, handleError or showToast, since
 * each dereferences the stored Activity.
 */
package com.garlatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class VuSysHelper
{
    private static final String LOGTAG = "Sys";

    private static VuSysHelper smInstance = new VuSysHelper();
    private Activity mActivity = null;

    public static VuSysHelper getInstance()
    {
        return smInstance;
    }

    public void initialize(Activity activity)
    {
        mActivity = activity;
    }

    public boolean hasTouch()
    {
        return mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    public void gameLoaded()
    {
    }

    public void levelLoaded(final String levelName)
    {
    }

    public void handleError(final String errorString)
    {
        // Dialogs have to be built on the UI thread, so the work is posted there and handleError
        // returns immediately.
        mActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Not cancelable, so back or an outside tap cannot dismiss it; pressing Ok
                // finishes the Activity.
                new AlertDialog.Builder(mActivity)
                        .setMessage(errorString)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        mActivity.finish();
                                    }
                                }
                        )
                        .setCancelable(false)
                        .show();
            }
        });
    }

    public void showToast(final String message)
    {
        // Posted to the UI thread so showToast can be called from any thread.
        mActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
} // class VuSysHelper
