/*
 * Adapter behind the mention suggestion popup; it holds a list of users and renders each row as
 * the user's full name and small avatar. addData replaces the whole list and clear sets it to
 * null, while getCount and getItem treat null as an empty list.
 */
package com.syritec.syritec.view.widget.mention;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;

import java.util.ArrayList;
import java.util.List;

public class MentionsAdapter extends BaseAdapter {

    List<User> mData = new ArrayList<>();

    public void addData(List<User> data) {
        // The given list is kept by reference and is not appended to the current one.
        mData = data;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public User getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_mention, parent, false);
        }

        User user = mData.get(position);
        ((TextView) view.findViewById(R.id.tvUserName)).setText(user.getFullName());
        SimpleDraweeView draweeView = ((SimpleDraweeView) view.findViewById(R.id.ivUserAvatar));
        // The placeholder is set first so a recycled row never keeps the previous user's avatar
        // when this user has none.
        draweeView.setImageResource(R.drawable.avatar_placeholder);
        if (user.getAvatar() != null) {
            draweeView.setImageURI(user.getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL));
        }
        return view;
    }
}
