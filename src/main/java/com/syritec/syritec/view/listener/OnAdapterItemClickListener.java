/*
 * Generic callback an adapter calls with the data of a tapped item.
 */
package com.syritec.syritec.view.listener;

public interface OnAdapterItemClickListener<T> {
    void onItemClick(T data);
}
