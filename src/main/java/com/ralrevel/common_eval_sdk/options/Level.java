/*
 * Fixed table of numbered levels, each marked inclusive or not, with a test of whether one level
 * covers another. VALUES lists twelve entries: position matches the level number for levels 0 to
 * 9, followed by two level-10 entries, one of each kind.
 */
package com.ralrevel.common_eval_sdk.options;

public final class Level {
    public static final Level LEVEL_0 = new Level(0, false);
    public static final Level LEVEL_2;
    public static final Level LEVEL_4;
    public static final Level LEVEL_6;
    public static final Level LEVEL_9;
    public static final Level[] VALUES;

    public final int level;
    public final boolean inclusive;

    static {
        Level level1 = new Level(1, true);
        LEVEL_2 = new Level(2, false);
        Level level3 = new Level(3, true);
        LEVEL_4 = new Level(4, false);
        Level level5 = new Level(5, true);
        LEVEL_6 = new Level(6, false);
        Level level7 = new Level(7, true);
        Level level8 = new Level(8, false);
        LEVEL_9 = new Level(9, true);
        VALUES = new Level[]{LEVEL_0, level1, LEVEL_2, level3, LEVEL_4, level5, LEVEL_6, level7, level8, LEVEL_9, new Level(10, false), new Level(10, true)};
    }

    public Level(int level, boolean inclusive) {
        this.level = level;
        this.inclusive = inclusive;
    }

    public final boolean covers(Level other) {
        // A level covers any higher number. At an equal number it covers only if it is
        // non-inclusive or is LEVEL_9, and the other level's flag is never read. E.g. level 3
        // inclusive does not cover level 3, LEVEL_4 covers level 4, and LEVEL_9 covers level 9.
        return this.level < other.level || (!this.inclusive || this == LEVEL_9) && this.level == other.level;
    }
}
