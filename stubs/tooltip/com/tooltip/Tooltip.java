// Small working replacement of the Tooltip library (com.tooltip), written from the app's calls: a text in
// a rounded coloured box shown in a PopupWindow centred below an anchor view (above it when there is no
// room below), set up through Tooltip.Builder. If the anchor is not laid out in a window yet, the tooltip
// appears as soon as it is.
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    private final View anchor;
    private final int margin;
    private final PopupWindow popupWindow;
    private final TextView content;
    private ViewTreeObserver.OnGlobalLayoutListener pendingShow;

    private Tooltip(Builder builder) {
        anchor = builder.anchor;
        margin = Math.round(builder.margin);
        Context context = anchor.getContext();

        content = new TextView(context);
        content.setText(builder.text);
        content.setTypeface(Typeface.DEFAULT, builder.textStyle);
        content.setTextColor(builder.textColor);
        if (builder.textSize > 0) {
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
        }
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        content.setBackground(background);
        final OnClickListener onClickListener = builder.onClickListener;
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(Tooltip.this);
                }
            }
        });

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(true);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        cancelPendingShow();
        popupWindow.dismiss();
    }

    private void show() {
        if (anchor.getWindowToken() != null && anchor.isLaidOut()) {
            showNow();
            return;
        }
        pendingShow = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (anchor.getWindowToken() != null && anchor.isLaidOut()) {
                    cancelPendingShow();
                    showNow();
                }
            }
        };
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(pendingShow);
    }

    private void cancelPendingShow() {
        if (pendingShow != null) {
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(pendingShow);
            pendingShow = null;
        }
    }

    private void showNow() {
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xOffset = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        popupWindow.showAsDropDown(anchor, xOffset, margin);
    }

    public static class Builder {

        private final View anchor;
        private String text = "";
        private int textStyle = Typeface.NORMAL;
        private int textColor = Color.WHITE;
        private int backgroundColor = Color.DKGRAY;
        private float margin;
        private float textSize;
        private float cornerRadius;
        private OnClickListener onClickListener;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** A Typeface style: NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
        public Builder setTextStyle(int textStyle) {
            this.textStyle = textStyle;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** The gap between the anchor and the tooltip, in pixels. */
        public Builder setMargin(float margin) {
            this.margin = margin;
            return this;
        }

        /** The text size, from a dimension resource. */
        public Builder setTextSize(int dimenRes) {
            this.textSize = anchor.getResources().getDimension(dimenRes);
            return this;
        }

        /** The corner radius of the box, in pixels. */
        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /** Builds the tooltip and shows it. */
        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show();
            return tooltip;
        }
    }
}
