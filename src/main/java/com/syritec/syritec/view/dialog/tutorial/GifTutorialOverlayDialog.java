/*
 * Plays a GIF from the app's resources as a full-screen tutorial overlay. create() gives the
 * dialog an empty arguments bundle, withResource stores the resource id in it, and onViewCreated
 * reads that id back to build a Fresco controller for the layout's drawee view. Tap-to-close and
 * the dismiss listener come from BaseTutorialDialog.
 */
package com.syritec.syritec.view.dialog.tutorial;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.syritec.syritec.R;

/**
 * Plays an animated tutorial (a raw GIF resource) over the screen.
 */
public class GifTutorialOverlayDialog extends BaseTutorialDialog {

    private static final String GIF_RESOURCE_KEY = "gif_resource_key";

    public static GifTutorialOverlayDialog create() {
        GifTutorialOverlayDialog dialog = new GifTutorialOverlayDialog();
        // withResource and onViewCreated both read this bundle, so instances should come from
        // create() and not from the plain constructor.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Kept in the arguments, so a recreated dialog plays the same animation.
     */
    public GifTutorialOverlayDialog withResource(int gifResourceId) {
        getArguments().putInt(GIF_RESOURCE_KEY, gifResourceId);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gif_tutorial;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDraweeView gifView = view.findViewById(R.id.ivGifView);
        // Auto-play starts the animation once it has loaded.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(getArguments().getInt(GIF_RESOURCE_KEY)).build();
        // Only the request's source URI is passed on, so the ImageRequest serves just to turn the
        // resource id into a URI that Fresco can load.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imageRequest.getSourceUri())
                .setAutoPlayAnimations(true)
                .build();
        gifView.setController(draweeController);
    }
}
