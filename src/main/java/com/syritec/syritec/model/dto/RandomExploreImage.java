package com.syritec.syritec.model.dto;

/**
 * A picture offered on the explore cards, with its restaurant. Two images are equal when their ids
 * are equal, so a repeated image in a later batch is recognised. Serializable as a Picture, because
 * it is passed to the explore detail screen as an argument.
 */
public class RandomExploreImage extends Picture {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RandomExploreImage)) return false;
        Long otherId = ((RandomExploreImage) o).getId();
        return getId() != null ? getId().equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }
}
