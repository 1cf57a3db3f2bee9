/*
 * Contract returning a LoadMoreState instance; it declares nothing else.
 */
package com.ralrevel.common_eval_sdk.loadmore;

public interface StateProvider {
    LoadMoreState getState();
}
