/*
 * Creates tables for one component and color type, with row, column and value types chosen at each
 * call.
 */
package com.daltevex.table;

public interface TableFactory<Component, Color> {

    <R, C, V> Table<Component, Color, ?, R, C, V> createTable();

}
