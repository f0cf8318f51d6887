// Small working replacement of the SuperSLiM library (com.tonicartos.superslim), written from the app's
// calls: the id of the linear section layout. Rows whose GridSLM.LayoutParams carry this id are laid
// out one per row across the full width by LayoutManager.
package com.tonicartos.superslim;

public class LinearSLM {

    public static final int ID = 1;
}
