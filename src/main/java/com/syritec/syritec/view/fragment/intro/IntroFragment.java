/*
 * Builds one page of an intro slide sequence from a title, a body text and an animated image
 * resource. The two factory methods pack these values, and optionally a span flag, into the
 * fragment arguments. onCreateView binds the views, reads the arguments back, fills the text views
 * and starts the image loading. When the flag is set, the body text gets an extra typeface on its
 * opening characters.
 */
package com.syritec.syritec.view.fragment.intro;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.olafstaf.introlib.app.SlideFragment;
import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.CustomTypefaceSpan;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class IntroFragment extends SlideFragment {

    /**
     * Argument keys. The image id and span flag keys are private, so only the factories can set
     * those two values.
     */
    public static final String INTRO_TITLE_KEY = "intro_title_key";
    public static final String INTRO_CONTENT_KEY = "intro_content_key";
    public static final String INTRO_PRIMARY_CONTENT_KEY = "intro_primary_content_key";
    private static final String INTRO_GIF_ID_KEY = "intro_gif_id_key";
    private static final String IS_SYRITEC_SPAN_KEY = "if_syritec_span_key";

    private String title;
    private String content;

    private int gifId;

    @BindView(R.id.tvIntroTitle) WorkSansTextView tvTitle;
    @BindView(R.id.tvIntroContent) WorkSansTextView tvContent;
    @BindView(R.id.civGif) SimpleDraweeView civGif;


    /**
     * Leaves the span flag out of the arguments, which makes onCreateView show the content as
     * plain text.
     */
    public static IntroFragment newInstance(String title, String content, int gifId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTRO_TITLE_KEY, title);
        bundle.putString(INTRO_CONTENT_KEY, content);
        bundle.putInt(INTRO_GIF_ID_KEY, gifId);
        IntroFragment introFragment = new IntroFragment();
        introFragment.setArguments(bundle);
        return introFragment;
    }
    /**
     * With isSyritecSpan true, the first five characters of content are drawn in a different
     * typeface.
     */
    public static IntroFragment newInstance(String title, String content, int gifId, boolean isSyritecSpan) {
        Bundle bundle = new Bundle();
        bundle.putString(INTRO_TITLE_KEY, title);
        bundle.putString(INTRO_CONTENT_KEY, content);
        bundle.putInt(INTRO_GIF_ID_KEY, gifId);
        bundle.putBoolean(IS_SYRITEC_SPAN_KEY, isSyritecSpan);
        IntroFragment introFragment = new IntroFragment();
        introFragment.setArguments(bundle);
        return introFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        // Binding must come before any text is set, because the annotated view fields stay null
        // until it runs.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        title = bundle.getString(INTRO_TITLE_KEY);
        content = bundle.getString(INTRO_CONTENT_KEY);
        gifId = bundle.getInt(INTRO_GIF_ID_KEY);
        tvTitle.setText(title);
        // getBoolean defaults to false when the flag is absent, so instances from the
        // three-argument factory take this plain branch.
        if (!getArguments().getBoolean(IS_SYRITEC_SPAN_KEY, false)) {
            tvContent.setText(content);
        }
        else {
            setupSpannableContentText();
        }
        // The request is built only to turn the resource id into a source URI, because the
        // controller is given just that URI.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(gifId).build();
        // Auto-play starts the animation as soon as it is decoded, with no user action needed.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imageRequest.getSourceUri())
                .setAutoPlayAnimations(true)
                .build();
        civGif.setController(draweeController);
        return view;
    }

    private void setupSpannableContentText() {
        // content must hold at least five characters, or setSpan throws IndexOutOfBoundsException
        // for the fixed end index.
        SpannableString spannableString = new SpannableString(content);
        // The span covers indexes 0 to 4. INCLUSIVE_INCLUSIVE makes text inserted at either edge
        // of that range take the same typeface.
        spannableString.setSpan(new CustomTypefaceSpan(TypefaceManager.obtainTypeface(getContext(), 2)),
                0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
