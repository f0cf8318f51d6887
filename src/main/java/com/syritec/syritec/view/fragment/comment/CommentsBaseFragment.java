/*
 * Abstract comments screen: a swipe-refreshable list, a mentions-aware input field and a send
 * button, with subclasses supplying the presenter type, the adapter click listener and the id
 * passed to addComment. Mention queries flow from the input field through a debounced subject to
 * the presenter's getMentioningUsers, and results return through showMentioningUsers. Tapping send
 * runs the Validator; on success onValidationSucceeded builds an AddCommentBody and calls the
 * presenter's addComment, on failure each failing field is marked with its error.
 */
package com.syritec.syritec.view.fragment.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.presenter.comment.BaseCommentPresenter;
import com.syritec.syritec.presenter.view.post.CommentsView;
import com.syritec.syritec.view.adapter.comment.CommentsAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public abstract class CommentsBaseFragment<T, P extends BaseCommentPresenter<T, V>, V extends CommentsView>
    extends BaseFragment<P, V> implements CommentsView, SwipeRefreshLayout.OnRefreshListener,
    Validator.ValidationListener {

  @BindView(R.id.srlSwipeRefresh)
  SwipeRefreshLayout srlSwipeRefresh;

  @BindView(R.id.rvData)
  RecyclerView rvData;

  /**
   * Checked by the Validator when validate() runs; an empty field reaches onValidationFailed
   * instead of being sent.
   */
  @BindView(R.id.etCommentInputField)
  @NotEmpty
  MentionsEditText etCommentInput;

  @BindView(R.id.tvSendComment)
  WorkSansTextView tvAddComment;
  @BindView(R.id.placeHolderComment)
  View placeHolderComment;
  @BindView(R.id.tvInviteFriendsText)
  TextView inviteFriends;

  protected LinearLayoutManager layoutManager;
  protected CommentsAdapter adapter;

  protected Validator validator;
  /**
   * Recreated on every onViewCreated; onLoadMentions feeds it and its subscription calls the
   * presenter.
   */
  private PublishSubject<MentionsEditText.SearchRequest> mTextChangedSubject;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    layoutManager = new LinearLayoutManager(getActivity());
    adapter = new CommentsAdapter(provideAdapterListener());

    srlSwipeRefresh.setOnRefreshListener(this);
    rvData.setLayoutManager(layoutManager);
    rvData.setAdapter(adapter);
    rvData.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
        .colorResId(R.color.comments_divider_color)
        .sizeResId(R.dimen.comments_divider_height)
        .build());

    validator = new Validator(this);
    validator.setValidationListener(this);

    // In RxJava 1 this form of debounce emits on the computation scheduler, so observeOn moves the
    // presenter call back to the main thread. Only the last request of a burst inside 20 ms goes
    // through.
    mTextChangedSubject = PublishSubject.create();

    // Debounce mention lookups while the user is typing
    mTextChangedSubject
        .debounce(20, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EmptySubscriber<MentionsEditText.SearchRequest>() {
          @Override
          public void onNext(MentionsEditText.SearchRequest searchRequest) {
            getPresenter().getMentioningUsers(searchRequest.getRequest(), searchRequest.isReset());
          }
        });

    etCommentInput.setOnMentionsChangeListener(new MentionsEditText.MentionsChangeListener() {
      @Override
      public void onLoadMentions(String request, boolean isReset) {
        MentionsEditText.SearchRequest searchRequest = new MentionsEditText.SearchRequest(request,
            isReset);
        mTextChangedSubject.onNext(searchRequest);
      }
    });

    setupViews();

    inviteFriends.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FragmentNavigator.navigateToInviteFriends(CommentsBaseFragment.this);
      }
    });
  }

  /**
   * The send button is visible only while the field holds text; it starts invisible until the
   * first text change.
   */
  private void setupViews() {
    etCommentInput.setInputFieldTextChangeListener(new MentionsEditText.OnMentionsEditTextChangeListener() {
      @Override
      public void onAfterTextChanged(Editable editable) {
        String text = editable.toString();
        if (!TextUtils.isEmpty(text)) {
          tvAddComment.setVisibility(View.VISIBLE);
        } else {
          tvAddComment.setVisibility(View.INVISIBLE);
        }
      }
    });
    tvAddComment.setVisibility(View.INVISIBLE);
    tvAddComment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // validate() checks the @NotEmpty rule and then calls either onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
      }
    });

    inviteFriends.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FragmentNavigator.navigateToInviteFriends(CommentsBaseFragment.this);
      }
    });
  }

  @Override
  public void showComments(List<Comment> comments) {
    if (comments.isEmpty()) {
      placeHolderComment.setVisibility(View.VISIBLE);
    } else {
      placeHolderComment.setVisibility(View.GONE);
    }
    adapter.setData(comments);
    // pbMainProgress is not declared here, so it comes from the base class and is checked for null
    // before use.
    if (pbMainProgress != null) {
      pbMainProgress.setVisibility(View.GONE);
    }
  }

  protected abstract CommentsAdapter.OnCommentsClickListener provideAdapterListener();

  @Override
  public void onValidationSucceeded() {
    // The same mention-free message is sent as the text argument and set as the content of the
    // mention attributes. The field is cleared as soon as the request is issued, not after it
    // succeeds.
    MentionsAttributes attributes = etCommentInput.getMentions();
    String message = etCommentInput.getContentWithoutMentions();
    AddCommentBody body = new AddCommentBody();
    attributes.setContent(message);
    body.setMentionsAttributes(attributes);
    getPresenter().addComment(provideId(), message, null, body);
    etCommentInput.setText("");
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Every validated view is cast to CustomEditText, so a validated field of any other type would
    // throw ClassCastException.
    for (ValidationError error : errors) {
      ((CustomEditText) error.getView())
          .setErrorHint(error.getCollatedErrorMessage(getContext()));
      ((CustomEditText) error.getView()).setHasError(true);
    }
  }

  @Override
  public void showProgress(boolean isInProgress) {
    if (isInProgress) {
      pbProgress.setVisibility(View.VISIBLE);
    } else {
      pbProgress.setVisibility(View.GONE);
      // Unlike the calendar screen, the refreshing flag is cleared without checking it first.
      srlSwipeRefresh.setRefreshing(false);
    }
  }

  @Override
  public void scrollToTop() {
    super.scrollToTop();
    // A long smooth scroll is shortened: if the first visible item is 30, the list jumps to 8 and
    // animates from there to 0; at 5 it animates straight to 0.
    if (layoutManager.findFirstVisibleItemPosition() > 8) {
      rvData.scrollToPosition(8);
      rvData.smoothScrollToPosition(0);
    } else rvData.smoothScrollToPosition(0);
  }

  @Override
  public void showMentioningUsers(List<User> users) {
    // Search results go to the input field, which holds them for mention suggestions.
    etCommentInput.setUserList(users);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_comments_screen;
  }
}
