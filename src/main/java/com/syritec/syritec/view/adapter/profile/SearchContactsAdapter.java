/*
 * Shows device contacts with a checkbox, a photo or letter avatar, and either the first email or
 * the first phone number. items is the list on screen, which may be a filtered subset, while
 * fullItems is the whole list used to count selections. Tapping a non-header row flips its checked
 * flag, recounts checked contacts over fullItems and passes the count to the listener, so
 * setFullItemsList must be called before the first tap.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.profile.model.ContactViewItem;
import com.syritec.syritec.view.listener.OnContactClickListener;
import com.syritec.syritec.view.util.UserUtils;

import java.util.List;

public class SearchContactsAdapter extends RecyclerView.Adapter<SearchContactsAdapter.HeaderViewHolder> {

    /**
     * Rows currently displayed; adapter positions index into this list.
     */
    private List<ContactViewItem> items;
    /**
     * Unfiltered list; a toggle only shows up in the count if the toggled object in items is also
     * held here.
     */
    private List<ContactViewItem> fullItems;
    private OnContactClickListener listener;
    /**
     * True shows phone numbers, false shows emails.
     */
    private boolean isPhone;
    /**
     * Recomputed on every tap rather than incremented, so it stays right when filtering changes
     * which items are visible.
     */
    private int currentCheckCount = 0;

    /**
     * Holder for every row, headers and contacts alike.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvContact;
        AppCompatCheckBox cbCheck;
        ImageView ivContactPhoto;
        TextView tvAddInfo;
        HeaderViewHolder(View headerView) {
            super(headerView);
            tvContact = headerView.findViewById(R.id.tvContactName);
            cbCheck = headerView.findViewById(R.id.cbCheck);
            ivContactPhoto = headerView.findViewById(R.id.ivContactPhoto);
            tvAddInfo = headerView.findViewById(R.id.tvContactAddInfo);

            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (!items.get(getAdapterPosition()).isHeader()) {
                        // Flips from the checkbox's shown state, which the last bind set from the
                        // item.
                        items.get(getAdapterPosition()).setChecked(!cbCheck.isChecked());
                        // Recount checked contacts across the whole unfiltered list.
                        currentCheckCount = 0;
                        for (ContactViewItem item : fullItems) {
                            if (item.isChecked()) {
                                currentCheckCount++;
                            }
                        }
                        listener.onItemClick(currentCheckCount);
                        // Rebinds the row so the checkbox shows the new flag.
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }
    }

    public SearchContactsAdapter(OnContactClickListener listener, boolean isPhone) {
        this.listener = listener;
        this.isPhone = isPhone;
    }

    public void setItems(List<ContactViewItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setFullItemsList(List<ContactViewItem> fullItems) {
        this.fullItems = fullItems;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);
        return new HeaderViewHolder(headerView);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        ContactViewItem item = items.get(position);
        final View v = holder.itemView;

        holder.tvContact.setText(item.getContact().displayName);
        holder.cbCheck.setChecked(item.isChecked());
        if (!isPhone) {
            // Takes the first email; the contact must have at least one, and it must be a
            // CharSequence, or this throws.
            CharSequence emailStr = (CharSequence) item.getContact().emails.iterator().next();
            holder.tvAddInfo.setText(emailStr);
        } else {
            // Same rule for phone numbers when isPhone is set.
            CharSequence phoneStr = (CharSequence) item.getContact().phoneNumbers.iterator().next();
            holder.tvAddInfo.setText(phoneStr);
        }

        if (item.getContact().photo != null) {
            Glide.with(holder.itemView.getContext())
                    .load(item.getContact().photo)
                    .into(holder.ivContactPhoto);
        } else {
            int avatarDimen = v.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications);
            // Cancels a pending photo load on the recycled view before drawing the letter avatar.
            Glide.with(holder.itemView.getContext()).clear(holder.ivContactPhoto);
            holder.ivContactPhoto.setImageDrawable(UserUtils.getTwoLetterAvatarFromFullName(
                    item.getContact().displayName,
                    avatarDimen,
                    avatarDimen
            ));
        }
    }

    @Override
    public int getItemCount() {
        // 0 until setItems is first called.
        return (items != null) ? items.size() : 0;
    }
}
