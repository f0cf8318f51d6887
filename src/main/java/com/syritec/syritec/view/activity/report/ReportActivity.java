/*
 * First reporting screen for a comment or picture, offering two fixed reasons plus a free-text
 * option. Tapping harassment or offensive sets one of two mutually exclusive flags and shows Done.
 * Done sends the chosen reason's string resource to ReportPresenter as either a comment or a photo
 * report. The other option passes the same id and key to OtherReasonReportActivity, and this
 * screen finishes too if that one returns RESULT_OK.
 */
package com.syritec.syritec.view.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.presenter.report.ReportPresenter;
import com.syritec.syritec.presenter.view.report.ReportView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class ReportActivity extends BasePresenterActivity<ReportPresenter, ReportView> implements ReportView {
    @BindView(R.id.tvOffensive)
    WorkSansTextView tvOffensive;
    @BindView(R.id.tvHarassment)
    WorkSansTextView tvHarassment;
    @BindView(R.id.tvOther)
    WorkSansTextView tvOther;
    @BindView(R.id.tvRightActionText)
    WorkSansTextView tvDone;

    /**
     * At most one of these two flags is true; both start false, which is why Done begins hidden.
     */
    private boolean isHarassmentCheck = false;
    private boolean isOffensiveCheck = false;

    private Long entityId;
    private EntityType entityType;

    /**
     * OtherReasonReportActivity reads these same keys, so both screens must agree on them.
     */
    public static final String PICTURE_ID_KEY = "com.syritec.syritec.view.activity.report.picture_id_key";
    public static final String COMMENT_ID_KEY = "com.syritec.syritec.view.activity.report.comment_id_key";

    /**
     * Request code for the free-text screen, checked again in onActivityResult.
     */
    public static final int REPORT_COMMENT_REQUEST = 321;

    public enum EntityType {
        Comment, Picture
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The comment key wins when both extras are present; with neither, entityId is -1 and
        // entityType becomes Picture.
        entityId = getIntent().getLongExtra(COMMENT_ID_KEY, -1);

        if (entityId == -1) {
            entityId = getIntent().getLongExtra(PICTURE_ID_KEY, -1);
            entityType = EntityType.Picture;
        } else {
            entityType = EntityType.Comment;
        }

        setToolbarTitle("Report");
        setBackIconVisibility(true);
        getBackView().setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_close_black_24dp, getTheme()));

        tvDone.setText(R.string.done);
        tvDone.setVisibility(View.INVISIBLE);

        tvDone.setOnClickListener(entityType == EntityType.Picture ? new ReportPictureClickListener() : new ReportCommentClickListener());

        tvHarassment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a reason that is already checked does nothing, so the choice can be
                // switched but never cleared; the check icon moves to the tapped row.
                if (!isHarassmentCheck) {
                    isHarassmentCheck = true;
                    isOffensiveCheck = false;

                    tvHarassment.setCompoundDrawablesWithIntrinsicBounds(null, null, VectorDrawableCompat.create(getResources(), R.drawable.ic_check_black_24dp, getTheme()), null);
                    tvOffensive.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    tvDone.setVisibility(View.VISIBLE);
                }
            }
        });

        tvOffensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOffensiveCheck) {
                    isHarassmentCheck = false;
                    isOffensiveCheck = true;

                    tvOffensive.setCompoundDrawablesWithIntrinsicBounds(null, null, VectorDrawableCompat.create(getResources(), R.drawable.ic_check_black_24dp, getTheme()), null);
                    tvHarassment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    tvDone.setVisibility(View.VISIBLE);
                }
            }
        });

        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportActivity.this, OtherReasonReportActivity.class);

                // The id goes under the key that matches entityType, which
                // OtherReasonReportActivity decodes the same way in its onCreate.
                intent.putExtra(entityType == EntityType.Picture ? PICTURE_ID_KEY : COMMENT_ID_KEY, entityId);

                startActivityForResult(intent, REPORT_COMMENT_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful free-text report closes this screen; a cancelled one returns here so
        // the user can choose again.
        if (requestCode == REPORT_COMMENT_REQUEST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void showOperationDone() {
        // Unlike the free-text screen, this one finishes without setting a result.
        finish();
    }

    @Override
    public ReportPresenter providePresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void showProgress(boolean isShow) {

    }

    private class ReportPictureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Done is visible only after a reason has been tapped, so the else branch stands for
            // the offensive choice; the reason is sent as the localized string rather than a code.
            if (isHarassmentCheck) {
                getPresenter().reportPhoto(entityId, getString(R.string.harassment));
            } else {
                getPresenter().reportPhoto(entityId, getString(R.string.offensive_or_inappropriate));
            }
        }
    }

    private class ReportCommentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isHarassmentCheck) {
                getPresenter().reportComment(entityId, getString(R.string.harassment));
            } else {
                getPresenter().reportComment(entityId, getString(R.string.offensive_or_inappropriate));
            }
        }
    }
}
