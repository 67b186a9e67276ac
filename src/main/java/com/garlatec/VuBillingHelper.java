/*
 * Handles purchases without any store behind them: item registration and lifecycle calls do
 * nothing, and each purchase is answered at once through the native onPurchaseResult callback with
 * a billing-unavailable result.
 */
package com.garlatec;

import android.app.Activity;

public class VuBillingHelper
{
    private static VuBillingHelper smInstance = new VuBillingHelper();

    public static VuBillingHelper getInstance()
    {
        return smInstance;
    }

    public void onCreate(Activity activity)
    {
    }

    public void initialize()
    {
    }

    public void addNonConsumableId(String itemId)
    {
        // nop.
    }

    public void addConsumableId(String itemId)
    {
        // nop.
    }

    public void startPurchase(final String itemId)
    {
        // The callback runs on the caller's thread before startPurchase returns.
        onPurchaseResult(itemId, "RESULT_BILLING_UNAVAILABLE");
    }

    public void onDestroy()
    {
    }

    public static native void onPurchaseResult(String itemId, String result);
} // class VuBillingHelper
