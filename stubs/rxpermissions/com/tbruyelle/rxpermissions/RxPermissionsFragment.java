// Small working replacement of the RxPermissions library (com.tbruyelle.rxpermissions), written from the
// app's calls: the headless fragment through which RxPermissions launches the platform permission
// request and hears its answer.
package com.tbruyelle.rxpermissions;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    /** Subjects of the requests launched and not answered yet, oldest first. */
    private final LinkedList<AsyncSubject<Boolean>> pending = new LinkedList<>();

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    AsyncSubject<Boolean> subject = pending.poll();
                    if (subject == null) {
                        return;
                    }
                    // An empty answer means the request was cancelled.
                    boolean granted = !result.isEmpty();
                    for (Boolean value : result.values()) {
                        granted &= Boolean.TRUE.equals(value);
                    }
                    subject.onNext(granted);
                    subject.onCompleted();
                }
            });

    Observable<Boolean> request(String[] permissions) {
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        pending.add(subject);
        launcher.launch(permissions);
        return subject;
    }
}
