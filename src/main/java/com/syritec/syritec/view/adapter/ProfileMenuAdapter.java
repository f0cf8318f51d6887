/*
 * Builds a fixed settings menu in which each row shows an icon and a title. Titles come from the
 * settings_items string array and icons from iconData, both looked up by row position. A tap
 * passes the row's adapter position to OnProfileMenuItemClickListener, and the callback can
 * compare it with the position constants.
 */
package com.syritec.syritec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.SettingVH> {

    /**
     * The constants name positions 0 to 5, which are also the indexes of the matching icons in
     * iconData.
     */
    public static final int NOTIFICATIONS_SETTINGS = 0;
    public static final int INVITE_FRIENDS = 1;
    public static final int RATE_APP = 2;
    public static final int HELP_AND_SUPPORT = 3;
    public static final int INSTAGRAM_MIGRATION = 4;
    public static final int LOGOUT = 5;
    private String[] data;
    /**
     * Runs parallel to settings_items by index, so adding or reordering a menu entry means
     * changing both in step.
     */
    private int[] iconData = {R.drawable.ic_user_notifications,R.drawable.invite_user_icon_grey,
            R.drawable.stars_ic, R.drawable.help_ic, R.drawable.instagram_item_logo, R.drawable.log_out_ic};
    private OnProfileMenuItemClickListener listener;

    public ProfileMenuAdapter(Context context, OnProfileMenuItemClickListener listener) {
        // The titles are read once here, so the menu stays as it was built even if the resources
        // change later.
        data = context.getResources().getStringArray(R.array.settings_items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public SettingVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings, parent, false);
        return new SettingVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingVH holder, int position) {
        // The row count comes from the string array, so a settings_items array longer than six
        // entries would make iconData[position] throw ArrayIndexOutOfBoundsException.
        holder.ivSettingsIcon.setImageResource(iconData[position]);
        holder.tvSettingsItemTitle.setText(data[position]);
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public interface OnProfileMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    /**
     * A non-static inner class, so each holder can reach the adapter's listener field.
     */
    class SettingVH extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSettingsIcon)
        ImageView ivSettingsIcon;
        @BindView(R.id.tvSettingItemTitle)
        WorkSansTextView tvSettingsItemTitle;
        @Nullable
        @BindView(R.id.tvNotificationsCount)
        WorkSansTextView tvNotificationCount;

        public SettingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read when the tap happens, not at bind time, and it goes to the
            // listener without a check, so a row being removed can report -1.
            itemView.setOnClickListener(view -> listener.onMenuItemClick(getAdapterPosition()));
        }
    }

}
