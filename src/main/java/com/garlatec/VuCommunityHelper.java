/*
 * Holds one shared instance for community actions such as rating the game or opening social pages;
 * initialize stores a Context, but each action method has an empty body, so calls return without
 * effect.
 */
package com.garlatec;

import android.content.Context;

public class VuCommunityHelper
{
    /**
     * Created at class load, so getInstance works even before initialize.
     */
    private static VuCommunityHelper smInstance = new VuCommunityHelper();
    private Context mContext = null;

    public static VuCommunityHelper getInstance()
    {
        return smInstance;
    }

    public void initialize(Context context)
    {
        mContext = context;
    }

    public void rateGame(String packageName)
    {
        // nop
    }

    public void showMoreGames(String packageName, String publisherName)
    {
        // nop
    }

    public void showWebPage(String url)
    {
        // nop
    }

    public void showFacebookPage(String pageId, String appName)
    {
        // nop
    }

    public void showTwitterPage(String screenName)
    {
        // nop
    }

    public void showGooglePlusPage(String url)
    {
        // nop
    }
} // class VuCommunityHelper
