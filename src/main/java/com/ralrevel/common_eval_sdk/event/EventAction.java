package com.ralrevel.common_eval_sdk.event;

/** Something done on an event; its kinds add how. */
public interface EventAction {
}
