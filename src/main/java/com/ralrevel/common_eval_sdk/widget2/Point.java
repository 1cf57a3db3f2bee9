/*
 * Mutable row and column pair; the no-argument constructor starts at row 0, column 0.
 */
package com.ralrevel.common_eval_sdk.widget2;

public final class Point {
    public int row, column;

    public Point() {
        this.row = 0;
        this.column = 0;
    }

    public Point(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
