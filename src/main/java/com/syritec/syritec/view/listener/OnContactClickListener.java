/*
 * Reports a tapped contact item by its adapter position only.
 */
package com.syritec.syritec.view.listener;

public interface OnContactClickListener {
    void onItemClick(int position);
}
