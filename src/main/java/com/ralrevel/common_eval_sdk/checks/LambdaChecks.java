package com.ralrevel.common_eval_sdk.checks;

import com.ralrevel.common_eval_sdk.check.HashCombiner;

/** HashCombiner under the name some item-type functions use. */
public final class LambdaChecks extends HashCombiner {
}
