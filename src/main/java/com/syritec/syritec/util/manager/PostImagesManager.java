/*
 * Uploads a queue of device photos to the pictures API one at a time, and deletes uploaded
 * pictures on the server when they are removed or the batch is canceled. upload(List) enqueues
 * photos and starts the chain. Each upload's completion starts the next one until the queue is
 * empty, then fires the all-uploaded callback. Callers subscribe to three subjects: finished
 * photos, per-photo progress and overall progress as a percentage. API results and progress
 * updates are observed on the Android main thread, where they change the shared lists and flags.
 */
package com.syritec.syritec.util.manager;

import android.util.Log;

import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.ImageId;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PostImagesManager {
	public static final String TAG = "NewPostPresenter";
	private int allImageCount = 0;
	/**
	 * Set by cancelAllRequests and cleared by the next upload(List). The running upload's
	 * completion checks it and deletes what was uploaded instead of starting the next photo.
	 */
	private boolean mCanceled;
	private boolean mUploadingInProgress;
	private PublishSubject<DevicePhoto> mProgressSubject = PublishSubject.create();
	private PublishSubject<DevicePhoto> mPhotoUploadingSubject = PublishSubject.create();
	private PublishSubject<Float> allPhotoProgressSubject = PublishSubject.create();
	private List<DevicePhoto> mPhotoList = new ArrayList<>();
	private List<DevicePhoto> mUploadedPhotoList = new ArrayList<>();
	/**
	 * Holds photos deleted while their upload was running. When the upload finishes, onNext
	 * deletes such a photo on the server instead of publishing it.
	 */
	private Set<DevicePhoto> mPhotosToRemove = new HashSet<>();
	private OnAllImagesUploadedCallback allImagesUploadedCallback;

	public void setAllImagesUploadedCallback(OnAllImagesUploadedCallback allImagesUploadedCallback) {
		this.allImagesUploadedCallback = allImagesUploadedCallback;
	}



	/**
	 * Emits only photos that finished uploading and were not deleted during upload; upload errors
	 * are never forwarded to this subject.
	 */
	public Subscription subscribe(PublishSubject<DevicePhoto> loadedDevicePhotoSubject) {
		return mPhotoUploadingSubject.subscribe(loadedDevicePhotoSubject);
	}

	public Subscription subscribeToUploadingProgress(PublishSubject<DevicePhoto> loadedDevicePhotoSubject) {
		return mProgressSubject.subscribe(loadedDevicePhotoSubject);
	}

	public Subscription subscribeToAllUploadingProgress(Subscriber<Float> loadedDevicePhotoSubject) {
		return allPhotoProgressSubject.subscribe(loadedDevicePhotoSubject);
	}

	/**
	 * Adds photos to the queue, each Pending until its upload starts. allImageCount covers queued,
	 * uploading and already uploaded photos: 2 uploaded and 3 queued gives 5. A new upload starts only if none is running; otherwise the
	 * running upload's completion takes the next one.
	 */
	public void upload(List<DevicePhoto> devicePhotos) {
		mCanceled = false;
		for (DevicePhoto devicePhoto : devicePhotos) {
			devicePhoto.setState(DevicePhoto.State.Pending);
		}
		mPhotoList.addAll(devicePhotos);
		allImageCount = mPhotoList.size() + (mUploadingInProgress ? 1 : 0);
		if (!mUploadedPhotoList.isEmpty()) {
			allImageCount += mUploadedPhotoList.size();
		}
		if (!mUploadingInProgress && mPhotoList.size() > 0) {
			upload(mPhotoList.remove(0));
		}
	}

	/**
	 * A Pending photo is just dropped from the queue. An Uploaded one is deleted on the server. An
	 * Uploading one is marked so that its onNext deletes it once its image id is known.
	 */
	public void delete(DevicePhoto uri) {
		mPhotoList.remove(uri);
		if (uri.getState() == DevicePhoto.State.Uploaded) {
			schedulePhotoDeleting(uri);
		} else if (uri.getState() == DevicePhoto.State.Uploading) {
			mPhotosToRemove.add(uri);
		}
	}

	public float getAllProgress(DevicePhoto photo) {
		float current = photo.getProgress();
		// 100 / allImageCount is integer division done before the float conversion. With 3 photos
		// each part is 33, so three uploaded photos give 99. Above 100 photos the part is 0, and
		// an allImageCount of 0 throws ArithmeticException.
		float part = 100 / allImageCount;
		// With 4 photos, 1 uploaded and the current one at 50: 25*1 + 0.25*50 = 37.5. The cap
		// below keeps the result at or under 100.
		float progress = (part * (float)mUploadedPhotoList.size()) + (part/100)*current;
		return progress > 100 ? 100 : progress;

	}

	public void cancelAllRequests() {
		// Emptying the queue leaves the in-flight upload nothing to continue with. Already
		// uploaded photos are deleted now. When the in-flight upload completes, it still fires the
		// callback and, seeing mCanceled, runs deleteUploadedPhotos again, which covers the photo
		// that just finished.
		mCanceled = true;
		mUploadingInProgress = false;
		mPhotosToRemove = new HashSet<>();
		mPhotoList = new ArrayList<>();
		deleteUploadedPhotos();
	}

	public boolean isUploadingInProgress() {
		return mUploadingInProgress;
	}

	private void schedulePhotoDeleting(DevicePhoto photo) {
		Log.e(TAG, "start deleting");
		// The image id is narrowed to int for the API call. The photo leaves mUploadedPhotoList
		// only when the delete request completes.
		ApplicationState.getApiManager().getPicturesApiService().deletePicture(photo.getImageId().getId().intValue())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new EmptySubscriber<ResponseBody>() {
					@Override
					public void onCompleted() {
						mUploadedPhotoList.remove(photo);
					}
				});
	}

	private void upload(DevicePhoto photo) {
		mUploadingInProgress = true;
		photo.setState(DevicePhoto.State.Uploading);
		// The Uri path is read as a local file and sent as multipart form field "avatar". The
		// request body pushes progress integers into a subject created for this photo.
		File file = new File(photo.getUri().getPath());
		ProgressRequestBody body = new ProgressRequestBody(file, createProgressSubject(photo));
		MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), body);
		ApplicationState.getApiManager().getPicturesApiService().uploadPicture(part)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new EmptySubscriber<ImageId>() {
					@Override
					public void onNext(ImageId imageId) {
						photo.setState(DevicePhoto.State.Uploaded);
						photo.setProgress(100);
						photo.setImageId(imageId);
						mUploadedPhotoList.add(photo);
						// A photo deleted during its upload is uploaded first and then deleted by
						// id, so it never reaches subscribers. It stays in mUploadedPhotoList
						// until that delete completes.
						if (mPhotosToRemove.contains(photo)) {
							schedulePhotoDeleting(photo);
						} else {
							mPhotoUploadingSubject.onNext(photo);
						}

					}

					@Override
					public void onError(Throwable e) {
						Log.e(TAG, "Photo upload failed", e);
						// Rx does not call onCompleted after onError, so it is called here to keep
						// the queue moving. The failed photo is logged, skipped and never added to
						// the uploaded list.
						onCompleted();
					}

					@Override
					public void onCompleted() {
						// The callback fires whenever the queue is empty, including after a cancel
						// or a failed last photo. The flag is cleared first so that a later
						// upload(List) starts a fresh chain.
						if (mPhotoList.isEmpty()) {
							mUploadingInProgress = false;
							if (allImagesUploadedCallback != null) {
								allImagesUploadedCallback.allImagesUploaded();
							}
						}

						if (mCanceled) {
							Log.d(TAG, "Requests canceled");
							deleteUploadedPhotos();
						} else if (mPhotoList.size() > 0) {
							upload(mPhotoList.remove(0));
						}
					}
				});
	}

	private void deleteUploadedPhotos() {
		for (DevicePhoto photo : mUploadedPhotoList) {
			schedulePhotoDeleting(photo);
		}
	}

	private PublishSubject<Integer> createProgressSubject(final DevicePhoto photo) {
		PublishSubject<Integer> subject = PublishSubject.create();
		// Progress passes through distinct and then a one-second debounce, so only a value
		// followed by a second with no new value reaches the main thread. A fast, steadily rising
		// upload may emit little until it pauses or ends.
		subject
				.onBackpressureBuffer()
				.distinct()
				.debounce(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new EmptySubscriber<Integer>() {
					@Override
					public void onNext(Integer progress) {
						photo.setProgress(progress);
						allPhotoProgressSubject.onNext(getAllProgress(photo));
						mProgressSubject.onNext(photo);
					}
				});
		return subject;
	}

	public interface OnAllImagesUploadedCallback {
		void allImagesUploaded();
	}
}
