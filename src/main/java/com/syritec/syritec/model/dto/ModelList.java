package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged API list, also used to hold all pages loaded so far: add appends a newly
 * loaded page and takes over its paging data. A new or reset list is at page 0 of 1, so
 * hasNextPage is true and the next page to load is 1. Serializable, so a loaded list can be passed
 * between screens; its items must then be Serializable too.
 */
public class ModelList<T> implements Serializable {

    @Expose
    @SerializedName("collection")
    public List<T> data = new ArrayList<>();

    @Expose
    @SerializedName("total_pages")
    private int totalPages = 1;

    @Expose
    @SerializedName("current_page")
    private int currentPage = 0;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Page 2 of 3 has a next page; page 3 of 3 has not.
     */
    public boolean hasNextPage() {
        return currentPage < totalPages;
    }

    /**
     * Appends the items of a later page and takes over its current and total page numbers.
     */
    public void add(ModelList<T> page) {
        data.addAll(page.getData());
        currentPage = page.getCurrentPage();
        totalPages = page.getTotalPages();
    }

    /**
     * Drops all items and goes back to page 0 of 1, so loading starts again at page 1.
     */
    public void reset() {
        data.clear();
        currentPage = 0;
        totalPages = 1;
    }
}
