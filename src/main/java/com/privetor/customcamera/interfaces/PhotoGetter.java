/*
 * Callback-style photo source: getPhoto hands back a path through the nested Result rather than
 * returning it.
 */
package com.privetor.customcamera.interfaces;

import android.content.Context;

public interface PhotoGetter {
    void getPhoto(Context context, Result path);

    public interface Result {
        void result(String path);
    }
}
