package com.ralrevel.common_eval_sdk.base;

/**
 * Base of the evaluation module's screens: closes with the others on the "finishAll" broadcast
 * (finishAll sends it).
 */
public class BaseActivity extends com.ralrevel.common_eval_sdk.n4.BaseActivity {
}
