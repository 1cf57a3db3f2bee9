package com.ralrevel.common_eval_sdk.ext;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;

/** Settings and launching for the login screen (FragmentUtils under another name). */
public final class CommonExt extends FragmentUtils {
}
