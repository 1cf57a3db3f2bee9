/*
 * Marker values for stream notifications: the single COMPLETE constant stands for completion, and
 * ErrorWrapper carries a failure. Each has a fixed text form, and wrappers compare by their error.
 */
package com.ralrevel.common_eval_sdk.notification;

import com.ralrevel.common_eval_sdk.lookup.Lookups;

import java.io.Serializable;

public enum CompleteSignal {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorWrapper implements Serializable {
        public Throwable error;

        @Override
        public final String toString() {
            return Lookups.newStringBuilder("NotificationLite.Error[").append(this.error).append("]").toString();
        }

        @Override
        public final int hashCode() {
            // Uses the error's hash so that equal wrappers hash alike; this throws if error is
            // null.
            return this.error.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof ErrorWrapper) {
                Throwable own = this.error;
                Throwable theirs = ((ErrorWrapper)other).error;
                // The reference check makes two null errors equal; otherwise the error's own
                // equals decides.
                return own == theirs || own != null && own.equals(theirs);
            } else {
                return false;
            }
        }
    }
}
