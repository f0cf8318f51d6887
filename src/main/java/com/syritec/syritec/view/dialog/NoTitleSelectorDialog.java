/*
 * Shows a title-less list of DialogItemModel entries in an AlertDialog. create stores the items
 * and a title resource id in the arguments. onCreateDialog hands the items to a
 * SelectDialogAdapter. A tap dismisses the dialog and then passes the interface and position to
 * the listener set through withItemSelectedListener.
 */
package com.syritec.syritec.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.dialog.SelectDialogAdapter;
import com.syritec.syritec.view.adapter.model.DialogItemModel;

import java.util.ArrayList;

public class NoTitleSelectorDialog extends DialogFragment {

    private static final String ITEM_LIST_KEY = "ITEM_LIST_KEY";
    private static final String TITLE_RES_ID_KEY= "TITLE_RES_ID_KEY";

    /**
     * Held for as long as the dialog: callers hand in listeners that nothing else keeps.
     */
    private DialogInterface.OnClickListener mOnItemSelectedListener;

    public static  NoTitleSelectorDialog create(ArrayList<DialogItemModel> items, int titleResId) {
        NoTitleSelectorDialog noTitleSelectorDialog = new NoTitleSelectorDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RES_ID_KEY, titleResId);
        // Because the items are stored as parcelables in the arguments, they are available again
        // when the system recreates the fragment; the listener field is not.
        bundle.putParcelableArrayList(ITEM_LIST_KEY, items);
        noTitleSelectorDialog.setArguments(bundle);
        return noTitleSelectorDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE keeps the dialog without a title area.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.AppTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        SelectDialogAdapter adapter = new SelectDialogAdapter();
        adapter.setItems(getArguments().getParcelableArrayList(ITEM_LIST_KEY));
        // The dialog is dismissed first, so the listener runs after the dialog has closed.
        adapter.setOnItemClickListener((dialogInterface, i) -> {
            dismiss();
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onClick(dialogInterface, i);
            }
        });
        // The builder gets no click listener of its own, so selections reach the caller only
        // through the adapter's listener set above.
        builder.setAdapter(adapter, null);

        return builder.create();
    }

    public NoTitleSelectorDialog withItemSelectedListener(DialogInterface.OnClickListener listener) {
        this.mOnItemSelectedListener = listener;
        return this;
    }
}
