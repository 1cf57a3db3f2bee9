/*
 * Empty final class with no members, returned by LoadMoreProvider.getLoadMoreModule.
 */
package com.ralrevel.common_eval_sdk.loadmore;

public final class LoadMoreEmpty {

}
