package com.lenovo.serviceit.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.domain.Video;
import unnamed.FileUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PermissionUtil;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.widget.MediaController;
import com.lenovo.serviceit.widget.MyVideoView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Level 23 is needed for requestPermissions and shouldShowRequestPermissionRationale, which this
 * class calls directly on Activity.
 */
@TargetApi(23)
public class VideoPlayActivity extends Activity implements OnCompletionListener, OnClickListener {
    private final static String TAG = VideoPlayActivity.class.getSimpleName();
    @SuppressWarnings("unused")
    private MyVideoView vv;
    @SuppressWarnings("unused")
    private MediaController mmc;
    private Video mVideo;
    public static final String EXTRA_VIDEO = "EXTRA_VIDEO";
    private static final String STATEDOWNLOAD="downloading";
    private static final String STATEPLAYING="playing";
    private static final String STATECOMPLETED="complated";
    private String mVideoState;
    private Configuration configuration=null;
    private HttpHandler<File> mHttpHandler;
    private String mFileLocalPath;
    private LinearLayout wifiProblemLayout;
    private LinearLayout  downloadLayout;
    private RelativeLayout problemRl;
    private ImageView videoPlayForeground;
    private TextView mDownloaded;
    /**
     * Static so it survives the activity being recreated. It holds -1 when unset, 0
     * (SCREEN_ORIENTATION_LANDSCAPE) for landscape and 1 for portrait.
     */
    public static int request_ori=-1;
    /**
     * Static playback position in ms that survives recreation. -1 means there is no pending seek.
     */
    public static int  pausePosition=-1;
    private MyOnplayPauseListener myPalyPauseListener;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration=this.getResources().getConfiguration();
       // A new instance has no state yet, so it always starts in the downloading state.
       if(mVideoState==null)
           mVideoState=STATEDOWNLOAD;
       switch(mVideoState){
           case STATEDOWNLOAD:
               // In landscape too, portrait is requested unless the user chose full screen (landscape)
               // for playback: the download views are bound in portrait only.
               if(configuration.orientation==Configuration.
                       ORIENTATION_PORTRAIT||request_ori!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
               setOrientation(Configuration.
                       ORIENTATION_PORTRAIT);
               initView();
               initPortView();
            // Both checks are required. The file alone may be partial; only the saved finished
            // mark, written in onSuccess, proves the download completed.
            if(FileUtils.checkFileExists(Constants.VIDEO_FILE_DIR, mVideo.getFileName())&&SPUtils.checkVideoFinished(this, mVideo.getFileName())){
                  Logger.i(TAG, "check exist");
                  mVideoState=STATEPLAYING;
                  if(configuration.orientation==Configuration.
                          ORIENTATION_PORTRAIT)
                  videoPlayForeground.setVisibility(View.GONE);
                  // Leaves the switch without downloading. onStart sees the playing state and
                  // starts the local file.
                  break;
              }else if(PermissionUtil.hasSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    Logger.i(TAG, "start download");
                    // Clears the finished mark before a new download, so an interrupted download
                    // is never later taken as complete.
                    SPUtils.deleteVideoDownload(this, mVideo.getFileName());
                    // Downloads start automatically only on Wi-Fi. Otherwise the Wi-Fi warning and
                    // poster stay visible until the user acts.
                    if(isWifiAvailable()){
                      
                        startDownload();
                        wifiProblemLayout.setVisibility(View.GONE);
                        videoPlayForeground.setVisibility(View.GONE);
                    }else{
                        wifiProblemLayout.setVisibility(View.VISIBLE);
                        videoPlayForeground.setVisibility(View.VISIBLE);
                    }
              }else{
                // The result arrives in onRequestPermissionsResult, which repeats the download
                // branch above once the permission is granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }
                break;
              case STATECOMPLETED:
                  setOrientation(Configuration.
                		  ORIENTATION_PORTRAIT);
                  initView();
                  initPortView();
                  videoPlayForeground.setVisibility(View.VISIBLE);
                  if(isWifiAvailable())
                  wifiProblemLayout.setVisibility(View.GONE);
                  else
                  wifiProblemLayout.setVisibility(View.VISIBLE);
                  break;
              case STATEPLAYING:
                  // request_ori is static, so this reflects the orientation requested before
                  // recreation.
                  if(request_ori==ActivityInfo.
                		  SCREEN_ORIENTATION_LANDSCAPE){
                  // Window features and theme must be set before setContentView, which initView
                  // calls.
                  requestWindowFeature(Window.FEATURE_NO_TITLE);
                  this.setTheme(android.R.style.Theme_Black);
                  this.getWindow().setFlags(
                          WindowManager.LayoutParams.FLAG_FULLSCREEN,
                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
                  initView();
                  }else{
                      initView(); 
                      initPortView();
                      videoPlayForeground.setVisibility(View.GONE);
                  }  
           }
		};
		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		    doNext(requestCode, grantResults);
		}
		/**
		 * Any denial closes the screen. The toast appears only when the system will no longer show
		 * the request dialog.
		 */
		private void doNext(int requestCode, int[] grantResults) {
		    if(requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
		        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
		            Logger.i(TAG, "start download");
		            SPUtils.deleteVideoDownload(this, mVideo.getFileName());
		            if(isWifiAvailable()){
		            	
		                startDownload();
		                wifiProblemLayout.setVisibility(View.GONE);
		                videoPlayForeground.setVisibility(View.GONE);
		            }else{
		                wifiProblemLayout.setVisibility(View.VISIBLE);
		                videoPlayForeground.setVisibility(View.VISIBLE);
		            }
		        } else {
		            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
		                Toast.makeText(this,getResources().getString(R.string.request_permission), Toast.LENGTH_SHORT).show();
		                finish();
		            } else {
		               finish();
		            }
		        }
		    }
		}
    /**
     * Reads the video from the intent extra and wires the player. mVideo is null until this runs,
     * so nothing may read it earlier.
     */
    private void  initView(){
           mVideo  = (Video)getIntent().getSerializableExtra(EXTRA_VIDEO);
           mFileLocalPath= Constants.VIDEO_FILE_DIR + mVideo.getFileName();
           myPalyPauseListener=new MyOnplayPauseListener();
		  setContentView(R.layout.activity_video_play);
		  setTitle(mVideo.getTitle());
		  vv=(MyVideoView)findViewById(R.id.my_video_view);
          mmc = new MediaController(this);
          vv.setMediaController(mmc);
          vv.setOnCompletionListener(this);
          vv.setOnPlayPauseListener(myPalyPauseListener);
          vv.setOnClickListener(this);
    }
    /**
     * Views are bound only in portrait, or when portrait has been requested. In full-screen
     * landscape the poster, Wi-Fi, problem and progress fields stay unassigned.
     */
    @SuppressLint("NewApi")
    private void initPortView(){
    	if(configuration.orientation==Configuration.
				ORIENTATION_PORTRAIT||request_ori==Configuration.ORIENTATION_PORTRAIT){
		problemRl = (RelativeLayout) findViewById(R.id.video_play_problem_view);
		wifiProblemLayout = (LinearLayout) findViewById(R.id.video_play_wifi_problem_ll);
        videoPlayForeground=(ImageView) findViewById(R.id.video_play_foreground);
        mDownloaded=(TextView)findViewById(R.id.download_video_tv);
        downloadLayout=(LinearLayout)findViewById(R.id.download_video_ll);
        try {
            ServiceItApp.getImageLoader().displayImage(mVideo.getImage(), videoPlayForeground);
        } catch (Exception e) {
            Logger.e(TAG, "exception: ", e);
        }
        ((TextView)findViewById(R.id.video_play_content)).setText(mVideo.getDescription());
        ((TextView)findViewById(R.id.video_play_title)).setText(mVideo.getTitle());
        ((TextView)findViewById(R.id.video_play_top_title_tv)).setText(mVideo.getTitle());
		findViewById(R.id.video_play_top_back_iv).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mHttpHandler != null){
	    			Logger.d(TAG, "cancel download");
					mHttpHandler.cancel();
					mHttpHandler = null;
				}
				VideoPlayActivity.this.finish();
			}
		});
		((ImageView) findViewById(R.id.video_play_network_setting)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.video_play_no_network_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-null handler means a download is already in flight, so a second one is not
				// started.
				if(mHttpHandler == null){
		        	startDownload();
	        		problemRl.setVisibility(View.GONE);
				}
			}
		});
		videoPlayForeground.setOnClickListener(this);
    	}
	}
    
    /**
     * Assumes portrait views are bound. mHttpHandler stays non-null until a callback or cancel
     * clears it.
     */
    public void startDownload() {
    	
		downloadLayout.setVisibility(View.VISIBLE);
    	Logger.d(TAG, "url: " + mVideo.getUrl());
    	Logger.d(TAG, "mFileLocalPath: " + mFileLocalPath);
    	findViewById(R.id.video_download_progress).setVisibility(View.VISIBLE);
    	mHttpHandler = new HttpUtils().download(
    			mVideo.getUrl(),
        		mFileLocalPath,
        		true, 
        		true, 
        		new RequestCallBack<File>() {
    		
    	    @Override
    	    public void onSuccess(ResponseInfo<File> responseInfo) {
    	    	Logger.d(TAG, "onSuccess");
    	    	// Writes the finished mark that onCreate requires before playing a stored file.
    	    	SPUtils.saveVideoDownload(VideoPlayActivity.this, mVideo.getFileName());
    	    	videoPlayForeground.setVisibility(View.GONE);
    	    	findViewById(R.id.video_download_progress).setVisibility(View.GONE);
    	    	problemRl.setVisibility(View.GONE);
    	    	mVideoState=STATEPLAYING;
    	        vv.setVideoPath(mFileLocalPath);
        	    vv.start();
			downloadLayout.setVisibility(View.INVISIBLE);
        	    // Cleared so the retry and tap handlers may start a new download.
        	    mHttpHandler = null;
    	    }
    	    
    	    @Override
    	    public void onFailure (HttpException error, String message) {
    	    	Logger.d(TAG, "error message:: " + message);
    	    	Logger.e(TAG, "onFailure", error);
    	    	findViewById(R.id.video_download_progress).setVisibility(View.GONE);
    	    	problemRl.setVisibility(View.VISIBLE);
			downloadLayout.setVisibility(View.INVISIBLE);
	    	    mHttpHandler = null;
    	    }
    	    
    	    @Override
    	    public void onLoading(long total, long current, boolean isUploading) {
    	    	Logger.d(TAG, "onLoading: " + current + '/' + total);
    	    	// Byte counts are formatted for display, shown as downloaded size / total size.
    	    	String c = StringUtils.formetFileSize(current,VideoPlayActivity.this);
    	    	String t = StringUtils.formetFileSize(total,VideoPlayActivity.this);
    	    	Logger.d(TAG, "onLoading: " + c + '/' + t);
    	    	mDownloaded.setText(c + '/' + t);
    	    }
        });
    }
    
    @Override
    protected void onStart() {
        EasyTracker.getInstance(this).activityStart(this);
    	// onPause calls stopPlayback, so the path must be set again before start. This runs before
    	// onResume applies the saved position.
    	if(mVideoState.equals(STATEPLAYING)){
    		vv.setVideoPath(mFileLocalPath);
    		vv.start();
    	}
    	
    	super.onStart();
    }
    
    @Override
    protected void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	if(mVideoState.equals(STATEPLAYING)){
    		// Seeks once and then resets to -1, so a later resume does not jump back to this
    		// point.
    		int lp=pausePosition;
    		if(lp>=0){
    			vv.seekTo(pausePosition);
    			pausePosition=-1;
    		}
    	}
    	// Covers returning from Wi-Fi settings. The warning is only hidden here; the download
    	// still waits for a tap.
    	if(mVideoState.equals(STATEDOWNLOAD)){
    		if(isWifiAvailable()){
        		wifiProblemLayout.setVisibility(View.GONE);
        	}
    	}
    }
    @Override
    protected void onPause() {
    	super.onPause();
		// While downloading there is no playback to save. After completion, or when the screen
		// closes, the position is cleared so a replay, or the next video opened, starts at 0.
		switch(mVideoState){
		case STATEDOWNLOAD:
			break;
		 case STATECOMPLETED:
			 pausePosition=-1;
			 vv.stopPlayback();
			 break;
		 case STATEPLAYING:
			pausePosition=isFinishing()?-1:vv.getCurrentPosition();
			vv.stopPlayback();
			break;
		}
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
      // In landscape only portrait is requested here. The poster and rewind apply when the screen
      // is already portrait.
      mVideoState=STATECOMPLETED;
    if(getResources().getConfiguration().orientation==Configuration.
			ORIENTATION_PORTRAIT){
    	videoPlayForeground.setVisibility(View.VISIBLE);
        vv.seekTo(0);
    }else{
    	setOrientation(Configuration.
    			ORIENTATION_PORTRAIT);
    	
    }
    }
    @Override
    public void onClick(View v) {
	Logger.i(TAG, "state: " + mVideoState);
	switch(v.getId()){
        case R.id.my_video_view:
        	if(mVideoState.equals(STATEDOWNLOAD)){
        		// A tap while a download is running does not start a second one.
        		if(mHttpHandler != null)
        			break;
        		startDownload();
        		videoPlayForeground.setVisibility(View.GONE);
        	}else if(mVideoState.equals(STATECOMPLETED)){
                 videoPlayForeground.setVisibility(View.GONE);
                 findViewById(R.id.video_download_progress).setVisibility(View.GONE);
                 problemRl.setVisibility(View.GONE);
                 mVideoState=STATEPLAYING;
                 vv.setVideoPath(mFileLocalPath);
                 vv.start();
        	}
        	break;
        default:
        	// Taps are ignored while a download is running.
        	if(mVideoState.equals(STATEDOWNLOAD)){
            if(mHttpHandler != null)
            	break;
       	 startDownload();
       	 videoPlayForeground.setVisibility(View.GONE);
        }else if(mVideoState.equals(STATECOMPLETED)){
             videoPlayForeground.setVisibility(View.GONE);
             findViewById(R.id.video_download_progress).setVisibility(View.GONE);
             problemRl.setVisibility(View.GONE);
             mVideoState=STATEPLAYING;
             vv.setVideoPath(mFileLocalPath);
             vv.start();
        }
	}
    }
 
    /**
     * Accepts both ActivityInfo and Configuration constants. They do not collide:
     * SCREEN_ORIENTATION_LANDSCAPE is 0 and ORIENTATION_PORTRAIT is 1.
     */
    public void setOrientation(int ori){
	switch(ori){
	case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
		if(getResources().getConfiguration().orientation==Configuration.
				ORIENTATION_PORTRAIT)
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		request_ori=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		break;
	case Configuration.ORIENTATION_PORTRAIT:
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Configuration.ORIENTATION_PORTRAIT has the same value (1) as
		// ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
		request_ori=Configuration.ORIENTATION_PORTRAIT;
		break;
    }
}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	switch(keyCode){
	case KeyEvent.KEYCODE_BACK:
		Logger.d(TAG, "onKeyDown: "+keyCode);
		if(getResources().getConfiguration().orientation==Configuration.
				ORIENTATION_LANDSCAPE){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		request_ori=Configuration.ORIENTATION_PORTRAIT;
    }
		// Cancels any running download before the key reaches the default handler.
		if(mHttpHandler != null){
		    Logger.d(TAG, "cancel download");
	    	mHttpHandler.cancel();
			mHttpHandler = null;
		}
	}
	return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
      super.onDestroy();
      if(vv !=null&&vv.isPlaying()){
    	  vv.pause();
    	  vv=null;
      }
      if(mHttpHandler != null){
    	Logger.d(TAG, "cancel download");
		mHttpHandler.cancel();
		mHttpHandler = null;
      }
    }
    
    /**
     * Starting playback from the controller after completion returns to the playing state and
     * hides the poster.
     */
    class MyOnplayPauseListener implements MyVideoView.PlayPauseListener{
        @Override
        public void onPlay() {
            if(mVideoState.equals(STATECOMPLETED)){
                mVideoState = STATEPLAYING;
                videoPlayForeground.setVisibility(View.GONE);
            }
        }
        @Override
        public void onPause() {

        }
        
    }
    /**
     * Counts only a connected Wi-Fi network, so mobile data yields false. It also yields false
     * when the service or Wi-Fi info is unavailable.
     */
    private boolean isWifiAvailable() {
    	boolean available = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE); 
    	if(connectivityManager != null){
    		NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
    		if(info != null && info.getState() == State.CONNECTED)
    			available = true;
    		else 
    			available = false;
    	}
    	return available;
    }
}
