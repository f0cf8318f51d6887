// Small working replacement of the RxImagePicker library (com.mlsdev.rximagepicker), written from the
// app's calls: where RxImagePicker takes the image from.
package com.mlsdev.rximagepicker;

public enum Sources {
    /** A new photo taken with the device's camera app. */
    CAMERA,
    /** An image picked from the device's images. */
    GALLERY
}
