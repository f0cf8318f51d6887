/*
 * Collects a free-text reason for reporting a comment or picture and sends it through
 * ReportPresenter. onCreate works out from the intent extras which kind of entity is being
 * reported and picks the matching Done listener once. It also wires a text watcher that toggles
 * Done and updates the character counter as the user types. When the presenter reports success
 * through showOperationDone, the screen returns RESULT_OK so the calling ReportActivity closes as
 * well.
 */
package com.syritec.syritec.view.activity.report;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.presenter.report.ReportPresenter;
import com.syritec.syritec.presenter.view.report.ReportView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class OtherReasonReportActivity extends BasePresenterActivity<ReportPresenter, ReportView> implements ReportView {
    @BindView(R.id.etReportReason)
    EditText etReportReason;
    @BindView(R.id.tvLettersCount)
    WorkSansTextView tvLettersCount;
    @BindView(R.id.tvRightActionText)
    WorkSansTextView tvDone;

    /**
     * Boxed id of the reported entity; it stays -1 when neither extra key is in the intent.
     */
    private Long entityId;
    private ReportActivity.EntityType entityType;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The comment key is checked first, so an intent carrying both keys is treated as a
        // comment report; with neither key the id stays -1 and the type falls back to Picture.
        entityId = getIntent().getLongExtra(ReportActivity.COMMENT_ID_KEY, -1);

        if (entityId == -1) {
            entityId = getIntent().getLongExtra(ReportActivity.PICTURE_ID_KEY, -1);
            entityType = ReportActivity.EntityType.Picture;
        } else {
            entityType = ReportActivity.EntityType.Comment;
        }

        setToolbarTitle("Report");
        setBackIconVisibility(true);
        getBackView().setImageResource(R.drawable.arr_back_white);

        tvDone.setText(R.string.done);
        // Done starts hidden, so a fresh screen with an empty reason offers nothing to submit.
        tvDone.setVisibility(View.INVISIBLE);

        // The listener is chosen once here, so entityType must already be set; both listeners read
        // the reason text when clicked, not when created.
        tvDone.setOnClickListener(entityType == ReportActivity.EntityType.Picture ? new ReportPictureClickListener() : new ReportCommentClickListener());

        etReportReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides Done again; for example, typing "ab" and then deleting
                // both letters sets it to GONE.
                if (s.length() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.GONE);
                }

                // The counter shows the current length after every edit, formatted through the
                // letters_count resource.
                tvLettersCount.setText(String.format(getString(R.string.letters_count), s.length()));
                tvLettersCount.requestFocus();
            }
        });

        etReportReason.setBackground(null);
        etReportReason.setTypeface(TypefaceManager.obtainTypeface(this, 6));
    }

    @Override
    public void showOperationDone() {
        // RESULT_OK is what ReportActivity.onActivityResult waits for before finishing itself;
        // leaving with back gives the default cancelled result and keeps that screen open.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public ReportPresenter providePresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_other_reason_report;
    }

    @Override
    public void showProgress(boolean isShow) {

    }

    private class ReportPictureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getPresenter().reportPhoto(entityId, etReportReason.getText().toString());
        }
    }

    private class ReportCommentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getPresenter().reportComment(entityId, etReportReason.getText().toString());
        }
    }
}
