package com.ralrevel.common_eval_sdk.support;

import com.ralrevel.common_eval_sdk.views.ViewBindings;

/** The binding and intent helpers of ViewBindings, under the name the mine screens use. */
public final class ViewHelpers extends ViewBindings {
}
