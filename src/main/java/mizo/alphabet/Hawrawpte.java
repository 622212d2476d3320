/*
 * Shows the same letter grid using SmallLetterAdapter and SecondaryLetterClickListener, plays a
 * tapped letter's sound through the player field, and switches to Hawrawplian from the change_case
 * menu item. The int "Speaker" in the private "MIZO_ALPHABET" preferences picks the sound set:
 * showSpeakerDialog writes it through SecondarySpeakerDialogListener and saveSetting, and each
 * grid tap reads it afresh. stopPlayer runs before a new player is assigned, and onStop releases
 * any leftover player when the screen is hidden.
 */
package mizo.alphabet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class Hawrawpte extends Activity {

	/**
	 * Current sound or null; written by SecondaryLetterClickListener, which reaches it through
	 * package access.
	 */
	MediaPlayer player;
	GridView menuGrid;

	/**
	 * commit writes synchronously, so the next tap already sees the new choice.
	 */
	final void saveSetting(String key, int val) {
		SharedPreferences settings = getSharedPreferences("MIZO_ALPHABET",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, val);
		editor.commit();
	}

	/**
	 * Nulling after release lets onStop and later calls skip a player that is already freed.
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
		// A nonzero stored value preselects the second item; with nothing stored, the default 0
		// preselects the first.
		int selected = (settings.getInt("Speaker", 0) != 0) ? 1 : 0;
		builder.setSingleChoiceItems(items, selected,
				new SecondarySpeakerDialogListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		menuGrid = findViewById(R.id.gridMenu);
		menuGrid.setAdapter(new SmallLetterAdapter(this, this));
		menuGrid.setHorizontalScrollBarEnabled(false);
		menuGrid.setOnItemClickListener(new SecondaryLetterClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_small, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.change_case:
			// Hawrawplian is started on top and this activity is not finished, so Back returns
			// here.
			startActivity(new Intent(this, Hawrawplian.class));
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
		// Only a playing player is stopped; release then frees it in either case.
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
			player = null;
		}
	}

}
