/*
 * Groups child subscriptions so that one unsubscribe call releases them all, and makes any
 * subscription added afterwards unsubscribe at once. The volatile flag lets both methods return
 * early without locking. Each method re-checks the flag under the lock before touching the lazily
 * created list.
 */
package com.ralrevel.common_eval_sdk.subscription;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import rx.Subscription;

public final class CompositeSubscription implements Subscription {
    public LinkedList subscriptions;
    public volatile boolean unsubscribed;

    @Override
    public final void unsubscribe() {
        if (this.unsubscribed) {
            return;
        }
        LinkedList temp;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            this.unsubscribed = true;
            temp = this.subscriptions;
            // Clearing the list under the lock means an add racing with this call either lands in
            // the list taken here or sees the flag and unsubscribes its own subscription.
            this.subscriptions = null;
        }
        if (temp == null) {
            return;
        }

        // Children are unsubscribed outside the lock; failures are collected and rethrown together.
        ArrayList<Throwable> es = null;
        Iterator it = temp.iterator();
        while (it.hasNext()) {
            try {
                ((Subscription) it.next()).unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList();
                }
                es.add(e);
            }
        }
        FragmentUtils.throwIfAny(es);
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    public final void add(Subscription s) {
        // An already unsubscribed subscription is neither stored nor touched.
        if (!s.isUnsubscribed()) {
            if (!this.unsubscribed) {
                synchronized (this) {
                    if (!this.unsubscribed) {
                        LinkedList linkedList = this.subscriptions;
                        if (linkedList == null) {
                            linkedList = new LinkedList();
                            this.subscriptions = linkedList;
                        }
                        linkedList.add(s);
                        return;
                    }
                }
            }
            // Reached only when this composite was already unsubscribed.
            s.unsubscribe();
        }
    }
}
