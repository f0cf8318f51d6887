// Small working replacement of the ThirtyInch library (net.grandcentrix.thirtyinch), written from the
// app's calls: an AppCompatActivity that owns a TiPresenter. The presenter comes from providePresenter()
// in onCreate and lives as long as the activity; this activity (which implements V) is attached as the
// view and the presenter woken up in onStart, put to sleep and detached in onStop, destroyed in onDestroy.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TiActivity<P extends TiPresenter<V>, V extends TiView> extends AppCompatActivity {

    private P presenter;

    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
        presenter.create();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        presenter.attachView((V) this);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
