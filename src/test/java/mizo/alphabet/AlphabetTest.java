/*
 * Robolectric tests that drive the two letter screens, Hawrawplian with capitals and Hawrawpte
 * with small letters, through their grid, options menu, dialogs, key events and lifecycle. Each
 * test then checks the clip resource that plays, the values saved in settings and the dialog or
 * activity that appears. Both screens share the "Speaker" value in the "MIZO_ALPHABET"
 * preferences, so a voice chosen on one screen changes what the other plays. The helpers read grid
 * cells, tap a cell, pick a menu item and identify the playing clip, and the tests combine them.
 */
package mizo.alphabet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

	/**
	 * Runs before each test, because every letter tap makes an activity create a player for a raw
	 * clip and the shadow needs a description of that clip.
	 */
	@Before
	public void describeClips() {
		// Robolectric decodes no audio: the host is told that every clip lasts a second.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(
				"MIZO_ALPHABET", Activity.MODE_PRIVATE);
	}

	/**
	 * Sees only the child views the grid has laid out, so a full expected string also shows that
	 * all 26 cells fit in the first layout.
	 */
	private static String cells(Activity activity) {
		GridView grid = activity.findViewById(R.id.gridMenu);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < grid.getChildCount(); i++) {
			// The ternary puts a single space between cells, with none before the first.
			text.append(i == 0 ? "" : " ").append(((TextView) grid.getChildAt(i)).getText());
		}
		return text.toString();
	}

	private static void tap(Activity activity, int position) {
		GridView grid = activity.findViewById(R.id.gridMenu);
		// Passes the position as both position and id, matching LargeLetterAdapter.getItemId.
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	private static void select(Activity activity, int itemId) {
		// The assertion checks that the activity handled the menu item, so a missing item fails
		// here.
		assertTrue(activity.getWindow().performPanelIdentifierAction(
				Window.FEATURE_OPTIONS_PANEL, itemId, 0));
	}

	/**
	 * Asserts that playback started before returning the clip's resource id, so each caller checks
	 * both that a clip plays and which one.
	 */
	private static int clip(MediaPlayer player) {
		assertTrue(player.isPlaying());
		return shadowOf(player).getSourceResId();
	}

	@Test
	public void launcherShowsCapitalsThenAboutCell() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("mizo.alphabet");
		// The launch intent resolves to Hawrawplian, which makes the capitals screen the one the
		// launcher opens.
		assertEquals(Hawrawplian.class.getName(), launch.getComponent().getClassName());
		Hawrawplian capitals = Robolectric.buildActivity(Hawrawplian.class, launch).setup().get();
		assertEquals("A AW B CH D E F G NG H I J K L M N O P R S T \u021a U V Z About",
				cells(capitals));
	}

	@Test
	public void tapReleasesOldClipAndPlaysLetterInSavedVoice() {
		Hawrawplian capitals = Robolectric.buildActivity(Hawrawplian.class).setup().get();
		tap(capitals, 0);
		MediaPlayer first = capitals.player;
		assertEquals(R.raw.mn_a, clip(first));
		tap(capitals, 21);
		// The second tap released the first player, which is now in END state, before the new clip
		// started.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(R.raw.mn_tri, clip(capitals.player));

		// Any speaker other than 0 takes the second voice.
		settings().edit().putInt("Speaker", 2).commit();
		Hawrawpte small = Robolectric.buildActivity(Hawrawpte.class).setup().get();
		tap(small, 24);
		assertEquals(R.raw.hn_z, clip(small.player));
	}

	@Test
	public void speakerDialogSavesTappedVoiceForBothScreens() {
		Hawrawpte small = Robolectric.buildActivity(Hawrawpte.class).setup().get();
		select(small, R.id.speaker);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] { "Mipa Naupang", "Hmeichhe Naupang" },
				shadowOf(dialog).getItems());
		// With nothing saved, the first voice is checked.
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(1);
		// Tapping an item saves its index and dismisses the dialog.
		assertEquals(1, settings().getInt("Speaker", 0));
		assertFalse(dialog.isShowing());

		Hawrawplian capitals = Robolectric.buildActivity(Hawrawplian.class).setup().get();
		tap(capitals, 2);
		assertEquals(R.raw.hn_b, clip(capitals.player));
		select(capitals, R.id.speaker);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(1, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(0);
		assertEquals(0, settings().getInt("Speaker", 1));
		// small was built before this change and not restarted, yet its tap plays the first voice
		// saved from the other screen.
		tap(small, 2);
		assertEquals(R.raw.mn_b, clip(small.player));
	}

	@Test
	public void speakerDialogShowsOddValueAsSecondAndIgnoresOddIndex() {
		settings().edit().putInt("Speaker", 7).commit();
		Hawrawplian capitals = Robolectric.buildActivity(Hawrawplian.class).setup().get();
		capitals.showSpeakerDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Any saved value other than 0 is shown as the second voice, so 7 checks item 1.
		assertEquals(1, dialog.getListView().getCheckedItemPosition());
		// Calls the listener directly, because the list has only items 0 and 1 and cannot be
		// clicked at index 2. The saved 7 stays unchanged, but the dialog still closes.
		new SpeakerDialogListener(capitals).onClick(dialog, 2);
		assertEquals(7, settings().getInt("Speaker", 0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void changeCaseOpensOtherScreenWithFade() {
		Hawrawplian capitals = Robolectric.buildActivity(Hawrawplian.class).setup().get();
		select(capitals, R.id.change_case);
		Intent next = shadowOf(capitals).getNextStartedActivity();
		assertEquals(Hawrawpte.class.getName(), next.getComponent().getClassName());
		// The next screen fades in with fadein while the current one stays in place with hold.
		assertEquals(R.anim.fadein, shadowOf(capitals).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.hold, shadowOf(capitals).getPendingTransitionExitAnimationResourceId());

		Hawrawpte small = Robolectric.buildActivity(Hawrawpte.class, next).setup().get();
		assertEquals("a aw b ch d e f g ng h i j k l m n o p r s t \u021b u v z About",
				cells(small));
		select(small, R.id.change_case);
		assertEquals(Hawrawplian.class.getName(),
				shadowOf(small).getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.fadein, shadowOf(small).getPendingTransitionEnterAnimationResourceId());
	}

	/**
	 * Checks the about dialog's icon, its version title, its description and credits texts, and
	 * its neutral CLOSE button.
	 */
	private static void assertAbout(Activity activity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(R.drawable.ic_launcher, shadowOf(dialog).getIconId());
		assertEquals(activity.getString(R.string.app_version), shadowOf(dialog).getTitle());
		TextView descrip = shadowOf(dialog).getView().findViewById(R.id.app_descrip);
		TextView credits = shadowOf(dialog).getView().findViewById(R.id.about_credits);
		assertEquals(activity.getString(R.string.app_descrip), descrip.getText().toString());
		assertEquals(activity.getString(R.string.about_credits), credits.getText().toString());
		assertEquals("CLOSE", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void aboutOpensFromLastCellAndMenuButNotPastTheGrid() {
		Hawrawpte small = Robolectric.buildActivity(Hawrawpte.class).setup().get();
		// Position 26 lies one past the about cell, so getChildAt gives no view. No dialog opens
		// and no player is created.
		tap(small, 26);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(small.player);
		tap(small, 25);
		assertAbout(small);

		Hawrawplian capitals = Robolectric.buildActivity(Hawrawplian.class).setup().get();
		select(capitals, R.id.about_menu);
		assertAbout(capitals);
	}

	@Test
	public void volumeKeysMoveMusicStreamOnCapitals() {
		Hawrawplian capitals = Robolectric.buildActivity(Hawrawplian.class).setup().get();
		AudioManager audio = capitals.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Returning true shows that the screen consumed the key instead of passing it on.
		assertTrue(capitals.dispatchKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Starting from 5, one up step gives 6, and two down steps then give 4.
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		capitals.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		capitals.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void leavingEitherScreenReleasesItsClip() {
		ActivityController<Hawrawplian> capitals = Robolectric.buildActivity(Hawrawplian.class).setup();
		tap(capitals.get(), 3);
		MediaPlayer playing = capitals.get().player;
		// Pausing and then stopping releases the playing clip, which reaches END, and clears the
		// player field on each screen.
		capitals.pause().stop();
		assertNull(capitals.get().player);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

		ActivityController<Hawrawpte> small = Robolectric.buildActivity(Hawrawpte.class).setup();
		tap(small.get(), 3);
		playing = small.get().player;
		small.pause().stop();
		assertNull(small.get().player);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
	}
}
