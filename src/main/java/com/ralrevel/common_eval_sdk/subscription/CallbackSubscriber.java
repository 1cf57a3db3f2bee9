/*
 * Adapts two RxJava 1 callbacks, one for items and one for errors, into a Subscriber by calling
 * them directly from the signal methods.
 */
package com.ralrevel.common_eval_sdk.subscription;

import rx.functions.Action0;
import rx.functions.Actions;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Forwards each signal to its action; completion always runs Actions.empty(), since no constructor
 * takes a completion action.
 */
public final class CallbackSubscriber<T> extends Subscriber<T> {
    public final Action1<? super T> onNextAction;
    public final Action1<Throwable> onErrorAction;
    public final Action0 onCompletedAction;

    public CallbackSubscriber(Action1<? super T> onNextAction, Action1<Throwable> onErrorAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompletedAction = Actions.empty();
    }

    @Override
    public final void onError(Throwable throwable) {
        // Nothing here catches what the action throws, so an exception from it reaches the caller
        // of onError.
        this.onErrorAction.call(throwable);
    }

    @Override
    public final void onCompleted() {
        this.onCompletedAction.call();
    }

    @Override
    public final void onNext(T value) {
        this.onNextAction.call(value);
    }
}
