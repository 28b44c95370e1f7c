/*
 * Hosts one kind of ad inside a RelativeLayout. The numeric value of the CAdType passed to the
 * constructor picks the kind, and the constructor builds at most one matching delegate (video,
 * interstitial, splash or native banner). Later instance methods switch on that stored code,
 * adSize, and forward to whichever delegate exists. The static preLoad must run first: it stores
 * the application context, records the user agent and initialises device info, and the static
 * setters write process-wide configuration. Touch positions and times are captured as events pass
 * through the view, window visibility drives native-banner refresh scheduling on a main-thread
 * handler, and setLayoutParams sizes banners from slot configuration.
 */
package com.open.ad.cloooud.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.open.ad.cloooud.api.listener.CAdViewListener;
import com.open.ad.cloooud.api.listener.COaidProvider;
import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;
import com.open.ad.cloooud.view.CRewardVideoActivity;
import com.open.ad.polyunion.AdFileProvider;
import com.open.ad.polyunion.ApiUrls;
import com.open.ad.polyunion.WriteQueueManager;
import com.open.ad.polyunion.SplashAd2;
import com.open.ad.polyunion.AdConfig;
import com.open.ad.polyunion.GlobalConfig;
import com.open.ad.polyunion.DeviceInfoUtil;
import com.open.ad.polyunion.newedition.contract.DeniedUpDeviceInfo;
import com.open.ad.polyunion.NativeBannerAd;
import com.open.ad.polyunion.NetworkMonitor;
import com.open.ad.polyunion.BannerAd2;
import com.open.ad.polyunion.InterstitialAd2;
import com.open.ad.polyunion.AdInfo2;
import com.open.ad.polyunion.VideoAd;
import com.open.ad.polyunion.AdLogger;

import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CAdView extends RelativeLayout {
   //是否允许关闭
    public static boolean canClose = false;
    // 自渲染插屏类型
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE1 = 100;
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE2 = 101;
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE3 = 102;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED1 = 103;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED2 = 104;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED3 = 105;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED4 = 106;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED5 = 107;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED6 = 108;
    public static final int NATIVEINTERSTIALAD_TYPE_BANNER = 109;
    // 屏幕方向
    public static final int REQUEST_SCREENORIENTATION_LANDSCAPE = 1;
    public static final int REQUEST_SCREENORIENTATION_PORTRAIT = 0;
    public static final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final float HEIGHT_FACTOR = 0.15f;
    /**
     * Pool sizing follows the processor count: with 4 processors, the core size is 5 and the
     * maximum is 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    
    public static final int INTERSTIALAD_SHOW_TYPE1 = 1;
    public static final int INTERSTIALAD_SHOW_TYPE2 = 2;
    public static final int INTERSTIALAD_SHOW_TYPE3 = 3 ;
    
    
    /**
     * Shared executor. With ThreadPoolExecutor, threads beyond the core size are only added once
     * the 256-slot queue is full, and they stop after 10 idle seconds. When the queue is full and
     * all maximum threads are busy, the default policy throws RejectedExecutionException to the
     * caller.
     */
    public static final ThreadPoolExecutor MTHREADPOOL = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(256));
    /**
     * Static, so it is shared by every instance; setLogSwitch writes it.
     */
    public	static boolean logSwitch=false;
	
	/**
	 * Set again in the constructor, so it marks when the view was built.
	 */
	public long startTime =System.currentTimeMillis(); //初始化时间

    /**
     * Polls on static_handler every 5 seconds while the write queue is not empty or the network is
     * down, and flushes only once both checks pass. Removing pending callbacks before reposting
     * keeps at most one copy queued. It relies on preLoad having set staticContext.
     */
    public static Runnable removeWriteQueue = new Runnable() {
        @Override
        public void run() {
            try {
                if (!WriteQueueManager.getInstance(staticContext).isEmpty() || !NetworkMonitor.getInstance().isConnected()) {
                    static_handler.removeCallbacks(this);
                    static_handler.postDelayed(this, 5000);
                } else {
                    WriteQueueManager.getInstance(staticContext).flush();
                }
            } catch (Exception e) {
                AdLogger.e(e);
            }
        }
    };
    /**
     * Static and shared by all instances; onDestroyAd clears every message on it, including those
     * posted for other views.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    private static Context staticContext;
    private static String proxy_PackageName = "com.open.ad";
    /**
     * Separate main-thread handler that only removeWriteQueue uses, so onDestroyAd does not cancel
     * that polling.
     */
    public static Handler static_handler = new Handler(Looper.getMainLooper());
    /**
     * Zero or less means "use screen width" in setLayoutParams.
     */
    public int bannerWidth = 0;
	/**
	 * Upper bound for banner height; 0 disables the cap.
	 */
	private int maxHeight =0; //设置高度默认0
	/**
	 * Exact banner height override; 0 or less means "derive from slot config or HEIGHT_FACTOR".
	 */
	private int bannerHeight=0; //banner的高度
    private Context mcontext;
    private boolean isBannerFirstShow = true;
    private String mSlotId;
    /**
     * -1 when the five-argument constructor is used.
     */
    public int cur_ori = -1;

    private CRewardVideoListener rewardListener;
    private int rewardVideoOrientation = CAdView.REQUEST_SCREENORIENTATION_PORTRAIT;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private CVideoPlayListener videoListener;
    private long down_time;
    private long up_time;
    public double mDownX;
    public double mDownY;
    public double mUpX;
    public double mUpY;
    /**
     * Mirrors the window visibility received in onWindowVisibilityChanged. The getVisibility
     * override returns it, so the view reports window visibility, starting as INVISIBLE.
     */
    public int v = View.INVISIBLE;
    private CAdViewListener cbListener;
    /**
     * Holds adType.getValue(); every per-type switch in this class keys on it.
     */
    public int adSize;
    private BannerAd2 banner;
    private SplashAd2 splash;
    private InterstitialAd2 interstialAds;
    private NativeBannerAd nativeBanner;
    private VideoAd videoAd;

    /**
     * Delegates with orientation -1.
     */
    public CAdView(Context context, CAdType adType, String slotId, int width, int height) {
        this(context, adType, slotId, -1, width, height);
    }

    public static String getProxyPackName() {
        return proxy_PackageName;
    }

   /**
    * Its only step is recording the user agent.
    */
   private static void onPreLoad(Context context) {

        setUa(context);
    }

    /**
     * Chains to the five-argument preLoad with no OAID provider, empty app id and empty media
     * hash.
     */
    public static void preLoad(Context context) {
        preLoad(context, null);
    }

    /**
     * Failures inside AdConfig are logged and swallowed, so callers get no error signal; the two
     * setters below behave the same way.
     */
    public static void setAdCapacity(String loadctId, int capacity) {
       
        try {
            AdConfig.setCapacity(loadctId, capacity);
        } catch (Exception e) {
            AdLogger.e(e);
        }
    }

    public static void setAdSize(String loadctId, int width, int height) {
        
        try {
            AdConfig.setSize(loadctId, width, height);
        } catch (Exception e) {
            AdLogger.e(e);
        }
    }

    public static void setAdType(String loadctId, int adType) {
        
        try {
            AdConfig.setType(loadctId, adType);
        } catch (Exception e) {
            AdLogger.e(e);
        }
    }

    /**
     * 设置可允许的网络类型。
     *
     * @param allowedNetworks 可允许的网络环境。
     */
    public static void setAllowedNetworkType(int... allowedNetworks) {
        // The array is stored as passed; calling with no arguments stores an empty array.
        GlobalConfig.allowedNetworkTypes = allowedNetworks;
    }

    public static void setBannerClose(boolean flag) {
        canClose = flag;
    }

    /**
     * Does nothing until preLoad has set staticContext.
     */
    public static void setFileProviderAuthority(String authority) {
        if (staticContext != null) {
            AdFileProvider.setAuthority(staticContext, authority);
        }
    }

    /**
     * A count of zero or less only disables the countdown; the previous countDown value is left in
     * place.
     */
    public static void setInterstialAdCountDown(int count) {
        if (count > 0) {
            InterstitialAd2.countDown = count;
            InterstitialAd2.countDownEnabled = true;
        } else {
            InterstitialAd2.countDownEnabled = false;
        }
    }
    /**
     * 是否使用测试环境。
     *
     * @param status true 测试环境，false 正常
     */
    public static void setIsDebug(boolean status) {
        ApiUrls.isDebug = status;
    }
    
    public static void setLogLevel(int level) {
    	 ApiUrls.logLevel = level;
    }

    public static void setShowDownDialog(boolean f) {
        GlobalConfig.showDownDialog = f;
    }

    public static void setShowRewardVideoDialog(boolean f) {
      CRewardVideoActivity.showRewardVideoDialog = f ;
    }

  
    private static void setUa(Context context) {
        saveUa(context);
    }

 
    public static void setLogSwitch(boolean logSwitch){
    	CAdView.logSwitch = logSwitch;
    }

    /**
     * A showing interstitial is dismissed; one not yet showing gets closePopAd instead. Exceptions
     * are logged, not thrown.
     */
    public void closePopAds() {
       
        try{
        	
           if( interstialAds!=null){
        	   if(interstialAds.isShowing){
        		   interstialAds.dismiss(false);
        	   }else{
        		   interstialAds.closePopAd();
        	   }
           }
        	

        }catch(Exception e){
                AdLogger.e(e);
            
        }
    }
    public void closeSplashAd(){
    	if(splash !=null){
    		splash.close();
    	}
    }

    /**
     * Coordinates are relative to this view and come from the most recent down and up. The event
     * always goes on to super, so child views still receive every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                this.down_time = System.currentTimeMillis();
                AdLogger.d("down X= " + mDownX + "    down Y = " + mDownY);
                break;

            case MotionEvent.ACTION_UP:
                mUpX = ev.getX();
                mUpY = ev.getY();
                this.up_time = System.currentTimeMillis();
                AdLogger.d("up X= " + mUpX + "    up Y = " + mUpY);
                break;
        }
        return super.dispatchTouchEvent(ev);
        
    }


    /**
     * Returns null unless this is a native banner whose delegate was created.
     */
    public RelativeLayout getBannerTotalView() {
        RelativeLayout bv=null;
        // 7: 原生Banner
        if (adSize == 7) {
            if (nativeBanner != null) {
                bv	= nativeBanner.getView();
               
            }
        }

        return bv;
    }

    /**
     * Milliseconds between the last up and the last down: down at 1000 and up at 1250 gives 250.
     * Before any touch it is 0, and after a new down without its up it can be negative.
     */
    public long getClickDuration() {
        return up_time - down_time;
    }

    public CAdViewListener getListener() {
    	 
        return cbListener;
    }

    /**
     * Falls back to getContext() when no context was stored.
     */
    public Context getMyContext() {
        return mcontext != null ? mcontext : this.getContext();
    }

    /**
     * When no listener is set, each call returns a fresh no-op listener, so callers can invoke
     * callbacks without null checks. setRewardVideoListener only stores one for code 4.
     */
    public CRewardVideoListener getRewardListener() {
      
    	return  rewardListener == null ? new CRewardVideoListener() {
            
			@Override
			public void onAdSkip() {
				
			}
			
			@Override
			public void onAdReady(AdInfo2 adInfo) {
				
			}
			
			@Override
			public void onPlayCompleted() {
				
			}
			
			@Override
			public void onAdFailed(String failedMsg) {
				
			}
			
			@Override
			public void onAdDismiss() {
				
			}
			
			@Override
			public void onAdClick(String clickUrl) {
				
			}
			
			@Override
			public void onAdShow() {
				
			}
		} : rewardListener;
    }

    /**
     * -1 signals that no splash delegate exists.
     */
    public int getSplashAdMaterialType() {
        if (splash!= null) {
            return splash.getAdMaterialType();
        }else{
        	return -1;
        }
    }

    /**
     * Returns a CVideoPlayListener object which monitors the playback of a video.
     *
     * @return the listener.
     */
    public CVideoPlayListener getVideoListener() {
       
    	// Same pattern as getRewardListener: a new no-op listener when none is set.
    	return videoListener == null ? new CVideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onVideoPlayPause() {
            }

            @Override
            public void onVideoPlayEnd() {
            }
        } : videoListener;
    }

    @Override
    public int getVisibility() {
        return v;
    }

    public boolean isVideoAdOk() {
        // 4: 激励视频
        return adSize == 4 && videoAd != null && videoAd.isReady();
    }

    /**
     * Clears both the instance handler and the shared static handler first, so no queued refresh
     * runs against released delegates. The interstitial and splash delegates are nulled after
     * release. The native banner and video delegates are destroyed but stay referenced, so later
     * setter calls still reach them.
     */
    public void onDestroyAd() {
    	
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        
        switch (adSize) {
            case 1: // Banner
                break;
            case 6: // 插屏
            	if(interstialAds!=null){
            		interstialAds.release();
            		interstialAds = null;
            	}
                break;
            case 7: // 原生Banner
            	if(nativeBanner!=null){
            	  nativeBanner.destroy();
            	}
               
                break;
            case 4: // 激励视频
            	if(videoAd!=null){
            	 videoAd.destroy();
            	}
                break;
            case 3: // 开屏
            	if(splash!=null){
            		splash.destroy();
            		splash = null;
            	}
            	break;
        }
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    /**
     * v is stored before super runs, so getVisibility already reports the new value during super's
     * handling.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
    	
        this.v = visibility;
        
        
        super.onWindowVisibilityChanged(visibility);
        
       switch(adSize){
        case 7:  {
        	 if (nativeBanner != null) {
        
                if (v == View.VISIBLE) {
                    // Schedules a refresh 200 ms after the window becomes visible, only while
                    // fewer than 3 refreshes have happened: refreshCount 2 schedules, 3 does not.
                    // Removing first stops repeated visibility events from stacking tasks.
                    if (mHandler != null && nativeBanner.refreshCount < 3) {
                        mHandler.removeCallbacks(nativeBanner.refreshTask);
                        mHandler.postDelayed(nativeBanner.refreshTask, 200);
                    }
                } else if (mHandler != null) {
                    // Hiding the window cancels any pending refresh.
                    mHandler.removeCallbacks(nativeBanner.refreshTask);
                }
            }
        	break;
           }
        case 1:{
        	   break;
        }
           
         default:break;
           
       }
       
       

    }

    /**
     * Logs only and performs no refresh; setBannerInterval is the same.
     */
    public void refreshBannerNow() {
        AdLogger.e("仅AdSize.Banner 广告类型使用");
    }

      public void setBannerInterval(int bannerInterval) {
        AdLogger.e("仅AdSize.Banner 广告类型使用");
    }

    /**
     * The second value sets the height cap, not the exact height; setBannerWidthHeight sets the
     * exact height.
     */
    public void setBannerWidth(int width, int height) {
        bannerWidth = width;
		maxHeight = height;
	}

    public void setBannerWidthHeight(int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
    }

	/**
     * 根据设置进行横竖摇
     *
     * @param isShake 是否开启摇一摇
     */
    public void setShakeEnable(boolean isShake) {
       
        if (splash != null) {
            splash.setShakeEnable(isShake);
        }

        if (interstialAds != null) {
            interstialAds.setShakeEnable(isShake);
        }

        if (videoAd != null) {
            videoAd.setShakeEnable(isShake);
        }
    }
    /**
     * 根据传入值的大小进行摇一摇
     *
     * @param shakeLevel 摇一摇等级
     */
    public void setShakeLevel(int shakeLevel) {
        if (splash != null) {
            splash.setShakeLevel(shakeLevel);
        }

        if (interstialAds != null) {
            interstialAds.setShakeLevel(shakeLevel);
        }

        if (videoAd != null) {
            videoAd.setShakeLevel(shakeLevel);
        }
    }

    //设置下载弹窗
    public void setShowDownLoadDialog(boolean flag) {
    	if(splash!=null){
    		splash.setShowDownLoadDialog(flag);
    	}
        
    	
    	if(interstialAds!=null){
    		interstialAds.setShowDownLoadDialog(flag);
    	}
    	
    	if(videoAd!=null){
    		videoAd.setShowDownLoadDialog(flag);
    	}

    }

    public void setSmallClose(boolean adAllowSmallClose) {
        // 8: 原生插屏
        if (adSize != 8) {
            AdLogger.e("only AdSize.NativeInterstial can use this method");
        }
    }

    public void setVideoListener(CVideoPlayListener videoListener) {
        this.videoListener = videoListener;
    }

  

    public void setVoiceOn(boolean flag) {
        if (videoAd != null) {
            videoAd.setVoiceOn(flag);
        }
    }
    /**
     * Values at or below 0 are rejected, and values above 3 are clamped, so 5 becomes
     * INTERSTIALAD_SHOW_TYPE3. prepare runs before showing.
     */
    public void showInterstialAdByPopup(int showType) {
        if (adSize == 6) {
        	if(showType<=0){
        		AdLogger.e("the method parameter must > 0");
                return;
        	}else  if(showType>INTERSTIALAD_SHOW_TYPE3){
        		showType=INTERSTIALAD_SHOW_TYPE3;
        	} 
			
			
			try {
				if (interstialAds != null) {
					interstialAds.prepare();
					interstialAds.showWithPopup(true, showType);
				} else {

					AdLogger.e("other type can't show()");
				}
			} catch (Exception e) {
				AdLogger.e(e);
			}
        }else{
        	   AdLogger.e("only AdSize.InterstitialAd can use this method");
        }
    }
    /**
     * Always shows with INTERSTIALAD_SHOW_TYPE2.
     */
    public void showInterstialAd() {
        if (adSize == 6) {
      
			try {
				if (interstialAds != null) {
					interstialAds.prepare();
					interstialAds.show(true, INTERSTIALAD_SHOW_TYPE2);
				} else {
					AdLogger.d("other type can't show()");
				}
			} catch (Exception e) {
				AdLogger.e(e);
			}
        }else{
        	   AdLogger.e("only AdSize.InterstitialAd can use this method");
        }
    }

    /**
     * Silently does nothing for other ad types or when the video delegate failed to build.
     */
    public void showVideoAd() {
        if (adSize == 4 && videoAd != null) {
            videoAd.play();
        }
    }


    /**
     * Rewrites the passed params object before handing it to super. Only reward video (full
     * screen) and banner are resized; other codes pass through unchanged.
     */
    @Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		AdLogger.d("AdView.setLayoutParams",params.width, params.height, this.getWidth(), this.getHeight());
		DisplayMetrics displayMetrics = DeviceInfoUtil.getDisplayMetrics(mcontext);
		int width = displayMetrics.widthPixels;
		int height =displayMetrics.heightPixels;
		
		AdLogger.d("screen width=   " + width);
		switch (adSize) {
		case 4: // 激励视频
			
			params.width=ViewGroup.LayoutParams.MATCH_PARENT;
			params.height=ViewGroup.LayoutParams.MATCH_PARENT;
			break;
		case 1: // Banner
			
			// Example: a 1080-pixel screen with no banner width set gives width 1080.
			width = (bannerWidth <= 0) ? width : bannerWidth;
			int bannerH;
			
			// A slot config without size keys uses 120/800, which is the same 0.15 ratio as
			// HEIGHT_FACTOR. So a 1080 width gives 162 either way, while a config of 100/400 gives
			// 270.
			JSONObject config = AdConfig.slotConfigs.get(mSlotId);
			if (config != null) {//栏位配置
				int h = config.optInt("height", 120);
				int w = config.optInt("width", 800);
				float height_factor = h / ((float) w);
				bannerH = (int) (width * height_factor);
			} else {
				bannerH = (int) (width * HEIGHT_FACTOR);

			}

			// The order matters: the explicit height replaces the derived one first, then the cap
			// applies. With a derived height of 162 and maxHeight 100 the result is 100.
			bannerH = (bannerHeight <= 0) ? bannerH : bannerHeight;
			
		    bannerH = (( maxHeight > 0 )&&(bannerH> maxHeight)) ? maxHeight: bannerH;
			params.width = width;
			params.height = bannerH;
			AdLogger.d("set banner width=   " + width + "   height=   " + bannerH);
			break;
		
		}

		super.setLayoutParams(params);

	}
    /**
     * Sets a CAdViewListener object to monitor events with ads being displayed
     *
     * @param listener an CAdViewListener object which monitors show, click,
     * fail events.
     */
    public void setListener(CAdViewListener listener) {
       
        switch (adSize) {
            case 4:
                AdLogger.e("You should invoke method:\"setRewardVideoListener(RewardVideoListener rewardVideoListener)\"");
                break;
               
          default:
        	  cbListener = listener; 
            
        }
    }
 
    /**
     * Other ad types log an error and keep the no-op default from getRewardListener.
     */
    public void setRewardVideoListener(CRewardVideoListener rewardListener) {
        if (adSize == 4) {
            this.rewardListener = rewardListener;
        } else {
            AdLogger.e("setRewardVideoListener error!!!");
        }
    }

    /**
	 * @param orientation 设置激励视频方向, 默认竖屏幕0,  横屏是1.
	 */
	public void setRewardVideoOrientation(int orientation) {
		if(orientation==REQUEST_SCREENORIENTATION_PORTRAIT || orientation==REQUEST_SCREENORIENTATION_LANDSCAPE){
			this.rewardVideoOrientation  =  orientation;
			if (adSize == 4) {// 给激励视频设置方向
				if (videoAd != null) {
					videoAd.setRewardVideoOrientation(rewardVideoOrientation);					
				}
			} 
			
		}	
	}

	/**
	 * Builds the delegate for codes 4, 6, 3 and 7; other codes such as 1 or 8 get none. Video and
	 * interstitial cast the context to Activity. A non-Activity context throws ClassCastException,
	 * which is caught and logged, so that delegate stays null.
	 */
	public CAdView(Context context, CAdType adType, String slotId, int orientation, int width, int height) {
        super(context);
        mcontext = context;
        startTime =System.currentTimeMillis();//初始化时间
        adSize = adType.getValue();

        
        cur_ori = orientation;
        mSlotId = slotId;
        
        // Multiplying by zero leaves maxHeight at 0, so banners are uncapped until
        // setBannerWidth(int, int) sets a limit.
        maxHeight = DeviceInfoUtil.getDisplayMetrics(context).heightPixels*0;//默认高度
        
        //初始化callback
        cbListener = new CAdViewListener(){
			@Override
			public void onAdReady(AdInfo2 adInfo) {
				
			}
			
			@Override
			public void onAdFailed(String failedMsg) {
				
				
			}

			@Override
			public void onAdClick(String clickUrl) {
				
			}

			@Override
			public void onAdDismissed() {
				
			}

			@Override
			public void onAdShow() {
				
				
			}

			@Override
			public void onPlayCompleted() {
		
				
			}

			@Override
			public void onAdSwitch() {
				
			}

			@Override
			public void onAdSkip() {
				
			}
        	
        };
        AdLogger.e("adSize=="+adSize);
        switch (adSize) {
            case 4: { // 激励视频

               try{
            	   videoAd = new VideoAd((Activity) context,this, slotId,width,height);
               }catch(Exception e){
            	   AdLogger.e(e);
               }
                break;
            }
            case 6: // 插屏
            	try{
            		interstialAds = new InterstitialAd2((Activity) context, this, slotId,width,height);
            	}catch(Exception e){
            		AdLogger.e(e);
            	}
                
                break;
            case 3: // 开屏

                try{ 
                	splash = new SplashAd2(context, this, slotId,width,height);
                
            	}catch(Exception e){
            		AdLogger.e(e);
            	}
                break;
            case 7: // 原生Banner
            	try{
                nativeBanner = new NativeBannerAd(context, this, slotId,width,height);
            	}catch(Exception e){
            		AdLogger.e(e);
            	}
                break;
        }
        this.requestFocus();
        this.setEnabled(true);
    }

    /**
     * Chains to the full preLoad with empty app id and media hash.
     */
    public static void preLoad(Context context, COaidProvider o) {
        preLoad(context, "", "", null, o);
    }

    /**
     * Coordinates are truncated to int and stored as strings (a down x of 12.7 becomes "12"). If
     * the JSON build fails, the result is an empty string.
     */
    public String getAbsoluteCoord(){
    	 String paramStr ="";
    	    try {
                JSONObject params = new JSONObject();
                params.put("down_x", String.valueOf((int) mDownX));
                params.put("down_y", String.valueOf((int) mDownY));
                params.put("up_x", String.valueOf((int) mUpX));
                params.put("up_y", String.valueOf((int) mUpY));
                paramStr= params.toString();
                
    	    } catch (Exception e) {
            e.printStackTrace();
    	    }
    	    return paramStr;
    
    }
    /**
     * Stores the application context rather than the passed one, so the static field does not hold
     * an Activity. It must run before setFileProviderAuthority or removeWriteQueue. Device info is
     * set up even if the user-agent step failed.
     */
    public static void preLoad(Context context, String appId, String mediaHash, DeniedUpDeviceInfo dI, COaidProvider o) {
        try {
            AdLogger.i("preLoad init");
            staticContext = context.getApplicationContext();
            onPreLoad(staticContext);
        } catch (Exception e) {
            AdLogger.e(e);
        }
        DeviceInfoUtil.init(staticContext, dI, o);
        DeviceInfoUtil.setAppId(appId);
        DeviceInfoUtil.setAppKey(mediaHash);
    }

    /**
     * set Banner width(就相当于包含banner广告的frameLayout的宽度)
     *
     * @param width banner宽度
     */
    public void setBannerWidth(int width) {
        this.bannerWidth = width;

    }
 
    
    /**
     * If the WebView default user agent throws, the JVM http.agent property is used instead, and
     * whichever value results is saved through GlobalConfig.
     */
    private static void saveUa(Context context) {

        String adUaStr = null;
        try {
            adUaStr = WebSettings.getDefaultUserAgent(context);

        } catch (Exception e) {
            AdLogger.e(e);
            adUaStr = System.getProperty("http.agent");
        }
        GlobalConfig.setUserAgent(context, adUaStr);
    }
}
