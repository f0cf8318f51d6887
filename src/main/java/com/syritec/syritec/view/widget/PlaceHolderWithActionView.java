/*
 * A placeholder panel with an icon, title, message and action button, built from a fixed layout in
 * the constructor. Every setter returns this so calls can be chained in any order.
 * setOnActionListener and the resource-id overload of setActionText also make the button visible.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;

public class PlaceHolderWithActionView extends FrameLayout {

    private WorkSansTextView tvTitle;
    private WorkSansTextView tvMessage;
    private AppCompatButton btnAction;
    private ImageView ivIcon;

    /**
     * Inflates with attachToRoot true so the layout becomes this frame's children, then caches the
     * four views for the setters.
     */
    public PlaceHolderWithActionView(Context context, AttributeSet att) {
        super(context, att);

        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(R.layout.layout_placeholder_action, this, true);

        tvTitle = (WorkSansTextView) findViewById(R.id.tvTitle);
        tvMessage = (WorkSansTextView) findViewById(R.id.tvMessage);
        btnAction = (AppCompatButton) findViewById(R.id.btnAction);
        ivIcon = (ImageView) findViewById(R.id.ivIcon);

        (btnAction).setTypeface(TypefaceManager.obtainTypeface(getContext(), 5));
    }

    public PlaceHolderWithActionView setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * The int overloads take string resource ids rather than literal text.
     */
    public PlaceHolderWithActionView setTitle(int title) {
        tvTitle.setText(title);
        return this;
    }

    public PlaceHolderWithActionView setMessage(String title) {
        tvMessage.setText(title);
        return this;
    }

    public PlaceHolderWithActionView setMessage(int title) {
        tvMessage.setText(title);
        return this;
    }

    public PlaceHolderWithActionView setOnActionListener(View.OnClickListener clickListener) {
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Unlike the int overload, this one only sets the text and leaves the button's visibility as
     * it is.
     */
    public PlaceHolderWithActionView setActionText(String text) {
        btnAction.setText(text);
        return this;
    }

    public PlaceHolderWithActionView setActionText(int text) {
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(text);
        return this;
    }

    public PlaceHolderWithActionView setIcon(int iconResId) {
        ivIcon.setImageResource(iconResId);
        return this;
    }

    /**
     * colorId is a color resource id, resolved through ContextCompat and applied to both the title
     * and the message.
     */
    public PlaceHolderWithActionView setTextColor(int colorId) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorId));
        tvMessage.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

}
