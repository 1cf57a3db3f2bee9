/*
 * Maps 1-based ordinals to fixed values using six video-preset tables that share ordinals 1 to 7,
 * plus two name tables. Each getter is an if chain that checks 1 first. The video tables throw for
 * any ordinal outside 1 to 7, while the name tables return the literal string "null" instead. Two
 * small helpers build strings.
 */
package com.ralrevel.common_eval_sdk.lookup;

/**
 * String helpers and lookups from 1-based ordinals to fixed values.
 */
public final class Lookups {

    /**
     * Appends the decimal form of value, so ("id", 7) gives "id7".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }
    
    /**
     * Ordinal 3 gives 720 here and 1280 from getVideoWidth, a 1280x720 preset. Ordinal 7 pairs 720
     * with a width of 960.
     */
    public static int getVideoHeight( int ordinal) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return 480;
            } else if (ordinal == 3) {
                return 720;
            } else if (ordinal == 4) {
                return 1080;
            } else if (ordinal == 5) {
                return 1440;
            } else if (ordinal == 6) {
                return 2160;
            } else if (ordinal == 7) {
                return 720;
            } else {
                // throw null raises NullPointerException, so ordinal 0, negatives and values above
                // 7 fail rather than return a default.
                throw null;
            }
        } else {
            return 360;
        }
    }
    
    /**
     * For every ordinal, the minimum is 30% and the target 70% of this maximum. For example,
     * ordinal 2 gives 2500000, so getMinBitrate returns 750000 and getTargetBitrate returns
     * 1750000.
     */
    public static int getMaxBitrate( int ordinal) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return 2500000;
            } else if (ordinal == 3) {
                return 5000000;
            } else if (ordinal == 4) {
                return 8000000;
            } else if (ordinal == 5) {
                return 10000000;
            } else if (ordinal == 6) {
                return 40000000;
            } else if (ordinal == 7) {
                return 5000000;
            } else {
                throw null;
            }
        } else {
            return 1000000;
        }
    }
    
    /**
     * Ordinal 6 gives 12000000, which is 30% of the 40000000 maximum.
     */
    public static int getMinBitrate( int ordinal) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return 750000;
            } else if (ordinal == 3) {
                return 1500000;
            } else if (ordinal == 4) {
                return 2400000;
            } else if (ordinal == 5) {
                return 3000000;
            } else if (ordinal == 6) {
                return 12000000;
            } else if (ordinal == 7) {
                return 1500000;
            } else {
                throw null;
            }
        } else {
            return 300000;
        }
    }
    
    /**
     * Ordinal 1 gives 700000, which is 70% of the 1000000 maximum.
     */
    public static int getTargetBitrate( int ordinal) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return 1750000;
            } else if (ordinal == 3) {
                return 3500000;
            } else if (ordinal == 4) {
                return 5600000;
            } else if (ordinal == 5) {
                return 7000000;
            } else if (ordinal == 6) {
                return 28000000;
            } else if (ordinal == 7) {
                return 3500000;
            } else {
                throw null;
            }
        } else {
            return 700000;
        }
    }
    
    /**
     * Ordinals 1 and 2 both give a width of 640, paired with heights 360 and 480.
     */
    public static int getVideoWidth(int ordinal) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return 640;
            } else if (ordinal == 3) {
                return 1280;
            } else if (ordinal == 4) {
                return 1920;
            } else if (ordinal == 5) {
                return 2560;
            } else if (ordinal == 6) {
                return 3840;
            } else if (ordinal == 7) {
                return 960;
            } else {
                throw null;
            }
        } else {
            return 640;
        }
    }

    /**
     * Ordinal 1 is NONE, 2 is ADDING and 3 is REMOVING. Anything else, including 0, returns the
     * four-letter string "null", not a null reference.
     */
    public static String getChangeType(int ordinal) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return "ADDING";
            } else if (ordinal == 3) {
                return "REMOVING";
            } else {
                return "null";
            }
        } else {
            return "NONE";
        }
    }

    /**
     * Ten ordinals map to token names in order, from BEGIN_ARRAY at 1 to END_DOCUMENT at 10.
     * Ordinals 0 and 11 yield the string "null".
     */
    public static String getTokenName( int ordinal) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return "END_ARRAY";
            } else if (ordinal == 3) {
                return "BEGIN_OBJECT";
            } else if (ordinal == 4) {
                return "END_OBJECT";
            } else if (ordinal == 5) {
                return "NAME";
            } else if (ordinal == 6) {
                return "STRING";
            } else if (ordinal == 7) {
                return "NUMBER";
            } else if (ordinal == 8) {
                return "BOOLEAN";
            } else if (ordinal == 9) {
                return "NULL";
            } else if (ordinal == 10) {
                return "END_DOCUMENT";
            } else {
                return "null";
            }
        } else {
            return "BEGIN_ARRAY";
        }
    }
}
