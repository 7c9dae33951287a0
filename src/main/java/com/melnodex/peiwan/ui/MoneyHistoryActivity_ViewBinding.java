/*
 * Binds the money records list.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Binds just the one list field and has no click handlers to undo.
 */
public class MoneyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MoneyHistoryActivity target;

    public MoneyHistoryActivity_ViewBinding(final MoneyHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        // The view must exist in the layout, because findRequiredViewAsType fails when it is
        // missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.money_history_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoneyHistoryActivity target = this.target;
        // A second unbind throws instead of clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
