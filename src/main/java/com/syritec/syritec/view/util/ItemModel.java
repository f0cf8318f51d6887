/*
 * Holds one row of a sectioned list: either a data item of type T, or a header when the model is
 * null, each with a title, an icon resource id and a sectionFirstPosition value.
 */
package com.syritec.syritec.view.util;

public class ItemModel<T>
{
    private T model;
    private int sectionFirstPosition;
    private String title;
    private int iconResId;

    public ItemModel()
    {

    }

    public ItemModel(T model, int sectionFirstPosition, String title)
    {
        this.model = model;
        this.sectionFirstPosition = sectionFirstPosition;
        this.title = title;
    }

    public ItemModel(int sectionFirstPosition, String title)
    {
        this(null, sectionFirstPosition, title);
    }

    public T getModel()
    {
        return model;
    }

    public void setModel(T model)
    {
        this.model = model;
    }

    public int getSectionFirstPosition()
    {
        return sectionFirstPosition;
    }

    public void setSectionFirstPosition(int sectionFirstPosition)
    {
        this.sectionFirstPosition = sectionFirstPosition;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Header status depends only on the model being null, so setModel can turn a header into an
     * item or an item back into a header.
     */
    public boolean isHeader()
    {
        return model == null;
    }

    public int getIconResId()
    {
        return iconResId;
    }

    public void setIconResId(int iconResId)
    {
        this.iconResId = iconResId;
    }
}
