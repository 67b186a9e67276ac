/*
 * Exposes an HTTP interface to native code that performs no network traffic: openConnection
 * returns null and the request methods ignore their arguments, so this class never invokes the
 * native onSuccess, onFailure or onDataReceived callbacks.
 */
package com.garlatec;

import android.app.Activity;

import java.net.HttpURLConnection;

public class VuHttpHelper
{
    private static final String LOGTAG = "Http";

    private static VuHttpHelper smInstance = new VuHttpHelper();
    private Activity mActivity = null;

    public static VuHttpHelper getInstance()
    {
        return smInstance;
    }

    public void initialize(Activity activity)
    {
        mActivity = activity;
    }

    /**
     * Callers get null for any URL and must handle a null connection; the other methods accept it
     * without dereferencing it.
     */
    public HttpURLConnection openConnection(String strUrl)
    {
        // net disabled.
        return null;
    }

    public void setRequestProperty(HttpURLConnection cnn, String key, String value)
    {
        // nop
    }

    public void setTimeoutMS(HttpURLConnection cnn, int timeoutMS)
    {
        // nop
    }

    public void sendRequest(final HttpURLConnection cnn, final String requestMethod, final byte[] postData, final long requestId)
    {
        // nop
    }

    public static native void onSuccess(long requestId);
    public static native void onFailure(long requestId);
    public static native void onDataReceived(long requestId, byte[] data, int size);
} // class VuHttpHelper
