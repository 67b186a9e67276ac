/*
 * Offers leaderboard calls that reach no service: submitting a score and showing a board do
 * nothing, and a score query fails at once. The native callbacks describe a begin, add-row, end
 * sequence for successful results, but only onGetScoresFailure is called here.
 */
package com.garlatec;

import android.app.Activity;
import android.content.Intent;

public class VuLeaderboardHelper
{
    private static VuLeaderboardHelper smInstance = new VuLeaderboardHelper();

    public static VuLeaderboardHelper getInstance()
    {
        return smInstance;
    }

    private Activity mActivity = null;

    public void onCreate(Activity activity)
    {
        // Initialize.
        mActivity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
    }

    public void submitScore(final String leaderboardName, final int value)
    {
    }

    public void getScores(final String leaderboardName, final int scope, final int timespan, final int maxResults, final boolean bPlayerCentered)
    {
        // Every query fails on the caller's thread whatever the scope, timespan or maxResults,
        // before getScores returns.
        onGetScoresFailure();
    }

    public void showLeaderboard(final String leaderboardName)
    {
    }

    public static native void onGetScoresFailure();
    public static native void onGetScoresSuccessBegin();
    public static native void onGetScoresSuccessAddRow(int rank, int score, String displayRank, String displayScore);
    public static native void onGetScoresSuccessEnd();
} // class VuLeaderboardHelper
