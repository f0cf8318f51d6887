/*
 * Provides the shared base for ThirtyInch fragments: onCreateView inflates the layout from
 * getLayoutId and binds views with ButterKnife, and onDestroyView releases that binding, so the
 * two calls come as a pair. It also offers a post share menu that goes out to in-app sharing, a
 * Facebook link share, a system chooser or the clipboard, and a dialog that sends the user to the
 * app's system settings page. Empty hooks such as refreshData, scrollToTop and deletePost let
 * callers treat every subclass the same way; subclasses override the ones they need.
 */
package com.syritec.syritec.view.fragment.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

import java.util.ArrayList;

import net.grandcentrix.thirtyinch.TiFragment;
import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

/**
 * Base class for fragment that provide common fragment functionality
 */
public abstract class BaseFragment<P extends TiPresenter<V>, V extends TiView> extends TiFragment<P, V> {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields once the view
     * is gone.
     */
    private Unbinder unBinder;

    /**
     * Only ever assigned through setFilterState; subclasses read it.
     */
    protected FilterState filterState;

    /**
     * These three views are bound as optional, so they stay null in layouts that lack the matching
     * ids.
     */
    @BindView(R.id.placeHolder)
    protected PlaceHolderWithActionView placeHolder;

    @BindView(R.id.pbProgress)
    protected ProgressBar pbProgress;

    @BindView(R.id.pbProgressMain)
    protected ProgressBar pbMainProgress;


    /**
     * Layout resource that onCreateView inflates for every subclass.
     */
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract void updateToolbar();

    /**
     * Builds a profile/post link from the author's id and the post id; when the share dialog
     * cannot show link content, nothing happens and the user gets no feedback.
     */
    protected void shareToFB(Post post) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://www.foodshare.example/profile/".
                        concat(String.valueOf(post.getUser().getId())).concat("/post/").concat(String.valueOf(post.getId())))).build();

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareDialog.show(this, content);
        }
    }

    /**
     * The dialog is not cancelable, so the user must choose: the positive button opens this app's
     * details page in system settings, and the negative one calls onBackPressed to leave the
     * screen that needed the permission.
     */
    protected void showSettingsDialog() {
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage("You need to enable permissions to use this feature")
                .setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.syritec.syritec")));
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().onBackPressed();
                    }
                })
                .show();
    }

    /**
     * No-op by default, like the other empty hooks below, so callers may invoke it on any
     * subclass.
     */
    public void scrollToTop() {
    }

    public void refreshData() {

    }

    public void startEventTracking() {

    }

    public void stopEventTracking() {

    }

    public void pagerDataUpdate() {

    }

    public void onReenter(Intent data) {

    }

    /**
     * The dialog positions map to actions: 0 sends in-app, 1 shares to Facebook, 2 opens the
     * system chooser, 3 copies the link. The last three exist only when the author is followable
     * and the post is visible; otherwise position 0 is the only choice.
     */
    public void sharePost(Post post) {

        ArrayList<DialogItemModel> items = new ArrayList<>();
        items.add(new DialogItemModel("Send to Yummi User \uD83D\uDCE9", true));
        if (post.getUser().getFollowable() && post.getVisibility()) {
            items.add(new DialogItemModel("Share to Facebook \uD83D\uDC71\uD83D\uDCD8", true));
            items.add(new DialogItemModel("Share to Other Apps", true));
            items.add(new DialogItemModel("Copy Link \uD83D\uDD17", true));
        }

        // Shown through the child fragment manager with no tag.
        NoTitleSelectorDialog.create(items, R.string.share_post_title).withItemSelectedListener((dialog, which) -> {
            switch (which) {
                case 0:
                    FragmentNavigator.navigateToSharePost(this, post.getId());
                    break;

                case 1:
                    shareToFB(post);
                    break;

                case 2:
                    // ACTION_SEND with the link as EXTRA_TEXT, wrapped in a chooser so the user
                    // picks the target app each time.
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/html");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://www.foodshare.example/profile/".
                            concat(String.valueOf(post.getUser().getId())).concat("/post/").concat(String.valueOf(post.getId())));
                    startActivity(Intent.createChooser(sharingIntent, "Send Foodprint"));
                    break;

                // Reached for position 3, the copy link entry.
                default:
                    setClipboard(getContext(), "https://www.foodshare.example/profile/".
                            concat(String.valueOf(post.getUser().getId())).concat("/post/").concat(String.valueOf(post.getId())));
                    break;
            }
        }).show(getChildFragmentManager(), null);
    }

    @SuppressWarnings("deprecation")
    protected final void setClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Stores the link as plain text under a fixed label, replacing whatever the clipboard held
        // before.
        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Flags 0 ask for no extra package details; getPackageInfo throws NameNotFoundException when
     * the package is absent, which becomes false.
     */
    protected boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deletePost(Post post) {

    }

    public void setFilterState(FilterState filterState) {
        this.filterState = filterState;
    }

    /**
     * Unbinding after super nulls the bound view fields; it needs the binder that onCreateView
     * set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBinder.unbind();
    }
}
