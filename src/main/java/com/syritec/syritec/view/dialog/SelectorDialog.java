/*
 * Shows a list of DialogItemModel entries under a custom title in an AlertDialog. create stores
 * the items and a title string resource id in the arguments. onCreateDialog inflates the title
 * view, fills it from that id, and hands the items to a SelectDialogAdapter. A tap goes through
 * dismiss and then to the listener from withItemSelectedListener.
 */
package com.syritec.syritec.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.dialog.SelectDialogAdapter;
import com.syritec.syritec.view.adapter.model.DialogItemModel;

import java.util.ArrayList;

public class SelectorDialog extends DialogFragment {

    private static final String ITEM_LIST_KEY = "ITEM_LIST_KEY";
    private static final String TITLE_RES_ID_KEY= "TITLE_RES_ID_KEY";

    private DialogInterface.OnClickListener mOnItemSelectedListener;

    public static SelectorDialog create(ArrayList<DialogItemModel> items, int titleResId) {
        SelectorDialog noTitleSelectorDialog = new SelectorDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RES_ID_KEY, titleResId);
        bundle.putParcelableArrayList(ITEM_LIST_KEY, items);
        noTitleSelectorDialog.setArguments(bundle);
        return noTitleSelectorDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The layout's root must be a TextView, or the cast fails.
        TextView textView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title_layout, null);
        // The int overload of setText reads a string resource, so the id must be valid. A missing
        // key reads as 0, which does not resolve.
        textView.setText(getArguments().getInt(TITLE_RES_ID_KEY));
        builder.setCustomTitle(textView);
        SelectDialogAdapter adapter = new SelectDialogAdapter();
        adapter.setItems(getArguments().getParcelableArrayList(ITEM_LIST_KEY));
        adapter.setOnItemClickListener((dialogInterface, i) -> {
            dismiss();
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onClick(dialogInterface, i);
            }
        });
        // There is no builder listener, so taps reach the caller only through the adapter's
        // listener set above.
        builder.setAdapter(adapter, null);
        return builder.create();
    }

    public SelectorDialog withItemSelectedListener(DialogInterface.OnClickListener listener) {
        // Held for as long as the dialog: callers hand in listeners that nothing else keeps.
        this.mOnItemSelectedListener = listener;
        return this;
    }

}
