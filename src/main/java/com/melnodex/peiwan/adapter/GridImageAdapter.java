/*
 * Grid of the pictures or video picked for upload, followed by an add tile while fewer than
 * selectMax are picked. The list given to setList is shown and edited in place: the delete mark
 * removes an item from it and then hands the listener a copy of what is left.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnodex.peiwan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions below list.size() are picked media; position list.size() is the add tile, when there
 * is one.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final onAddPicClickListener listener;
    /**
     * Starts empty so that getItemCount works before setList. setList keeps the caller's own list
     * and does not notify, so the grid refreshes only on a later notify call.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteClick(int position);

        /**
         * On a delete, both overloads are called in this order: first with the position alone,
         * then with a copy of the remaining list.
         */
        void onDeleteClick(int position, List<LocalMedia> list);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picked items give 4 positions (3 plus the add tile), and nine
        // give 9 with no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
        // Listeners are attached once per holder, not per bind, so the position is read when the
        // click happens.
        holder.add.setOnClickListener(v -> listener.onAddPicClick());
        holder.del.setOnClickListener(v -> {
            // getAdapterPosition can be -1 while the layout is changing, and the add tile's
            // position equals list.size(). The range check drops both cases.
            int index = holder.getAdapterPosition();
            if (index < 0 || index >= list.size()) return;
            list.remove(index);
            notifyItemRemoved(index);
            // Rebinds the positions from the deleted one onward so that the shifted items show
            // their new places.
            notifyItemRangeChanged(index, getItemCount());
            listener.onDeleteClick(index);
            // The listener gets a copy, so changing it does not change the list the adapter shows.
            listener.onDeleteClick(index, new ArrayList<>(list));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isAdd = position == list.size();
        holder.add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.del.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            // Clears any earlier load so that a reused holder does not show an old picture behind
            // the add tile.
            Glide.with(holder.image).clear(holder.image);
        } else {
            LocalMedia media = list.get(position);
            // Picks only between the compressed path and getPath, unlike PathUtils, which also
            // checks the cut and Android Q paths.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            Glide.with(holder.image).load(path).centerCrop().into(holder.image);
        }
    }

    /**
     * Holds the picture, the add tile and the delete mark from item_grid_image; onBindViewHolder
     * decides which of them show.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;
        final View del;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            add = view.findViewById(R.id.tv_add);
            del = view.findViewById(R.id.iv_del);
        }
    }
}
