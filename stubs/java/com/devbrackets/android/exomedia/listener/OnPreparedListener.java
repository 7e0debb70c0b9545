// Stand-in for ExoMedia's OnPreparedListener: a small working replacement of the members this app
// calls; not the library.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
