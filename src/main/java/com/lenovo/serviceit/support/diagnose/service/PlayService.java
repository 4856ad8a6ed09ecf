package com.lenovo.serviceit.support.diagnose.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

import java.io.IOException;

import unnamed.CallbackHolder;
import unnamed.DiagnoseHardware;
import unnamed.ErrorEvent;
import de.greenrobot.event.EventBus;
import unnamed.PlaybackStoppedEvent;
import unnamed.UtilsHardware;

/**
 * Plays a short test sound for one hardware diagnose item over the voice-call stream, then reports
 * the item through EventBus and stops itself.
 */
public class PlayService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Static, so a player left by an earlier instance of this service can still be released in
     * onCreate and read through getMediaPlayer.
     */
    public static MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public DiagnoseHardware.DiagnoseItem type;
    public AssetFileDescriptor rawSoundFd;
    public int previousAudioMode;
    public int previousCallVolume;
    public boolean bluetoothScoStarted;
    /**
     * A transient loss pauses and a regained focus resumes. A full loss stops playback, posts a
     * refresh only if it was playing, and always ends the service.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (getMediaPlayer().isPlaying()) getMediaPlayer().pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (!getMediaPlayer().isPlaying()) getMediaPlayer().start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (getMediaPlayer().isPlaying()) {
                    getMediaPlayer().stop();
                    EventBus.getDefault().post(new PlaybackStoppedEvent());
                }
                stopSelf();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (getMediaPlayer().isPlaying()) getMediaPlayer().stop();
            } else if (focusChange == AudioManager.AUDIOFOCUS_NONE) {
                if (getMediaPlayer().isPlaying()) getMediaPlayer().stop();
            }
        }
    };

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Frees any player left in the static field. audioManager is still null here, so the audio
        // mode is not touched.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer.setOnCompletionListener(this);
        rawSoundFd = getResources().openRawResourceFd(R.raw.hardware_check_sound);
        // Saved before startPlayback switches to MODE_IN_CALL and raises the call volume, so
        // releasePlayer can put both back.
        previousAudioMode = audioManager.getMode();
        previousCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rawSoundFd != null) {
            try {
                rawSoundFd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bluetoothScoStarted) {
            audioManager.stopBluetoothSco();
        }
        audioManager.abandonAudioFocus(focusListener);
        releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            // The "type" extra must be a valid ordinal of DiagnoseItem.
            type = DiagnoseHardware.DiagnoseItem.values()[intent.getIntExtra("type", -1)];
            startPlayback();
        }
    }

    /**
     * Microphone replays the recorded file and every other item plays the bundled sound. A setup
     * exception stops the playback and the service, and start runs only when focus is granted.
     */
    public final void startPlayback() {
        // Cleared on each run so onDestroy stops Bluetooth SCO only if this run started it.
        bluetoothScoStarted = false;
        try {
            if (type == DiagnoseHardware.DiagnoseItem.Microphone) {
                mediaPlayer.setDataSource(UtilsHardware.getRecordFilePath());
            } else
                mediaPlayer.setDataSource(rawSoundFd.getFileDescriptor(), rawSoundFd.getStartOffset(), rawSoundFd.getLength());

            audioManager.setMicrophoneMute(false);
            // In-call mode makes the voice-call stream follow the speakerphone and SCO choices
            // made below.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            if (type == DiagnoseHardware.DiagnoseItem.Speaker) audioManager.setSpeakerphoneOn(true);
            if (type == DiagnoseHardware.DiagnoseItem.Receiver) {
                // When a Bluetooth route is active, sound goes over SCO and the speakerphone stays
                // off.
                if (audioManager.isBluetoothA2dpOn() || audioManager.isBluetoothScoOn()) {
                    audioManager.startBluetoothSco();
                    bluetoothScoStarted = true;
                }
                audioManager.setSpeakerphoneOn(false);
            }

            if (type == DiagnoseHardware.DiagnoseItem.Microphone) {
                if (audioManager.isBluetoothA2dpOn() || audioManager.isBluetoothScoOn()) {
                    audioManager.startBluetoothSco();
                    bluetoothScoStarted = true;
                    audioManager.setSpeakerphoneOn(false);
                } else if (audioManager.isWiredHeadsetOn()) {
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    audioManager.setSpeakerphoneOn(true);
                }
            }
            // Voice-call volume is raised to its maximum, with the volume UI and a feedback sound
            // shown.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException ignored) {
            EventBus.getDefault().post(new PlaybackStoppedEvent());
            stopSelf();
            return;
        }
        mediaPlayer.setLooping(false);
        mediaPlayer.setVolume(1.0f, 1.0f);
        int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) mediaPlayer.start();
    }

    /**
     * Stops 2 seconds later, without holding the main thread meanwhile.
     */
    public void onEventMainThread(final ErrorEvent event) {
        new Handler(Looper.getMainLooper()).postDelayed(this::stopSelf, 2000);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // The posted CallbackHolder carries the item just tested.
        EventBus.getDefault().post(new CallbackHolder(type));
        stopSelf();
    }

    /**
     * Clears the static field so a second call does nothing to the player. The audio mode and the
     * call volume are restored only once audioManager exists.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioManager != null) {
            audioManager.setMode(previousAudioMode);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, previousCallVolume, 0);
        }
    }
}
