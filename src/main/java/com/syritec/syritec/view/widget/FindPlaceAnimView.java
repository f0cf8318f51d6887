/*
 * A centered horizontal row that inflates a loading layout, starts an animation on its icon as
 * soon as it is built, and shows a status text. setNotFound switches that text and its colour
 * between the scanning message and the no-results message.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;

public class FindPlaceAnimView extends LinearLayout {

    private ImageView animView;
    private WorkSansTextView text;

    public FindPlaceAnimView(Context context) {
        this(context, null);
    }

    public FindPlaceAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // Every constructor inflates the layout here, so text is set before setNotFound is used.
    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_place_loading, this, true);

        animView= findViewById(R.id.ivFindAnimView);
        text = findViewById(R.id.tvFindPlaceText);

        Animation atlasAnim = AnimationUtils.loadAnimation(getContext(), R.anim.find_place_anim);
        // Starting the animation here means it runs from construction, without any call from the
        // host.
        animView.startAnimation(atlasAnim);
    }

    public FindPlaceAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setNotFound(boolean notFound){
        // False shows the scanning text in the active colour; true shows the no-results text in
        // the error colour.
        if(!notFound){
            text.setText(R.string.scanning_text);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.active_tab));
        }else{
            text.setText(R.string.no_nearby_results);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.edit_text_error));
        }
    }
}
