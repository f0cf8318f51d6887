package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One row of the people search: a user (kind "user") or another row such as an ad, whose id is
 * used as the ad id. Two rows are equal when kind, id and user id are equal, so a row repeated in
 * a later page is dropped by distinct().
 */
public class SearchUserItem {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("user")
    private User user;

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchUserItem)) return false;
        SearchUserItem other = (SearchUserItem) o;
        return Objects.equals(kind, other.kind) && Objects.equals(id, other.id)
                && Objects.equals(getUserId(), other.getUserId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, id, getUserId());
    }

    private Long getUserId() {
        return user != null ? user.getId() : null;
    }
}
