package com.ralrevel.common_eval_sdk.check;

/** HashCombiner under the name some item-type functions use. */
public final class LayoutChecks extends HashCombiner {
}
