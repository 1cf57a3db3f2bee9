package com.ralrevel.common_eval_sdk.subscription;

import com.ralrevel.common_eval_sdk.action.Action;
import com.ralrevel.common_eval_sdk.action.Actions;
import com.ralrevel.common_eval_sdk.action.ValueAction;
import com.ralrevel.common_eval_sdk.reactive.BaseSubscriber;

/**
 * Forwards each signal to its action; completion always runs Actions.EMPTY, since no constructor
 * takes a completion action.
 */
public final class CallbackSubscriber<T> extends BaseSubscriber<T> {
    public final ValueAction<? super T> onNextAction;
    public final ValueAction<Throwable> onErrorAction;
    public final Action onCompletedAction;

    public CallbackSubscriber(ValueAction<? super T> onNextAction, ValueAction<Throwable> onErrorAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompletedAction = Actions.EMPTY;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Nothing here blocks repeated or late signals; every call reaches the action.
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
