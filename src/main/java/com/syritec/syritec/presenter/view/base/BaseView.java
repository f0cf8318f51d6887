/*
 * Root ThirtyInch view; both defaults are empty, so implementors override only what they show.
 */
package com.syritec.syritec.presenter.view.base;

import net.grandcentrix.thirtyinch.TiView;

public interface BaseView extends TiView {

    default void showProgress(boolean visible){}

    default void showErrorMessage(String message){}

}
