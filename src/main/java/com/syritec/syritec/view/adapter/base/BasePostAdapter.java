/*
 * Base for post list adapters, holding one int constant for each picture count from one to nine
 * that subclasses can use when handling posts by their number of images.
 */
package com.syritec.syritec.view.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int ONE_IMAGE = 1;
    protected static final int TWO_IMAGE = 2;
    protected static final int THREE_IMAGE = 3;
    protected static final int FOUR_IMAGE = 4;
    protected static final int FIVE_IMAGE = 5;
    protected static final int SIX_IMAGE = 6;
    protected static final int SEVEN_IMAGE = 7;
    protected static final int EIGHT_IMAGE = 8;
    protected static final int NINE_IMAGE = 9;

}
