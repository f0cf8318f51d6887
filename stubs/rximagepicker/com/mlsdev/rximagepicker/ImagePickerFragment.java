// Small working replacement of the RxImagePicker library (com.mlsdev.rximagepicker), written from the
// app's calls: the headless fragment through which RxImagePicker starts the camera or the image picker
// and receives the chosen image.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.LinkedList;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class ImagePickerFragment extends Fragment {

    /** One started pick: where its answer goes and, for the camera, the image the photo is written to. */
    private static final class Pick {
        final AsyncSubject<Uri> subject = AsyncSubject.create();
        Uri cameraOutput;
    }

    private final LinkedList<Pick> pending = new LinkedList<>();

    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Pick pick = pending.poll();
                    if (pick == null) {
                        return;
                    }
                    boolean ok = result.getResultCode() == Activity.RESULT_OK;
                    if (pick.cameraOutput != null) {
                        if (ok) {
                            pick.subject.onNext(pick.cameraOutput);
                        } else {
                            // No photo was taken, so the empty image is dropped.
                            requireContext().getContentResolver().delete(pick.cameraOutput, null, null);
                        }
                    } else if (ok && result.getData() != null && result.getData().getData() != null) {
                        pick.subject.onNext(result.getData().getData());
                    }
                    pick.subject.onCompleted();
                }
            });

    Observable<Uri> pick(Sources source) {
        Pick pick = new Pick();
        Intent intent;
        if (source == Sources.CAMERA) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            pick.cameraOutput = requireContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (pick.cameraOutput == null) {
                return Observable.error(new IllegalStateException("No place to store a camera photo"));
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pick.cameraOutput);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        pending.add(pick);
        try {
            launcher.launch(intent);
        } catch (RuntimeException e) {
            // No app could be started (e.g. no camera app); the pick ends with that error.
            pending.remove(pick);
            return Observable.error(e);
        }
        return pick.subject;
    }
}
