/*
 * Presenter without any logic, for screens whose view is EmptyView.
 */
package com.syritec.syritec.presenter.base;

import com.syritec.syritec.presenter.view.base.EmptyView;

import net.grandcentrix.thirtyinch.TiPresenter;

public class EmptyPresenter extends TiPresenter<EmptyView> {
}
