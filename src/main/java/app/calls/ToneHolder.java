/*
 * Plays dialpad key tones through one ToneGenerator on the DTMF stream at volume 80 of 100. The
 * generator is created by the first start and reused for later keys. release frees it and clears
 * the field, so a later start builds a new one.
 */
package app.calls;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** The dialpad's key tones: one generator, made on the first tone and kept until release. */
public final class ToneHolder {
    public ToneGenerator toneGenerator;

    /** Starts the tone of a dialpad key ('0'-'9', '*', '#'); DispatchRunnable kind 13 stops it. */
    public void start(Context context, char key) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
        }
        // Digits are offset from TONE_DTMF_0, so '7' gives TONE_DTMF_0 + 7, while '*' and '#' take
        // their own constants.
        int tone = key == '*' ? ToneGenerator.TONE_DTMF_S : key == '#' ? ToneGenerator.TONE_DTMF_P
            : ToneGenerator.TONE_DTMF_0 + (key - '0');
        toneGenerator.startTone(tone);
    }

    public void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
