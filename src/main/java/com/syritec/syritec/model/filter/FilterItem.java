package com.syritec.syritec.model.filter;

/**
 * One row of a filter list. type tells the section; model is the selected value (a Place, a
 * Category, a Time or a Boolean for Sorting), or null for the row that adds a new value. title is
 * the text shown for such a row.
 */
public class FilterItem<T> {

    public enum Type {
        City,
        Cuisine,
        Time,
        Sorting
    }

    private Type type;
    private T model;
    private String title;

    public FilterItem(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
