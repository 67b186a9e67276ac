// Stand-in for SDL's Java activity, which hosts the native engine's window and main loop (a renderer, not
// rebuilt here). MainActivity calls only Activity's own members, so this is a plain Activity.
package org.libsdl.app;

import android.app.Activity;

/**
 * Empty, unlike SDL's SDLActivity, whose onCreate loads the native libraries and creates the
 * surface the engine draws on.
 */
public class SDLActivity extends Activity
{
} // class SDLActivity
