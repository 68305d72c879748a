/*
 * Tests RecordedFilesActivity over recordings made with Phone.addRecording. It covers the
 * newest-first list and its placeholders, playback in the player bar with its seek bar and time
 * labels, and exporting one file or several through document pickers. It also covers keeping
 * pending exports across saved instance state, releasing the player on stop, and formatTime. A
 * playback test clicks a laid-out row and then idles the main looper so the player and its
 * progress updates run. Export tests read the picker intent Robolectric recorded and answer it
 * with receiveResult.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cz.telvolin.phone.FolderProviderStandIn;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;
import databinding.RecordedFilesBinding;

@RunWith(RobolectricTestRunner.class)
public class RecordedFilesActivityTest {
    /**
     * Files returned by addRecording, kept so tests can compare list order and copied bytes
     * against them.
     */
    private File first;
    private File second;
    private File third;

    private void threeRecordings() throws Exception {
        // The second argument is the length in seconds: 125 s shows as 2:05 and 3725 s as 62:05,
        // as the playback and formatTime tests show.
        first = Phone.addRecording("first.m4a", 125, 1_000_000);
        second = Phone.addRecording("second.m4a", 3725, 2_000_000);
        third = Phone.addRecording("third.m4a", 42, 3_000_000);
    }

    private RecordedFilesActivity open() throws Exception {
        // Built and taken through setup, then settled so the list has finished loading.
        RecordedFilesActivity activity = Robolectric.buildActivity(RecordedFilesActivity.class).setup().get();
        Phone.settle();
        return activity;
    }

    private View row(RecordedFilesActivity activity, int position) {
        RecyclerView list = activity.getBinding().recordingsList;
        // Measured and laid out in a fixed box so view holders exist; an unbound position would
        // make findViewHolderForAdapterPosition return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheRecordingsNewestFirstOrShowsThePlaceholders() throws Exception {
        RecordedFilesActivity empty = open();
        // With no recordings, both placeholders show and the loading indicator is hidden.
        assertEquals(View.VISIBLE, empty.getBinding().placeholderText.getVisibility());
        assertEquals(View.VISIBLE, empty.getBinding().secondaryPlaceholder.getVisibility());
        assertEquals(View.GONE, empty.getBinding().loadingIndicator.getVisibility());

        threeRecordings();
        RecordedFilesActivity activity = open();
        // Newest first puts the last added recording at the top.
        assertEquals(Arrays.asList(third, second, first), activity.getAdapter().recordings);
        assertEquals(View.GONE, activity.getBinding().placeholderText.getVisibility());

        // a second load runs once the first has ended
        Phone.addRecording("fourth.m4a", 10, 4_000_000);
        // The refresh item loads again, picking up the fourth file.
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.refresh, 0);
        Phone.settle();
        assertEquals(4, activity.getAdapter().getItemCount());
    }

    @Test
    public void tappingARecordingPlaysItInThePlayerBar() throws Exception {
        threeRecordings();
        RecordedFilesActivity activity = open();
        RecordedFilesBinding binding = activity.getBinding();
        // Row 1 in newest-first order is second.m4a, which is 3725 seconds long.
        row(activity, 1).performClick();
        // Idling runs the queued main-thread work that starts playback and fills the bar.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, binding.playerHolder.getVisibility());
        // The seek bar's maximum is the length in milliseconds: 3725 × 1000.
        assertEquals(3_725_000, binding.seekBar.getMax());
        assertEquals("62:05", binding.durationText.getText().toString());
        assertTrue(activity.player.isPlaying());

        // 2.1 seconds of looper time lets the progress updates move the bar past 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(binding.seekBar.getProgress() >= 2000);
        // 2000 ms shows as 0:02, in whole seconds.
        assertEquals("0:02", binding.positionText.getText().toString());

        // The button toggles playback: the first click pauses and the second resumes.
        binding.playPauseButton.performClick();
        assertEquals(false, activity.player.isPlaying());
        binding.playPauseButton.performClick();
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void draggingTheSeekBarMovesTheLabelAndSeeksOnRelease() throws Exception {
        threeRecordings();
        RecordedFilesActivity activity = open();
        RecordedFilesBinding binding = activity.getBinding();
        row(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The listener is driven by hand, starting a drag as a touch would.
        shadowOf(binding.seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(binding.seekBar);
        binding.seekBar.setProgress(61_000);
        // fromUser is true, so the label follows the drag: 61 000 ms shows as 1:01.
        shadowOf(binding.seekBar).getOnSeekBarChangeListener().onProgressChanged(binding.seekBar, 61_000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1:01", binding.positionText.getText().toString());

        // Ending the drag seeks the player to the dragged position.
        shadowOf(binding.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(binding.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        // At least 61 000, because playback may have moved on after the seek.
        assertTrue(activity.player.mediaPlayer.getCurrentPosition() >= 61_000);
    }

    @Test
    public void exportingOneRecordingWritesItsBytesToThePickedFile() throws Exception {
        threeRecordings();
        RecordedFilesActivity activity = open();
        // Row 2 is the oldest, first.m4a; its own export button opens the save picker.
        row(activity, 2).findViewById(R.id.recording_export).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        // The picker asks for a generic binary type and suggests the recording's file name.
        assertEquals("application/octet-stream", picker.getType());
        assertEquals("first.m4a", picker.getStringExtra(Intent.EXTRA_TITLE));

        File target = new File(Files.createTempDirectory("export").toFile(), "copy.m4a");
        // A file URI returned as the picked document makes the activity copy into that file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(target.toPath()));
        assertEquals("Recording exported", ShadowToast.getTextOfLatestToast());
        // The pending file is cleared once the copy is done.
        assertNull(activity.pendingExportFile);
    }

    @Test
    public void savingSeveralCopiesTheChosenRecordingsIntoThePickedFolder() throws Exception {
        threeRecordings();
        // The folder is set before the provider is created so that the documents it serves live in
        // it.
        FolderProviderStandIn.folder = Files.createTempDirectory("folder").toFile();
        ProviderInfo info = new ProviderInfo();
        info.authority = FolderProviderStandIn.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        // Reading and writing both require MANAGE_DOCUMENTS.
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(FolderProviderStandIn.class).create(info);
        RecordedFilesActivity activity = open();
        // Long clicks on rows 0 and 2 choose third.m4a and first.m4a, leaving second.m4a out.
        row(activity, 0).performLongClick();
        row(activity, 2).performLongClick();
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save_recordings, 0);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // A tree URI for the provider's root document, returned as the picked folder.
        Uri tree = DocumentsContract.buildTreeDocumentUri(FolderProviderStandIn.AUTHORITY, "root");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertArrayEquals(Files.readAllBytes(third.toPath()), Files.readAllBytes(new File(FolderProviderStandIn.folder, "third.m4a").toPath()));
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(new File(FolderProviderStandIn.folder, "first.m4a").toPath()));
        // The recording that was not chosen is not copied.
        assertEquals(false, new File(FolderProviderStandIn.folder, "second.m4a").exists());
        // Saved count over chosen count: 2 of 2.
        assertEquals("Saved 2 of 2 recordings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingExportsSurviveARestart() throws Exception {
        threeRecordings();
        ActivityController<RecordedFilesActivity> controller = Robolectric.buildActivity(RecordedFilesActivity.class).setup();
        RecordedFilesActivity activity = controller.get();
        // Set by hand so the saved state has something to carry over.
        activity.pendingExportFile = first;
        activity.pendingExportPaths = Arrays.asList(second, third);
        Bundle state = new Bundle();
        // Saved into a Bundle, as the system does before recreating an activity.
        controller.saveInstanceState(state);

        // A new activity set up from that bundle must restore both fields.
        RecordedFilesActivity restored = Robolectric.buildActivity(RecordedFilesActivity.class).setup(state).get();
        assertEquals(first, restored.pendingExportFile);
        assertEquals(Arrays.asList(second, third), (List<?>) restored.pendingExportPaths);
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() throws Exception {
        threeRecordings();
        ActivityController<RecordedFilesActivity> controller = Robolectric.buildActivity(RecordedFilesActivity.class).setup();
        RecordedFilesActivity activity = controller.get();
        Phone.settle();
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and then stopping must release the player and hide its bar.
        controller.pause().stop();

        assertNull(activity.player.currentPath);
        assertNull(activity.player.mediaPlayer);
        assertEquals(View.GONE, activity.getBinding().playerHolder.getVisibility());
    }

    @Test
    public void formatTimeHasMinutesAndSecondsButNoHours() {
        // Minutes don't roll over into hours: 3 725 000 ms is 62 minutes and 5 seconds.
        assertEquals("0:00", RecordedFilesActivity.formatTime(0));
        assertEquals("2:05", RecordedFilesActivity.formatTime(125_000));
        assertEquals("62:05", RecordedFilesActivity.formatTime(3_725_000));
    }
}
