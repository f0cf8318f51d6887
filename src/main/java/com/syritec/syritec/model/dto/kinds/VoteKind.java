/*
 * Vote kinds; toString lowercases the name, so SO_SO becomes "so_so".
 */
package com.syritec.syritec.model.dto.kinds;

public enum VoteKind {
    SO_SO, WOW;

    @Override public String toString() {
        return super.toString().toLowerCase();
    }
}
