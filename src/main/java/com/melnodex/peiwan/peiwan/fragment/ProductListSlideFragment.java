/*
 * The filter drawer of a product list: the filter options' list and the reset and confirm
 * buttons, either of which closes the drawer (no options are offered yet).
 */
package com.melnodex.peiwan.peiwan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnodex.peiwan.R;

public class ProductListSlideFragment extends Fragment {
    RecyclerView accompanyListFilterSoreRv;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list_slide, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View view) {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
