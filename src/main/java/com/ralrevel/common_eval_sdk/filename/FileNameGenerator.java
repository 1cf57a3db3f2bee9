/*
 * Stores only the application context of the context given, so passing an activity does not keep
 * that activity referenced here.
 */
package com.ralrevel.common_eval_sdk.filename;

import android.content.Context;

/** The video cache's record of what it stores, kept with the app's context. */
public final class FileNameGenerator {
    public final Context context;

    public FileNameGenerator(Context context) {
        this.context = context.getApplicationContext();
    }
}
