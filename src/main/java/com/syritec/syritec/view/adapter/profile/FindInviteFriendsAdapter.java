/*
 * Builds a fixed list of find and invite rows and shows them in a RecyclerView. The constructor
 * zips string-array titles, icon resources and action codes into ItemInvite objects. It drops the
 * SMS row when the device cannot place calls and collects the result synchronously. Binding shows
 * a section header above the first two rows. A tapped row's ItemInvite goes to the listener passed
 * at construction.
 */
package com.syritec.syritec.view.adapter.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;
import com.syritec.syritec.util.PhoneUtils;
import com.syritec.syritec.util.UiUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

/**
 * Invite and find friends adapter
 *
 */

public class FindInviteFriendsAdapter extends RecyclerView.Adapter<FindInviteFriendsAdapter.FindInviteVH> {

    /**
     * Action codes follow the order of the icon array below, since zip pairs the nth title, icon
     * and code; reordering one array without the others mismatches rows.
     */
    public static final int PossibleFriends = 0;
    public static final int InviteViaFacebook = 1;
    public static final int InviteViaContacts = 2;
    public static final int InviteViaEmail = 3;
    public static final int InviteViaOtherApps = 4;

    private OnDataItemClickListener listener;

    private List<ItemInvite> dataList;

    public FindInviteFriendsAdapter(Context context, OnDataItemClickListener listener) {

        this.listener = listener;

        Observable<String> list;
        // A different title array is chosen when the package com.facebook.orca is installed on the
        // device.
        if(UiUtils.isPackageInstalled("com.facebook.orca",context.getPackageManager())){
            list = Observable.from(context.getResources().getStringArray(R.array.invite_items_with_messenger));
        }
        else {
            list = Observable.from(context.getResources().getStringArray(R.array.invite_items));
        }
        Observable<Integer> icons = Observable.from(new Integer[]{
                R.drawable.binocular_small_icon,
                R.drawable.ic_fb_invite,
                R.drawable.ic_sms,
                R.drawable.imported_layers_copy,
                R.drawable.ic_otherapps_invite});
        Observable<Integer> invitationTypes = Observable.from(new Integer[]{
                PossibleFriends, InviteViaFacebook, InviteViaContacts, InviteViaEmail, InviteViaOtherApps});

        final boolean isPhone = PhoneUtils.isCanCall(context);

        // zip emits only as many items as its shortest source has, so a title array longer than
        // five is cut to five and a shorter one drops trailing icons and codes.
        // toBlocking().first() returns at once because every source is an in-memory array.
        dataList = Observable.zip(list, icons, invitationTypes,
                new Func3<String, Integer, Integer, ItemInvite>() {
            @Override
            public ItemInvite call(String title, Integer icon, Integer action) {
                return new ItemInvite(title, icon, action);
            }
        }).filter(new Func1<ItemInvite, Boolean>() {
            @Override
            public Boolean call(ItemInvite item) {
                // Rows are matched by icon, not action code; when isPhone is false the SMS-icon
                // row is removed, so five rows become four and later rows move up one position.
                return (item.getIconId() != R.drawable.ic_sms) || isPhone;
            }
        }).toList().toBlocking().first();

    }

    @Override
    public FindInviteVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_invite_friend, parent, false);
        return new FindInviteVH(view);
    }

    @Override
    public void onBindViewHolder(FindInviteVH holder, int position) {
        // Headers are tied to positions, not item types: position 0 gets the find header and
        // position 1 the invite header. Recycled holders keep their old header, so later positions
        // must hide it explicitly.
        if(position == 0){
            holder.tvHeader.setText(R.string.find_friends_header);
            holder.tvHeader.setVisibility(View.VISIBLE);
        }
        else if(position == 1){
            holder.tvHeader.setText(R.string.invite_friends_header);
            holder.tvHeader.setVisibility(View.VISIBLE);
        }
        else if(position > 1){
            holder.tvHeader.setVisibility(View.GONE);
        }
        holder.setItemInvite(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class FindInviteVH extends RecyclerView.ViewHolder {

        @BindView(R.id.ivInviteItemIcon)
        ImageView ivItemIcon;
        @BindView(R.id.tvInviteItemTitle)
        WorkSansTextView tvItemTitle;
        @BindView(R.id.tvHeader)
        WorkSansTextView tvHeader;

        FindInviteVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener is set again on every bind, so a recycled row reports the item it now
         * shows, not the one it first showed.
         */
        public void setItemInvite(final ItemInvite itemInvite) {
            ivItemIcon.setImageResource(itemInvite.getIconId());
            tvItemTitle.setText(itemInvite.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(itemInvite);
                }
            });
        }
    }

    /**
     * One row's data; itemType holds one of the action constants above, taken from the zipped
     * codes.
     */
    public class ItemInvite {

        private String title;
        private int iconId;
        private int itemType;

        ItemInvite(String title, int iconId, int itemType) {
            this.title = title;
            this.iconId = iconId;
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * Called on each tap with the ItemInvite bound to the tapped row.
     */
    public interface OnDataItemClickListener {

        void onItemClick(ItemInvite itemInvite);
    }
}
