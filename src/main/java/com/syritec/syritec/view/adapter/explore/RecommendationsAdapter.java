/*
 * Feeds a RecyclerView with recommendations in two modes: a normal mode, where a row can be swiped
 * to reveal a delete button or tapped to open the item, and an edit mode, where rows are toggled
 * for selection. The adapter keeps two parallel lists, data and editData, indexed by the same
 * adapter position, and editData wraps each recommendation with a checked flag. In edit mode the
 * flag picks one of two row layouts through getItemViewType, so toggling a row rebinds it with a
 * different layout. Deletions, taps and selection changes go to the OnWishITemClickListener given
 * at construction.
 */
package com.syritec.syritec.view.adapter.explore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Recommendation;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.view.listener.OnAdapterItemClickListener;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import rx.Observable;
import rx.functions.Func1;

public class RecommendationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source list whose size alone drives getItemCount, so editData must have the same length
     * whenever edit mode is on.
     */
    private List<Recommendation> data;

    /**
     * Selection state, one wrapper per entry of data at the same index, rebuilt all unchecked by
     * mapEditData.
     */
    private List<EditItemWrapper> editData;

    /**
     * View type ids returned by getItemViewType; ITEM_NORMAL is handled by the default branch of
     * onCreateViewHolder.
     */
    private final int ITEM_EDIT_NORMAL = 0;
    private final int ITEM_EDIT_CHECKED = 1;
    private final int ITEM_NORMAL = 2;

    /**
     * Chooses which list and which holder type onBindViewHolder and getItemViewType use.
     */
    private boolean isEditMode = false;

    private OnWishITemClickListener listener;

    public RecommendationsAdapter(OnWishITemClickListener listener) {

        this.listener = listener;
    }

    public void setData(List<Recommendation> data) {

        // Replacing the data also resets every selection to unchecked and then redraws all rows.
        this.data = data;
        mapEditData();
        notifyDataSetChanged();
    }

    public void clearData() {

        // Empty lists rather than null keep getItemCount and the edit-mode lookups working.
        data = new ArrayList<>();
        editData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {

        isEditMode = editMode;
        // Leaving edit mode discards the selection, while entering it keeps whatever editData
        // holds, so calling setEditMode(true) twice does not clear checks.
        if (!editMode)
            mapEditData();
        notifyDataSetChanged();
    }

    private void mapEditData() {

        // Wraps each recommendation in order with isChecked false and collects the wrappers into a
        // new list synchronously, so three recommendations give three unchecked wrappers; data
        // must already be set.
        editData = Observable.from(data)
                .map(new Func1<Recommendation, EditItemWrapper>() {
                    @Override
                    public EditItemWrapper call(Recommendation recommendation) {
                        return new EditItemWrapper(recommendation, false);
                    }
                })
                .toList()
                .toBlocking()
                .first();
    }

    public boolean isEditMode() {

        return isEditMode;
    }

    public List<EditItemWrapper> getEditData() {

        // Returns the adapter's own list, so callers see which rows are checked and any change
        // they make affects the adapter.
        return editData;
    }

    public List<Recommendation> getData() {

        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Both edit layouts use the same holder class; only the inflated layout differs between
        // checked and unchecked rows.
        switch (viewType) {

            case ITEM_EDIT_NORMAL:

                View editNormalView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wish_cb_normal, parent, false);
                holder = new RecommendationCheckedVH(editNormalView);
                break;

            case ITEM_EDIT_CHECKED:

                View editCheckedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wish_cb_checked, parent, false);
                holder = new RecommendationCheckedVH(editCheckedView);
                break;

            default:

                // The root of item_wish is cast to SwipeLayout when bound, so this layout must
                // have a SwipeLayout as its root.
                View normalView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wish, parent, false);
                holder = new RecommendationVH(normalView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast matches the holder created for this position only because getItemViewType reads
        // the same isEditMode flag, so a mode switch needs a full notify, as setEditMode does.
        if (isEditMode) {
            ((RecommendationCheckedVH) holder).setRecommendation(editData.get(position));
        } else {
            Recommendation recommendation = data.get(position);
            ((RecommendationVH) holder).setRecommendation(recommendation);
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isEditMode) {
            EditItemWrapper item = editData.get(position);
            // A checked row returns ITEM_EDIT_CHECKED (1), so it is inflated from
            // item_wish_cb_checked.
            if (item.isChecked) {
                return ITEM_EDIT_CHECKED;
            } else {
                return ITEM_EDIT_NORMAL;
            }
        }
        return ITEM_NORMAL;
    }

    @Override
    public int getItemCount() {

        // A null data list, before setData, shows no rows.
        return data != null ? data.size() : 0;
    }

    class RecommendationVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDeleteBtn)
        WorkSansTextView tvDelete;
        @BindView(R.id.ivWishImage)
        ImageView ivImageWish;
        @BindView(R.id.tvCuisineName)
        WorkSansTextView tvCuisineName;
        @BindView(R.id.tvPhotosCount)
        WorkSansTextView tvPhotosCount;
        @BindView(R.id.tvDistance)
        WorkSansTextView tvDistance;
        @BindView(R.id.rlCenterView)
        RelativeLayout rlCenterView;
        @BindView(R.id.tvRestaurantName)
        WorkSansTextView tvRestaurant;

        /**
         * Views are bound once per holder, while the click listeners in setRecommendation are set
         * again on each bind so they capture the current recommendation.
         */
        RecommendationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setRecommendation(Recommendation rec) {

            // Without a picture or avatar the launcher icon is loaded instead, so a recycled row
            // never keeps the previous image.
            if (rec.getPicture() != null
                    && rec.getPicture().getAvatar() != null) {

                Glide.with(itemView.getContext())
                        .load(rec.getPicture().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                        .into(ivImageWish);
            } else {

                Glide.with(itemView.getContext())
                        .load(R.mipmap.ic_launcher)
                        .into(ivImageWish);
            }

            if (rec.getPicture() != null && rec.getPicture().getCategory() != null)
                tvCuisineName.setText(rec.getPicture().getCategory().getName());
            else
                tvCuisineName.setText("");

            if (rec.getPicture() != null && rec.getPicture().getRestaurant() != null) {
                tvDistance.setVisibility(View.VISIBLE);
                tvPhotosCount.setVisibility(View.VISIBLE);
                tvRestaurant.setVisibility(View.VISIBLE);

                if (rec.getPicture().getRestaurant().getDistance() != null) {

                    // Distance is multiplied by 1000 before formatting, so a value of 1.5 is
                    // passed as 1500 to getLocalDistance.
                    double dist = rec.getPicture().getRestaurant().getDistance() * 1000;
                    tvDistance.setText(LocationUtils.getLocalDistance(dist));
                    tvDistance.setVisibility(View.VISIBLE);
                } else {

                    tvDistance.setVisibility(View.GONE);
                }

                tvPhotosCount.setText(String.format(itemView.getContext().getString(R.string.wish_list_photo_count), rec.getPicture().getRestaurant().getPictureCount()));
                tvRestaurant.setText(rec.getPicture().getRestaurant().getName());
            } else {
                // Without a restaurant the texts are blanked but the views keep their earlier
                // visibility, whereas the checked holder hides them.
                tvDistance.setText("");
                tvPhotosCount.setText("");
                tvRestaurant.setText("");
            }

            ((SwipeLayout) itemView).reset();

            // Each bind resets the swipe offset just before this, so a recycled row does not
            // appear half open.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    // A click that arrives while the row has no adapter position, such as during
                    // removal or a full reload, is ignored.
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // Removing from both lists at the same index keeps data and editData aligned,
                    // and notifyItemRemoved animates only this row before the listener is told.
                    data.remove(position);
                    editData.remove(position);
                    notifyItemRemoved(position);
                    listener.onDeleteRecommendationClick(rec);
                }
            });

            rlCenterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A tap on a swiped-open row closes it instead of opening the item, and items
                    // without a restaurant are never opened.
                    if (((SwipeLayout) itemView).getOffset() != 0) {
                        ((SwipeLayout) itemView).animateReset();
                    } else {

                        if (rec.getPicture() != null && rec.getPicture().getRestaurant() != null)
                            listener.onItemClick(rec);
                    }
                }
            });
        }

    }

    class RecommendationCheckedVH extends RecyclerView.ViewHolder {

        @BindView(R.id.ivWishImage)
        ImageView ivImageWish;
        @BindView(R.id.tvCuisineName)
        WorkSansTextView tvCuisineName;
        @BindView(R.id.tvPhotosCount)
        WorkSansTextView tvPhotosCount;
        @BindView(R.id.tvDistance)
        WorkSansTextView tvDistance;
        @BindView(R.id.cbCheck)
        AppCompatCheckBox cbCheck;
        @BindView(R.id.tvRestaurantName)
        WorkSansTextView tvRestaurant;

        RecommendationCheckedVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once in the constructor and reads the position at click time,
            // because the holder may be rebound to other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // -1 is RecyclerView.NO_POSITION, so clicks on a row being removed are
                    // skipped.
                    if (getAdapterPosition() > -1) {

                        // Flipping the flag and notifying this row makes getItemViewType return
                        // the other edit type, so the row is rebuilt with the checked or unchecked
                        // layout.
                        editData.get(getAdapterPosition()).setChecked(!editData.get(getAdapterPosition()).isChecked);
                        cbCheck.setChecked(!editData.get(getAdapterPosition()).isChecked);
                        notifyItemChanged(getAdapterPosition());

                        // Reports true as soon as any row is checked and false only when none is,
                        // so unchecking the last selected row disables removal.
                        for (EditItemWrapper item : editData) {

                            if (item.isChecked) {

                                listener.showEnabledRemoveSelected(true);
                                return;
                            }
                        }
                        listener.showEnabledRemoveSelected(false);
                    }
                }
            });
        }

        /**
         * Fills the row with the same rules as RecommendationVH.setRecommendation; the checked
         * state comes from the view type and is not set here.
         */
        void setRecommendation(EditItemWrapper item) {

            if (item.getItem().getPicture() != null
                    && item.getItem().getPicture().getAvatar() != null) {

                Glide.with(itemView.getContext())
                        .load(item.getItem().getPicture().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                        .into(ivImageWish);
            } else {

                Glide.with(itemView.getContext())
                        .load(R.mipmap.ic_launcher)
                        .into(ivImageWish);
            }

            if (item.getItem().getPicture() != null && item.getItem().getPicture().getCategory() != null)
                tvCuisineName.setText(item.getItem().getPicture().getCategory().getName());
            else
                tvCuisineName.setText("");

            if (item.getItem().getPicture() != null && item.getItem().getPicture().getRestaurant() != null) {
                tvDistance.setVisibility(View.VISIBLE);
                tvPhotosCount.setVisibility(View.VISIBLE);
                tvRestaurant.setVisibility(View.VISIBLE);

                if (item.getItem().getPicture().getRestaurant().getDistance() != null) {

                    double dist = item.getItem().getPicture().getRestaurant().getDistance() * 1000;
                    tvDistance.setText(LocationUtils.getLocalDistance(dist));
                    tvDistance.setVisibility(View.VISIBLE);
                } else {

                    tvDistance.setVisibility(View.GONE);
                }

                tvPhotosCount.setText(String.format(itemView.getContext().getString(R.string.wish_list_photo_count), item.getItem().getPicture().getRestaurant().getPictureCount()));
                tvRestaurant.setText(item.getItem().getPicture().getRestaurant().getName());
            } else {
                // Without a restaurant the three texts are hidden rather than blanked.
                tvDistance.setVisibility(View.GONE);
                tvPhotosCount.setVisibility(View.GONE);
                tvRestaurant.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs a recommendation with its selection flag; the adapter reads isChecked directly, while
     * outside code uses the accessors.
     */
    public static class EditItemWrapper {

        Recommendation item;
        boolean isChecked;

        EditItemWrapper(Recommendation item, boolean isChecked) {
            this.item = item;
            this.isChecked = isChecked;
        }

        public void setChecked(boolean checked) {

            isChecked = checked;
        }

        public Recommendation getItem() {
            return item;
        }

        public boolean isChecked() {
            return isChecked;
        }
    }

    /**
     * Besides the inherited item click, it receives single deletions from the swipe button and
     * whether any rows are currently selected in edit mode.
     */
    public interface OnWishITemClickListener
            extends OnAdapterItemClickListener<Recommendation> {

        void onDeleteRecommendationClick(Recommendation item);

        void showEnabledRemoveSelected(boolean isEnabled);
    }
}
