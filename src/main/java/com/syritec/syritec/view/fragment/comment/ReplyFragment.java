/*
 * Screen for writing a reply to a user on a post, a restaurant or a photo; the factory used
 * decides which target id is in the arguments, and the others read back as -1. onViewCreated reads
 * the arguments, prefills the input with the addressed user's name, and routes mention lookups
 * through a debounced subject to the presenter, whose results come back through
 * showMentioningUsers. updateToolbar installs Send and Cancel actions; Send picks the endpoint for
 * the target, and showCommentSend closes the screen once the presenter reports the comment as
 * sent.
 */
package com.syritec.syritec.view.fragment.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.presenter.comment.ReplyCommentPresenter;
import com.syritec.syritec.presenter.view.post.ReplyCommentView;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Replay user comment
 */
public class ReplyFragment extends BaseFragment<ReplyCommentPresenter, ReplyCommentView> implements ReplyCommentView {
  /**
   * Each target has its own key, so onViewCreated can tell which factory built the fragment by
   * which key is present.
   */
  private static final String POST_ID_KEY =
      "com.syritec.syritec.view.fragment.comment.reply_comment_fragment.post_id_key";

  private static final String REST_ID_KEY =
          "com.syritec.syritec.view.fragment.comment.reply_comment_rest_fragment.rest_id_key";

  private static final String PICTURE_ID_KEY =
          "com.syritec.syritec.view.fragment.comment.reply_comment_fragment.picture_id_key";

  private static final String USER_ID_KEY =
      "com.syritec.syritec.view.fragment.comment.reply_comment_fragment.user_id_key";

  private static final String USERNAME_KEY =
      "com.syritec.syritec.view.fragment.comment.reply_comment_fragment.username_key";


  /**
   * Marker for no target of this kind; passed as the getLong default so absent keys read as -1.
   */
  private final Long NO_ID = -1L;

  private Long postId = NO_ID;
  private Long restId  = NO_ID;
  private Long photoId = NO_ID;
  /**
   * Id of the user being replied to, passed to every presenter add call.
   */
  private Long userId;
  private String mentionedUserName;
  @BindView(R.id.etCommentInputField)
  MentionsEditText etCommentInputField;


  /**
   * Carries mention search requests from the input's listener into the debounce pipeline; a new
   * one is created in each onViewCreated.
   */
  private PublishSubject<MentionsEditText.SearchRequest> mTextChangedSubject;


  /**
   * Sets only the post key, so photoId and restId stay -1 and Send falls through to addComment.
   */
  public static ReplyFragment newInstancePost(Long postId, Long userId, String userName) {
    Bundle args = new Bundle();
    args.putLong(POST_ID_KEY, postId);
    args.putLong(USER_ID_KEY, userId);
    args.putString(USERNAME_KEY, userName);
    ReplyFragment fragment = new ReplyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static ReplyFragment newInstanceRest(Long restId, Long userId, String userName) {
    Bundle args = new Bundle();
    args.putLong(REST_ID_KEY, restId);
    args.putLong(USER_ID_KEY, userId);
    args.putString(USERNAME_KEY, userName);
    ReplyFragment fragment = new ReplyFragment();
    fragment.setArguments(args);
    return fragment;
  }


  public static ReplyFragment newInstancePhoto(Long photoId, Long userId, String userName) {
    Bundle args = new Bundle();
    args.putLong(PICTURE_ID_KEY, photoId);
    args.putLong(USER_ID_KEY, userId);
    args.putString(USERNAME_KEY, userName);
    ReplyFragment fragment = new ReplyFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // No default here, so a missing key reads as 0; every factory sets it.
    userId = getArguments().getLong(USER_ID_KEY);
    postId = getArguments().getLong(POST_ID_KEY,NO_ID);
    restId = getArguments().getLong(REST_ID_KEY,NO_ID);
    photoId = getArguments().getLong(PICTURE_ID_KEY,NO_ID);
    mentionedUserName = getArguments().getString(USERNAME_KEY);
    mTextChangedSubject = PublishSubject.create();
    // Requests less than 20 ms apart collapse to the last one; observeOn brings delivery back to
    // the main thread, since RxJava's debounce emits on a background scheduler by default.
    mTextChangedSubject.debounce(20, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmptySubscriber<MentionsEditText.SearchRequest>() {
              @Override
              public void onNext(MentionsEditText.SearchRequest searchRequest) {
                getPresenter().getMentioningUsers(searchRequest.getRequest(), searchRequest.isReset());
              }
            });
    // Prefills, for example, "Ann, " and moves the cursor to its end so typing continues after the
    // name; a null name throws here.
    etCommentInputField.setText(mentionedUserName.concat(", "));
    etCommentInputField.setSelection(etCommentInputField.getText().length());
    etCommentInputField.setBackground(null);

    etCommentInputField.setOnMentionsChangeListener(new MentionsEditText.MentionsChangeListener() {
      @Override
      public void onLoadMentions(String request, boolean reset) {
        final MentionsEditText.SearchRequest searchRequest =
                new MentionsEditText.SearchRequest(request, reset);
        mTextChangedSubject.onNext(searchRequest);

      }
    });
    updateToolbar();
  }

  @Override
  public void onResume() {
    // Forces the soft keyboard open each time the screen resumes.
    super.onResume();
    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
            .toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
  }

  @Override
  public void showProgress(boolean isVisible) {

  }

  @Override
  public void showErrorMessage(String errorMessage) {

  }

  @Override
  public void showCommentSend(Comment comment) {
    // Called after the presenter reports success; hides the keyboard and leaves through the
    // activity's back handling.
    KeyboardUtil.hideKeyboard(getContext(), etCommentInputField);
    getActivity().onBackPressed();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_reply_comment;
  }

  @Override
  public void updateToolbar() {

    ((BaseActivity) getActivity()).hideAllToolbarItems();
    ((BaseActivity) getActivity()).setToolbarTitle(R.string.reply);
    WorkSansTextView toolbarTextLeft = ((BaseActivity) getActivity()).getLeftToolbarActionText();
    WorkSansTextView toolbarTextRight =
        ((BaseActivity) getActivity()).getRightToolbarActionText();
    toolbarTextRight.setVisibility(View.VISIBLE);
    toolbarTextRight.setText(R.string.send);
    toolbarTextRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Empty input sends nothing.
        if (etCommentInputField.getText().length() > 0) {
          MentionsAttributes mentions = etCommentInputField.getMentions();
          String inputString =etCommentInputField.getContentWithoutMentions();


          AddCommentBody addCommentBody = new AddCommentBody();
          // The mentions object gets the text with mentions stripped, while the full field text is
          // passed as a separate argument.
          mentions.setContent(inputString);
          addCommentBody.setMentionsAttributes(mentions);
          // Comparing longValue avoids comparing Long objects by identity. Checks photo, then
          // restaurant, else post: newInstanceRest(7, 3, "Ann") leaves photoId -1 and restId 7, so
          // addCommentToRestaurant(7, text, 3, body) runs.
          if(photoId.longValue()!=NO_ID.longValue()){
            getPresenter().addCommentToPicture(photoId, etCommentInputField.getText().toString(), userId,addCommentBody);
          }else if(restId.longValue()!=NO_ID.longValue()){
            getPresenter().addCommentToRestaurant(restId, etCommentInputField.getText().toString(), userId,addCommentBody);
          }else {
            getPresenter().addComment(postId, etCommentInputField.getText().toString(), userId,addCommentBody);
          }

          // Cleared as soon as the request is issued, before its result is known.
          etCommentInputField.setText("");
        }
      }
    });

    toolbarTextLeft.setVisibility(View.VISIBLE);
    toolbarTextLeft.setText(R.string.cancel);
    toolbarTextLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Cancel closes the screen without sending anything.
        KeyboardUtil.hideKeyboard(getContext(), etCommentInputField);
        getActivity().onBackPressed();
      }
    });

  }

  @Override
  public ReplyCommentPresenter providePresenter() {
    return new ReplyCommentPresenter((BasePresenterActivity) getActivity());
  }

  @Override
  public void showMentioningUsers(List<User> users) {
    // Hands the presenter's search results to the input's suggestion list.
    etCommentInputField.setUserList(users);
  }
}
