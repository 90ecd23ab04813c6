package com.belnevia.widget.common;

import android.net.Uri;

/**
 * Lets a screen with a web view take over the links LauncherHandler is asked to open from it.
 * Each method returns true when it has handled the link.
 */
public interface WebCallback {

    /**
     * An msc:// or msb:// link that has no screen of its own.
     */
    boolean onRedictMscUri(Uri uri);

    /**
     * A web link, to be loaded in the same web view.
     */
    boolean onRedictWebUri(Uri uri);
}
