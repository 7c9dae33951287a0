/*
 * Places offered by the location picker: name and address.
 */
package com.melnodex.peiwan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.LocationInfo;

import java.util.List;

/**
 * Binds each LocationInfo to one item_location row and keeps no state beyond the list given to the
 * constructor.
 */
public class LocationAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {

    public LocationAdapter(List<LocationInfo> data) {
        super(R.layout.item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        // The place name goes to tv_name and the full address to tv_address; the two calls chain
        // because each setter returns the same holder.
        helper.setText(R.id.tv_name, item.getAddressName())
                .setText(R.id.tv_address, item.getAddress());
    }
}
