/*
 * Controls background music and short sound effects through players held in static fields on App,
 * switched by the isSound setting in App.tCommonDto.
 */
package com.raldanex.Reasoning.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;

public class SoundUtils {
	/**
	 * BGMのアクティブセット
	 */
	public static void setMusic() {
		try {
			// With sound off (0), the looping player is stopped, released and cleared, so a later
			// call builds a fresh one.
			if (App.tCommonDto.isSound == 0) {
				if (App.mediaPlayer != null) {
					App.mediaPlayer.stop();
					App.mediaPlayer.reset();
					App.mediaPlayer.release();
					App.mediaPlayer = null;
				}
			} else {
				// Any other value starts music only if there is no player or it is not playing, so
				// repeated calls don't restart a track already playing.
				if (App.mediaPlayer == null || !App.mediaPlayer.isPlaying()) {
					AudioManager audio = (AudioManager) App.activity.getSystemService(Context.AUDIO_SERVICE);
					int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
					if (App.mediaPlayer == null) {
						App.mediaPlayer = MediaPlayer.create(App.activity.getApplicationContext(), R.raw.back);
					}
					App.mediaPlayer.setLooping(true);
					App.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					App.mediaPlayer.setVolume(streamVolume, streamVolume);
					App.mediaPlayer.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void button() {
		// Effects play when settings aren't loaded yet or isSound is exactly 1; index 0 is used
		// here, 1 for correct and 2 for incorrect.
		if (App.tCommonDto == null || App.tCommonDto.isSound == 1) {
			App.soundPool.play(App.soundIds[0], 100, 100, 1, 0, 1f);
		}
	}
	
	public static void correct() {
		if (App.tCommonDto == null || App.tCommonDto.isSound == 1) {
			App.soundPool.play(App.soundIds[1], 100, 100, 1, 0, 1f);
		}
	}
	
	public static void incorrect() {
		if (App.tCommonDto == null || App.tCommonDto.isSound == 1) {
			App.soundPool.play(App.soundIds[2], 100, 100, 1, 0, 1f);
		}
	}
}
