// Stand-in for ExoMedia's OnErrorListener: a small working replacement of the members this app
// calls; not the library.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    /** Returns true when the error was handled. */
    boolean onError(Exception e);
}
