/*
 * Contract that exposes a LoadMoreEmpty instance through getLoadMoreModule.
 */
package com.ralrevel.common_eval_sdk.loadmore;

public interface LoadMoreProvider {
    LoadMoreEmpty getLoadMoreModule();
}
