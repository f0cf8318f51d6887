package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;

/**
 * A page of trending features. Besides the paged items it carries the texts of the strip that
 * shows them (meta).
 */
public class TrendingFiltersModelList extends ModelList<TrendingFilterItem> {

    @Expose
    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    /**
     * Title and description of the strip, and the title and text of its info dialog.
     */
    public static class Meta {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("info_title")
        private String infoTitle;

        @Expose
        @SerializedName("info_description")
        private String infoDescription;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getInfoDescription() {
            return infoDescription;
        }
    }
}
