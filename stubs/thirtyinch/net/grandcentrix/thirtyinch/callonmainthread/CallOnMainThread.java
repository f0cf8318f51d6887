// Small working replacement of the ThirtyInch library (net.grandcentrix.thirtyinch), written from the
// app's calls: a view method marked with it is delivered on the main thread when the presenter calls it
// from another thread (see TiPresenter.getView()).
package net.grandcentrix.thirtyinch.callonmainthread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CallOnMainThread {
}
