/*
 * Shows a list of device photo albums, each row with the album name, its photo count and a 60x60
 * thumbnail loaded by Glide. Callers hand the adapter a whole list with addData and drop it with
 * clear, and each call notifies the attached list view to redraw. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag. Rows whose photo path is null or points to a missing
 * file get the profile drawable instead of a thumbnail.
 */
package com.syritec.syritec.view.adapter.album;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DeviceAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectAlbumAdapter extends BaseAdapter {
    /**
     * Replaced wholesale by addData and set to null by clear, so the count and item methods treat
     * null as an empty list.
     */
    List<DeviceAlbum> mData = new ArrayList<>();

    /**
     * Keeps the caller's list reference as the new contents instead of appending to the current
     * entries.
     */
    public void addData(List<DeviceAlbum> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 after clear() has set the list to null, so the list view asks for no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public DeviceAlbum getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       final DeviceAlbum album = mData.get(position);
       ViewHolder holder;

        // A new row is inflated and its views are looked up once, then cached in the tag so
        // recycled rows skip findViewById.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
            holder = new ViewHolder();
            holder.setIvAlbum((ImageView) convertView.findViewById(R.id.ivAlbum));
            holder.setTvAlbumName((TextView) convertView.findViewById(R.id.tvAlbumName));
            holder.setTvPhotoCount((TextView) convertView.findViewById(R.id.tvPhotosCount));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.getTvAlbumName().setText(album.getAlbumName());
        holder.getTvPhotoCount().setText(String.valueOf(album.getPhotoCount()));
        // The thumbnail is loaded only when a path is set and the file exists on disk; both other
        // cases fall back to the placeholder.
        if (album.getPhotoPath() != null) {
            File file = new File(album.getPhotoPath());
            if (file.exists()) {
                Glide.with(holder.getIvAlbum().getContext()).load(Uri.fromFile(file)).override(60,60).into(holder.getIvAlbum());
            } else{
                loadPlaceholder(holder);
            }
        } else {
            loadPlaceholder(holder);
        }
        return convertView;
    }

    private void loadPlaceholder(ViewHolder holder) {
        // Loads at the same 60x60 size as real thumbnails, so a row is the same size whether or
        // not a photo was found.
        Glide.with(holder.getIvAlbum().getContext()).load(R.drawable.profile).override(60,60).into(holder.getIvAlbum());
    }

    static class ViewHolder{
        private TextView tvAlbumName, tvPhotoCount;
        private ImageView ivAlbum;

        public TextView getTvAlbumName() {
            return tvAlbumName;
        }

        public void setTvAlbumName(TextView tvAlbumName) {
            this.tvAlbumName = tvAlbumName;
        }

        public TextView getTvPhotoCount() {
            return tvPhotoCount;
        }

        public void setTvPhotoCount(TextView tvPhotoCount) {
            this.tvPhotoCount = tvPhotoCount;
        }

        public ImageView getIvAlbum() {
            return ivAlbum;
        }

        public void setIvAlbum(ImageView ivAlbum) {
            this.ivAlbum = ivAlbum;
        }
    }
}
