// Small working replacement of the RxImagePicker library (com.mlsdev.rximagepicker), written from the
// app's calls: requestImage(source), once subscribed, opens the camera app (the photo is written to a new
// MediaStore image) or the image picker and emits the Uri of the image, then completes; it completes
// without a value when the user backs out. The context passed to with() must be an androidx
// FragmentActivity: a headless fragment added to it starts the other app and receives the result.
package com.mlsdev.rximagepicker;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import android.net.Uri;

import rx.Observable;
import rx.functions.Func0;

public class RxImagePicker {

    private static final String FRAGMENT_TAG = "com.mlsdev.rximagepicker.ImagePickerFragment";

    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    public Observable<Uri> requestImage(final Sources source) {
        return Observable.defer(new Func0<Observable<Uri>>() {
            @Override
            public Observable<Uri> call() {
                return fragment().pick(source);
            }
        });
    }

    private ImagePickerFragment fragment() {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        ImagePickerFragment fragment = (ImagePickerFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ImagePickerFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
