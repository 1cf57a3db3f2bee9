package com.ralrevel.common_eval_sdk.event;

/** A listener of events; its kinds add what they are told. */
public interface EventCallback {
}
