// Small working replacement of the ThirtyInch library (net.grandcentrix.thirtyinch), written from the
// app's calls: the marker interface every view bound to a TiPresenter implements.
package net.grandcentrix.thirtyinch;

public interface TiView {
}
