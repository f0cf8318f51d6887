/*
 * Shows contacts grouped under letter headers in a sectioned list with checkboxes and a
 * fast-scroll letter bubble. setData flattens the grouped contacts into header and contact items
 * on a background AsyncTask, then installs the items, the alphabet and the scroller on the main
 * thread. Clicking a contact flips its checked flag, updates a running count of checked contacts
 * and passes that count to the listener. isPhone chooses whether a row's second line shows the
 * first phone number or the first email.
 */
package com.syritec.syritec.view.adapter.profile;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.olafstaf.contactsrx.Contact;
import com.olafstaf.fastsalphabetscroll.AlphabetItem;
import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.syritec.syritec.R;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.adapter.profile.model.ContactViewItem;
import com.syritec.syritec.view.listener.OnContactClickListener;
import com.syritec.syritec.view.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.observables.GroupedObservable;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.HeaderViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_CONTENT = 0;
    private OnContactClickListener listener;
    private boolean isPhone;
    /**
     * Running count of checked contacts, changed on each click, kept at zero or above, and
     * recomputed from the items in setListener.
     */
    private int currentCheckCount = 0;
    private List<ContactViewItem> items = new ArrayList<>();

    public ContactsAdapter(OnContactClickListener listener, boolean isPhone) {
        this.listener = listener;
        this.isPhone = isPhone;
    }

    public void setData(List<GroupedObservable<String, Contact>> contacts,
            RecyclerViewFastScroller fastScroller, RecyclerView rvData) {
        // Inside this anonymous subclass, items and alphabetItems resolve to the task's inherited
        // fields, so setItems receives the newly built list, not the adapter's current one.
        new AsyncPrepareData(contacts) {
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                setItems(items);
                // onPostExecute runs on the main thread, so the scroller and the adapter are
                // touched only after the background build is done.
                fastScroller.setUpAlphabet(alphabetItems);
                fastScroller.setRecyclerView(rvData);
                notifyDataSetChanged();
            }

        }.execute();
    }

    public void setListener(OnContactClickListener listener) {
        this.listener = listener;
        // Recounts from the items: three checked contacts give a count of 3, so the next click
        // starts from the true total.
        currentCheckCount  = 0;
        for (ContactViewItem item: items) {
            if (item.isChecked()) {
                currentCheckCount++;
            }
        }
    }

    public List<ContactViewItem> getItems() {
        return items;
    }

    /**
     * Replaces the list reference; clicks and binds then read and change the items of this new
     * list.
     */
    public void setItems(List<ContactViewItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == VIEW_TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_header,
                    parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact,
                    parent, false);
        }
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        final ContactViewItem item = items.get(position);
        View itemView = holder.itemView;
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            holder.tvHeader.setText(item.getTitle());
        } else {
            final Contact contact = item.getContact();
            // With no photo, the pending Glide request is cleared first so an earlier load for
            // this recycled holder cannot replace the initials avatar set next.
            if (contact.photo != null) {
                Glide.with(ApplicationState.getContext()).load(contact.photo)
                        .into(holder.ivContactPhoto);
            } else {
                int avatarSize = holder.itemView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.user_avatar_notifications);
                Drawable image = UserUtils
                        .getTwoLetterAvatarFromFullName(contact.displayName, avatarSize, avatarSize);
                Glide.with(ApplicationState.getContext()).clear(holder.ivContactPhoto);
                holder.ivContactPhoto.setImageDrawable(image);
            }
            holder.tvContact.setText(contact.displayName);
            // Shows the model's flag; the click handler reads this displayed state to decide the
            // new one.
            holder.cbCheck.setChecked(item.isChecked());
            // iterator().next() needs at least one email or phone number; an empty collection
            // throws NoSuchElementException.
            if (!isPhone) {
                holder.tvAdditionalInfo.setText(item.getContact().emails.iterator().next());
            } else {
                holder.tvAdditionalInfo.setText(item.getContact().phoneNumbers.iterator().next());
            }
        }
        // Every row, header or contact, gets SuperSLiM layout params with the linear section
        // manager and its section's header position, which is how rows are grouped under their
        // header.
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(itemView.getLayoutParams());
        lp.setSlm(LinearSLM.ID);
        lp.setFirstPosition(item.getSectionFirstPosition());
        itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return items != null  ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    /**
     * Serves both header and contact rows; views that a layout lacks stay null, and binding
     * touches only those its type has.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;
        TextView tvContact;
        TextView tvAdditionalInfo;
        AppCompatCheckBox cbCheck;
        ImageView ivContactPhoto;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = (TextView) itemView.findViewById(R.id.tvHeader);
            tvContact = (TextView) itemView.findViewById(R.id.tvContactName);
            cbCheck = (AppCompatCheckBox) itemView.findViewById(R.id.cbCheck);
            ivContactPhoto = (ImageView) itemView.findViewById(R.id.ivContactPhoto);
            tvAdditionalInfo = (TextView) itemView.findViewById(R.id.tvContactAddInfo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the adapter is being updated; the click is ignored
                    // then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (!items.get(getAdapterPosition()).isHeader()) {
                        // The new state is the inverse of the checkbox as shown: unchecked with a
                        // count of 2 becomes checked, the count goes to 3, and the listener
                        // receives 3.
                        items.get(getAdapterPosition())
                                .setChecked(!cbCheck.isChecked());
                        if (items.get(getAdapterPosition()).isChecked()) {
                            currentCheckCount ++;
                        } else {
                            currentCheckCount --;
                        }
                        // Keeps the count from going below zero if it was already 0 before an
                        // uncheck.
                        if (currentCheckCount < 0) {
                            currentCheckCount = 0;
                        }
                        listener.onItemClick(currentCheckCount);
                        // Rebinding the row makes the checkbox show the new model state.
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public String getTextToShowInBubble(int position) {
        // Each item carries its section key as title, so the bubble shows the letter for any row;
        // out-of-range positions give null.
        if (position >= 0 && position < items.size() && items.get(position).getTitle() != null) {
            return items.get(position).getTitle();
        }
        return null;
    }

    /**
     * Static, so the task keeps no reference to the adapter; it builds its own lists, which are
     * read in onPostExecute.
     */
    private static class AsyncPrepareData extends AsyncTask<Void, Void, Void> {

        List<ContactViewItem> items = new ArrayList<>();
        List<AlphabetItem> alphabetItems = new ArrayList<>();
        List<GroupedObservable<String, Contact>> groupContacts;

        AsyncPrepareData(
                List<GroupedObservable<String, Contact>> contacts) {
            groupContacts = contacts;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // id steps once per added item, so each item's id equals its index in items. Section A
            // with two contacts and B with one give A header 0, contacts 1 and 2, B header 3,
            // contact 4, with section positions 0, 0, 0, 3, 3.
            int id = 0;
            for (GroupedObservable<String, Contact> entry : groupContacts) {
                // position of the section header, shared by every contact in the section
                int sectionFirstPosition = id;
                items.add(new ContactViewItem(null, true, LinearSLM.ID, sectionFirstPosition,
                        entry.getKey(), false, id++));
                alphabetItems.add(new AlphabetItem(sectionFirstPosition, entry.getKey(), false));
                // Blocks this background thread until the group completes, collecting all its
                // contacts into one list.
                List<Contact> values = entry.toList().toBlocking().first();
                for (Contact c : values) {
                    items.add(new ContactViewItem(c, false, LinearSLM.ID, sectionFirstPosition,
                            entry.getKey(), false, id++));
                }
            }
            return null;
        }
    }
}
