/*
 * Stand-in for the vendor's ComAir5 sound-link library, which no registry serves; the README names
 * it. It keeps the properties the app sets and turns each command into tones: a start tone at the
 * Encode target's central frequency, then one tone per bit of the command, iDfValue below it for a
 * 0 and above it for a 1, played as 16-bit PCM on an AudioTrack and logged under the tag "ComAir5".
 */
package generalplus.com.GPLib;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class ComAir5Wrapper {

	public enum eComAir5PropertyTarget {
		eComAir5PropertyTarget_Decode, eComAir5PropertyTarget_Encode
	}

	public enum eComAir5Property {
		eComAir5Property_CentralFreq, eComAir5Property_iDfValue
	}

	private static final String TAG = "ComAir5";
	private static final int SAMPLE_RATE = 44100;
	private static final int TONE_SAMPLES = SAMPLE_RATE / 50;
	private static final int BITS = 8;

	private final int[][] properties = new int[eComAir5PropertyTarget.values().length][eComAir5Property.values().length];
	private AudioTrack track;

	public void SetComAir5Property(int target, int property, int value) {
		properties[target][property] = value;
	}

	public void PlayComAirCmd(int cmd, float volume) {
		int[] encode = properties[eComAir5PropertyTarget.eComAir5PropertyTarget_Encode.ordinal()];
		int centralFreq = encode[eComAir5Property.eComAir5Property_CentralFreq.ordinal()];
		int step = encode[eComAir5Property.eComAir5Property_iDfValue.ordinal()];
		byte[] pcm = new byte[(BITS + 1) * TONE_SAMPLES * 2];
		for (int tone = 0; tone <= BITS; tone++) {
			int freq = centralFreq;
			if (tone > 0) {
				freq += ((cmd >> (BITS - tone)) & 1) == 1 ? step : -step;
			}
			for (int i = 0; i < TONE_SAMPLES; i++) {
				short sample = (short) (Short.MAX_VALUE * 0.8 * Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE));
				int at = (tone * TONE_SAMPLES + i) * 2;
				pcm[at] = (byte) sample;
				pcm[at + 1] = (byte) (sample >> 8);
			}
		}
		if (track == null) {
			track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STREAM);
			track.play();
		}
		track.setVolume(volume);
		track.write(pcm, 0, pcm.length);
		Log.i(TAG, "PlayComAirCmd " + cmd + ": " + (BITS + 1) + " tones around " + centralFreq + " Hz, step " + step + " Hz");
	}
}
