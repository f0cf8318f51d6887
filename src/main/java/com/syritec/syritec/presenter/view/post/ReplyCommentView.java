/*
 * Reply view that adds nothing to BaseCommentView's contract.
 */
package com.syritec.syritec.presenter.view.post;

public interface ReplyCommentView extends BaseCommentView {

}
