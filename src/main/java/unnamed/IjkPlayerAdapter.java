/*
 * Adapts an AndroidMediaPlayer to the player callback interface. initVideoPlayer must run first.
 * It creates the player, points it at the configured URL either directly or through the cache
 * loader, sets looping and speed, and then reports the config through onEventReceived. Later calls
 * forward to the player, and return neutral values such as 0 or 1 when there is no player. The
 * released flag stops mute, surface and speed changes after release. getNetSpeed compares traffic
 * counters against the previous sample, which is kept in two fields.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.PlaybackParams;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Message;
import android.view.Surface;

import java.util.List;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPlayerAdapter extends AbstractCallbacks {

    /**
     * This is the application context stored by initVideoPlayer, and it is what computeNetSpeed
     * reads.
     */
    public Context context;
    public AndroidMediaPlayer player;
    public Surface surface;
    /**
     * initVideoPlayer sets this to false and release sets it to true.
     */
    public boolean released;
    public long lastTotalRxKb = 0;// 上次总接收的流量(KB)
    public long lastSampleTime = 0;// 上次统计时间

    @Override
    public void setMute(boolean mute) {
        try {
            if (player == null || released) {
                return;
            }
            if (mute) {
                player.setVolume(0.0f, 0.0f);
            } else {
                player.setVolume(1.0f, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDisplay(Message message) {
        // A null surface in the message detaches the current one from a live player, but the
        // stored surface field is kept.
        if (message.obj == null && player != null && !released) {
            player.setSurface(null);
            return;
        }
        if (message.obj != null) {
            surface = (Surface) message.obj;
            // The new surface is stored even when it is not valid or no live player can take it.
            if (player != null && surface.isValid() && !released) {
                player.setSurface(surface);
            }
        }
    }

    @Override
    public void initVideoPlayer(Context context,
                                Message message,
                                List<HelpItem> codecInfos,
                                SourceLoader cacheInfo) {
        // Keeps the application context rather than the passed one, so this object does not hold
        // the caller's context.
        this.context = context.getApplicationContext();
        player = new AndroidMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        released = false;
        // message.obj must be a RequestConfig; the cast sits outside the try, so any other type
        // throws from here.
        RequestConfig config = (RequestConfig) message.obj;
        try {
            final String path = config.getUrl();
            // When caching is on and a loader is given, the loader sets up the source from the
            // URL, headers and cache file. Otherwise the URL is parsed and set directly along with
            // the headers.
            if (config.isCacheEnabled() && cacheInfo != null) {
                cacheInfo.load(context, player, path, config.getHeaders(), config.getCacheFile());
            } else {
                player.setDataSource(context, Uri.parse(path), config.getHeaders());
            }
            player.setLooping(config.isEnabled());

            //Parameters requirements: API level >= 23
            if (config.getRatio() != 1 && config.getRatio() > 0) {
                // Reached only for a positive ratio other than 1, so a ratio of 1, 0 or less
                // leaves the default speed.
                applyPlaybackSpeed(config.getRatio());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when setting the source failed, because that exception is caught above.
        onEventReceived(config);
    }

    @Override
    public void releaseSurface() {
        if (surface != null) {
            surface = null;
        }
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return player;
    }

    @Override
    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        if (player != null) {
            return player.getVideoSarNum();
        }
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        if (player != null) {
            return player.getVideoSarDen();
        }
        return 1;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isSurfaceSupportLockCanvas() {
        return false;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            // released is set only when a player exists, but the sampling baselines below are
            // reset in every case.
            released = true;
            player.release();
        }
        lastTotalRxKb = 0;// 上次总接收的流量(KB)
        lastSampleTime = 0;// 上次统计时间
    }

    @Override
    public void seekTo(long l) {
        if (player != null) {
            player.seekTo(l);
        }
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {

        // soundTouch is ignored, and the speed passes through the same guards as in
        // initVideoPlayer.
        applyPlaybackSpeed(speed);

    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {

    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public int getBufferedPercentage() {
        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public long getNetSpeed() {
        // Returns 0 until initVideoPlayer has created a player.
        if (player != null) {
            return computeNetSpeed(context);
        }
        return 0;
    }

    /**
     * Returns received kilobytes per second since the previous call and then stores this sample as
     * the new baseline. After construction or release both baselines are zero, so the first call
     * mainly sets them.
     */
    public final long computeNetSpeed(Context ctx) {
        if (ctx == null) return 0;

        long totalRxKb = 0;
        int uid = ctx.getApplicationInfo().uid;
        long rx = TrafficStats.getUidRxBytes(uid);
        // The per-app counter is read only to check that traffic stats are supported; the figure
        // used is the device-wide received total in KB.
        if (rx == TrafficStats.UNSUPPORTED) {
            totalRxKb = 0;
        } else {
            totalRxKb = TrafficStats.getTotalRxBytes() / 1024;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long heat = currentTimeMillis - lastSampleTime;
        // Two samples in the same millisecond return 0 and leave the baselines untouched, which
        // avoids dividing by zero.
        if (heat == 0) return heat;
        // Example: 1000 KB earlier and 1500 KB now, 2000 ms apart, gives 500 * 1000 / 2000 = 250
        // KB/s.
        long speed = (totalRxKb - lastTotalRxKb) * 1000 / heat;
        lastSampleTime = currentTimeMillis;
        lastTotalRxKb = totalRxKb;
        return speed;
    }

    /**
     * Does nothing after release, with no internal player, or when isPlayable reports false. Any
     * error from setPlaybackParams is printed rather than thrown.
     */
    public final void applyPlaybackSpeed(float speed) {
        if (released) {
            return;
        }
        if (player != null && player.getInternalMediaPlayer() != null) {
            if (!player.isPlayable()) {
                return;
            }
            try {
                player.getInternalMediaPlayer().setPlaybackParams(
                        new PlaybackParams().setSpeed(
                                speed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
