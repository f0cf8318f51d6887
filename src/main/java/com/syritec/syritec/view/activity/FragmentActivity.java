/*
 * Hosts one root fragment, chosen by the int extra SCREEN_NAME_KEY on the launching intent. Each
 * screen reads its arguments from the PARAM_* extras. On recreation the root fragment already
 * committed under ROOT_FRAGMENT_TAG is reused instead of being built again. Reenter transitions go
 * to the top back-stack fragment when one exists, otherwise to the root fragment while it is
 * visible.
 */
package com.syritec.syritec.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.fragment.OtherMainProfileFragment;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.calendar.CalendarFragment;
import com.syritec.syritec.view.fragment.comment.PhotoCommentsFragment;
import com.syritec.syritec.view.fragment.comment.PostCommentsFragment;
import com.syritec.syritec.view.fragment.cuisine.SelectCuisineFragment;
import com.syritec.syritec.view.fragment.feed.PostDetailFragment;
import com.syritec.syritec.view.fragment.restuarant.RestaurantDetailFragment;
import com.syritec.syritec.view.fragment.vote.CoolVoteFragment;
import com.syritec.syritec.view.fragment.vote.PhotoCoolVoteFragment;
import com.syritec.syritec.view.fragment.vote.PhotoSyritecVoteFragment;
import com.syritec.syritec.view.fragment.vote.SyritecVoteFragment;

public class FragmentActivity extends LocationActivity {

    /**
     * Screen codes for SCREEN_NAME_KEY. onCreate falls back to RESTAURANT_DETAILS when the extra
     * is absent.
     */
    public static final int RESTAURANT_DETAILS = 0;
    public static final int OTHER_PROFILE = 1;
    public static final int POST_DETAILS = 2;
    public static final int POST_COMMENTS = 3;
    public static final int POST_SYRITEC_LIST = 4;
    public static final int POST_COOL_LIST = 5;

    public static final int PHOTO_COMMENTS = 6;
    public static final int PHOTO_SYRITEC_LIST = 7;
    public static final int PHOTO_COOL_LIST = 8;
    public static final int SELECT_CUISINE = 9;
    public static final int CALENDAR = 10;

    /**
     * Which key a screen reads depends on the screen. PARAM_KEY carries the Restaurant, User, Post
     * or post id. PARAM_2_KEY carries the post-details flag. PARAM_3_KEY carries photo ids.
     * PARAM_4_KEY carries a feed id string.
     */
    public static final String SCREEN_NAME_KEY = "SCREEN_NAME_KEY";
    public static final String PARAM_KEY = "PARAM_KEY";
    public static final String PARAM_2_KEY = "PARAM_2_KEY";
    public static final String PARAM_3_KEY = "PARAM_3_KEY";
    public static final String PARAM_4_KEY = "PARAM_4_KEY";

    /**
     * The root fragment is committed under this tag so it can be found again after the activity is
     * recreated.
     */
    private static final String ROOT_FRAGMENT_TAG = "ROOT_FRAGMENT_TAG";

    /**
     * The root fragment built or restored in onCreate. onActivityReenter falls back to it.
     */
    private BaseFragment mFragment;

    /**
     * Method to override in child to supply proper layout.
     *
     * @return int - id of layout resource.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = null;
        // After recreation the fragment manager has already restored the committed fragment.
        // Finding it by tag and returning early avoids stacking a second copy in the container.
        if (savedInstanceState != null) {
            mFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(ROOT_FRAGMENT_TAG);
            if (mFragment != null) {
                return;
            }
        }
        // A missing extra yields 0, which opens restaurant details.
        int fragmentKey = getIntent().getIntExtra(SCREEN_NAME_KEY, RESTAURANT_DETAILS);
        switch (fragmentKey) {
            case RESTAURANT_DETAILS:
                mFragment = RestaurantDetailFragment.newInstance((Restaurant) getIntent().getSerializableExtra(PARAM_KEY));
                break;
            case OTHER_PROFILE:
                mFragment = OtherMainProfileFragment.newInstance((User) getIntent().getSerializableExtra(PARAM_KEY));
                break;
            case POST_DETAILS:
                // When a feed id is present it wins, and the Post extra and the boolean flag are
                // not read.
                String feedId = getIntent().getStringExtra(PARAM_4_KEY);
                if (feedId != null) {
                    mFragment = PostDetailFragment.newInstance(feedId);
                } else {
                    mFragment = PostDetailFragment.newInstance((Post) getIntent().getSerializableExtra(PARAM_KEY), getIntent().getBooleanExtra(PARAM_2_KEY, false));
                }
                break;
            case POST_COMMENTS:
                // A missing id is read as 0.
                mFragment = PostCommentsFragment.newInstance(getIntent().getLongExtra(PARAM_KEY, 0));
                break;
            case POST_SYRITEC_LIST:
                mFragment = SyritecVoteFragment.newInstance(getIntent().getLongExtra(PARAM_KEY, 0));
                break;
            case POST_COOL_LIST:
                mFragment = CoolVoteFragment.newInstance(getIntent().getLongExtra(PARAM_KEY, 0));
                break;
            case PHOTO_COMMENTS:
                // The photo screens read their id from PARAM_3_KEY, not PARAM_KEY.
                mFragment = PhotoCommentsFragment.newInstance(getIntent().getLongExtra(PARAM_3_KEY, 0));
                break;
            case PHOTO_SYRITEC_LIST:
                mFragment = PhotoSyritecVoteFragment.newInstance(getIntent().getLongExtra(PARAM_3_KEY, 0));
                break;
            case PHOTO_COOL_LIST:
                mFragment = PhotoCoolVoteFragment.newInstance(getIntent().getLongExtra(PARAM_3_KEY, 0));
                break;
            case SELECT_CUISINE:
                mFragment = new SelectCuisineFragment();
                break;
            case CALENDAR:
                mFragment = CalendarFragment.newInstance(false);
                break;
        }
        // replace clears anything already in flFragmentContainer and tags the new root for the
        // lookup above.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flFragmentContainer, mFragment, ROOT_FRAGMENT_TAG)
                .commit();
    }

    /**
     * This host shows no progress indicator of its own.
     */
    @Override
    public void showProgress(boolean state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Prefers the fragment on top of the back stack and casts it to BaseFragment. When the
        // back stack is empty, the root gets the data only while it is visible.
        if (getCurrentFragment() != null) {
            ((BaseFragment) getCurrentFragment()).onReenter(data);
        } else if (mFragment != null && mFragment.isVisible()) {
            mFragment.onReenter(data);
        }
    }

    @Override
    protected Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        } else {
            return null;
        }
    }
}
