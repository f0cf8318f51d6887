/*
 * Adds a Profile callback to BaseView; the form views here mix it in.
 */
package com.syritec.syritec.presenter.view.base;

import com.syritec.syritec.model.dto.Profile;

public interface BaseProfileView extends BaseView {

    void showProfile(Profile profile);

}
