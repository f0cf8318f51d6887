/*
 * Contract whose only addition to BaseView is displaying a list of votes.
 */
package com.syritec.syritec.presenter.view.vote;

import com.syritec.syritec.model.dto.Vote;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface VoteView extends BaseView {
    void showVotes(List<Vote> votes);
}
