/*
 * The anchor certification's category sheet: one row a category, shown from the bottom; a tap
 * hands the listener a copy of the list with the tapped position and closes the sheet.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonRequestAnchorSign;

import java.util.ArrayList;
import java.util.List;

public class AnchorCertificationClassDialog extends BGDialogBase {
    private SelectItemListener selectItemListener;

    public interface SelectItemListener {
        void onSelectItemListener(List<JsonRequestAnchorSign.AnchorSignBean> strings, int position);
    }

    public AnchorCertificationClassDialog(Context context, List<JsonRequestAnchorSign.AnchorSignBean> list) {
        super(context);
        setContentView(R.layout.dialog_anchor_class_certweb);
        LinearLayout rows = findViewById(R.id.anchor_class_ll);
        for (int i = 0; list != null && i < list.size(); i++) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_anchor_class_certweb, rows, false);
            row.setText(list.get(i).getLabel_name());
            int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                selectItemListener.onSelectItemListener(new ArrayList<>(list), position);
            });
            rows.addView(row);
        }
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
}
