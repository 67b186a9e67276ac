// Stand-in for the game's native engine: Robolectric shadows for just the native methods that the Java side
// calls. Each records its call, with its arguments, in CALLS, where the start and the tests read it.
package engine;

import com.garlatec.VuAchievementHelper;
import com.garlatec.VuBillingHelper;
import com.garlatec.VuLeaderboardHelper;
import com.garlatec.VuOnlineHelper;
import com.garlatec.red.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Engine
{
    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    @Implements(MainActivity.class)
    public static class ShadowMainActivity extends ShadowActivity
    {
        @Implementation
        protected static void nativeSetCmdLine(String cmdLine)
        {
            CALLS.add("nativeSetCmdLine(" + cmdLine + ")");
        }
    }

    @Implements(VuAchievementHelper.class)
    public static class ShadowAchievement
    {
        @Implementation
        protected static void onUnlockResult(boolean bSuccess)
        {
            CALLS.add("onUnlockResult(" + bSuccess + ")");
        }

        @Implementation
        protected static void onRefreshAchievementsDone()
        {
            CALLS.add("onRefreshAchievementsDone()");
        }
    }

    @Implements(VuBillingHelper.class)
    public static class ShadowBilling
    {
        @Implementation
        protected static void onPurchaseResult(String itemId, String result)
        {
            CALLS.add("onPurchaseResult(" + itemId + ", " + result + ")");
        }
    }

    @Implements(VuLeaderboardHelper.class)
    public static class ShadowLeaderboard
    {
        @Implementation
        protected static void onGetScoresFailure()
        {
            CALLS.add("onGetScoresFailure()");
        }
    }

    @Implements(VuOnlineHelper.class)
    public static class ShadowOnline
    {
        @Implementation
        protected static void onSignOut()
        {
            CALLS.add("onSignOut()");
        }

        @Implementation
        protected static void onSignInFailure()
        {
            CALLS.add("onSignInFailure()");
        }
    }
} // class Engine
