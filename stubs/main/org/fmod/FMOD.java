// Stand-in for the FMOD audio engine's Java glue (a device, not rebuilt here): it only holds the context
// between init and close.
package org.fmod;

import android.content.Context;

public class FMOD
{
    private static Context smContext = null;

    public static void init(Context context)
    {
        smContext = context;
    }

    public static void close()
    {
        smContext = null;
    }
} // class FMOD
