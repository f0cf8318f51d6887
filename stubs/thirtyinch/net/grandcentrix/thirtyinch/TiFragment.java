// Small working replacement of the ThirtyInch library (net.grandcentrix.thirtyinch), written from the
// app's calls: an androidx Fragment that owns a TiPresenter. The presenter comes from providePresenter()
// in onCreate and lives as long as the fragment; this fragment (which implements V) is attached as the
// view and the presenter woken up in onStart (its view hierarchy exists then), put to sleep and
// detached in onStop (and at the latest when the view hierarchy goes), destroyed in onDestroy.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class TiFragment<P extends TiPresenter<V>, V extends TiView> extends Fragment {

    private P presenter;

    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
        presenter.create();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        presenter.attachView((V) this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
