/*
 * Reports a click on a drawable, naming which side it sits on.
 */
package com.syritec.syritec.view.listener;

public interface DrawableClickListener {

    enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT};
    void onClick(DrawablePosition target);
}
