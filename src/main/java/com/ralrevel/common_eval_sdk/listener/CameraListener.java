package com.ralrevel.common_eval_sdk.listener;

/**
 * What listens to the custom camera screen; it is told nothing beyond holding the screen.
 */
public interface CameraListener {
}
