/*
 * Builds a restaurant detail screen from either a full Restaurant or a FavoritePlace passed in the
 * arguments. The screen shows a photo pager with a thumbnail strip, a comments preview, a visitors
 * list, a favorite toggle, contact details, working hours and a map. The presenter is created from
 * the restaurant id in providePresenter. Loaded data comes back through the RestaurantView
 * callbacks (showRestaurant, showPicture, showComments, showRestaurantVisitors), which refill the
 * widgets. The restaurant and place fields are shared by the click handlers, the map callback and
 * the toolbar, and each reads restaurant first and falls back to place. The map child fragment is
 * attached in onResume and removed again in onPause, so it is rebuilt on every resume.
 */
package com.syritec.syritec.view.fragment.restuarant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.restaurant.RestaurantPresenter;
import com.syritec.syritec.presenter.view.restaurant.RestaurantView;
import com.syritec.syritec.util.PeriodHelper;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.gallery.RestaurantFullGalleryActivity;
import com.syritec.syritec.view.activity.gallery.RestaurantGalleryActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.explore.PictureSmallRecyclerImageAdapter;
import com.syritec.syritec.view.adapter.feed.PostDetailCommentsAdapter;
import com.syritec.syritec.view.adapter.restaurant.RestaurantImagePageAdapter;
import com.syritec.syritec.view.adapter.restaurant.RestaurantVisitorsAdapter;
import com.syritec.syritec.view.fragment.ScrollMapFragment;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.MenuPopHelper;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the swipe-refresh handler, the map-ready callback and the visitor
 * click listener, so all of these callbacks land on the same instance and share its fields.
 */
public class RestaurantDetailFragment
        extends
        BaseFragment<RestaurantPresenter, RestaurantView>
        implements
        RestaurantView,
        SwipeRefreshLayout.OnRefreshListener,
        OnMapReadyCallback,
        RestaurantVisitorsAdapter.OnVisitorClickListener {
    /**
     * Argument key under which newInstance(Restaurant) stores the whole restaurant; onViewCreated
     * and providePresenter both read it back.
     */
    private static final String RESTAURANT_KEY = "com.syritec.syritec.view.fragment.restuarant.restaurantdetailfragment.restaurant_key";
    /**
     * Despite the name, this key holds a serialized FavoritePlace, not a bare id.
     */
    private static final String RESTAURANT_ID_KEY = "com.syritec.syritec.view.fragment.restuarant.restaurantdetailfragment.restaurant__id_key";
    /**
     * The view fields below are injected from R.layout.fragment_restaurant_detail and are only
     * touched from onViewCreated onward.
     */
    @BindView(R.id.flPhotoContainer)
    FrameLayout flPhotoContainer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvAddComment)
    WorkSansTextView tvAddComments;
    @BindView(R.id.tvAllComments)
    WorkSansTextView tvAllComments;
    @BindView(R.id.tvCommentsCount)
    WorkSansTextView tvCommentsCount;
    @BindView(R.id.tvCuisine)
    WorkSansTextView tvCuisine;
    @BindView(R.id.ivCommentBtn)
    ImageView ivCommentBtn;
    @BindView(R.id.tvPhotosCount)
    WorkSansTextView tvPhotoCounts;
    @BindView(R.id.ivFavoriteBtn)
    ImageView ivFavoriteBtn;
    @BindView(R.id.tvWorkHours)
    WorkSansTextView tvWorkHours;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vpImages)
    ViewPager viewPager;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.tvCoolCount)
    WorkSansTextView tvCoolCount;
    @BindView(R.id.tvSyritecCount)
    WorkSansTextView tvSyritecCount;
    @BindView(R.id.tvWebSite)
    WorkSansTextView tvWebSite;
    @BindView(R.id.tvPhoneNumber)
    WorkSansTextView tvPhoneNumber;
    @BindView(R.id.tvLocation)
    WorkSansTextView tvLocation;
    @BindView(R.id.rvPeoplesKnow)
    RecyclerView rvPeoplesKnow;
    @BindView(R.id.tvVisitorsTitle)
    TextView tvVisitorsTitle;
    /**
     * The current map child fragment, looked up again or recreated on each onResume.
     */
    private SupportMapFragment fragment;
    private RestaurantImagePageAdapter pageAdapter;
    private PictureSmallRecyclerImageAdapter imagesAdapter;
    /**
     * Horizontal manager for the visitors row; the endless scroll listener needs this same
     * instance to detect when the end is near.
     */
    LinearLayoutManager visitorsLayoutManager;
    private List<Picture> data = new ArrayList<>();
    private PostDetailCommentsAdapter commentsAdapter;
    private RestaurantVisitorsAdapter visitorsAdapter;
    /**
     * Set from arguments in onViewCreated and providePresenter, and replaced by every
     * showRestaurant call; null when the screen was opened from a FavoritePlace and nothing has
     * loaded yet.
     */
    private Restaurant restaurant;
    /**
     * Non-null only when the screen was opened from a favorite; it supplies the name, id and
     * coordinates until a Restaurant arrives.
     */
    private FavoritePlace place;
    /**
     * Layout manager of the thumbnail strip, shared with its endless scroll listener.
     */
    private LinearLayoutManager layoutManager;

    /**
     * With the full object available, onViewCreated can render the details at once without waiting
     * for a load.
     */
    public static RestaurantDetailFragment newInstance(Restaurant restaurant) {
        Bundle args = new Bundle();
        args.putSerializable(RESTAURANT_KEY, restaurant);
        RestaurantDetailFragment fragment = new RestaurantDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only partial data is known here, so setupRestaurantInfo is not run until showRestaurant
     * delivers a Restaurant.
     */
    public static RestaurantDetailFragment newInstance(FavoritePlace fv) {
        Bundle args = new Bundle();
        args.putSerializable(RESTAURANT_ID_KEY, fv);
        RestaurantDetailFragment fragment = new RestaurantDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read again here even though providePresenter also reads them, so the
        // fields are set whichever of the two runs first.
        restaurant = (Restaurant) getArguments().getSerializable(RESTAURANT_KEY);
        place = (FavoritePlace) getArguments().getSerializable(RESTAURANT_ID_KEY);
        updateToolbar();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Must run before any showPicture call, because it creates the imagesAdapter and
        // pageAdapter that showPicture fills.
        setupPaginatedData();
        // A passed Restaurant is rendered immediately; a FavoritePlace only logs the event, and
        // its details wait for showRestaurant.
        if (restaurant != null) {
            FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantCalled", restaurant.getId());
            setupRestaurantInfo(restaurant);
        } else if (place != null) {
            FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantCalled", place.getId());
        }
        commentsAdapter = new PostDetailCommentsAdapter();
        // A row click and the comment click inside the user-name listener both open the same popup
        // menu for that comment.
        commentsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Comment>() {
            @Override
            public void onItemClick(int itemPosition, Comment item, View view) {
                showPopupMenuComment(item, view);
            }
        });
        commentsAdapter.setUserNameClickListener(new PostDetailCommentsAdapter.OnUserNameClickListener() {
            @Override
            public void onUserClick(User user) {
                FragmentNavigator.navigateToOtherUserScreen(RestaurantDetailFragment.this, user);
            }

            @Override
            public void onCommentClick(Comment item, View view) {
                showPopupMenuComment(item, view);
            }
        });
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        // At most five comments are ever shown (see showComments), so a fixed size and a cache of
        // five keep every row bound.
        rvComments.setHasFixedSize(true);
        rvComments.setItemViewCacheSize(5);
        rvComments.setAdapter(commentsAdapter);
        visitorsAdapter = new RestaurantVisitorsAdapter(this);
        visitorsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPeoplesKnow.setLayoutManager(visitorsLayoutManager);
        rvPeoplesKnow.setAdapter(visitorsAdapter);
        // The page and count passed to onLoadMore are ignored; each trigger simply asks the
        // presenter for more visitors.
        rvPeoplesKnow.addOnScrollListener(new EndlessRecyclerViewScrollListener(visitorsLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getRestaurantVisitor();
            }
        });
    }


    /**
     * Runs on returning from RestaurantGalleryActivity. It restores the picture list the gallery
     * may have extended and moves the pager to the picture the user last viewed there.
     */
    @Override
    public void onReenter(Intent data) {
        // Nothing to restore without a result, and the views can't be touched once the fragment is
        // detached.
        if (data == null || !isAdded())
            return;
        // Uses the same extra key that showGallery writes, so the presenter's list is swapped for
        // the gallery's copy before it is redrawn.
        getPresenter().setModelList((ModelList) data.getSerializableExtra("RESTAURANT_PICTURES_KEY"));
        showPicture(getPresenter().getModelList().getData());
        int newPosition;
        Bundle tmpReenterState = new Bundle(data.getExtras());
        // Asks for a new layout before the page jump.
        viewPager.requestLayout();
        //Scroll only if the params changed
        if (tmpReenterState.getInt("photo_starting_position_key") != tmpReenterState.getInt("photo_resulting_position_key")) {
            newPosition = tmpReenterState.getInt("photo_resulting_position_key");
            viewPager.setCurrentItem(newPosition);
        }
    }

    /**
     * Used when the restaurant has no pictures; the pager container and the thumbnail strip are
     * hidden together.
     */
    private void hidePhotoContent() {
        flPhotoContainer.setVisibility(View.GONE);
        rvImages.setVisibility(View.GONE);
    }

    /**
     * Menu items are built by MenuPopHelper from the comment. Each choice either acts on the
     * comment or navigates away, and the listener always returns false.
     */
    private void showPopupMenuComment(Comment item, View addMenuIcon) {
        PopupMenu popupMenu = MenuPopHelper.getCommentPopupMenu(item, addMenuIcon);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item2) {
                switch (item2.getItemId()) {

                    case R.id.idDelete:
                        // The delete request is sent and the row is removed from the adapter at
                        // once, without waiting for a result.
                        getPresenter().deleteComment(item.getId());
                        commentsAdapter.deleteItem(item);
                        break;

                    case R.id.idMenuReply:
                        // Uses the loaded restaurant's id when there is one, otherwise the
                        // favorite's id. One of the two must therefore be non-null when a reply is
                        // chosen.
                        FragmentNavigator.navigateToReplyUserCommentRest(RestaurantDetailFragment.this, restaurant != null ? restaurant.getId() : place.getId(), item.getUser().getId(),item.getUser().getFirstName());
                        break;

                    case R.id.idMenuReport:
                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                        intent.putExtra("com.syritec.syritec.view.activity.report.comment_id_key", item.getId());
                        getActivity().startActivity(intent);
                        break;

                    case R.id.idMenuUser:
                        FragmentNavigator.navigateToOtherUserScreen(RestaurantDetailFragment.this, item.getUser());
                        break;

                    // Opens the profile of the user mentioned in the comment rather than its
                    // author.
                    case R.id.idMenuUserMention:
                        FragmentNavigator.navigateToOtherUserScreen(RestaurantDetailFragment.this, item.getMentionedUser());
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Called on every showRestaurant and after each favorite tap, so all listeners are reinstalled
     * and capture the latest restaurant. Optional fields that are null have no else branch, so
     * they keep whatever text and visibility they already had.
     */
    private void setupRestaurantInfo(final Restaurant restaurant) {
        updateToolbar();

        //Comments
        if (restaurant.getCommentCount() > 0) {
            rvComments.setVisibility(View.VISIBLE);
            tvAllComments.setVisibility(View.VISIBLE);
            tvAllComments.setText(String.format(getString(R.string.view_all_comments), restaurant.getCommentCount()));
            tvAllComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentNavigator.navigateToRestComments(RestaurantDetailFragment.this, restaurant.getId());
                }
            });
            tvCommentsCount.setVisibility(View.VISIBLE);
            tvCommentsCount.setText(String.format(getString(R.string.comments_count), restaurant.getCommentCount()));
            tvAddComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentNavigator.navigateToRestComments(RestaurantDetailFragment.this, restaurant.getId());
                }
            });
            tvAddComments.setVisibility(View.VISIBLE);
        } else {
            rvComments.setVisibility(View.GONE);
            tvAddComments.setVisibility(View.GONE);
            tvAllComments.setVisibility(View.GONE);
            tvCommentsCount.setText(R.string.add_comment);
            tvCommentsCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentNavigator.navigateToRestComments(RestaurantDetailFragment.this, restaurant.getId());
                }
            });
        }

        //Comments

        //Favorite
        if (restaurant.getFavorited()) {
            ivFavoriteBtn.setImageResource(R.drawable.star_2);
        } else
            ivFavoriteBtn.setImageResource(R.drawable.star);

        // The local flag is flipped right after the add or remove request is sent, and the section
        // is redrawn so the star image matches the new state.
        ivFavoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!restaurant.getFavorited()) {
                    getPresenter().addToFavorite(restaurant.getId());
                } else {
                    getPresenter().removeFromFavorite(restaurant.getId());
                }
                restaurant.setFavorited(!restaurant.getFavorited());
                setupRestaurantInfo(restaurant);
            }
        });
        //Favorite
        ivCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateToRestComments(RestaurantDetailFragment.this, restaurant.getId());
            }
        });

        if (restaurant.getCategory() != null)
            tvCuisine.setText(restaurant.getCategory().getName());

        // A positive picture count shows the photo area, and tapping the count opens the full
        // gallery with the presenter's current picture list.
        if (restaurant.getPictureCount() > 0) {
            flPhotoContainer.setVisibility(View.VISIBLE);
            rvImages.setVisibility(View.VISIBLE);
            //Photo count
            tvPhotoCounts.setText(String.valueOf(restaurant.getPictureCount()));
            tvPhotoCounts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RestaurantFullGalleryActivity.class);
                    intent.putExtra(RestaurantFullGalleryActivity.REST_ID_KEY, restaurant.getId());
                    intent.putExtra(RestaurantFullGalleryActivity.REST_KEY, restaurant);
                    intent.putExtra(RestaurantFullGalleryActivity.REST_PICS_KEY, getPresenter().getModelList());
                    getActivity().startActivity(intent);
                }
            });
            //Photo count
        } else {
            hidePhotoContent();
        }
        //Ratings
        tvCoolCount.setText(String.valueOf(restaurant.getSoSoCount()));
        tvSyritecCount.setText(String.valueOf(restaurant.getWowCount()));

        if (restaurant.getPhone() != null) {
            //Phone number
            tvPhoneNumber.setVisibility(View.VISIBLE);
            tvPhoneNumber.setText(restaurant.getPhone());
            tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer prefilled with the number; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", restaurant.getPhone(), null));
                    startActivity(intent);
                }
            });
            //Phone number
        }

        if (restaurant.getWebsite() != null) {
            //Website
            tvWebSite.setVisibility(View.VISIBLE);
            tvWebSite.setText(restaurant.getWebsite());
            tvWebSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before the browser is launched with the stored website
                    // string parsed as a URI.
                    FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantWebsiteOpened", restaurant.getId());
                    String url = restaurant.getWebsite();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
            //Website
        }

        // Only a non-empty period list shows the hours row; its text is the "today" string
        // followed by PeriodHelper's period for the current day.
        if (restaurant.getPeriods() != null && !restaurant.getPeriods().isEmpty()) {
            //Hours
            tvWorkHours.setVisibility(View.VISIBLE);
            tvWorkHours.setText(getString(R.string.today).concat(PeriodHelper.getTodayPeriod(restaurant.getPeriods())));
            tvWorkHours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantWorkingHoursOpened", restaurant.getId());
                    FragmentNavigator.navigateToRestaurantWorhHours(RestaurantDetailFragment.this, restaurant);
                }
            });
            //Hours
        }
        if (restaurant.getAddress() != null) {
            //Location
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(restaurant.getAddress());
            //Location
        }
    }

    /**
     * The pager and the thumbnail strip display the same picture list and stay in sync. Tapping a
     * thumbnail selects that page, selecting a page scrolls the strip to it, and tapping a page
     * opens the gallery.
     */
    private void setupPaginatedData() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        pageAdapter = new RestaurantImagePageAdapter(getActivity());
        imagesAdapter = new PictureSmallRecyclerImageAdapter(new PictureSmallRecyclerImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position, Picture item) {
                viewPager.setCurrentItem(position, true);
            }
        });

        pageAdapter.setListener(new RestaurantImagePageAdapter.OnPictureClickListener() {
            @Override
            public void onPictureClick(int position, Picture item, ImageView view) {
                showGallery(view, position);
            }
        });

        rvImages.setLayoutManager(layoutManager);
        rvImages.setAdapter(imagesAdapter);
        rvImages.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.white)
                        .build());

        // Each time the strip nears its end, pictures are requested with false, whereas onRefresh
        // passes true.
        rvImages.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (restaurant != null) {
                    getPresenter().getRestaurantPictures(false);
                } else {
                    getPresenter().getRestaurantPictures(false);
                }
            }
        });

        viewPager.setAdapter(pageAdapter);
        // Disabling swipe refresh during a touch stops vertical refresh from taking over a
        // horizontal page drag.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeRefreshLayout.setEnabled(false);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //Enable the Swipe Refresh Layout again once we're not touching the view pager.
                    swipeRefreshLayout.setEnabled(true);
                }
                // Always return false as we don't want to consume the touch event.
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected thumbnail on screen as the pager moves.
                rvImages.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The position and the picture list handed to the gallery come back through onReenter under
     * the same keys.
     */
    private void showGallery(View image, int position) {
        Intent intent = new Intent(getContext(), RestaurantGalleryActivity.class);
        intent.putExtra("photo_starting_position_key", position);
        intent.putExtra("RESTAURANT_KEY", restaurant);
        intent.putExtra("RESTAURANT_PICTURES_KEY", getPresenter().getModelList());
        requireActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is set up again on every resume because onPause removes it.
        setUpMapIfNeeded();
        FlurryManager.TrackUptimeEvent.trackEvent("RestaurantUptime");
    }

    /**
     * Reuses a map fragment already registered under R.id.map, or else installs a new
     * ScrollMapFragment. commitNowAllowingStateLoss runs the transaction at once, so the fragment
     * exists before getMapAsync is called. The listener stops the scroll view from intercepting
     * touches so the map can be panned.
     */
    private void setUpMapIfNeeded() {
        fragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (fragment == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map, fragment = new ScrollMapFragment())
                    .commitNowAllowingStateLoss();
        }
        ((ScrollMapFragment) fragment).setListener(() -> scrollView.requestDisallowInterceptTouchEvent(true));
        fragment.getMapAsync(this);
    }

    @Override
    public void onPause() {
        // Ends the uptime timer started in onResume.
        FlurryManager.TrackUptimeEvent.stopTrackEvent("RestaurantUptime");
        // Removing the map here pairs with its re-creation in setUpMapIfNeeded on the next resume.
        SupportMapFragment f = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (f != null)
            getChildFragmentManager().beginTransaction().remove(f).commitNowAllowingStateLoss();
        super.onPause();
    }

    /**
     * Reloads pictures, details and the latest comments; the spinner is stopped when the presenter
     * calls showProgress(false).
     */
    @Override
    public void onRefresh() {
        if (restaurant != null) {
            getPresenter().getRestaurantPictures(true);
            getPresenter().getRestaurant();
            getPresenter().getRestaurantLatestComment();
        } else {
            getPresenter().getRestaurantPictures(true);
            getPresenter().getRestaurant();
            getPresenter().getRestaurantLatestComment();
        }
    }

    @Override
    public void showRestaurant(Restaurant restaurant) {
        // Replacing the field lets the click handlers, the toolbar and the map marker read the
        // fresh data.
        this.restaurant = restaurant;
        setupRestaurantInfo(restaurant);
    }

    /**
     * Both adapters get the same list, so thumbnail position N and pager page N always refer to
     * the same picture.
     */
    @Override
    public void showPicture(List<Picture> items) {
        this.data = items;
        imagesAdapter.setData(items);
        pageAdapter.setData(items);
    }

    @Override
    public void showRestaurantVisitors(List<User> users) {
        // An empty list hides both the title and the row; the adapter still receives the list.
        if (users.isEmpty()) {
            tvVisitorsTitle.setVisibility(View.GONE);
            rvPeoplesKnow.setVisibility(View.GONE);
        } else {
            tvVisitorsTitle.setVisibility(View.VISIBLE);
            rvPeoplesKnow.setVisibility(View.VISIBLE);
        }
        visitorsAdapter.setData(users);
    }

    @Override
    public void updateInfo() {
        getPresenter().getRestaurant();
    }

    /**
     * At most the first five comments are shown; for example, 8 items become subList(0, 5). An
     * empty list leaves the adapter unchanged, so earlier comments stay visible.
     */
    @Override
    public void showComments(List<Comment> items) {
        if (!items.isEmpty()) {
            if (items.size() > 5) {
                commentsAdapter.setData(items.subList(0, 5));
            } else {
                commentsAdapter.setData(items.subList(0, items.size()));
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Only the stop signal is handled; the spinner appears only through the user's own swipe.
        if (show == false)
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The title comes from the loaded restaurant, otherwise from the favorite. The right toolbar
     * icon opens the favorites screen with argument 2.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        if (restaurant != null && restaurant.getName() != null) {
            ((BaseActivity) getActivity()).setToolbarTitle(restaurant.getName());
        } else if (place != null && place.getName() != null) {
            ((BaseActivity) getActivity()).setToolbarTitle(place.getName());
        }

        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setImageResource(R.drawable.wish_ic);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateToFavorite(RestaurantDetailFragment.this, 2);
            }
        });
    }

    @Override
    public RestaurantPresenter providePresenter() {
        // Arguments are read here as well, so the presenter gets the right id even if this runs
        // before onViewCreated.
        restaurant = (Restaurant) getArguments().getSerializable(RESTAURANT_KEY);
        place = (FavoritePlace) getArguments().getSerializable(RESTAURANT_ID_KEY);
        if (restaurant != null) {
            return new RestaurantPresenter(restaurant.getId(), (BasePresenterActivity) getActivity());
        } else if (place != null && place.getId() != null) {
            return new RestaurantPresenter(place.getId(), (BasePresenterActivity) getActivity());
        }
        // Falls back to id -1 when there is neither a restaurant nor a favorite with a non-null
        // id.
        return new RestaurantPresenter(-1L, (BasePresenterActivity) getActivity());
    }

    /**
     * Places a marker at the restaurant's coordinates, or the favorite's, and zooms to level 16.
     * Without either, the map is left empty.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        final LatLng location;
        if (restaurant != null) {
            location = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
        } else if (place != null) {
            location = new LatLng(place.getLatitude(), place.getLongitude());
        } else {
            location = null;
        }
        if (location != null) {
            googleMap.addMarker(new MarkerOptions().position(location));
            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // The name comes from the restaurant when loaded, otherwise from the favorite;
                    // place is non-null here whenever restaurant is null, because the location was
                    // built from one of them.
                    String name = null;
                    if (restaurant != null) {
                        name = restaurant.getName();
                        FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantMapOpened", restaurant.getId());

                    } else {
                        name = place.getName();
                        FlurryManager.TrackOneEvent.trackRestaurantEvent("RestaurantMapOpened", place.getId());
                    }
                    Uri gmmIntentUri = Uri.parse("geo:" + String.valueOf(location.latitude) +
                            "," + String.valueOf(location.longitude) + "?q=" + Uri.encode(name) + "@" + String.valueOf(location.latitude) + "," + String.valueOf(location.longitude));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // The app is launched only if the Google Maps package can handle the intent;
                    // otherwise the tap does nothing.
                    if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                    // Returning false lets the map also run its default marker behaviour.
                    return false;
                }
            });
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_detail;
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onVisitorClick(User user) {
        // A tap on a visitor opens that user's profile, the same screen reached from comment
        // author names.
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }
}
