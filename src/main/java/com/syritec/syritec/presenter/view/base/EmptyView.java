/*
 * A TiView with no methods, so a presenter bound to it can call nothing on it.
 */
package com.syritec.syritec.presenter.view.base;

import net.grandcentrix.thirtyinch.TiView;

public interface EmptyView extends TiView {
}
