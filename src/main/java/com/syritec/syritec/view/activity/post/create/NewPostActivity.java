/*
 * Runs the screen for writing a new post or editing an existing one. The mode depends on whether
 * the launching intent carries a Post under POST_KEY. The activity is a passive view: user actions
 * on photos, place, cuisine, date, visibility, rating, delete and send go to the presenter, which
 * calls back through the NewPostView methods to refresh widgets, show errors or close. In create
 * mode it binds CreatePostService and hands the binder to NewPostPresenter, and back navigation
 * checks that service before cancelling. Picker and editor results come back through
 * onActivityResult, and the cuisine choice arrives as a sticky EventBus event while the screen is
 * started.
 */
package com.syritec.syritec.view.activity.post.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.OnClick;

import com.tooltip.OnClickListener;
import com.tooltip.Tooltip;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.create.CreatePostItem;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.model.event.EventCuisinePick;
import com.syritec.syritec.model.event.EventOpenMeScreen;
import com.syritec.syritec.model.event.EventPostCreated;
import com.syritec.syritec.model.event.EventPostDelete;
import com.syritec.syritec.model.event.EventUpdateCalendar;
import com.syritec.syritec.model.event.EventUpdateMePosts;
import com.syritec.syritec.presenter.BasePostCreationPresenter;
import com.syritec.syritec.presenter.NewPostPresenter;
import com.syritec.syritec.presenter.UpdatePostPresenter;
import com.syritec.syritec.presenter.view.NewPostView;
import com.syritec.syritec.service.CreatePostService;
import com.syritec.syritec.util.DataWrapper;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.TipsSharePreferences;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.edit.image.EditImageActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.dialog.DatePickerDialogFragment;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.dialog.TimePickerDialogFragment;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.ChooserView;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.PhotoListView;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionForegroundSpan;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Implements the presenter's view contract and is also the listener for clicks, the photo strip,
 * the date and time pickers and both rating bars, so each callback is routed from this one object.
 */
public class NewPostActivity extends BasePresenterActivity<BasePostCreationPresenter, NewPostView> implements NewPostView,
        View.OnClickListener, PhotoListView.PhotoListListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, CustomRatingBar.IRatingBarCallbacks {
    private static final String TAG = NewPostActivity.class.getSimpleName();

    /**
     * Intent extra key for the Post being edited; its absence means create mode, and every mode
     * check in this class tests the same extra.
     */
    public static final String POST_KEY = "POST_KEY";
    /**
     * Request codes keep the three kinds of result apart in onActivityResult; each must stay
     * distinct.
     */
    public static final int REQUEST_CODE_GET_PHOTO = 1;
    public static final int REQUEST_CODE_GET_PLACE = 2;
    public static final int REQUEST_CODE_EDIT_IMAGE = 4;
    /**
     * Tag ids given to the two rating bars so the shared scoreChanged callback can tell which bar
     * fired.
     */
    private static final int RATING_BAR_POSITIVE_ID = 1;
    private static final int RATING_BAR_NEGATIVE_ID = 2;

    private MentionsEditText mDescriptionEditText;
    private PhotoListView mPhotoListView;
    private Calendar mCalendar;
    private TextView tvLocation;
    private TextView tvRestaurantName;
    private TextView mCharactersCountTextView;
    private ChooserView mPlaceChooserView;
    private ChooserView mCuisineChooserView;
    private ChooserView mDateChooserView;
    private ChooserView mVisibilityChooserView;
    private SquareProfileInfoView date;
    private ImageView ivPin ;
    private TextView tvCuisine ;
    private View restCuisineContainer ;
    /**
     * Date the presenter passed to selectDate, kept so the time picker opened after the date
     * picker starts from the same moment.
     */
    private Date mDate;
    private Intent serviceIntent;
    private ServiceConnection serviceConnection;
    private TextView mDeletePostTextView;
    private TextView displayScoreResult;
    private CustomRatingBar positiveRate;
    private CustomRatingBar negativeRate;
    private Tooltip tooltip = null;
    /**
     * Last star counts seen on the negative and positive bars. They decide whether choosing on one
     * bar must reset the other.
     */
    private int rateNegative = 0;
    private int ratePositive = 0;
    /**
     * Rating sent to the presenter: 0 when nothing is chosen, -1 for any negative choice,
     * otherwise the positive star count.
     */
    private int rate = 0;
    private String rateTitle = null;

    /**
     * Carries mention search requests from the edit text so they can be debounced before reaching
     * the presenter.
     */
    private PublishSubject<MentionsEditText.SearchRequest> mTextChangedSubject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        mTextChangedSubject = PublishSubject.create();
        // Requests arriving within 20 ms of each other collapse into the last one, and delivery
        // happens on the main thread because the presenter answers by updating views.
        mTextChangedSubject.debounce(20, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<MentionsEditText.SearchRequest>() {
                    @Override
                    public void onNext(MentionsEditText.SearchRequest searchText) {
                        getPresenter().getMentioningUsers(searchText.getRequest(), searchText.isReset());
                    }
                });
        mDescriptionEditText.setOnMentionsChangeListener(new MentionsEditText.MentionsChangeListener() {
            @Override
            public void onLoadMentions(String requestTerm, boolean reset) {
                MentionsEditText.SearchRequest searchRequest = new MentionsEditText.SearchRequest(requestTerm, reset);
                mTextChangedSubject.onNext(searchRequest);
            }
        });

        // Only create mode binds the upload service; edit mode never sets serviceConnection, which
        // is why onDestroy checks it for null.
        if (getIntent().getParcelableExtra(POST_KEY) == null) {
            serviceIntent = new Intent(this, CreatePostService.class);
            this.serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is handed to the presenter, so getBinder() stays null until the
                    // connection completes; later code checks for null before using it.
                    CreatePostService.CreatePostBinder createPostBinder = (CreatePostService.CreatePostBinder) service;
                    ((NewPostPresenter) getPresenter()).setBinder(createPostBinder);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // BIND_AUTO_CREATE starts the service if it is not already running, so uploads can
            // begin as soon as the screen opens.
            bindService(createExplicitFromImplicitIntent(this, serviceIntent), serviceConnection, BIND_AUTO_CREATE);
        }

        if (getIntent().getParcelableExtra(POST_KEY) == null) {
            // The rate flag is set in both branches, so at most one tip is ever shown. Users with
            // no posts see the date tip and users with posts see the rating tip on the first star.
            // Edit mode shows neither.
            if (tooltip == null && !TipsSharePreferences.getInstance().getRate() && !TipsSharePreferences.getInstance().isHasPosts()) {
                TipsSharePreferences.getInstance().setRate(true);
                showTooltip(R.string.tip_date_description, mDateChooserView);
            } else if (tooltip == null && !TipsSharePreferences.getInstance().getRate() && TipsSharePreferences.getInstance().isHasPosts()) {
                showTooltip(R.string.tip_rate_description, positiveRate.getChildAt(0));
                TipsSharePreferences.getInstance().setRate(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null)
            unbindService(serviceConnection);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any pending sticky EventCuisinePick at once, including one posted
        // while the cuisine screen covered this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The isRegistered check keeps unregister from being called on an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_post;
    }

    private void initViews() {
        // The title shows "create" or "edit" according to the mode, and the done button always
        // reads "post".
        findViewById(R.id.tv_album_select).setVisibility(View.GONE);
        mPhotoListView = (PhotoListView) findViewById(R.id.photo_list);
        mPhotoListView.setPhotoListListener(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (getIntent().getParcelableExtra(POST_KEY) == null)
            title.setText(R.string.create);
        else
            title.setText(R.string.edit);

        TextView done = (TextView) findViewById(R.id.tv_done);
        done.setText(R.string.post);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        mDescriptionEditText = (MentionsEditText) findViewById(R.id.et_description);
        mDescriptionEditText.addTextChangedListener(new DescriptionTextWatcher());
        mCharactersCountTextView = (TextView) findViewById(R.id.tv_character_count);
        // Starts the counter at the full allowance before any text is typed.
        updateCharactersCounter(0);

        mPlaceChooserView = (ChooserView) findViewById(R.id.chooser_location);
        mPlaceChooserView.setOnClickListener(this);

        mCuisineChooserView = (ChooserView) findViewById(R.id.chooser_cuisine);
        mCuisineChooserView.setOnClickListener(this);

        mDateChooserView = (ChooserView) findViewById(R.id.chooser_date);
        mDateChooserView.setOnClickListener(this);

        mVisibilityChooserView = (ChooserView) findViewById(R.id.chooser_visibility);
        mVisibilityChooserView.setOnClickListener(this);
        this.date = (SquareProfileInfoView) findViewById(R.id.llDate);
        this.tvRestaurantName = (TextView) findViewById(R.id.tvRestaurantName);
        this.tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvCuisine = (TextView) findViewById(R.id.tvCuisine);
        mDeletePostTextView = (TextView) findViewById(R.id.tv_delete_post);
        this.ivPin = (ImageView) findViewById(R.id.ivPin);
        this.restCuisineContainer = findViewById(R.id.cuisineCityContainer);
        displayScoreResult = (WorkSansTextView) findViewById(R.id.tv_rate_question);
        positiveRate = (CustomRatingBar) findViewById(R.id.rbRatingPositive);
        negativeRate = (CustomRatingBar) findViewById(R.id.rbRatingNegative);
        // Both bars share this activity as their callback and are told apart by the tag ids set
        // here.
        positiveRate.setOnScoreChanged(this);
        positiveRate.setRatingBarTagId(RATING_BAR_POSITIVE_ID);
        negativeRate.setOnScoreChanged(this);
        negativeRate.setRatingBarTagId(RATING_BAR_NEGATIVE_ID);
    }

    @Override
    public BasePostCreationPresenter providePresenter() {
        // The presenter type follows the mode. Create-mode code below casts getPresenter() to
        // NewPostPresenter only behind the same null check on POST_KEY.
        if (getIntent().getParcelableExtra(POST_KEY) != null) {
            return new UpdatePostPresenter(this, (Post) getIntent().getParcelableExtra(POST_KEY));
        } else {
            return new NewPostPresenter(this, (Post) getIntent().getParcelableExtra(POST_KEY));
        }
    }

    @Override
    public void onPhotoDeleted(DevicePhoto photo) {
        getPresenter().onPhotoRemoved(photo);
    }

    @Override
    public void onAddNewPhotoClicked() {
        getPresenter().onAddPhotosClicked();
    }

    @Override
    public void showErrorMessage(String error) {
    }

    @Override
    public void onPhotoClicked(View view, DevicePhoto photo) {
        getPresenter().onPhotoClicked(photo);
    }

    @Override
    public void addPhotos(List<DevicePhoto> photos) {
        mPhotoListView.addData(photos);
    }

    @Override
    public void getPhotosFromDeviceGallery() {
        startActivityForResult(new Intent(getApplicationContext(), DevicePhotoGalleryActivity.class),
                REQUEST_CODE_GET_PHOTO);
    }

    /**
     * The unchecked cast is needed because the photo list comes back wrapped in a generic
     * DataWrapper parcelable.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read. For photos, a null intent gives the presenter a null list rather
        // than skipping the call.
        if (requestCode == REQUEST_CODE_GET_PHOTO) {
            ArrayList<DevicePhoto> list = data == null ? null :((DataWrapper<ArrayList<DevicePhoto>>)data.getParcelableExtra("PHOTO_LIST")).getList();
            getPresenter().onPhotosAdded(list);
        } else if (requestCode == REQUEST_CODE_GET_PLACE) {
            if (data != null) {
                // A restaurant takes priority over a spot when both extras are present. If neither
                // is present, nothing is reported.
                Restaurant restaurant = (Restaurant) data.getSerializableExtra("RESULT_RESTAURANT_KEY");
                Spot spot = (Spot) data.getSerializableExtra("RESULT_SPOT_KEY");
                if (restaurant != null) {
                    getPresenter().onPlaceSelected(restaurant);
                } else if (spot != null) {
                    getPresenter().onPlaceSelected(spot);
                }
            }
        } else if (requestCode == REQUEST_CODE_EDIT_IMAGE) {
            if (data != null) {
                // The edited photo's list position defaults to 0 if missing. The URI extra is
                // turned into a file path before the presenter gets it.
                getPresenter().onPhotoEdited(data.getIntExtra("IMAGE_POSITION_KEY", 0),
                        ((Uri) data.getParcelableExtra("IMAGE_URI_KEY")).getPath(),
                        data.getStringExtra("IMAGE_CAPTION_KEY"));
            }
        }
    }

    @Override
    public void updatePhoto(DevicePhoto photo) {
        mPhotoListView.updateItem(photo);
    }

    @Override
    public void updateViews() {
        mPhotoListView.updateItems();
    }

    @Override
    public void getLocation(Location location) {
        Log.d(TAG, "photo location : " + location);
        Intent locationIntent = new Intent(getApplicationContext(), SelectPlaceActivity.class);
        locationIntent.putExtra("photo_location_key", location);
        startActivityForResult(locationIntent, REQUEST_CODE_GET_PLACE);
    }

    @Override
    public void updatePlaceChooser(String locationText) {
        // An empty location text leaves the chooser as it was. A non-empty one also reveals the
        // cuisine chooser, since cuisine follows a chosen place.
        if (!TextUtils.isEmpty(locationText)) {
            mPlaceChooserView.setChosenValue(locationText);
            mCuisineChooserView.setVisibility(View.VISIBLE);
        }
        // Re-sends the current rating in edit mode so the presenter stays in step after the place
        // changes.
        updateRate();
    }

    @Override
    public void updateCuisine(String cuisine) {
        mCuisineChooserView.setChosenValue(cuisine);
    }

    @Override
    public void cancelPostCreation() {
        finish();
    }

    @Override
    public void showProgress(boolean show) {
        // Dismiss runs only if the dialog is showing, so hiding twice does nothing.
        if (show) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void updateDateChooser(Date date) {
        // Dates in the current year drop the year in the label, while older dates include it; for
        // example, a date in a previous year is formatted with getDateWithYear.
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        int yearOfPhotoTaken = dateCalendar.get(Calendar.YEAR);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (yearOfPhotoTaken == currentYear)
            mDateChooserView.setChosenValue(DateUtils.getPostCreationDate(date));
        else
            mDateChooserView.setChosenValue(DateUtils.getDateWithYear(date));
        updateRate();
    }

    @Override
    public void selectDate(Date date) {
        mDate = date;
        // Remembers the date so onDateSet can seed the time picker with the original time of day.
        DatePickerDialogFragment.create(date.getTime()).setOnDateSetListener(this).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // A fresh Calendar keeps the current hour, minute, second and millisecond. Only the date
        // fields are replaced here, and the time picker then overwrites hour and minute.
        mCalendar = Calendar.getInstance();
        mCalendar.set(year, monthOfYear, dayOfMonth);
        TimePickerDialogFragment.create(mDate.getTime()).setOnTimeSetListener(this).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooser_location:
                // Clearing the error flag when a chooser is tapped removes the highlight left by a
                // failed send.
                mPlaceChooserView.setHasError(false);
                getPresenter().onChooseLocationClicked();
                break;
            case R.id.chooser_cuisine:
                mCuisineChooserView.setHasError(false);
                getPresenter().onChooseCuisineClicked();
                break;
            case R.id.chooser_date:
                getPresenter().onChooseDateClicked();
                break;
            case R.id.chooser_visibility:
                getPresenter().onChooseVisibilityClicked();
                break;
            case R.id.tv_cancel:
                // The presenter is cancelled before onBackPressed, which in most branches cancels
                // again and clears the image cache.
                getPresenter().onCancel();
                onBackPressed();
                break;
            case R.id.tv_delete_post:
                PositiveNegativeAlertDialog.getAlertDialog(getString(R.string.delete), getString(R.string.delete_post_alert_message), getString(R.string.delete)).withOnOkClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts deletion; dismissing or the other button
                        // does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            getPresenter().onDeletePostClicked();
                    }
                })
                        .show(getSupportFragmentManager(), PositiveNegativeAlertDialog.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_done)
    public void onPostClick(View v) {
        // The presenter validates first; when it refuses, nothing is sent and the screen stays
        // open.
        if (getPresenter().canSendPost()) {
            // Mentions are taken from the edit text, and the plain text without mention markup is
            // stored on them and on the presenter before sending.
            MentionsAttributes attrs = mDescriptionEditText.getMentions();
            String content = mDescriptionEditText.getContentWithoutMentions();
            attrs.setContent(content);
            getPresenter().onDescriptionUpdated(content);
            getPresenter().onSendPost(attrs);
            if (getIntent().getParcelableExtra(POST_KEY) == null) {
                // In create mode, if the service is bound but photos are still uploading, the
                // screen is left through onBackPressed, whose create-mode branch then checks the
                // service's pending post.
                if (((NewPostPresenter) getPresenter()).getBinder() != null
                        && !((NewPostPresenter) getPresenter()).getBinder().getService().isAllPhotosUploaded()) {
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void showEmptyPhotoListError() {
        // Clearing any running animation lets the shake restart from its beginning on repeated
        // taps.
        mPhotoListView.clearAnimation();
        Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        mPhotoListView.startAnimation(shakeAnimation);

        // The number 15 fills the placeholder in the alert message.
        AlertDialogFragment.getAlertDialog(getString(R.string.empty_images_alert_title),
                getString(R.string.empty_images_alert_message, String.valueOf(15))).show(
                getSupportFragmentManager(), "AlertDialogFragment");
    }

    @Override
    public void showEmptyPlaceError() {
        mPlaceChooserView.setHasError(true);
        AlertDialogFragment.getAlertDialog(getString(R.string.empty_location_alert_title),
                getString(R.string.empty_location_alert_message)).show(getSupportFragmentManager(), "AlertDialogFragment");
    }

    @Override
    public void selectCuisine() {
        Intent intent = new Intent(getApplicationContext(), FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.SELECT_CUISINE);
        startActivity(intent);
    }

    @Override
    public void showEmptyCuisineError() {
        mCuisineChooserView.setHasError(true);
        AlertDialogFragment.getAlertDialog(getString(R.string.empty_category_alert_title),
                getString(R.string.empty_category_alert_message)).show(
                getSupportFragmentManager(), "AlertDialogFragment");
    }

    @Override
    public void showPhotosNotUploadedError() {
        AlertDialogFragment.getAlertDialog(getString(R.string.please_wait), getString(R.string.your_images_loading)).show(
                getSupportFragmentManager(), "AlertDialogFragment");
    }

    @Override
    public void showPhotosQueueOverflowMessage() {
        AlertDialogFragment.getAlertDialog(getString(R.string.sorry), getString(R.string.max_images_message, String.valueOf(15))).show(
                getSupportFragmentManager(), "AlertDialogFragment");
    }

    @Override
    public void close(boolean isPostDeleted) {
        // Sticky events stay with EventBus, so screens that register later still receive the
        // refresh requests. The delete event is added only when the post was removed.
        EventBus.getDefault().postSticky(new EventPostCreated());
        EventBus.getDefault().postSticky(new EventUpdateCalendar());
        EventBus.getDefault().postSticky(new EventUpdateMePosts());
        if(isPostDeleted) {
            EventBus.getDefault().postSticky(new EventPostDelete());
        }
        hideKeyboard();
        finish();
        // The image cache is cleared after finish() is requested, because the activity does not
        // need the cached images once it is closing.
        ImageUtils.clearCache(getApplicationContext());
    }

    @Override
    public void openPhotoEditor(DevicePhoto photo, int position) {
        // The editor receives the photo's URI, caption and list position. The position comes back
        // in the result so onActivityResult can tell the presenter which photo changed.
        Intent intent = new Intent(getApplicationContext(), EditImageActivity.class);
        intent.putExtra("IMAGE_URI_KEY", photo.getUri());
        intent.putExtra("IMAGE_CAPTION_KEY", photo.getTitle());
        intent.putExtra("IMAGE_POSITION_KEY", position);
        intent.putExtra("IMAGE_CAPTION_KEY", photo.getTitle());
        startActivityForResult(intent, REQUEST_CODE_EDIT_IMAGE);
    }

    @Override
    public void reloadPhoto(DevicePhoto photo) {
        mPhotoListView.reloadPhoto(photo);
    }

    @Override
    public void updatePhoto(DevicePhoto oldPhoto, DevicePhoto newPhoto) {
        mPhotoListView.updateItem(oldPhoto, newPhoto);
    }

    @Override
    public void setDateChooserVisible(boolean isVisible) {
    }

    @Override
    public void setPlaceChooserVisible(boolean isVisible) {
        // GONE rather than INVISIBLE frees the chooser's space in the layout.
        mPlaceChooserView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCuisineVisible(boolean isVisible) {
        mCuisineChooserView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityChooserVisible(boolean isVisible) {
        mVisibilityChooserView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateVisibilityChooser(boolean isVisible) {
        // The text and the activated state both follow the flag, so the chooser's appearance can
        // differ between public and private.
        mVisibilityChooserView.setChosenValue(isVisible ? getString(R.string.visibility_public) : getString(R.string.visibility_private));
        mVisibilityChooserView.setActivated(isVisible);
    }

    @Override
    public void updatePostDescription(String postDescription) {
        // All mention spans are removed before new text is set, so old highlights do not carry
        // over onto new content.
        Editable editable = mDescriptionEditText.getText();
        int count = mDescriptionEditText.length();
        MentionForegroundSpan[] spans = (editable.getSpans(0, count, MentionForegroundSpan.class));
        for (MentionForegroundSpan span : spans) {
            mDescriptionEditText.getText().removeSpan(span);
        }
        // In edit mode a non-empty description is loaded from the intent's Post mention content,
        // not from the parameter, and its mentions are re-applied as spans. An empty description
        // clears the text but still re-applies the post's mentions. Create mode only strips spans.
        if (!TextUtils.isEmpty(postDescription) && getIntent().getParcelableExtra(POST_KEY) != null) {
            Post post = (Post) getIntent().getParcelableExtra(POST_KEY);
            mDescriptionEditText.setText(post.getMentionContent().getContent());
            mDescriptionEditText.addMentionsWithSpan(post.getMentionContent().getMentions());
        } else {
            if (getIntent().getParcelableExtra(POST_KEY) != null) {
                Post post = (Post) getIntent().getParcelableExtra(POST_KEY);
                mDescriptionEditText.setText("");
                mDescriptionEditText.addMentionsWithSpan(post.getMentionContent().getMentions());
            }
        }
        updateRate();
    }

    @Override
    public void setHeaderVisibility(boolean isVisible) {
        findViewById(R.id.header).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateHeaderInfo(final Post post) {
        // Edit mode only: the distance is hidden, delete becomes available, and tapping the date
        // header opens the calendar screen.
        findViewById(R.id.tvDistance).setVisibility(View.GONE);
        mDeletePostTextView.setVisibility(View.VISIBLE);
        mDeletePostTextView.setOnClickListener(this);
        this.date.setPost(post, false);
        this.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCalendar();
            }
        });
        // The stored rate maps onto the bars: 1 to 3 fills that many positive stars, 0 empties
        // both, and -1 puts one star on the negative bar. Any other value leaves the bars
        // unchanged.
        int rate = post.getRestaurantRate();
        if (rate != -1) {
            switch (rate) {
                case 3:
                    positiveRate.setScore(3);
                    break;
                case 2:
                    positiveRate.setScore(2);
                    break;
                case 1:
                    positiveRate.setScore(1);
                    break;
                case 0:
                    negativeRate.setScore(0);
                    positiveRate.setScore(0);
                    break;
            }
        } else {
            negativeRate.setScore(1);
        }
        // A restaurant post links both the place container and the name to the restaurant details
        // screen. A spot post removes those links and uses the other pin icon, and a post with
        // neither hides the name while keeping its space.
        if (post.getRestaurant() != null) {
            restCuisineContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), FragmentActivity.class);
                    intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.RESTAURANT_DETAILS);
                    intent.putExtra(FragmentActivity.PARAM_KEY, post.getRestaurant());
                    startActivity(intent);
                }
            });
            tvRestaurantName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), FragmentActivity.class);
                    intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.RESTAURANT_DETAILS);
                    intent.putExtra(FragmentActivity.PARAM_KEY, post.getRestaurant());
                    startActivity(intent);
                }
            });
            tvLocation.setText(post.getRestaurant().getCityName());
            tvRestaurantName.setVisibility(View.VISIBLE);
            tvRestaurantName.setText(post.getRestaurant().getName());
            ivPin.setImageResource(R.drawable.ic_pin_tag);
            if (post.getCategory() != null) {
                tvCuisine.setText(post.getCategory().getName());
            }

        } else {
            if (post.getSpot() != null) {
                // A spot may lack a location, in which case the city text keeps whatever it held
                // before.
                if (post.getSpot().getLocation() != null) {
                    tvLocation.setText(post.getSpot().getLocation().getCityName());
                }
                tvRestaurantName.setText(post.getSpot().getTitle());
                tvRestaurantName.setVisibility(View.VISIBLE);
                ivPin.setImageResource(R.drawable.ic_tag_revert);
                tvRestaurantName.setOnClickListener(null);
                restCuisineContainer.setOnClickListener(null);
                if (post.getCategory() != null) {
                    tvCuisine.setText(post.getCategory().getName());
                }

            } else {
                tvRestaurantName.setVisibility(View.INVISIBLE);
            }
        }
        // Sends the rating loaded into the bars to the presenter.
        updateRate();
    }

    @Override
    public void updateDraftPostDescription(CreatePostItem post) {
        // A null draft content becomes an empty string, and the draft's own mention attributes are
        // then applied as spans.
        mDescriptionEditText.setText((post.getPictures().getMentionsAttributes().getContent() == null) ? "" : post.getPictures().getMentionsAttributes().getContent());
        mDescriptionEditText.addMentionsWithSpanFromDraft(post.getPictures().getMentionsAttributes().getAttrs());
        updateRate();
    }

    @Override
    public void onBackPressed() {
        // The super call runs first, so the activity is already finishing when the cleanup choice
        // below is made.
        super.onBackPressed();
        if (getIntent().getParcelableExtra(POST_KEY) == null) {
            // With no binder yet, or no post queued in the service, the draft is cancelled and
            // cached images are dropped. The same happens when a queued post has all its photos
            // uploaded.
            if (((NewPostPresenter)getPresenter()).getBinder() == null
                    || ((NewPostPresenter)getPresenter()).getBinder().getService().getPostToSend() == null){
                getPresenter().onCancel();
                ImageUtils.clearCache(getApplicationContext());
            }else if (((NewPostPresenter) getPresenter()).getBinder().getService().getPostToSend() != null && ((NewPostPresenter) getPresenter()).getBinder().getService().isAllPhotosUploaded()) {
                getPresenter().onCancel();
                ImageUtils.clearCache(getApplicationContext());
            } else {
                // While a queued post still has uploads pending, the presenter is not cancelled
                // and the cache is kept; a sticky event instead asks for the user's own screen to
                // be opened.
                EventBus.getDefault().postSticky(new EventOpenMeScreen());
            }
        } else {
            getPresenter().onCancel();
            ImageUtils.clearCache(getApplicationContext());
        }
    }

    private void openCalendar() {
        Intent calendarIntent = new Intent(getApplicationContext(), FragmentActivity.class);
        calendarIntent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.CALENDAR);
        startActivity(calendarIntent);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
        // Seconds and milliseconds are left as they were in onDateSet. For example, choosing
        // tomorrow at 10:00 is later than now, so the current time is sent instead.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minutes);
        // a date in the future is replaced by the current time
        getPresenter().onDateSelected((mCalendar.getTimeInMillis() > new Date().getTime()) ? new Date() : new Date(mCalendar.getTimeInMillis()));
        Log.d(TAG, "onTimeSet: ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCuisinePick(EventCuisinePick event) {
        // The sticky event is removed before it is handled, so it is not delivered again on the
        // next onStart.
        EventBus.getDefault().removeStickyEvent(EventCuisinePick.class);
        getPresenter().onCuisineSelected(event.getCuisine());
    }

    private class DescriptionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts every character, mention text included, on each change.
            updateCharactersCounter(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void updateCharactersCounter(int length) {
        // Remaining characters are the limit resource minus the current length; for example, with
        // 12 characters typed it shows the limit minus 12. The value goes below zero if the text
        // is longer than the limit.
        mCharactersCountTextView.setText(String.valueOf(getResources().getInteger(R.integer.description_characters_num) - length));
    }

    @Override
    public void showMentioningUsers(List<User> result) {
        mDescriptionEditText.setUserList(result);
    }

    @Override
    public void scoreChanged(int ratingBarTagId, float score) {
        // Any rating change dismisses the tip that was pointing at the stars.
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
        // In edit mode the remembered counts are first refreshed from the bars, which may have
        // been filled by updateHeaderInfo rather than by the user. This lets the other bar be
        // reset correctly.
        if (getIntent().getParcelableExtra(POST_KEY) != null) {
            if (positiveRate.getScore() != 0) {
                ratePositive = (int) positiveRate.getScore();
            }
            if (negativeRate.getScore() != 0) {
                rateNegative = (int) negativeRate.getScore();
            }
        }

        // A non-zero score goes to the bar-specific handler before the presenter is told. A zero
        // score resets the rating to 0 and restores the question prompt.
        if ((int) score != 0) {
            switch (ratingBarTagId) {
                case RATING_BAR_POSITIVE_ID:
                    changePositiveRating(score);
                    getPresenter().onCheckedPostRate(rate);
                    break;
                case RATING_BAR_NEGATIVE_ID:
                    changeNegativeRating(score);
                    getPresenter().onCheckedPostRate(rate);
                    break;
            }
        } else {
            rate = 0;
            getPresenter().onCheckedPostRate(rate);
            displayScoreResult.setText(getString(R.string.how_was_this_meal));
        }
    }

    private void changeNegativeRating(float score) {
        rateNegative = (int) score;
        // Any negative choice counts as -1, whatever the number of stars; a positive bar that was
        // set is emptied so only one bar shows a choice.
        rate = -1;
        rateTitle = UserUtils.getRateTitle(this, rate);
        if (ratePositive != 0) {
            positiveRate.setScore(0);
        }
        if (rateTitle != null) {
            displayScoreResult.setText(rateTitle);
        }
    }

    private void changePositiveRating(float score) {
        ratePositive = (int) score;
        // The rating equals the star count; for example, 2 stars gives a rate of 2 and the title
        // for 2. The negative bar is emptied if it was set.
        rate = ratePositive;
        rateTitle = UserUtils.getRateTitle(this, ratePositive);
        if (rateNegative != 0) {
            negativeRate.setScore(0);
        }
        // A null title leaves the previous caption in place.
        if (rateTitle != null) {
            displayScoreResult.setText(rateTitle);
        }
    }

    private void showTooltip(int stringId, View view) {
        // The tooltip is kept in a field so a later rating change can dismiss it. Tapping the tip
        // itself also dismisses it.
        tooltip = new Tooltip.Builder(view)
                .setText(getString(stringId))
                .setTextStyle(0)
                .setTextColor(getResources().getColor(R.color.white))
                .setBackgroundColor(getResources().getColor(R.color.me_tab_active_text))
                .setMargin(35)
                .setTextSize(R.dimen.tips_text_size)
                .setCornerRadius(12)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(Tooltip t) {
                        if (t.isShowing()) {
                            t.dismiss();
                        }
                    }
                })
                .show();
    }

    private void updateRate() {
        // Edit mode only. A negative choice takes priority over a positive one, and if both bars
        // are empty the presenter is not called.
        if (getIntent().getParcelableExtra(POST_KEY) != null) {
            if ((int) negativeRate.getScore() != 0) {
                getPresenter().onCheckedPostRate(-1);
            } else if ((int) positiveRate.getScore() != 0) {
                getPresenter().onCheckedPostRate((int) positiveRate.getScore());
            }
        }
    }
}
