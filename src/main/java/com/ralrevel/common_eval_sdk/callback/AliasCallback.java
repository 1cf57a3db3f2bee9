/*
 * Publishes the shared Concat object as the push library's alias callback through a static field.
 */
package com.ralrevel.common_eval_sdk.callback;

import com.ralrevel.common_eval_sdk.util2.Concat;
import com.umeng.message.api.UPushAliasCallback;

/** Logs the answer to setting the push alias (see util2.Concat.onMessage). */
public final class AliasCallback {
    public static final UPushAliasCallback instance = Concat.INSTANCE;
}
