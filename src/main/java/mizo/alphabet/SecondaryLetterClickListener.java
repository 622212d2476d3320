/*
 * Turns a tap on the Hawrawpte grid into a letter sound, using the same position-to-resource table
 * as PrimaryLetterClickListener but working on Hawrawpte's player. On each tap it reads the
 * "Speaker" preference. For positions 0 to 24 it calls stopPlayer, creates a MediaPlayer from the
 * mn_ resource when the preference is 0 and from the hn_ resource otherwise, keeps it in the
 * activity's player field and starts it. Position 25 shows the about dialog, and other positions
 * are ignored. The activity's onStop releases whatever player this listener last left there.
 */
package mizo.alphabet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SecondaryLetterClickListener implements OnItemClickListener {

	/**
	 * Activity whose player field and preferences this listener uses; set once in the constructor,
	 * which onCreate calls.
	 */
	final Hawrawpte activity;

	SecondaryLetterClickListener(Hawrawpte activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Fetched per tap, so a speaker change saved by SecondarySpeakerDialogListener takes
		// effect on the very next tap.
		SharedPreferences settings = activity
				.getSharedPreferences("MIZO_ALPHABET", Activity.MODE_PRIVATE);
		// 0 when no choice was ever saved, giving the mn_ set.
		int speaker = settings.getInt("Speaker", 0);
		// Example: pos 3 with speaker 1 releases the previous player, then creates and starts
		// hn_ch; with speaker 0 it plays mn_ch instead.
		switch (pos) {
		case 0:
			// Release comes before the new create, so at most one player from this screen exists
			// at a time.
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_a);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_a);
			// Each tap builds a new player, so tapping the same letter twice plays it again from
			// the start.
			activity.player.start();
			break;
		case 1:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_aw);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_aw);
			activity.player.start();
			break;
		case 2:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_b);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_b);
			activity.player.start();
			break;
		case 3:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_ch);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_ch);
			activity.player.start();
			break;
		case 4:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_d);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_d);
			activity.player.start();
			break;
		case 5:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_e);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_e);
			activity.player.start();
			break;
		case 6:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_f);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_f);
			activity.player.start();
			break;
		case 7:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_g);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_g);
			activity.player.start();
			break;
		case 8:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_ng);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_ng);
			activity.player.start();
			break;
		case 9:
			activity.stopPlayer();
			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_h);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_h);
			activity.player.start();
			break;
		case 10:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_i);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_i);
			activity.player.start();
			break;
		case 11:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_j);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_j);
			activity.player.start();
			break;
		case 12:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_k);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_k);

			activity.player.start();
			break;
		case 13:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_l);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_l);
			activity.player.start();
			break;
		case 14:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_m);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_m);
			activity.player.start();
			break;
		case 15:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_n);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_n);
			activity.player.start();
			break;
		case 16:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_o);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_o);
			activity.player.start();
			break;
		case 17:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_p);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_p);
			activity.player.start();
			break;
		case 18:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_r);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_r);
			activity.player.start();
			break;
		case 19:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_s);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_s);
			activity.player.start();
			break;
		case 20:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_t);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_t);
			activity.player.start();
			break;
		case 21:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_tri);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_tri);
			activity.player.start();
			break;
		case 22:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_u);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_u);
			activity.player.start();
			break;
		case 23:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_v);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_v);
			activity.player.start();
			break;
		// Last sound entry; 25 entries, positions 0 through 24, share the stop-create-start
		// pattern.
		case 24:
			activity.stopPlayer();

			if (speaker == 0)
				activity.player = MediaPlayer.create(activity, R.raw.mn_z);
			else
				activity.player = MediaPlayer.create(activity, R.raw.hn_z);
			activity.player.start();
			break;
		// No stopPlayer here, so a sound already playing continues while the about dialog is open.
		case 25:
			activity.showAboutDialog();
			break;
		}
	}
}
