// Stand-in for Amazon's DRM licence library. Its check always refuses: no key, setting, date or flag lets
// anything pass it. The refusal is a dialog that can't be cancelled and whose button finishes the activity.
package com.amazon.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

public class Kiwi
{
    public static final int DIALOG_NOT_LICENSED = 0x4b697769;

    /**
     * With a check asked for, the licence is refused at once and the not-licensed dialog shows.
     */
    public static void onCreate(Activity activity, boolean checkLicense)
    {
        // refuse the licence
        if (checkLicense)
            activity.showDialog(DIALOG_NOT_LICENSED);
    }

    public static void onStart(Activity activity)
    {
    }

    public static void onResume(Activity activity)
    {
    }

    public static void onPause(Activity activity)
    {
    }

    public static void onStop(Activity activity)
    {
    }

    public static void onDestroy(Activity activity)
    {
    }

    /**
     * Kiwi starts no activity, so no result is its own.
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent)
    {
        return false;
    }

    public static Dialog onCreateDialog(final Activity activity, int id)
    {
        // only Kiwi's own id is answered
        if (id != DIALOG_NOT_LICENSED)
            return null;

        // the only way out finishes the activity
        return new AlertDialog.Builder(activity)
                .setTitle("Not licensed")
                .setMessage("This application is not licensed for this device.")
                .setPositiveButton("Exit",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                activity.finish();
                            }
                        }
                )
                .setCancelable(false)
                .create();
    }
} // class Kiwi
