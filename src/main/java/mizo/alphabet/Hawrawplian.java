/*
 * Shows a grid of letters whose taps play a recorded sound through one MediaPlayer held in the
 * player field, and offers an options menu to open the Hawrawpte screen, pick one of two sound
 * sets, or show an about dialog. The chosen set is the int "Speaker" in the private
 * "MIZO_ALPHABET" preferences: the speaker dialog writes it through saveSetting, and the grid's
 * click listener reads it on each tap. The listener swaps sounds by calling stopPlayer before
 * assigning a new player, and onStop releases whatever is left when the screen is hidden. Volume
 * keys are routed to the music stream.
 */
package mizo.alphabet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class Hawrawplian extends Activity {

	/**
	 * Sound currently loaded, or null when none; assigned by PrimaryLetterClickListener and freed
	 * by stopPlayer or onStop.
	 */
	MediaPlayer player;
	GridView menuGrid;
	private AudioManager audioManager;

	/**
	 * commit writes synchronously, so a value saved from the speaker dialog is already visible to
	 * the very next grid tap.
	 */
	final void saveSetting(String key, int val) {
		SharedPreferences settings = getSharedPreferences("MIZO_ALPHABET",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, val);
		editor.commit();
	}

	/**
	 * Stopping and releasing frees the native player; setting the field to null lets a second
	 * call, or onStop, skip it.
	 */
	final void stopPlayer() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	protected void showAboutDialog() {
		View messageView = getLayoutInflater().inflate(R.layout.about, null,
				false);

		// Both texts take the default color of the description text.
		TextView descriptionText = messageView.findViewById(R.id.app_descrip);
		descriptionText.setTextColor(descriptionText.getTextColors().getDefaultColor());
		descriptionText.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		
		TextView creditsText = messageView.findViewById(R.id.about_credits);
		creditsText.setTextColor(descriptionText.getTextColors().getDefaultColor());
		creditsText.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.app_version);
		builder.setView(messageView);

		builder.setNeutralButton("CLOSE", null);
		builder.create();
		builder.show();
	}

	public void showSpeakerDialog() {
		final CharSequence[] items = { "Mipa Naupang", "Hmeichhe Naupang" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("A \u021bawngtu thlang rawh:");
		SharedPreferences settings = getSharedPreferences("MIZO_ALPHABET",
				Activity.MODE_PRIVATE);
		// Any nonzero stored value is shown as the second choice, which matches the click listener
		// playing the hn_ sounds for every nonzero value; with nothing stored, the default 0
		// preselects the first item.
		int selected = (settings.getInt("Speaker", 0) != 0) ? 1 : 0;
		builder.setSingleChoiceItems(items, selected,
				new SpeakerDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// Kept in a field for onKeyDown, which needs it before any key arrives.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		menuGrid = findViewById(R.id.gridMenu);
		menuGrid.setAdapter(new LargeLetterAdapter(this, this));
		menuGrid.setHorizontalScrollBarEnabled(false);
		menuGrid.setOnItemClickListener(new PrimaryLetterClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_big, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			// Volume keys change the music stream and show the system volume bar; returning true
			// keeps the default key handling from also running.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			handled = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.change_case:
			// This activity is not finished, so Back returns to it.
			startActivity(new Intent(this, Hawrawpte.class));
			overridePendingTransition(R.anim.fadein, R.anim.hold);
			break;
		case R.id.speaker:
			showSpeakerDialog();
			break;
		case R.id.about_menu:
			showAboutDialog();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// isPlaying guards stop; release and null then leave the next tap to create a fresh
		// player.
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
			player = null;
		}
	}
}
