package com.ralrevel.common_eval_sdk.transition

/** The page transitions a screen change can animate. */
enum class TransitionType { Fade, PopExit, SlideOut, PopEnter }
