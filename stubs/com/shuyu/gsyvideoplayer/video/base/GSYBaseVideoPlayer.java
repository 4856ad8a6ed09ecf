// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer, which is not served here; it plays through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.HashMap;
import java.util.Map;

/**
 * A video view: setUp gives the URL, startPlayLogic prepares and plays it on a TextureView, a tap
 * pauses or resumes. The picture keeps its aspect ratio unless the show type asks to fill.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    protected final TextureView textureView;
    protected String url;
    protected String title;
    protected Map<String, String> headers = new HashMap<>();
    protected boolean looping;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    startPlayLogic();
                } else if (prepared && mediaPlayer.isPlaying()) {
                    onVideoPause();
                } else if (prepared) {
                    onVideoResume();
                }
            }
        });
    }

    /**
     * cacheWithPlay is ignored and the call always returns true, whereas GSYVideoPlayer uses that
     * flag to cache the video while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        return true;
    }

    public void setMapHeadData(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : headers;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public String getTitle() {
        return title;
    }

    /** Prepares the set URL and plays it once ready. */
    public void startPlayLogic() {
        release();
        if (url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getContext(), android.net.Uri.parse(url), headers);
        } catch (Exception e) {
            release();
            return;
        }
        mediaPlayer.setLooping(looping);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                fitVideo(width, height);
            }
        });
        mediaPlayer.prepareAsync();
    }

    private void fitVideo(int videoWidth, int videoHeight) {
        int type = GSYVideoType.getShowType();
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0 || getHeight() == 0
                || type == GSYVideoType.SCREEN_TYPE_FULL || type == GSYVideoType.SCREEN_MATCH_FULL) {
            textureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            return;
        }
        float ratio = type == GSYVideoType.SCREEN_TYPE_16_9 ? 16f / 9f
                : type == GSYVideoType.SCREEN_TYPE_4_3 ? 4f / 3f : (float) videoWidth / videoHeight;
        int width = getWidth();
        int height = (int) (width / ratio);
        if (height > getHeight()) {
            height = getHeight();
            width = (int) (height * ratio);
        }
        textureView.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void onVideoPause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
