package com.ralrevel.common_eval_sdk.resource;

/** A loaded image resource of type T, as image transformations receive and return it. */
public interface ImageResource<T> {
}
