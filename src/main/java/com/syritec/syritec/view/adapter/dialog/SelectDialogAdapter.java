/*
 * Feeds the rows of a selection dialog's list from DialogItemModel items, one TextView per item
 * showing its text and enabled state. Only enabled rows get a click handler, and that handler
 * passes the row's position to the DialogInterface.OnClickListener. Until setItems is called the
 * adapter reports no rows.
 */
package com.syritec.syritec.view.adapter.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.model.DialogItemModel;

import java.util.List;

public class SelectDialogAdapter extends BaseAdapter {

    private List<DialogItemModel> mItemList;

    private DialogInterface.OnClickListener mOnClickListener;

    public void setItems(List<DialogItemModel> itemList){
        this.mItemList = itemList;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the dialog shows no rows before setItems is called.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public DialogItemModel getItem(int position) {
        return mItemList == null ? null : mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the position is what identifies a clicked item.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row view is inflated on every call; convertView is not reused.
        TextView itemView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selector_dialog, parent, false);

        itemView.setText(getItem(position).getText());
        itemView.setEnabled(getItem(position).isEnabled());
        if (getItem(position).isEnabled()) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog argument is passed as null and the row position as the chosen
                    // index; the listener field is read at click time.
                    mOnClickListener.onClick(null, position);
                }
            });
        }

        return itemView;
    }


    public void setOnItemClickListener(DialogInterface.OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;

        // Rebuilds the rows after the listener changes.
        notifyDataSetChanged();
    }
}
