/*
 * Holds a category's id and name; a missing id reads as 0 and a missing name as an empty string.
 */
package com.melnenia.box.bean.game;

/**
 * A game's category.
 */
public class CategoryBean {
    private int category_id;
    private String category_name;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name == null ? "" : category_name;
    }
}
