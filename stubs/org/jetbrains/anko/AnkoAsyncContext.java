// Stand-in for Anko's AnkoAsyncContext (org.jetbrains.anko, not served by Maven Central), written
// from the project's doAsync tasks: the receiver of a background task, holding its owner weakly.
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

public final class AnkoAsyncContext<T> {
    public final WeakReference<T> weakRef;

    public AnkoAsyncContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
