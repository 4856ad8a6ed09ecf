package com.lenovo.serviceit.ui.selfhelp.diagnose.service;

import android.app.Service;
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

import unnamed.AudioRecordHelper;
import unnamed.DiagnoseModel;
import unnamed.PlayCompletedEvent;
import unnamed.PlayInterruptedEvent;
import unnamed.StopPlayEvent;
import unnamed.a90;

/**
 * Plays the bundled sound or the recorded file on the voice-call stream, routed according to
 * playbackMode. The service stops itself on completion, on permanent focus loss, or after a
 * StopPlayEvent.
 */
public class PlayService extends Service implements MediaPlayer.OnCompletionListener {
    public static MediaPlayer player;
    public AudioManager audioManager;
    public int previousAudioMode;
    public int previousCallVolume;
    public DiagnoseModel.Type playbackMode;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient loss pauses and a gain resumes. Permanent loss reports an interruption
            // only if playback was running, and it ends the service in both cases.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // Pause playback
                if (getPlayer().isPlaying()) {
                    getPlayer().pause();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Resume playback
                if (!getPlayer().isPlaying()) {
                    getPlayer().start();
                }

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (getPlayer().isPlaying()) {
                    getPlayer().stop();
                    a90.c().b(new PlayInterruptedEvent());
                }
                stopSelf();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (getPlayer().isPlaying()) {
                    getPlayer().stop();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                if (getPlayer().isPlaying()) {
                    getPlayer().stop();
                }
            }
        }
    };
    public boolean bluetoothScoStarted;
    public AssetFileDescriptor soundFile;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static MediaPlayer getPlayer() {
        return player;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // audioManager is still null at this point, so this call only drops a static player left
        // by an earlier instance.
        releasePlayer();
        player = new MediaPlayer();
        audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
        player.setOnCompletionListener(this);
        soundFile = getResources().openRawResourceFd(R.raw.hardware_check_sound);
        // The mode and the call volume are saved before startPlayback switches to in-call mode
        // and raises the volume, and releasePlayer restores both.
        previousAudioMode = audioManager.getMode();
        previousCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        a90.c().d(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundFile != null) {
            try {
                soundFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // SCO is stopped only if startPlayback started it.
        if (bluetoothScoStarted) {
            audioManager.stopBluetoothSco();
        }
        audioManager.abandonAudioFocus(audioFocusListener);
        releasePlayer();
        a90.c().f(this);
    }

    /**
     * An exception from the data source, routing or prepare reports an interruption and stops the
     * service, so nothing below runs.
     */
    public final void startPlayback() {
        bluetoothScoStarted = false;
        try {
            // Microphone mode plays back the recording. Every other mode plays the bundled sound.
            if (playbackMode == DiagnoseModel.Type.Microphone) {
                player.setDataSource(AudioRecordHelper.getRecordFilePath());
            } else {
                player.setDataSource(soundFile.getFileDescriptor(), soundFile.getStartOffset(), soundFile.getLength());
            }
            audioManager.setMicrophoneMute(false);
            // In-call mode together with STREAM_VOICE_CALL lets setSpeakerphoneOn choose between
            // the loudspeaker and the earpiece.
            audioManager.setMode(AudioManager.MODE_IN_CALL);

            if (playbackMode == DiagnoseModel.Type.Speaker) {
                audioManager.setSpeakerphoneOn(true);
            }
            if (playbackMode == DiagnoseModel.Type.Receiver) {
                if (audioManager.isBluetoothA2dpOn() || audioManager.isBluetoothScoOn()) {
                    audioManager.startBluetoothSco();
                    bluetoothScoStarted = true;
                }
                audioManager.setSpeakerphoneOn(false);
            }
            // Microphone mode prefers a Bluetooth headset, then a wired headset, and otherwise
            // uses the loudspeaker.
            if (playbackMode == DiagnoseModel.Type.Microphone) {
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
            // Voice-call volume is forced to its maximum, and the volume UI is shown.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            player.prepare();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException ignored) {
            a90.c().b(new PlayInterruptedEvent());
            stopSelf();
            return;
        }
        player.setLooping(false);
        player.setVolume(1.0f, 1.0f);
        // Playback starts only if transient focus is granted. Otherwise the prepared player stays
        // idle.
        if (audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            player.start();
        }
    }

    public final void releasePlayer() {
        // The player is nulled after release, so a second call skips it but still restores the
        // saved mode and call volume.
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }

        if (audioManager != null) {
            audioManager.setMode(previousAudioMode);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, previousCallVolume, 0);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        a90.c().b(new PlayCompletedEvent(playbackMode));
        stopSelf();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            // The "type" extra is an ordinal of DiagnoseModel.Type, so reordering that enum
            // changes which mode a caller selects.
            playbackMode = DiagnoseModel.Type.values()[intent.getIntExtra("type", -1)];
            startPlayback();
        }
    }

    public void onEventMainThread(StopPlayEvent message) {
        // The service stops 2000 ms later, without holding the main thread meanwhile.
        new Handler(Looper.getMainLooper()).postDelayed(this::stopSelf, 2000);
    }
}
