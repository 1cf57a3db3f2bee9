package com.ralrevel.common_eval_sdk.enums;

/** The switch cases of kinds (see Ordinals), under the name the number adapter uses. */
public final class EnumOrdinals extends Ordinals {
}
