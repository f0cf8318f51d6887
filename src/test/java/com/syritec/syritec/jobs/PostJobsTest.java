/*
 * Robolectric tests that drive the post screens through their real views and check the outcome
 * against the backend reached through ApplicationState's ServiceManager. Each test signs a user up
 * with Jobs, opens screens with Robolectric controllers, and stands in for the screens a user
 * would pass through by handing their results back by hand. Every controller a test opens goes
 * into the shared opened list, and closeScreens destroys those still alive after each test. The
 * static service field is set only by startNewPost, so service() is meaningful only after a test
 * has called it. Jobs.await(() -> true) is used throughout to let queued work run before the next
 * step.
 */
package com.syritec.syritec.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.AppRunner;
import com.syritec.syritec.Jobs;
import com.syritec.syritec.R;
import com.syritec.syritec.model.api.ServiceManager;
import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.ImageId;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.Vote;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.model.event.EventCuisinePick;
import com.syritec.syritec.presenter.NewPostPresenter;
import com.syritec.syritec.service.CreatePostService;
import com.syritec.syritec.stickers.motionviews.widget.StickersView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DataWrapper;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.edit.image.EditImageActivity;
import com.syritec.syritec.view.activity.edit.image.ImageFiltersActivity;
import com.syritec.syritec.view.activity.gallery.OnePhotoGalleryActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.activity.main.PickLocationActivity;
import com.syritec.syritec.view.activity.post.create.DevicePhotoGalleryActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.activity.post.create.SelectPlaceActivity;
import com.syritec.syritec.view.activity.post.create.SpotListFragment;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.PhotoListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a post, pick its place, edit a photo, manage own post, post details, photos and votes. */
@RunWith(AppRunner.class)
public class PostJobsTest {

    /**
     * Follows the full create flow: three photos are picked and the third is deleted, a restaurant
     * is chosen, the post is made private and rated, and the post read back from the backend must
     * carry all of these.
     */
    @Test
    public void createTabOpensNewPostWhichUploadsThePickedPhotoAndPublishesItWithPlaceCuisineVisibilityAndRate() throws IOException {
        Profile me = Jobs.signUp("Poppy");
        MainActivity main = startMain(me);
        // The Create tab only starts NewPostActivity; getNextStartedActivity takes that intent off
        // the shadow's queue, so the screen is then built from it by hand.
        main.findViewById(R.id.flCamTab).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), create.getComponent().getClassName());

        // startNewPost also stores the screen's CreatePostService, which the awaits below poll for
        // upload progress.
        ActivityController<NewPostActivity> controller = startNewPost(create);
        NewPostActivity screen = controller.get();
        // With no photos yet the screen opens the device gallery; the gallery hands back the three picked photos.
        returnFrom(controller, startedForResult(screen, DevicePhotoGalleryActivity.class),
                pickedPhotos(photoFile("dish.png"), photoFile("side.png"), photoFile("extra.png")));
        PhotoListView photos = screen.findViewById(R.id.photo_list);
        assertEquals("the photos' tiles and the add tile", 4, photos.getChildCount());
        // Index 2 is the third photo's tile, so extra.png is the one removed and the post should
        // end with two pictures.
        View delete = photos.getChildAt(2).findViewById(R.id.view_delete_photo);
        Jobs.drag(photos, 0, 100); // the screen scrolled to its top, where the tiles show whole
        // The delete runs asynchronously, so the test waits for the tile count to drop from 4 to
        // 3.
        Jobs.touch(delete);
        Jobs.await(() -> photos.getChildCount() == 3);

        // The place chooser returns a restaurant; its category becomes the cuisine.
        screen.findViewById(R.id.chooser_location).performClick();
        // The place chooser starts for a result; startedForResult skips any other screens started
        // before it.
        Intent place = startedForResult(screen, SelectPlaceActivity.class);
        Restaurant sakura = restaurant("rest-sakura-sushi");
        // Here the result is delivered while the screen stays resumed, unlike returnFrom, which
        // pauses and stops it first.
        shadowOf(screen).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra(SelectPlaceActivity.RESULT_RESTAURANT_KEY, sakura));

        screen.findViewById(R.id.chooser_visibility).performClick(); // public -> private
        CustomRatingBar rate = screen.findViewById(R.id.rbRatingPositive);
        // With a 500-pixel bar of 5 children, star 2 puts the finger at x = 500 / 5 * 2 = 200.
        tapStar(rate, 2);
        assertEquals(screen.getString(R.string.great), ((TextView) screen.findViewById(R.id.tv_rate_question)).getText().toString());
        Jobs.drag(rate, rate.getWidth(), 0); // then the finger slides right, past the last heart: the top score
        // Done is pressed only once every upload has finished and the second remaining photo has
        // its server id, so the post is sent with both pictures.
        Jobs.await(() -> service().isAllPhotosUploaded() && service().getDevicePhotoList().get(1).getImageId() != null);
        screen.findViewById(R.id.tv_done).performClick();

        // Publishing is asynchronous, so the test polls the backend feed until the post appears.
        Jobs.await(() -> !myPosts().isEmpty());
        Post post = myPosts().get(0);
        assertEquals(sakura.getId(), post.getRestaurant().getId());
        assertEquals(sakura.getCategory().getId(), post.getCategory().getId());
        assertFalse(post.getVisibility());
        // The drag past the last heart is expected to give a rate of 3.
        assertEquals(3, post.getRestaurantRate());
        // Three photos picked minus the one deleted gives 2.
        assertEquals(2, post.getPictures().size());
        assertNotNull(post.getPublishedAt());
        // The screen closes itself once the post has been published.
        Jobs.await(screen::isFinishing);
    }

    /**
     * Selection must follow the photo, not its position: the selected tea tile stays selected when
     * a tile in front of it is removed.
     */
    @Test
    public void deletingAPhotoBeforeTheSelectedOneLeavesThatPhotoTheOnlySelectedOne() throws IOException {
        Jobs.signUp("Nina");
        ActivityController<NewPostActivity> controller = startNewPost(new Intent(ApplicationProvider.getApplicationContext(), NewPostActivity.class));
        NewPostActivity screen = controller.get();
        returnFrom(controller, startedForResult(screen, DevicePhotoGalleryActivity.class),
                pickedPhotos(photoFile("bread.png"), photoFile("jam.png"), photoFile("tea.png")));
        PhotoListView photos = screen.findViewById(R.id.photo_list);
        // The view is captured before any delete, so the final check is made on this same view
        // object.
        View tea = photos.getChildAt(2);
        Jobs.drag(photos, 0, 100); // the screen scrolled to its top, where the tiles show whole
        Jobs.touch(tea);
        Jobs.await(tea::isSelected);
        // Deleting the bread tile at index 0 leaves jam at index 0, tea after it and the add tile
        // last, which makes 3 children.
        Jobs.touch(photos.getChildAt(0).findViewById(R.id.view_delete_photo));
        Jobs.await(() -> photos.getChildCount() == 3);

        assertTrue(tea.isSelected());
        assertFalse("the jam photo stays unselected", photos.getChildAt(0).isSelected());
    }

    /**
     * Done is refused twice, first with no place and then with a spot that carries no cuisine; a
     * post appears only after a cuisine arrives as the cuisine screen delivers it.
     */
    @Test
    public void newPostIsNotSentWithoutAPlaceOrACuisine_aSpotKeepsTheCuisineToPick() throws IOException {
        Jobs.signUp("Rita");
        // A spot is created directly through the API so it can be handed back as the chooser's
        // result.
        Spot rooftop = api().getSpotApiService().createSpot("Rooftop", "place-paris", null, null).toBlocking().first();
        ActivityController<NewPostActivity> controller = startNewPost(new Intent(ApplicationProvider.getApplicationContext(), NewPostActivity.class));
        NewPostActivity screen = controller.get();
        returnFrom(controller, startedForResult(screen, DevicePhotoGalleryActivity.class), pickedPhotos(photoFile("tart.png")));
        // Waiting for the upload means the only things missing when Done is pressed are the place
        // and the cuisine.
        Jobs.await(() -> service().isAllPhotosUploaded() && service().getDevicePhotoList().get(0).getImageId() != null);

        tap(screen.findViewById(R.id.tv_done));
        // shownMessage reads the newest dialog, so this is the refusal for the missing place.
        assertEquals(screen.getString(R.string.empty_location_alert_message), shownMessage());

        screen.findViewById(R.id.chooser_location).performClick();
        // A spot, unlike a restaurant, brings no category, which is why the next Done is refused
        // for the cuisine.
        returnFrom(controller, startedForResult(screen, SelectPlaceActivity.class), new Intent().putExtra(SelectPlaceActivity.RESULT_SPOT_KEY, rooftop));
        tap(screen.findViewById(R.id.tv_done));
        assertEquals(screen.getString(R.string.empty_category_alert_message), shownMessage());
        // Neither refused Done may have created a post on the backend.
        assertTrue(myPosts().isEmpty());

        // The event is posted sticky so it stays available to a subscriber that registers after
        // the post is made.
        EventBus.getDefault().postSticky(new EventCuisinePick(category("Bakery"))); // as the cuisine screen hands it back
        // The stop, restart and resume cycle mirrors the screen coming back from the cuisine
        // screen.
        controller.pause().stop().restart().resume();
        tap(screen.findViewById(R.id.tv_done));
        Jobs.await(() -> !myPosts().isEmpty());
        Post post = myPosts().get(0);
        assertEquals(rooftop.getId(), post.getSpot().getId());
        // A post placed at a spot has no restaurant.
        assertNull(post.getRestaurant());
        assertEquals("Bakery", post.getCategory().getName());
    }

    /**
     * The place list must come from the photo's location rather than the device's, and spots the
     * user adds or deletes go to the backend; tapping a spot returns it as the result.
     */
    @Test
    public void selectPlaceListsPlacesNearThePhotoKeepsOwnSpotsAndReturnsThePickedSpot() {
        Jobs.signUp("Sam");
        // The device is set far from the photo's location, so finding a Lyon place below shows the
        // list was built around the photo.
        Jobs.deviceAt(48.8566, 2.3522); // the device is in Paris
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SelectPlaceActivity.class)
                .putExtra(SelectPlaceActivity.PHOTO_LOCATION_KEY, location(45.764, 4.8357)); // the photo was taken in Lyon
        SelectPlaceActivity select = open(SelectPlaceActivity.class, intent);
        View root = select.getWindow().getDecorView();
        Jobs.await(() -> Jobs.find(root, TextView.class, "Bouchon Lyonnais") != null);

        View spots = select.findViewById(R.id.recycler_view_spot);
        assertFalse(select.findViewById(R.id.btn_add_spot).isEnabled()); // Add waits for the spot's name
        // A spot at the photo's location, then deleted again.
        addSpot(select, "Picnic spot", 0);
        Jobs.await(() -> Jobs.find(spots, TextView.class, "Picnic spot") != null);
        // row climbs from the name's text view to the list row, whose delete icon is then pressed.
        row(Jobs.find(spots, TextView.class, "Picnic spot")).findViewById(R.id.iv_delete).performClick();
        Jobs.await(() -> Jobs.find(spots, TextView.class, "Picnic spot") == null);
        // The delete must also reach the backend, not just the list.
        assertTrue(mySpots().isEmpty());

        // A spot in a city picked by hand.
        addSpot(select, "Grandma's kitchen", 2);
        Intent pick = startedForResult(select, PickLocationActivity.class);
        PickLocationActivity city = open(PickLocationActivity.class, pick);
        ((TextView) city.findViewById(R.id.etSearch)).setText("Berl");
        Jobs.await(() -> Jobs.find(city.getWindow().getDecorView(), TextView.class, "Berlin, Berlin, Germany") != null);
        row(Jobs.find(city.getWindow().getDecorView(), TextView.class, "Berlin, Berlin, Germany")).performClick();
        assertTrue(city.isFinishing());
        // The picker's result code and intent are passed back to the place screen by hand, as its
        // real result would be.
        shadowOf(select).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());

        Jobs.await(() -> Jobs.find(spots, TextView.class, "Grandma's kitchen") != null);
        // The backend stores the picked city on the new spot.
        assertEquals("Berlin", mySpots().get(0).getLocation().getCityName());
        Jobs.touch(row(Jobs.find(spots, TextView.class, "Grandma's kitchen"))); // a finger on the middle of the spot, where its name reads

        Jobs.await(select::isFinishing);
        Spot picked = (Spot) shadowOf(select).getResultIntent().getSerializableExtra(SelectPlaceActivity.RESULT_SPOT_KEY);
        // Only one spot remains, because the first one was deleted before this one was added.
        assertEquals(1, mySpots().size());
        assertEquals(mySpots().get(0).getId(), picked.getId());
    }

    /**
     * Each edit in the photo editor (sticker, caption, filter) must make it into the final image,
     * and the returned image must replace the post's photo with a fresh upload.
     */
    @Test
    public void tappingAPostPhotoOpensTheEditorWhoseStickerCaptionAndFilterEditsReplaceThePhotoInThePost() throws IOException {
        Jobs.signUp("Eddie");
        ActivityController<NewPostActivity> controller = startNewPost(new Intent(ApplicationProvider.getApplicationContext(), NewPostActivity.class));
        NewPostActivity screen = controller.get();
        returnFrom(controller, startedForResult(screen, DevicePhotoGalleryActivity.class), pickedPhotos(photoFile("soup.png")));
        Jobs.await(() -> service().isAllPhotosUploaded() && service().getDevicePhotoList().get(0).getImageId() != null);
        // The first upload's id is kept so the re-upload after editing can be shown to have
        // produced a different one.
        long uploaded = service().getDevicePhotoList().get(0).getImageId().getId();

        ((ViewGroup) screen.findViewById(R.id.photo_list)).getChildAt(0).performClick();
        Intent edit = startedForResult(screen, EditImageActivity.class);
        EditImageActivity editor = open(EditImageActivity.class, edit);

        tap(editor.findViewById(R.id.tv_stickers));
        // The sticker panel is filled asynchronously, so the test waits until it has at least one
        // sticker.
        Jobs.await(() -> editor.findViewById(R.id.flex_box_stickers) != null
                && ((ViewGroup) editor.findViewById(R.id.flex_box_stickers)).getChildCount() > 0);
        ((ViewGroup) editor.findViewById(R.id.flex_box_stickers)).getChildAt(0).performClick();
        StickersView stickers = editor.findViewById(R.id.main_motion_view);
        // The picked sticker becomes the single entity on the motion view.
        Jobs.await(() -> stickers.getEntities().size() == 1);

        // The first caption tap opens the text field and the second closes it and writes the
        // caption.
        tap(editor.findViewById(R.id.tv_caption));
        Jobs.await(() -> editor.findViewById(R.id.et_image_caption) != null);
        ((TextView) editor.findViewById(R.id.et_image_caption)).setText("  Pho with basil ");
        tap(editor.findViewById(R.id.tv_caption));
        // The surrounding spaces are trimmed: "  Pho with basil " is shown as "Pho with basil".
        Jobs.await(() -> "Pho with basil".contentEquals(((TextView) editor.findViewById(R.id.tv_post_caption)).getText()));

        // The filters screen shows the current image with a preview tile per filter; a tile is picked and Done saves the picture.
        tap(editor.findViewById(R.id.tv_filters));
        Intent filters = startedForResult(editor, ImageFiltersActivity.class);
        ImageFiltersActivity filtersScreen = open(ImageFiltersActivity.class, filters);
        ViewGroup tiles = filtersScreen.findViewById(R.id.ll_filters_container);
        // The test expects 9 preview tiles once they have all been built.
        Jobs.await(() -> tiles.getChildCount() == 9);
        tap(tiles.getChildAt(2));
        // Selecting the third tile moves the selection off the first one.
        assertTrue(tiles.getChildAt(2).isSelected() && !tiles.getChildAt(0).isSelected());
        // Done on the filters screen writes the filtered picture and finishes with its URI.
        tap(filtersScreen.findViewById(R.id.tvRightActionText));
        assertTrue(filtersScreen.isFinishing());
        Intent filtered = shadowOf(filtersScreen).getResultIntent();
        File picture = new File(((Uri) filtered.getParcelableExtra(EditImageActivity.RESULT_IMAGE_URI_KEY)).getPath());
        assertTrue(picture.length() > 0);
        // The filtered picture is written to the app's cache directory.
        assertEquals(filtersScreen.getCacheDir(), picture.getParentFile());
        // The filters result is handed to the editor by hand, which is still resumed.
        shadowOf(editor).receiveResult(filters, Activity.RESULT_OK, filtered);

        tap(editor.findViewById(R.id.tvRightActionText)); // the first Done with stickers only warns
        // The warning is shown as an AlertDialogFragment attached to the editor.
        assertTrue(editor.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment));
        tap(editor.findViewById(R.id.tvRightActionText));
        Jobs.await(editor::isFinishing);
        Intent result = shadowOf(editor).getResultIntent();
        // The editor answers with IMAGE_URI_KEY and the caption, while the filters screen used
        // RESULT_IMAGE_URI_KEY.
        File edited = new File(((Uri) result.getParcelableExtra(EditImageActivity.IMAGE_URI_KEY)).getPath());
        assertTrue(edited.length() > 0);
        assertEquals("Pho with basil", result.getStringExtra(EditImageActivity.IMAGE_CAPTION_KEY));

        // The post's photo becomes the edited one: it is uploaded anew and the old upload removed.
        returnFrom(controller, edit, result);
        Jobs.await(() -> service().isAllPhotosUploaded() && service().getDevicePhotoList().get(0).getImageId() != null);
        DevicePhoto photo = service().getDevicePhotoList().get(0);
        assertEquals(edited.getPath(), photo.getFilePath());
        assertEquals("Pho with basil", photo.getTitle());
        // A changed id shows the edited file was uploaded again rather than the old upload being
        // kept.
        assertTrue(photo.getImageId().getId() != uploaded);
    }

    /**
     * The editor is opened straight from an intent, with no sign-in, to show that the caption
     * field starts from the caption passed in.
     */
    @Test
    public void editorCaptionFieldStartsWithThePhotosCaption() throws IOException {
        Intent edit = new Intent(ApplicationProvider.getApplicationContext(), EditImageActivity.class)
                .putExtra(EditImageActivity.IMAGE_URI_KEY, Uri.fromFile(photoFile("cake.png")))
                .putExtra(EditImageActivity.IMAGE_CAPTION_KEY, "Cheesecake")
                .putExtra(EditImageActivity.IMAGE_POSITION_KEY, 1);
        EditImageActivity editor = open(EditImageActivity.class, edit);
        assertEquals("Cheesecake", ((TextView) editor.findViewById(R.id.tv_post_caption)).getText().toString());

        // The first tap opens the field, which already holds the caption passed in.
        tap(editor.findViewById(R.id.tv_caption));
        TextView field = editor.findViewById(R.id.et_image_caption);
        assertEquals("Cheesecake", field.getText().toString());
        field.setText("Cheesecake, no sugar");
        // The second tap writes the field's text back to the shown caption.
        tap(editor.findViewById(R.id.tv_caption));
        assertEquals("Cheesecake, no sugar", ((TextView) editor.findViewById(R.id.tv_post_caption)).getText().toString());
    }

    /**
     * Edits an existing post from its menu and checks that the changed cuisine, the negative rate
     * and the new description are saved while the photo stays the same.
     */
    @Test
    public void editFromThePostMenuSendsTheChangedCuisineRateAndDescription() {
        Jobs.signUp("Edna");
        // The post starts with rate 3 and one photo.
        Post post = post("Noodles", "rest-golden-dragon", 3, 1);
        FragmentActivity details = open(FragmentActivity.class, postDetailsIntent(post.getId()));
        Jobs.await(() -> "Noodles".contentEquals(((TextView) details.findViewById(R.id.tvPostDescription)).getText()));

        details.findViewById(R.id.ivPostEditBtn).performClick();
        pickMenuItem(details, "Edit \u270D");
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), edit.getComponent().getClassName());
        // Built like startNewPost but without taking the service, since this test never polls
        // uploads.
        ActivityController<NewPostActivity> controller = opened(Robolectric.buildActivity(NewPostActivity.class, edit).setup());
        NewPostActivity screen = controller.get();
        // Lets the screen load the post's current values before anything is changed.
        Jobs.await(() -> true);

        // Another cuisine from the cuisine screen, a bad rate and a new description.
        screen.findViewById(R.id.chooser_cuisine).performClick();
        Intent cuisines = shadowOf(screen).getNextStartedActivity();
        // The cuisine chooser is a FragmentActivity screen picked by this key.
        assertEquals(9, cuisines.getIntExtra(FragmentActivity.SCREEN_NAME_KEY, -1));
        // The screen is paused and stopped because the cuisine screen now covers it.
        controller.pause().stop();
        FragmentActivity cuisine = open(FragmentActivity.class, cuisines);
        Jobs.await(() -> Jobs.find(cuisine.getWindow().getDecorView(), TextView.class, "Indian") != null);
        row(Jobs.find(cuisine.getWindow().getDecorView(), TextView.class, "Indian")).performClick();
        // No activity result is passed back; the screen only comes back to the front, and the
        // saved post shows the pick arrived.
        controller.restart().resume();
        Jobs.await(() -> true);
        // The first star of the negative bar is expected to save as a rate of -1.
        tapStar((CustomRatingBar) screen.findViewById(R.id.rbRatingNegative), 1);
        ((TextView) screen.findViewById(R.id.et_description)).setText("Noodles, too salty");
        screen.findViewById(R.id.tv_done).performClick();

        Jobs.await(screen::isFinishing);
        Post saved = api().getPostApiService().getPostById(post.getId()).toBlocking().first();
        assertEquals("Indian", saved.getCategory().getName());
        assertEquals(-1, saved.getRestaurantRate());
        assertEquals("Noodles, too salty", saved.getMentionContent().getContent());
        // The picture id is unchanged, so editing kept the uploaded photo instead of uploading it
        // again.
        assertEquals(post.getPictures().get(0).getId(), saved.getPictures().get(0).getId());
    }

    /**
     * The lock on one's own post toggles visibility from both the Me tab and the details screen,
     * and the menu's Delete removes the post after a confirmation.
     */
    @Test
    public void theLockMakesTheOwnPostPrivateAndTheMenuDeletesIt() {
        Profile me = Jobs.signUp("Lena");
        // The post starts public, with rate 0 and one photo.
        Post post = post("Tapas", "rest-petit-bistrot", 0, 1);

        // On the Me tab the finger scrolls the header and the list up until the post's lock shows whole, and touches it.
        MainActivity main = startMain(me);
        Jobs.await(() -> main.findViewById(R.id.ivPostKind) != null);
        View lock = main.findViewById(R.id.ivPostKind);
        View content = main.findViewById(R.id.main_content);
        Rect shown = new Rect();
        // The loop drags up by a third of the content height, at most 10 times, and stops once the
        // lock is wholly on screen, which is when its visible rectangle is as tall as the view;
        // with 900-pixel content each drag moves 300 pixels.
        for (int i = 0; i < 10 && !(lock.getGlobalVisibleRect(shown) && shown.height() == lock.getHeight()); i++) {
            Jobs.drag(content, 0, -content.getHeight() / 3f);
        }
        Jobs.touch(lock);
        // The backend must report the post as private after the tap.
        Jobs.await(() -> !api().getPostApiService().getPostById(post.getId()).toBlocking().first().getVisibility());

        FragmentActivity details = open(FragmentActivity.class, postDetailsIntent(post.getId()));
        Jobs.await(() -> "Tapas".contentEquals(((TextView) details.findViewById(R.id.tvPostDescription)).getText()));

        details.findViewById(R.id.ivPostKind).performClick(); // public again
        Jobs.await(() -> api().getPostApiService().getPostById(post.getId()).toBlocking().first().getVisibility());

        details.findViewById(R.id.ivPostEditBtn).performClick();
        pickMenuItem(details, "Delete \uD83D\uDDD1");
        // The confirmation dialog may be a child of the details fragment, so lastFragment also
        // looks at child fragments.
        Fragment confirm = lastFragment(details);
        ((AlertDialog) ((DialogFragment) confirm).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.await(details::isFinishing);
        // The feed on the backend no longer holds the post.
        assertTrue(myPosts().isEmpty());
    }

    /**
     * Details opened by post id must show the post, its place, its author, its comment count and
     * its pictures; the lock is shown only to the post's owner.
     */
    @Test
    public void postDetailsOpenedByIdShowThePostAndItsLatestComments() {
        Jobs.signUp("Olga");
        // Rate 2 and two photos, so two picture views are expected below.
        Post post = post("Dumplings at noon", "rest-golden-dragon", 2, 2);
        FragmentActivity own = open(FragmentActivity.class, postDetailsIntent(post.getId()));
        Jobs.await(() -> own.findViewById(R.id.ivPostKind).isShown()); // her own post shows its lock
        // Signing up a second user makes that user current, so the comment below is written as
        // that user.
        Jobs.signUp("Carl");
        comment(post.getId(), "Those look great");

        FragmentActivity details = open(FragmentActivity.class, postDetailsIntent(post.getId()));
        View root = details.getWindow().getDecorView();
        // The comment row shows the author's name and the text in one text view.
        Jobs.await(() -> Jobs.find(root, TextView.class, "Carl Tester Those look great") != null);
        assertEquals("Dumplings at noon", ((TextView) details.findViewById(R.id.tvPostDescription)).getText().toString());
        assertEquals("Golden Dragon", ((TextView) details.findViewById(R.id.tvRestaurantName)).getText().toString());
        assertEquals("Olga Tester", ((TextView) details.findViewById(R.id.tvUserName)).getText().toString());
        // Exactly one comment has been added.
        assertEquals("1", ((TextView) details.findViewById(R.id.tvCommentsCount)).getText().toString());
        assertEquals(2, count(details.findViewById(R.id.llPicturesContainer), SimpleDraweeView.class));
        assertFalse(details.findViewById(R.id.ivPostKind).isShown()); // another user's post shows no lock
    }

    /**
     * Votes on a photo in the post gallery: a wow, a switch to so-so, and a second tap that
     * withdraws the vote; the owner then finds the vote in her activity and opens the photo from
     * there.
     */
    @Test
    public void aPhotoTappedInThePostOpensTheGalleryWhereWowSoSoAndUndoVoteOnItAndBackLeavesIt() {
        // The owner's profile is kept so that she can sign in again at the end.
        Profile pia = Jobs.signUp("Pia");
        Post post = post("Pancakes", "rest-green-garden", 2, 2);
        // A second user becomes current, so the votes are cast on someone else's photo.
        Jobs.signUp("Vic");
        FragmentActivity details = open(FragmentActivity.class, postDetailsIntent(post.getId()));
        Jobs.await(() -> count(details.findViewById(R.id.llPicturesContainer), SimpleDraweeView.class) == 2);

        // Tapping a picture view in the container starts PostGalleryActivity.
        Jobs.find(details.findViewById(R.id.llPicturesContainer), SimpleDraweeView.class, null).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(PostGalleryActivity.class.getName(), open.getComponent().getClassName());
        PostGalleryActivity gallery = open(PostGalleryActivity.class, open);
        Jobs.await(() -> true);
        // The toolbar counter reads page 1 of 2, so the gallery shows the first picture, whose id
        // is used for the vote checks.
        assertEquals(gallery.getString(R.string.pages_counter, "1", "2"), ((TextView) gallery.findViewById(R.id.tvToolbarTitle)).getText().toString());
        long picture = post.getPictures().get(0).getId();

        TextView votes = gallery.findViewById(R.id.tv_syritec_count);
        TextView soSo = gallery.findViewById(R.id.tv_cool);
        gallery.findViewById(R.id.tv_syritec).performClick();
        Jobs.await(() -> "1".contentEquals(votes.getText()));
        assertEquals("wow", myVote(picture));

        // Switching to so-so replaces the wow, so the count stays at 1.
        soSo.performClick();
        Jobs.await(() -> soSo.getCompoundDrawablesRelative()[1].getColorFilter() != null); // the so-so icon lights up
        assertEquals("so_so", myVote(picture));
        assertEquals("1", votes.getText().toString());

        soSo.performClick(); // a second tap takes the vote back
        Jobs.await(() -> "0".contentEquals(votes.getText()));
        assertNull(soSo.getCompoundDrawablesRelative()[1].getColorFilter());
        assertNull(myVote(picture));

        Jobs.touch(gallery.findViewById(R.id.ivBack)); // Back by finger leaves the viewer
        Jobs.await(gallery::isFinishing);

        // Pia finds the votes in her Activity tab; a vote's photo opens the one-photo viewer, which names her.
        MainActivity main = startMain(Jobs.signIn(pia.getEmail(), "secret123"));
        Jobs.touch(main.findViewById(R.id.flExploreTab));
        Jobs.await(() -> main.findViewById(R.id.ivPostPhoto) != null && main.findViewById(R.id.ivPostPhoto).isShown());
        Jobs.touch(main.findViewById(R.id.ivPostPhoto));
        // The viewer is started asynchronously, so the test waits for the intent before taking it.
        Jobs.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity one = open(OnePhotoGalleryActivity.class, shadowOf(main).getNextStartedActivity());
        assertNotNull(Jobs.find(one.getWindow().getDecorView(), TextView.class, pia.getFullName()));
    }

    // ------------------------------------------------------------------ helpers

    /** The screens a test opened; they are closed after it, so none stays subscribed to the app's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Controllers already destroyed by the test are skipped, and the rest are taken down in
     * lifecycle order.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /**
     * Records the controller for closeScreens and returns it, so calls can be chained.
     */
    private <T extends Activity> ActivityController<T> opened(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** Starts the screen as Jobs.start does. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible in one go.
        return opened(Robolectric.buildActivity(type, intent).setup()).get();
    }

    /** The message of the dialog shown last. */
    private static String shownMessage() {
        // Runs queued work so the dialog exists before it is read; a dialog must have been shown.
        Jobs.await(() -> true);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Only the first page of a search by this name is checked, for an exact name match; if none
     * matches, the test fails.
     */
    private static Category category(String name) {
        for (Category c : api().getRestaurantsApiService().getAllCategories(name, 1).toBlocking().first().getData()) {
            if (name.equals(c.getName())) return c;
        }
        throw new AssertionError("no cuisine " + name);
    }

    /** The current user's vote on the picture, as the backend has it. */
    private static String myVote(long pictureId) {
        // A vote counts as the current user's when its target user id equals the current profile's
        // id; only the first page is searched, and null means no such vote.
        long me = ApplicationState.getCurrentProfile().getId();
        for (Vote v : api().getVotesApiService().getPictureVotes(pictureId, null, 1).toBlocking().first().getData()) {
            if (v.getTargetUser().getId() == me) return v.getKind();
        }
        return null;
    }

    /** FragmentActivity as a push or the map opens a post's details: SCREEN_NAME_KEY 2 with the id in PARAM_4_KEY. */
    private static Intent postDetailsIntent(long postId) {
        // The id is passed as a string, not as a long.
        return new Intent(ApplicationProvider.getApplicationContext(), FragmentActivity.class)
                .putExtra(FragmentActivity.SCREEN_NAME_KEY, 2)
                .putExtra(FragmentActivity.PARAM_4_KEY, String.valueOf(postId));
    }

    /** A public post of the current user with the photos, made as the create-post screen makes one (upload, then publish). */
    private static Post post(String text, String placeId, int rate, int photos) {
        // Each photo is uploaded as a multipart part of the Jobs PNG bytes, and its id is added to
        // the body with a numbered title, for example "Tapas 1".
        CreatePostBody body = new CreatePostBody();
        for (int i = 0; i < photos; i++) {
            ImageId id = api().getPicturesApiService().uploadPicture(MultipartBody.Part.createFormData("avatar", "dish.png",
                    RequestBody.create(MediaType.parse("image/png"), Jobs.PNG))).toBlocking().first();
            UploadPicture picture = new UploadPicture();
            picture.setId(id.getId());
            picture.setTitle(text + " " + (i + 1));
            body.getPictures().add(picture);
        }
        MentionsAttributes description = new MentionsAttributes();
        description.setContent(text);
        description.setAttrs(new ArrayList<>());
        body.setMentionsAttributes(description);
        // The restaurant is looked up so the post can carry its category as the cuisine.
        Restaurant restaurant = restaurant(placeId);
        return api().getPostApiService().createPost(body, null, true, placeId, restaurant.getCategory().getId(), null, rate)
                .toBlocking().first();
    }

    /**
     * Posts a comment as the current user, the text going both as a plain argument and as mention
     * content with no mentions.
     */
    private static void comment(long postId, String text) {
        MentionsAttributes content = new MentionsAttributes();
        content.setContent(text);
        content.setAttrs(new ArrayList<>());
        AddCommentBody body = new AddCommentBody();
        body.setMentionsAttributes(content);
        api().getCommentsApiService().createCommentToPost(postId, text, null, body).toBlocking().first();
    }

    /** A user's tap: taps come apart in time, so the screen has handled the last one (ButterKnife lets one click through at a time). */
    private static void tap(View view) {
        Jobs.await(() -> true);
        view.performClick();
        Jobs.await(() -> true);
    }

    /**
     * Counts the view itself and, recursively, every descendant that is an instance of the type.
     */
    private static int count(View view, Class<? extends View> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), type);
        }
        return n;
    }

    /** Taps the item of the post menu (a selector dialog of the details fragment). */
    private static void pickMenuItem(FragmentActivity details, String item) {
        // Lets the menu dialog fragment attach before its list is read; the item is matched by its
        // shown text.
        Jobs.await(() -> true);
        ListView list = ((AlertDialog) ((DialogFragment) lastFragment(details)).getDialog()).getListView();
        Jobs.find(list, TextView.class, item).performClick();
        Jobs.await(() -> true);
    }

    /** The most recently added fragment, looking into the fragments' own child fragments. */
    private static Fragment lastFragment(androidx.fragment.app.FragmentActivity activity) {
        // For each top-level fragment, its last child, if it has any, replaces it; so [A with
        // children B and C, D] gives D, while [A with children B and C] gives C, and only one
        // level of children is looked at.
        Fragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            last = f;
            List<Fragment> children = f.getChildFragmentManager().getFragments();
            if (!children.isEmpty()) last = children.get(children.size() - 1);
        }
        return last;
    }

    /** The list row holding the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The loop stops at the direct child of the RecyclerView, which is the row itself, so a
        // click on it is the row's click.
        return view;
    }

    /** Types the spot's name, taps Add and picks where it is (0 photo location, 1 current location, 2 a city). */
    private static void addSpot(SelectPlaceActivity select, String name, int where) {
        ((TextView) select.findViewById(R.id.et_new_spot_name)).setText(name);
        // Add opens a chooser dialog held as the first child fragment of the spots fragment; its
        // list item at the given index is then clicked.
        Jobs.touch(select.findViewById(R.id.btn_add_spot));
        Jobs.await(() -> true);
        SpotListFragment spots = (SpotListFragment) select.getSupportFragmentManager().findFragmentById(R.id.spots_fragment);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) spots.getChildFragmentManager().getFragments().get(0)).getDialog();
        ListView list = dialog.getListView();
        list.getChildAt(where).performClick();
        Jobs.await(() -> true);
    }

    private static android.location.Location location(double latitude, double longitude) {
        // Only the latitude and longitude are used; the provider name just labels the location.
        android.location.Location l = new android.location.Location("gps");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        return l;
    }

    private static List<Spot> mySpots() {
        // Only the first page of the current user's spots is read, at page 0.
        return api().getSpotApiService().getSpots(0).toBlocking().first().getData();
    }

    private static ServiceManager api() {
        return ApplicationState.getApiManager();
    }

    /**
     * Static, so it keeps the value set by the last startNewPost, even one from an earlier test,
     * until the next call.
     */
    private static CreatePostService service;

    private static CreatePostService service() {
        return service;
    }

    /** NewPostActivity, with the CreatePostService the screen binds (its connection arrives before the screen starts). */
    private ActivityController<NewPostActivity> startNewPost(Intent intent) {
        // Only create runs first, so the service connection can arrive before the rest of the
        // lifecycle is run by hand.
        ActivityController<NewPostActivity> controller = opened(Robolectric.buildActivity(NewPostActivity.class, intent).create());
        Jobs.await(() -> true);
        controller.start().postCreate(null).resume().visible();
        Jobs.await(() -> true);
        // The service is taken from the presenter's binder once the screen is resumed.
        service = ((NewPostPresenter) controller.get().getPresenter()).getBinder().getService();
        return controller;
    }

    /** The started screen covers this one; its result comes back before this one wakes up again. */
    private static void returnFrom(ActivityController<? extends Activity> controller, Intent started, Intent result) {
        // The result is delivered while the screen is stopped, as happens when a covering screen
        // finishes.
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(started, Activity.RESULT_OK, result);
        controller.restart().resume(); // restart starts it again
        Jobs.await(() -> true);
    }

    private static File photoFile(String name) throws IOException {
        // Writes the Jobs PNG bytes into the app's files directory and replaces any file of the
        // same name.
        File file = new File(((Application) ApplicationProvider.getApplicationContext()).getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Jobs.PNG);
        }
        return file;
    }

    /** The result DevicePhotoGalleryActivity gives back for the picked files. */
    private static Intent pickedPhotos(File... files) {
        ArrayList<DevicePhoto> photos = new ArrayList<>();
        // Each file becomes a DevicePhoto from its file URI, and the list is wrapped in a
        // DataWrapper under the gallery's result key.
        for (File f : files) photos.add(new DevicePhoto(android.net.Uri.fromFile(f)));
        return new Intent().putExtra(DevicePhotoGalleryActivity.PHOTO_LIST_KEY, new DataWrapper<>(photos));
    }

    private static Restaurant restaurant(String placeId) {
        // Searches the places near the Paris coordinates and returns the first with this place id;
        // if none matches, the test fails.
        for (Restaurant r : api().getRestaurantsApiService().getPlacesByLocationName("48.8566", "2.3522", null).toBlocking().first().getData()) {
            if (placeId.equals(r.getPlaceId())) return r;
        }
        throw new AssertionError("no restaurant " + placeId);
    }

    private static List<Post> myPosts() {
        List<Post> posts = new ArrayList<>();
        // Reads the first page of the feed filtered by "log" and keeps just each item's post, in
        // the feed's order.
        for (FeedItem item : api().getPostApiService().getAllPosts("log", null, null, null, null, null, null, null, 1).toBlocking().first().getData()) {
            posts.add(item.getPost());
        }
        return posts;
    }

    /** The activity the screen started for a result (activities started before it are passed over). */
    private static Intent startedForResult(Activity screen, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult next;
        // Each call takes an entry off the queue, so intents before the match are dropped for
        // later calls too; if no intent of the type was started, the test fails.
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) return next.intent;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** A finger down on the middle of the star. */
    private static void tapStar(CustomRatingBar bar, int star) {
        // The bar's width is split evenly by its child count: for a 500-pixel bar of 5 children,
        // star 1 gives x = 100.
        float x = bar.getWidth() / (float) bar.getChildCount() * star;
        long now = SystemClock.uptimeMillis();
        // Down and up are sent at the same time and place, so the bar sees a tap without any move.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** MainActivity as the sign-in and splash screens start it. */
    private MainActivity startMain(Profile profile) {
        // The profile travels as an extra under PROFILE_KEY.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
        intent.putExtra(MainActivity.PROFILE_KEY, profile);
        MainActivity main = open(MainActivity.class, intent);
        // Lets the main screen load its tabs before the test touches them.
        Jobs.await(() -> true);
        return main;
    }
}
