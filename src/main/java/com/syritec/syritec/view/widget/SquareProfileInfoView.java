/*
 * Shows either the publish date or the distance of a Post in one square tile. It does this by
 * stacking three inflated layouts in a FrameLayout and switching their visibility. setPost picks
 * the mode. setPostRecent then chooses between the today layout and the day/month layout, and
 * setPostNearMe fills or hides the distance texts. The TextView fields are looked up once in the
 * constructor and reused on every setPost call, so one view can be rebound to many posts.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.LocationUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Years;

public class SquareProfileInfoView extends FrameLayout {

    // *********************************************************************************************
    // Variables
    // *********************************************************************************************

    /* First information */
    private TextView tvDay;
    private TextView tvMonth;
    private TextView tvTime;
    /**
     * Root of the day/month layout; tvDay, tvMonth and tvTime live inside it.
     */
    private View date;

    /* Second information */
    private TextView tvDistance;
    private TextView tvUnit;
    private TextView tvNearTitle;
    /**
     * Root of the distance layout holding tvDistance, tvUnit and tvNearTitle.
     */
    private View distance;

    /* Second information today */
    private TextView tvTimeToday;
    /**
     * Root of the layout shown when the post counts as published today.
     */
    private View dateToday;

    // *********************************************************************************************
    // Constructor
    // *********************************************************************************************

    public SquareProfileInfoView(@NonNull Context context) {
        this(context, null);
    }


    public SquareProfileInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        /* Create inflater and inflate views */
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added, so all three layouts sit on top of each
        // other in the FrameLayout and visibility alone decides which one is seen.
        date = layoutInflater.inflate(R.layout.layout_profile_square_info_recent, this, false);
        distance = layoutInflater.inflate(R.layout.layout_profile_square_info_distance, this, false);
        dateToday = layoutInflater.inflate(R.layout.layout_profile_square_info_recent_today, this, false);
        addView(date);
        addView(distance);
        addView(dateToday);

        /* Initialize all TextViews */
        tvDay = (TextView) findViewById(R.id.tvDay);
        tvMonth = (TextView) findViewById(R.id.tvMonthName);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvDistance = (TextView) findViewById(R.id.tvDistance);
        tvTimeToday = (TextView) findViewById(R.id.tvTimeToday);
        tvUnit = (TextView) findViewById(R.id.tvUnit);
        tvNearTitle = (TextView) findViewById(R.id.tvNearTitle);
    }

    // *********************************************************************************************
    // Methods
    // *********************************************************************************************

    public void setPost(Post post, boolean isNearMe) {
        // INVISIBLE rather than GONE keeps each hidden layout measured, so the tile keeps the same
        // size whichever mode is shown.
        if (!isNearMe) {
            distance.setVisibility(View.INVISIBLE);
            setPostRecent(post);
        } else {
            distance.setVisibility(View.VISIBLE);
            date.setVisibility(View.INVISIBLE);
            dateToday.setVisibility(View.INVISIBLE);
            setPostNearMe(post);
        }
    }

    private void setPostRecent(Post post) {
        dateToday.setVisibility(View.INVISIBLE);
        date.setVisibility(View.VISIBLE);

        setBackgroundResource(R.drawable.bg_day_month);
        DateTime dateTime = new DateTime(post.getPublishedAt());
        DateTime compareTime = DateTime.now();
        int days = Days.daysBetween(dateTime, compareTime).getDays();
        int years = Years.yearsBetween(dateTime, compareTime).getYears();
        // Days counts whole 24-hour periods, so the weekday check is needed too: a post from
        // yesterday at 23:00 viewed today at 08:00 gives days 0 but a different weekday, so it
        // falls to the day/month branch.
        if (days == 0 && dateTime.dayOfWeek().get() == compareTime.dayOfWeek().get()) {
            dateToday.setVisibility(View.VISIBLE);
            date.setVisibility(View.INVISIBLE);

            tvTimeToday.setText(DateUtils.getTimeStamp(post.getPublishedAt()));

        } else if (years < 1) {
            tvDay.setText(DateUtils.getDay(post.getPublishedAt()));
            tvMonth.setText(DateUtils.getMonthOtherFeed(post.getPublishedAt()));
            tvTime.setText(DateUtils.getTimeStamp(post.getPublishedAt()));
        } else {
            tvDay.setText(DateUtils.getDay(post.getPublishedAt()));
            tvMonth.setText(DateUtils.getMonthOtherFeed(post.getPublishedAt()));
            tvTime.setText(DateUtils.getYear(post.getPublishedAt()));
        }
    }

    private void setPostNearMe(Post post) {
        tvUnit.setVisibility(View.VISIBLE);
        tvDistance.setVisibility(View.VISIBLE);
        tvNearTitle.setVisibility(View.VISIBLE);
        // Restaurant distance wins over spot distance when both exist. The value is scaled by 1000
        // before formatting, so 1.5 becomes 1500.0 for both the number helper and the unit helper.
        if (post.getRestaurant() != null && post.getRestaurant().getDistance() != null) {
            double distance = post.getRestaurant().getDistance() * 1000;
            tvDistance.setText(LocationUtils.getLocalDistanceProfile(distance));
            tvUnit.setText(LocationUtils.getLocalDistanceUnitProfile(distance));
        } else if (post.getSpot() != null && post.getSpot().getDistance() != null) {
            double distance = post.getSpot().getDistance() * 1000;
            tvDistance.setText(LocationUtils.getLocalDistanceProfile(distance));
            tvUnit.setText(LocationUtils.getLocalDistanceUnitProfile(distance));
        } else {
            // With no distance, only the three texts are hidden; the distance container itself
            // stays visible as set by setPost.
            tvUnit.setVisibility(View.INVISIBLE);
            tvDistance.setVisibility(View.INVISIBLE);
            tvNearTitle.setVisibility(View.INVISIBLE);
        }
    }
}
