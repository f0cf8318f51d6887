/*
 * Lets the user write an optional comment and send one post to a set of user ids. Both values come
 * from the arguments set in newInstance. The SEND toolbar action shows the activity's progress,
 * hides the keyboard, and passes the post id, the ids and the comment to the presenter. The
 * presenter answers with showPostShared or showErrorMessage, and either one hides the progress. On
 * success a sticky EventPostShared is left for the friend-selection screen before going back, so
 * that screen closes as well.
 */
package com.syritec.syritec.view.fragment.share;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.event.EventPostShared;
import com.syritec.syritec.presenter.share.SharePresenter;
import com.syritec.syritec.presenter.view.share.SharePostView;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.DefaultTextWatcher;
import com.syritec.syritec.view.widget.WorkSansTextView;

import org.greenrobot.eventbus.EventBus;

public class SharePostFragment extends BaseFragment<SharePresenter, SharePostView> implements SharePostView {

    /**
     * Both keys are prefixed with this class's fully qualified name.
     */
    private static final String USER_IDS_KEY = SharePostFragment.class.getName().concat(".USER_IDS_KEY");
    private static final String POST_ID_KEY = SharePostFragment.class.getName().concat(".POST_ID_KEY");

    @BindView(R.id.etShareComment)
    EditText etShare;
    @BindView(R.id.tvLettersCount)
    WorkSansTextView tvLetterCount;

    public static SharePostFragment newInstance(long[] userIds, Long postId) {

        Bundle bundle = new Bundle();
        bundle.putLongArray(USER_IDS_KEY, userIds);
        // postId is unboxed here, so a null value fails with a NullPointerException.
        bundle.putLong(POST_ID_KEY, postId);

        SharePostFragment fragment = new SharePostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etShare.setBackground(null);
        etShare.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Shows the current comment length after every edit. For example, typing "Hi"
                // shows a count of 2.
                tvLetterCount.setText(String.format(getString(R.string.letters_count_share_comment), s.length()));
                tvLetterCount.requestFocus();
            }
        });
        updateToolbar();
    }

    @Override
    public void showPostShared() {
        ((BaseActivity) getActivity()).hideProgress();
        // Posted as sticky because the friend-selection screen is stopped and unregistered at this
        // point. The event stays until that screen registers again and removes it. It is posted
        // before going back.
        EventBus.getDefault().postSticky(new EventPostShared());
        getActivity().onBackPressed();
    }

    @Override
    public void showErrorMessage(String error) {
        ((BaseActivity) getActivity()).hideProgress();
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle("Share");
        ((BaseActivity) getActivity()).getRightToolbarActionText().setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        WorkSansTextView tvAction = ((BaseActivity) getActivity()).getRightToolbarActionText();
        tvAction.setText("SEND");
        tvAction.setOnClickListener(v -> {
            ((BaseActivity) getActivity()).showProgress();
            // An empty comment is sent as null rather than "".
            String comment = !TextUtils.isEmpty(etShare.getText().toString()) ? etShare.getText().toString() : null;
            KeyboardUtil.hideKeyboard(getContext(), etShare);
            getPresenter().sendPosts(getArguments().getLong(POST_ID_KEY),
                    getArguments().getLongArray(USER_IDS_KEY),
                    comment);
        });
    }

    @Override
    public SharePresenter providePresenter() {
        return new SharePresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_post;
    }

}
