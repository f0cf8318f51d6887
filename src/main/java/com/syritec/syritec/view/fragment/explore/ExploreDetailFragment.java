/*
 * Shows one restaurant taken from a RandomExploreImage in the arguments. The screen has a pager of
 * large pictures kept in step with a horizontal thumbnail strip, contact and hours fields, and a
 * map with a marker. providePresenter builds the presenter from the same image, and the presenter
 * delivers pictures to showRestaurantsPicture, which gives one list to both adapters. A thumbnail
 * tap moves the pager, and a page change scrolls the strip to match. The map child fragment is
 * added in onResume and removed in onPause, so a new one is built each time the screen returns.
 */
package com.syritec.syritec.view.fragment.explore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.explore.ExploreDetailsPresenter;
import com.syritec.syritec.presenter.view.explore.ExploreDetailsView;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.util.PeriodHelper;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.explore.ImagePageAdapter;
import com.syritec.syritec.view.adapter.explore.PictureSmallRecyclerImageAdapter;
import com.syritec.syritec.view.fragment.ScrollMapFragment;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class ExploreDetailFragment extends BaseFragment<ExploreDetailsPresenter, ExploreDetailsView> implements ExploreDetailsView, PictureSmallRecyclerImageAdapter.OnImageClickListener, OnMapReadyCallback, ImagePageAdapter.OnPictureClickListener {

    private static final String TAG = ExploreDetailFragment.class.getSimpleName();

    /**
     * newInstance stores the image under this key, and onViewCreated and providePresenter read it
     * back without a null check, so the fragment is meant to be created through newInstance.
     */
    private static final String EXPLORE_IMAGE_KEY = "com.syritec.syritec.view.fragment.explore.explore_detail_fragment.explore_image_key";

    private ImagePageAdapter pageAdapter;
    private PictureSmallRecyclerImageAdapter imagesAdapter;
    private LinearLayoutManager layoutManager;
    private RandomExploreImage exploreImage;

    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.vpImages)
    ViewPager viewPager;
    @BindView(R.id.tvWebSite)
    WorkSansTextView tvWebSite;
    @BindView(R.id.tvDistance)
    WorkSansTextView tvDistance;
    @BindView(R.id.tvPhoneNumber)
    WorkSansTextView tvPhoneNumber;
    @BindView(R.id.tvWorkHours)
    WorkSansTextView tvWorkHours;
    @BindView(R.id.tvLocation)
    WorkSansTextView tvLocation;
    @BindView(R.id.tvRestaurantName)
    WorkSansTextView tvRestaurantName;
    @BindView(R.id.rbRatingPositive)
    CustomRatingBar positiveRate;
    @BindView(R.id.rbRatingNegative)
    CustomRatingBar negativeRate;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Map child fragment; setUpMapIfNeeded either finds it or creates it.
     */
    private SupportMapFragment fragment;

    /**
     * Copy of the reenter extras; only the pager position is read from it.
     */
    private Bundle mTmpReenterState;

    public static ExploreDetailFragment newInstance(RandomExploreImage image) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXPLORE_IMAGE_KEY, image);
        ExploreDetailFragment fragment = new ExploreDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();

        exploreImage = (RandomExploreImage) getArguments().getSerializable(EXPLORE_IMAGE_KEY);

        pageAdapter = new ImagePageAdapter(getActivity());
        pageAdapter.setListener(this);
        imagesAdapter = new PictureSmallRecyclerImageAdapter(this);
        // Horizontal layout manager, shared with the endless scroll listener below.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvImages.setLayoutManager(layoutManager);
        rvImages.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.white)
                .build());

        rvImages.setAdapter(imagesAdapter);
        // Near the end of the strip this asks for more pictures of the same restaurant; page and
        // totalItemsCount are ignored, so the paging state lives in the presenter.
        rvImages.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getRestaurantPictures(exploreImage.getRestaurant().getId());
            }
        });
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both adapters hold the same list, so the page index is also the matching
                // thumbnail index.
                rvImages.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //show first image first time
        getPresenter().setFirstItem(exploreImage);
        // The text fields below are filled straight from the argument data, without waiting for
        // this request.
        getPresenter().getRestaurantPictures(exploreImage.getRestaurant().getId());
        showRestaurantInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is set up on each resume because onPause removes it.
        setUpMapIfNeeded();
    }

    @Override
    public void onReenter(Intent data) {
        // Does nothing when there is no data or when the fragment is not added.
        if (data != null && isAdded()) {
            ModelList<Picture> pictureList = (ModelList) data.getSerializableExtra("RESTAURANT_PICTURES_KEY");
            // The picture list returned by the screen that was opened replaces the presenter's
            // list.
            getPresenter().setModelList(pictureList);

            mTmpReenterState = new Bundle(data.getExtras());
            // getInt returns 0 when the key is absent, so the pager falls back to its first page.
            int position = mTmpReenterState.getInt("photo_resulting_position_key");
            viewPager.setCurrentItem(position);
        }
    }

    private void setUpMapIfNeeded() {
        fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (fragment == null) {
            fragment = new ScrollMapFragment();
            // The commit runs synchronously so the fragment is attached before the listener is set
            // and getMapAsync is called below.
            getChildFragmentManager().beginTransaction().replace(R.id.map, fragment).commitNowAllowingStateLoss();
        }
        ((ScrollMapFragment) fragment).setListener(new ScrollMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                // Touching the map stops the outer ScrollView from intercepting the gesture, so
                // drags pan the map instead of scrolling the page.
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
        // onMapReady runs once this fragment's map is available; each resume registers it again on
        // the new fragment.
        fragment.getMapAsync(this);
    }

    @Override
    public void onPause() {
        SupportMapFragment fm = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (fm != null) {
            // Removing the fragment here means the next onResume always finds nothing under
            // R.id.map and builds a new map.
            getChildFragmentManager().beginTransaction().remove(fm).commitNowAllowingStateLoss();
        }
        super.onPause();
    }

    private void showRestaurantInfo() {
        final Restaurant rest = exploreImage.getRestaurant();
        tvRestaurantName.setText(exploreImage.getRestaurant().getName());
        if (rest.getDistance() != null) {
            // The distance is scaled by 1000 before formatting; for example, 1.5 becomes 1500.0.
            String distanceLabel = LocationUtils.getLocalDistanceExplore(exploreImage.getRestaurant().getDistance().doubleValue() * 1000);
            tvDistance.setText(distanceLabel);
        }

        // Each block below makes its view visible only when the field is present; otherwise the
        // view keeps the visibility it has in the layout.
        if (rest.getPhone() != null) {
            tvPhoneNumber.setVisibility(View.VISIBLE);
            tvPhoneNumber.setText(rest.getPhone());
            tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", rest.getPhone(), null));
                    startActivity(intent);
                }
            });
        }
        if (rest.getWebsite() != null) {
            tvWebSite.setVisibility(View.VISIBLE);
            tvWebSite.setText(rest.getWebsite());
            tvWebSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String location = rest.getWebsite();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(location));
                    startActivity(intent);
                }
            });
        }
        // An empty period list also leaves the hours hidden.
        if (rest.getPeriods() != null && !rest.getPeriods().isEmpty()) {
            tvWorkHours.setVisibility(View.VISIBLE);
            // The label is the "today" string followed by PeriodHelper's text for today's period.
            tvWorkHours.setText(getString(R.string.today).concat(PeriodHelper.getTodayPeriod(rest.getPeriods())));
            tvWorkHours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantWorkingHoursOpened", rest.getId());
                    FragmentNavigator.navigateToRestaurantWorhHours(ExploreDetailFragment.this, rest);
                }
            });
        }

        if (rest.getAddress() != null) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(rest.getAddress());
        }
    }


    @Override
    public void showRestaurantsPicture(List<Picture> pictures) {
        // Both adapters get one list so that pages and thumbnail positions line up.
        pageAdapter.setData(pictures);
        imagesAdapter.setData(pictures);
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.explore_details_title);
        ImageView rightActionIcon = ((BaseActivity) getActivity()).getRightToolbarActionIcon();
        rightActionIcon.setVisibility(View.VISIBLE);
        // The right icon opens the wish list, and the right text action is hidden.
        rightActionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateToWishList(ExploreDetailFragment.this);
            }
        });
        rightActionIcon.setImageResource(R.drawable.items);
        ((BaseActivity) getActivity()).getRightToolbarActionText().setVisibility(View.GONE);
    }


    @Override
    public void showProgress(boolean isShow) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore_card_details;
    }

    @Override
    public ExploreDetailsPresenter providePresenter() {
        // The image is read here as well because this method builds the presenter from its id and
        // seeds it with the same first item that onViewCreated sets.
        exploreImage = (RandomExploreImage) getArguments().getSerializable(EXPLORE_IMAGE_KEY);
        ExploreDetailsPresenter presenter = new ExploreDetailsPresenter(exploreImage.getId(), (BasePresenterActivity) getActivity());
        presenter.setFirstItem(exploreImage);
        return presenter;
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

    @Override
    public void onImageClick(int pageNumber, Picture picture) {
        // When the position changes, this fires onPageSelected, which scrolls the strip to the
        // same index.
        viewPager.setCurrentItem(pageNumber, true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The coordinates go through floatValue, so they are rounded to float precision before
        // LatLng widens them back to double.
        final LatLng location = new LatLng(exploreImage.getRestaurant().getLatitude().floatValue(), exploreImage.getRestaurant().getLongitude().floatValue());
        googleMap.addMarker(new MarkerOptions().position(location));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Builds a geo URI of the form geo:lat,lng?q=Name@lat,lng, with the restaurant
                // name URL-encoded.
                Uri gmmIntentUri = Uri.parse("geo:" + String.valueOf(location.latitude) + "," + String.valueOf(location.longitude) + "?q=" + Uri.encode(exploreImage.getRestaurant().getName()) + "@" + String.valueOf(location.latitude) + "," + String.valueOf(location.longitude));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // The Maps app is started only if an activity resolves for the intent; otherwise
                // the tap opens nothing.
                if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                // Returning false keeps the default marker handling in addition to the launch.
                return false;
            }
        });
    }

    @Override
    public void onPhotoClick(int position, Picture model, ImageView imageView) {
        // Tapping a large photo acts like pressing back.
        getActivity().onBackPressed();
    }

    @Override
    public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }
}
