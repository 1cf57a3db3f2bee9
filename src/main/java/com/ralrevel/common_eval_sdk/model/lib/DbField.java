/*
 * Describes one column and renders it as the SQL fragment placed inside a create table statement.
 * setForeignKey returns the same field, so it can be chained onto a constructor.
 */
package com.ralrevel.common_eval_sdk.model.lib;

public class DbField {
    private String name;
    private String type;
    private int size;
    private boolean isPK;
    private boolean notNull;
    private String foreignKey = "";


    public DbField(String name, String type, int size) {
        this(name, type, size, false);
    }

    public DbField(String name, String type, int size, boolean isPk) {
        this(name, type, size, isPk, false);
    }

    public DbField(String name, String type, int size, boolean isPk, boolean notNull) {
        this.name = name;
        this.type = type;
        this.size = size;
        this.isPK = isPk;
        this.notNull = notNull;
    }

    public String getS() {
        // For example, name id, type integer, size 8 and primary key give "id integer(8) primary
        // key". A foreign key clause goes between the key part and the not null part.
        return name + " " + type + "(" + size + ")" + (isPK ? " primary key" : "") + foreignKey + (notNull ? " not null" : "");
    }

    /**
     * @param foreignTable    关联的表
     * @param foreignKeyField 关联的字段
     */
    public DbField setForeignKey(String foreignTable, String foreignKeyField) {
        foreignKey = " REFERENCES " + foreignTable + " ( " + foreignKeyField + " ) ON DELETE CASCADE ON UPDATE CASCADE ";
        return this;
    }


    public DbField() {
    }

    @Override
    public String toString() {
        return getS();
    }
}
