/*
 * Hosts the Cocos2d-x game view from the native "MyGame" library and connects it to Android
 * services: banner, medium-rectangle and interstitial ads gated by UMP consent, Google Play Games
 * sign-in with leaderboards and achievements, store links and toasts. Native code calls the static
 * entry points, which mostly post a MSG_* code to MyHandler so the work runs on the main thread
 * against the static mAct instance. Results flow back through the native done* methods, for
 * example doneGooPlayMessage with mJniMsg holding J_GOO and then 1 for signed in or 0 for signed
 * out. The entry points rely on onCreate having set mAct, and the ad messages do nothing useful
 * until consentRequest has led to init_admob creating the ad views.
 */
package com.evvolia.tkochess.wgmf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolia.util.AgreeManager;
import com.evvolia.util.GdprManager;
import com.evvolia.util.MoreManager;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class TheKingOfChess extends Cocos2dxActivity {
	static {
		// Runs when the class is first loaded, so the native methods declared below are bound
		// before any of them is called.
		System.loadLibrary("MyGame");
    }
		// cocos 공유 변수
	   public static native void doneCountryCode(int iCode);   
	   /**
	    * Receives the vertical value chosen from screen height in onCreate: 0, 140, 170 or 200.
	    */
	   public static native void doneMiddleAdLoc(int iY);
	   
	   public static native void doneGooPlayWinLose(int nWin,int nLose);
	   /**
	    * In this file the buffer is always mJniMsg, with byte 0 set to J_GOO and byte 1 set to 1
	    * on sign-in or 0 on sign-out; the other bytes keep whatever they held before.
	    */
	   public static native void doneGooPlayMessage(byte[] strMsg);
	   public static native void doneGooPlayOtherScore(byte[] strUid,int iType,int iScore);
	   public static native void doneGooPlayOthername(byte[] strName);
	   
	   /**
	    * Holds the activity weakly so queued messages do not keep it alive, and drops a message
	    * once the activity has been collected; the cases themselves act on the static mAct, and
	    * mActivity only serves as that liveness check.
	    */
	   private static class MyHandler extends Handler {
			private final WeakReference<TheKingOfChess> mActivity;

			public MyHandler(TheKingOfChess activity) {
				mActivity = new WeakReference<TheKingOfChess>(activity);
			}
			
			@Override
			public void handleMessage(Message msg) {
				TheKingOfChess theActivity = mActivity.get();
				if(theActivity == null)
					return;
				// Any exception thrown by a case is swallowed here, so a failing action, such as
				// showing leaderboards before sign-in has set the client, ends silently.
				try{
					switch(msg.what) {
						case MSG_RECOMMAND:
							mAct.startActivity(callShop.shopHomepageGoogle(mAct));
						break;
						case MSG_PREMIUM:
							mAct.startActivity(callShop.shopProductGoogle("com.evvolia.chess.wgmf"));
						break;
						case MSG_MOREGAMES:
							// mstrPid was stored by doGameCall just before it posted this message.
							mAct.startActivity(callShop.shopProductGoogle(mAct.mstrPid));
						break;
						// A new load is requested when no ad is ready, also after a failed load
						// once ads may be requested.
						case MSG_FULLAD:
							if(mAct.interstitial != null) {
								if (mAct.mbInterAdReady ) {
									mAct.interstitial.show(mAct);
								}
								else {
									mAct.createFullAd();
								}
							}
							else if(mAct.bAdmobLoadOn) {
								mAct.createFullAd();
							}
						break;
						// Switching between banner and rectangle only happens when mDlgDH is above
						// zero, that is on screens taller than 700 pixels. If the rectangle has
						// not loaded yet, only a load is requested; its listener merely sets the
						// ready flag, so the rectangle appears on a later MSG_MIDDLEAD_ON.
						case MSG_MIDDLEAD_ON:
						{
							if(mAct.mDlgDH > 0) {
								// 크로스 빼주고 처리
								if(mAct.adView !=  null) {
									mAct.adView.setVisibility(View.GONE);
								}
								if(mAct.adHalfView != null) {
									if(mAct.mbInterMiddleAdReady) {
										mAct.adHalfView.setVisibility(View.VISIBLE);
									}
									else {
										final AdRequest adRequest = new AdRequest.Builder().build();
										mAct.adHalfView.loadAd(adRequest); 
									}
								}
							}
						}
						break;
						// The reverse of MSG_MIDDLEAD_ON: the rectangle is hidden and the banner
						// shown; an unloaded banner gets a new request and is made visible before
						// that load completes.
						case MSG_MIDDLEAD_OFF:
						{
							if(mAct.mDlgDH > 0) {
								if(mAct.adHalfView != null) {
									mAct.adHalfView.setVisibility(View.GONE);
								}
								if(mAct.adView !=  null) {
									if(mAct.mbBannerAdReady) {
										mAct.adView.setVisibility(View.VISIBLE);
									}
									else {
										final AdRequest adRequest = new AdRequest.Builder().build();
										mAct.adView.loadAd(adRequest); 
										mAct.adView.setVisibility(View.VISIBLE);
									}
								}
							}
						}
						break;
						// Unlike MSG_MIDDLEAD_OFF, this never requests a load; a banner that has
						// not loaded yet stays hidden.
						case MSG_BANNER_ON:
							if(mAct.adView !=  null && mAct.mbBannerAdReady)
								mAct.adView.setVisibility(View.VISIBLE);
						break;
						case MSG_BANNER_OFF:
						{
							if(mAct.adView !=  null) {
								mAct.adView.setVisibility(View.GONE);
							}
							if(mAct.adHalfView != null) {
								mAct.adHalfView.setVisibility(View.GONE);
							}
						}
						break;
						case MSG_GOOLOGIN:
							mAct.singIn();
						break;
						case MSG_LEADERBOARD:
							mAct.showLeaderboard();
						break;
						case MSG_ACHIEVEMENT:
							mAct.showAchievement();
						break;
						// The native side is told "signed out" at once, and again by
						// onDisconnected when the asynchronous sign-out completes, so it receives
						// the 0 message twice.
						case MSG_GOOLOGOUT:
							{
								mAct.signOut();
								mAct.mJniMsg[0] = mAct.J_GOO;
								mAct.mJniMsg[1] = 0;
								doneGooPlayMessage(mAct.mJniMsg);
							}
						break;
						case MSG_HOME:
							final Intent myIntent = callShop.shopHomepageGoogle(mAct);
							if(myIntent != null ) {
								mAct.startActivity(myIntent);
							}
						break;
					}
				}
				catch(Exception e) {
				}
				super.handleMessage(msg);
				
			}
	   }

	   /**
	    * Codes carried in Message.what from the static entry points to MyHandler; a code without a
	    * case in handleMessage is dropped there.
	    */
	   public static final int MSG_RECOMMAND = 101;
	   public static final int MSG_PREMIUM = 102;
	   public static final int MSG_MOREGAMES = 103;
	   public static final int MSG_FULLAD = 104;
	   public static final int MSG_GOOLOGIN = 105;
	   public static final int MSG_MULTI = 106;
	   public static final int MSG_CHANNEL = 107;
	   public static final int MSG_BROADCASTSTART = 108;
	   public static final int MSG_GAMESTART = 109;
	   public static final int MSG_GAMEEND = 110;
	   public static final int MSG_PIECEMOVE = 111;
	   public static final int MSG_PROMOTION = 112;
	   
	   public static final int MSG_GAMERESULT = 113;
	   public static final int MSG_PING = 114;
	   public static final int MSG_LEADERBOARD = 115;
	   public static final int MSG_ACHIEVEMENT = 116;
	   public static final int MSG_GOOLOGOUT = 117;

	   
	   public static final int MSG_BANNER_ON = 121;
	   public static final int MSG_BANNER_OFF = 122;
	   
	   public static final int MSG_MIDDLEAD_ON = 124;
	   public static final int MSG_MIDDLEAD_OFF = 125;
	   public static final int MSG_CROSSBANNER = 126;
	   public static final int MSG_HOME = 150;
	   
	   public static final String GAMEID = "1099";
	   
/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	   
	   // ADMOB 관련	   
	   public AdView adView = null;
	   /**
	    * Set only by the banner's onAdLoaded and cleared in onCreate; it decides whether
	    * MSG_BANNER_ON and MSG_MIDDLEAD_OFF can show the banner without a new request.
	    */
	   private boolean mbBannerAdReady = false;
	   
	   public InterstitialAd interstitial = null;
	   public boolean mbInterAdReady = false;
	   
	   private AdView adHalfView = null;
	   private String MY_AD_MIDDLE_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";
	   /**
	    * Ready flag for the medium rectangle adHalfView, set by its onAdLoaded listener.
	    */
	   private boolean mbInterMiddleAdReady = false;
	   
	   /**
	    * Zero turns off both middle-ad messages; any other value both enables them and is handed
	    * to native code through doneMiddleAdLoc.
	    */
	   public int mDlgDH = 0;
	   /**
	    * Becomes true as soon as init_admob starts, before the SDK finishes initialising, and
	    * makes further init_admob calls return at once; MSG_FULLAD also uses it to decide whether
	    * an interstitial load may be started.
	    */
	   public boolean bAdmobLoadOn = false;
	   
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	   	public String mstrPid = null;
		public String mstrImgFile = null;
		public boolean mbGooLogin = false;
	   
	    public int mWin = 0;
	    public int mLose = 0;
	    public int mStraightWin = 0;
	    public int mDraw = 0;
	    public int mStalemate = 0;
	    public int mVs = 0;
	    public final int CNT_CHECK = 0;
		public final int CNT_PAWN = 1;
		public final int CNT_KNIGHT = 2;
		public final int CNT_BISHOP = 3;
		public final int CNT_ROOK = 4;
		public final int CNT_QUEEN = 5;
		public final int CNT_ENPASS = 6;
		public final int CNT_CAST = 7;
		public final int CNT_PROM = 8;
		public final int CNT_STALEM = 9;
		public final int CNT_DRAW = 10;
		/**
		 * Indexed by the CNT_* constants, 0 to 10, so both arrays have 11 entries; m_aTotalCnt is
		 * filled from fields 3 to 13 of the saved record in onCreate.
		 */
		public int[] m_aCount = new int[11];
		public int[] m_aTotalCnt = new int[11];
		public boolean m_bPerfectWin = false;
	    public boolean m_bPerfectLose = false;
	    public boolean m_bFastWin = false;
	    
	    String mPackageName="";		// 내 패키지
	    
	    /**
	     * Static handle used by every static entry point and by MyHandler; it is assigned in
	     * onCreate only after the task-root check, and a call made while it is null throws inside
	     * the entry point's try block and is ignored.
	     */
	    public static TheKingOfChess mAct;
	    
	    private static final int OUR_STATE_KEY = 0;
	    /**
	     * Request code that onActivityResult matches to pick out the Google sign-in result.
	     */
	    private static final int RC_SIGN_IN = 10010;
	    private GoogleSignInClient mGoogleSignInClient = null;
		private GoogleSignInAccount mSignedInAccount = null;
		private AchievementsClient mAchievementsClient = null;
		private LeaderboardsClient mLeaderboardsClient = null;
		
		final static String TAG = "TheKingOfChess";
		final static int RC_WAITING_ROOM = 10002;
		/**
		 * Request code for the leaderboard and achievement screens; onActivityResult does nothing
		 * with it beyond passing it to the superclass.
		 */
		static final int RC_UNUSED = 5001;
		
	// 채널
		public final int CHESS_CHANNEL_1 = 11;
	    public final int CHESS_CHANNEL_2 = 12;
	    public final int CHESS_CHANNEL_3 = 13;
	    public final int CHESS_CHANNEL_4 = 14;
	    public final int CHESS_CHANNEL_5 = 15;
	    public int mCurrentChannel = CHESS_CHANNEL_1;

		final int MESSAGE_LEN = 13;
		public byte[] mSendMsg = new byte[MESSAGE_LEN];
		public byte[] mTmpSendMsg = new byte[MESSAGE_LEN];
		public byte[] mRecvMsg = new byte[MESSAGE_LEN];
		/**
		 * Single buffer reused for every message to native code, so each sender rewrites bytes 0
		 * and 1 before calling doneGooPlayMessage.
		 */
		public byte[] mJniMsg = new byte[MESSAGE_LEN];
					
		//// Send 메시지
		public final byte P_CONFIRM = 67;
		public final byte P_START = 83;
		public final byte P_MOVE = 77;
		public final byte P_PROMOTION = 80;
		public final byte P_PING = 87;

		public final byte J_GOO = 103;	// Google Play Login
		public final byte J_BACK = 98;
		public final byte J_WAIT = 119;
		public final byte J_CONFIRM = 99;
		public final byte J_START = 115;
		public final byte J_MOVE = 109;
		public final byte J_PROMOTION = 112;
		public final byte J_LEAVE = 108;
		public final byte J_OTHER_L = 111;
		public final byte J_DISCONNECT = 100;
		public final byte J_ERROR = 101;
		
	    public final byte W_PIECE = 0; 
	    public final byte B_PIECE = 6; 
		public byte mMyPiece = W_PIECE;
		public boolean mbUpdateWin = false;
		
		/**
		 * The field initializer runs while the activity is constructed on the main thread, so this
		 * Handler binds to the main Looper and every handled message runs on the UI thread.
		 */
		public MyHandler mHandler = new MyHandler(this);

		public AgreeManager agrManager;
	    public MoreManager moreManager;
		public GdprManager gdprManager;
		
		
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // An activity that is not the task root returns before any setup, so neither mAct nor the
       // ad and sign-in state is set by this instance.
       if (!isTaskRoot()) {
           return;
       }
       
       mSignedInAccount = null;
       mAchievementsClient = null;
       mLeaderboardsClient = null;
       
       for(int ii=0;ii<m_aCount.length;ii++) {
    	   m_aCount[ii] = 0;
    	   m_aTotalCnt[ii] = 0;
       }
       
       // 코드위치 확보
       String locationCode = "";
       try {
    	   // The network country code selects the value sent to native code: "kr" sends 1,
    	   // anything else sends 0. If the lookup throws, no code is sent and locationCode stays
    	   // empty for moreManager.
    	   TelephonyManager telephonyManager = (TelephonyManager) getSystemService(getApplicationContext().TELEPHONY_SERVICE);
    	   locationCode = telephonyManager.getNetworkCountryIso();
    	   
    	   if(locationCode.equals("kr")) {
    		   doneCountryCode(1);
   		   	}
    	   else {
    		   doneCountryCode(0);
   		   	}
       }
       catch(Exception e) {
    	   System.out.println("Exception : " + e.getMessage());
       }
       // 승,패 로그
       try {
	       	mPackageName = getApplication().getPackageName();
	    	// Both the preference file name and the key are the package name.
	    	SharedPreferences prefer = getSharedPreferences(mPackageName, MODE_PRIVATE);
	    	// The record is comma separated: wins, losses, vs count, then the 11 totals, so it
	    	// needs at least 14 fields. For "5,3,8,…" mWin is 5, mLose is 3 and mVs is 8. A
	    	// shorter or non-numeric record throws partway through, leaves earlier fields assigned
	    	// and skips doneGooPlayWinLose. This file only reads the preference.
	    	String strAll = prefer.getString(mPackageName, "");
	    	if(strAll.length() > 0) {
	    		String[] astrs = strAll.split(",");
	    		mWin = Integer.parseInt(astrs[0]);
		    	mLose = Integer.parseInt(astrs[1]);
		    	
		    	mVs = Integer.parseInt(astrs[2]);
		    	
		    	for(int ii=0;ii<m_aTotalCnt.length;ii++)
		    		m_aTotalCnt[ii] = Integer.parseInt(astrs[ii+3]);
		    	
		    	doneGooPlayWinLose(mWin,mLose);
	    	}
       }
       catch(Exception e){
    	   
       }
       
       mbGooLogin = false;
   	   // This single client is used by singIn, signInSilently and signOut, which each check it for
   	   // null first.
   	   mGoogleSignInClient = GoogleSignIn.getClient(this,
               new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
       
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
       setVolumeControlStream(AudioManager.STREAM_MUSIC) ;
       
       DisplayMetrics metrics = new DisplayMetrics();
       getWindowManager().getDefaultDisplay().getMetrics(metrics);
       // Worked cases: a height of 700 gives 0, 800 gives 200, 1280 gives 170 because of the <
       // 1281 bound, and 1920 gives 140.
       if(metrics.heightPixels <= 700) {
			mDlgDH = 0;
		}
		else if(metrics.heightPixels < 1000) {
			mDlgDH = 200;
		}
		else if(metrics.heightPixels < 1280+1) {
			mDlgDH = 170;
		}
		else {
			mDlgDH = 140;
		}
       doneMiddleAdLoc(mDlgDH);
       mbUpdateWin = false;
       	
       // 광고 변수
       adView = null;
       adHalfView = null;
       interstitial = null;
       mbBannerAdReady = false;
       mbInterMiddleAdReady = false;
       mbInterAdReady = false;
       
       // Assigned after the ad fields are reset, so a static call that arrives from this point on
       // finds clean ad state.
       mAct = this;
       bAdmobLoadOn = false;
       
       // Firebase Analytics
       FirebaseAnalytics.getInstance(this);
       
       this.moreManager = new MoreManager();
       this.moreManager.init(this, "AOS_PACKAGE", "webp", 1, locationCode);
	    
       this.gdprManager = new GdprManager();
       this.gdprManager.init(this);
	    
       this.agrManager = new AgreeManager();
       this.agrManager.init(this);
	    
      }

    @Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		
		// The arguments are red, green, blue, alpha, depth and stencil sizes: an RGB565 surface
		// with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

    /**
     * The static do* methods are called from native code on an arbitrary thread; each one only
     * posts a message code, and the UI or Play Games work happens later in MyHandler on the main
     * thread.
     */
    public static void doGooPlayLogIn() {
    	try {
	        Message msg = Message.obtain(mAct.mHandler,MSG_GOOLOGIN);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
   	}
    
    public static void doLeaderboards() {
    	try {
	        Message msg = Message.obtain(mAct.mHandler,MSG_LEADERBOARD);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
   	}
    
    public static void doAchievement() {
    	try {
	        Message msg = Message.obtain(mAct.mHandler,MSG_ACHIEVEMENT);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
   	}
    
    public static void doGooPlayLogout() {
    	try {
	        Message msg = Message.obtain(mAct.mHandler,MSG_GOOLOGOUT);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
   	}

    public static void doBroadCastStart() {
   	}
    
    
    public static void doMutlPlayEnd() {
   	}

	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Only the sign-in result is handled: success goes to onConnected, while failure
			// clears state through onDisconnected and shows the API message, or "Error..." when it
			// has none.
			if (requestCode == RC_SIGN_IN) {
					Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
	
					try {
						GoogleSignInAccount account = task.getResult(ApiException.class);
						onConnected(account);
					} catch (ApiException apiException) {
						this.onDisconnected();
						
						String message = apiException.getMessage();
						if (message == null || message.isEmpty()) {
							message = "Error...";
						}
						doToastMessage(message);
					}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

    @Override
   	protected void onStop() {
        super.onStop();
    }
    
    /**
     * Destroys both ad views and drops the references, so later handler messages see null views
     * and skip them.
     */
    @Override
	protected void onDestroy() {
		if(adView !=  null) {
	    	adView.destroy();
	    }
	    adView = null;
	    
	    if(adHalfView != null) {
	    	adHalfView.destroy();
	    }
	    adHalfView = null;
		super.onDestroy();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		if(adView !=  null) {
			adView.resume();
		}
		
		if(adHalfView != null) {
			adHalfView.resume();
		}
		
		// A silent sign-in runs on every resume, including the return from the sign-in screen;
		// onConnected skips its work when the same account object comes back.
		signInSilently();
    }
    
    @Override
	protected void onPause() {
    	if(adView !=  null) {
			adView.pause();
		}
		if(adHalfView != null) {
			adHalfView.pause();
		}
		
		super.onPause();
    }
    
    /**
     * Called after consent allows ad requests, from consentRequest. Views are built only inside
     * the initialization callback, so until it runs adView and adHalfView stay null and the ad
     * messages skip them.
     */
    public void init_admob() {
		
		if(bAdmobLoadOn) return;
		bAdmobLoadOn = true;
		
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
					AdapterStatus status = statusMap.get(adapterClass);
					Log.d("MyApp", String.format(
							"Adapter name: %s, Description: %s, Latency: %d",
							adapterClass, status.getDescription(), status.getLatency()));
				}
				// Start loading ads here...
				
				adView = new AdView(mAct);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
				
				FrameLayout.LayoutParams adlayoutParams = new FrameLayout.LayoutParams(
	        			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);	
	        	// Added as an overlay on top of the GL content, at top centre.
	        	addContentView(adView, adlayoutParams);

	        	final AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest); 
				adView.setAdListener(new AdListener() {
		    		@Override
		    		   public void onAdLoaded() {
		    		      super.onAdLoaded();
		    		      
		    		      // Code to be executed when an ad finishes loading.
		    		      adView.bringToFront();
		    		      mbBannerAdReady = true;
		    		   }
		    	});
				adView.setVisibility(View.VISIBLE);
				adView.setVisibility(View.GONE);
				
				// Also placed at top centre and kept hidden; only MSG_MIDDLEAD_ON makes it visible
				// once its ready flag is set.
				adHalfView = new AdView(mAct);
				adHalfView.setAdSize(AdSize.MEDIUM_RECTANGLE);
				adHalfView.setAdUnitId(MY_AD_MIDDLE_UNIT_ID);
				
				FrameLayout.LayoutParams adHalflayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);	
				addContentView(adHalfView, adHalflayoutParams);
				adHalfView.refreshDrawableState();
				
				final AdRequest adMiddleRequest = new AdRequest.Builder().build();
				adHalfView.loadAd(adMiddleRequest); 
				
				adHalfView.setAdListener(new AdListener() {
		    		@Override
		    		   public void onAdLoaded() {
		    		      super.onAdLoaded();
		    		      // Code to be executed when an ad finishes loading.
		    		      mbInterMiddleAdReady = true;
		    		   }
		    	});
				adHalfView.setVisibility(View.GONE);
				// The first interstitial load starts together with the banner and rectangle loads.
				createFullAd();
			}
		});	   
	}
    
    /**
     * Interstitial cycle: load success sets interstitial and ready; showing clears ready;
     * dismissal clears interstitial and loads again; load failure clears both, and the next
     * MSG_FULLAD loads again.
     */
    protected void createFullAd() {
    	try {
			final AdRequest interstitialRequest = new AdRequest.Builder().build();
			
			InterstitialAd.load(mAct, "ca-app-pub-0000000000000000/3333333333", interstitialRequest,
		            new InterstitialAdLoadCallback() {
		                @Override
		                public void onAdLoaded(@NonNull InterstitialAd interAd) {
		                    // The mInterstitialAd reference will be null until
		                    // an ad is loaded.
		                    super.onAdLoaded(interAd);
		                    
		                    interstitial = interAd;
		                    mbInterAdReady = true;
		                    
		                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                    	@Override
		                        public void onAdFailedToShowFullScreenContent(AdError adError) {
		                               // Called when fullscreen content failed to show.
		                    		super.onAdFailedToShowFullScreenContent(adError);
		                        }
		                    
		                        @Override
		                        public void onAdShowedFullScreenContent() {
		                               // Called when fullscreen content is shown.
		                        		super.onAdShowedFullScreenContent();
		                        		// With the flag cleared, a MSG_FULLAD that arrives while
		                        		// this ad is still referenced starts a new load instead of
		                        		// showing it again.
		                        		mbInterAdReady = false;
		                        }
		                    
		                        @Override
		                        public void onAdDismissedFullScreenContent() {
		                               // Called when fullscreen content is dismissed.
		                        	super.onAdDismissedFullScreenContent();
		                        	// Until the next load completes, interstitial is null and
		                        	// MSG_FULLAD loads again.
		                        	interstitial = null;
		                        	createFullAd();
		                        }
		                    });
		                }
		                
		                @Override
		                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		                    // Handle the error
		                	super.onAdFailedToLoad(loadAdError);
		                	// On failure nothing retries by itself; because bAdmobLoadOn is
		                	// already true, the next MSG_FULLAD starts another load.
		                	mbInterAdReady = false;
		                	interstitial = null;
		                }
          });
    	}
    	catch(Exception e) {
    		mbInterAdReady = false;
	    	interstitial = null;
    	}
    }
    
    private boolean isSignedIn() {
		// Both checks must pass: the SDK must remember an account and onConnected must have run
		// since the last onDisconnected.
		return (GoogleSignIn.getLastSignedInAccount(this) != null && mbGooLogin);
	}
    
    public void singIn() {
		if (mGoogleSignInClient != null) {
			// The chosen account comes back through onActivityResult with RC_SIGN_IN.
			startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
		}
	}

	public void signOut() {
		if (mGoogleSignInClient != null) {
			mGoogleSignInClient.signOut().addOnCompleteListener(this,
					new OnCompleteListener<Void>() {
						@Override
						public void onComplete(@NonNull Task<Void> task) {
							if (task.isSuccessful()) {
								Log.d(TAG, "signOut(): success");
							}
							else {
								handleException(task.getException(), "signOut() failed!");
							}

							// Runs whether or not sign-out succeeded, so local state and native
							// code always end up signed out; only an ApiException failure also
							// shows a toast.
							onDisconnected();
						}
					});
		}
	}
	
	 public void signInSilently() {
		 if (mGoogleSignInClient != null) {
			 mGoogleSignInClient
					.silentSignIn()
					.addOnCompleteListener(this,
							new OnCompleteListener<GoogleSignInAccount>() {
								@Override
								public void onComplete(
										@NonNull Task<GoogleSignInAccount> task) {
									// Any failure, including the normal case of no remembered
									// account, goes to onDisconnected, which sends native code a
									// fresh signed-out message each time.
									if (task.isSuccessful()) {
										onConnected(task.getResult());
									} else {
										onDisconnected();
									}
								}
							});
		   }
	  }
	 
	 public void showLeaderboard() {
		 // mLeaderboardsClient exists only after onConnected; the intent is fetched asynchronously
		 // and started from the success listener, while failures are routed to handleException.
		 mLeaderboardsClient.getAllLeaderboardsIntent()
		.addOnSuccessListener(new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				try {
					startActivityForResult(intent, RC_UNUSED);
				}
				catch (Exception e) {
					
				}
			}
		})
		.addOnFailureListener(createFailureListener("leaderboards error"));
	 }
	 
	 public void showAchievement() {
		 // Same flow as showLeaderboard, using the achievements client set in onConnected.
		 mAchievementsClient.getAchievementsIntent()
		.addOnSuccessListener(new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				try {
					startActivityForResult(intent, RC_UNUSED);
				}
				catch (Exception e) {
					
				}
			}
		})
		.addOnFailureListener(createFailureListener("achievements error"));
	 }
	 
	 private void handleException(Exception e, String details) {
		int status = 0;

		// Only an ApiException carries a status code; any other exception, or a status of 0,
		// leaves status at 0 and produces no toast.
		if (e instanceof ApiException) {
			ApiException apiException = (ApiException) e;
			status = apiException.getStatusCode();
		}

		if (status != 0) {
			// The numeric status is turned into its readable name, so the toast reads like
			// "leaderboards error(…)".
			doToastMessage(details + "(" + GamesClientStatusCodes.getStatusCodeString(status) + ")");
		}
	}
	 
	private void onConnected(GoogleSignInAccount googleSignInAccount) {
		// This is a reference comparison, so a repeat call with the same account object does
		// nothing, while a new object for the same user runs the whole setup again.
		if (mSignedInAccount != googleSignInAccount) {

			mSignedInAccount = googleSignInAccount;

			// update the clients
			GamesClient gamesClient = Games.getGamesClient(TheKingOfChess.this,
					googleSignInAccount);
			// Play Games popups are attached to the GL surface view that hosts the game.
			gamesClient.setViewForPopups(getGLSurfaceView());
			
			mbGooLogin = true;
			
			// These clients are what showAchievement and showLeaderboard need; onDisconnected sets
			// them back to null.
			mAchievementsClient = Games.getAchievementsClient(TheKingOfChess.this, googleSignInAccount);
			mLeaderboardsClient = Games.getLeaderboardsClient(TheKingOfChess.this, googleSignInAccount);
			
			mJniMsg[0] = J_GOO;
			mJniMsg[1] = 1;
			doneGooPlayMessage(mJniMsg);
			
			try {
				Thread.sleep(300);
			}
			catch(Exception e){
				
			}
		}
	}
	
	private void onDisconnected() {
		// Unlike onConnected, this always notifies native code, even when nothing was signed in.
		mbGooLogin = false;
		mSignedInAccount = null;
		mAchievementsClient = null;
		mLeaderboardsClient = null;
		
		mJniMsg[0] = J_GOO;
		mJniMsg[1] = 0;
		doneGooPlayMessage(mJniMsg);
    }

	
	
	/**
	 * Wraps handleException so each Play Games call can report failures with its own prefix.
	 */
	private OnFailureListener createFailureListener(final String string) {
		return new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				handleException(e, string);
			}
		};
	}
	
    void showGameError() {
    	Toast.makeText(mAct,
    			"An error occurred while starting the game. "
    					+ "Please try again.",
    					Toast.LENGTH_LONG).show();
    }	

    public static void doRecommand() {
    	try {
	        Message msg = Message.obtain(mAct.mHandler,MSG_RECOMMAND);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
   	}
    
    public static void doPremium() {
    	try{
	        Message msg = Message.obtain(mAct.mHandler,MSG_PREMIUM);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {
    	}
   	}

    public static void doGameCall(String strInfo) {
    	try{
    		// Accepts "image,pid" or just "pid": "a.png,com.x" sets both fields, "com.x" sets only
    		// mstrPid, and three or more fields return without posting. An empty string splits
    		// into one empty field, so mstrPid becomes empty.
    		String[] aStr = strInfo.split(",");
    		if(aStr.length == 2) {
    			mAct.mstrImgFile = aStr[0];
    			mAct.mstrPid = aStr[1];
    		}
    		else if(aStr.length == 1) {
    			mAct.mstrPid = aStr[0];
    		}
    		else 
    			return;
    		
	        Message msg = Message.obtain(mAct.mHandler,MSG_MOREGAMES);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
   	}
    
    public static void doViewBanner() {
    	try{
	        Message msg = Message.obtain(mAct.mHandler,MSG_CROSSBANNER);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
    }
    
    public static void doHome() {
    	try{
	        Message msg = Message.obtain(mAct.mHandler,MSG_HOME);
	        mAct.mHandler.sendMessage(msg);
    	}
    	catch(Exception e) {  		
    	}
    }

    public static void doGooanalytics(String strCode) 
    {
    }

   /**
    * true posts MSG_MIDDLEAD_ON and false posts MSG_MIDDLEAD_OFF; both are ignored when mDlgDH is
    * 0.
    */
   public static void doMiddleAdView(boolean bOn) {
	   try {
		   if(bOn) {
				Message msg = Message.obtain(mAct.mHandler,MSG_MIDDLEAD_ON);
				mAct.mHandler.sendMessage(msg);
			}
			else {
				Message msg = Message.obtain(mAct.mHandler,MSG_MIDDLEAD_OFF);
				mAct.mHandler.sendMessage(msg);
			}
	   }
	   catch(Exception e) {
		   
	   }
   }
   
   public static void doFullAdView() {
	   try {
			Message msg = Message.obtain(mAct.mHandler,MSG_FULLAD);
			mAct.mHandler.sendMessage(msg);
	   }
	   catch(Exception e) {
	   }
   }

   /**
    * true shows the banner only if it has loaded; false hides the banner and the rectangle.
    */
   public static void doBannerAdView(boolean bOn) {
	   try {
		   if(bOn) {
			   Message msg = Message.obtain(mAct.mHandler,MSG_BANNER_ON);
			   mAct.mHandler.sendMessage(msg);
		   }
		   else {
			   Message msg = Message.obtain(mAct.mHandler,MSG_BANNER_OFF);
			   mAct.mHandler.sendMessage(msg);
		   }
	   }
	   catch(Exception e) {
	   }
   }

   public static void doToastMessage(String toastMsg) {
	   // runOnUiThread lets native code and background callbacks call this directly, since the
	   // toast must be shown on the main thread.
	   mAct.runOnUiThread(new Runnable() {
	  	  public void run() {
	  		  Toast.makeText(mAct, toastMsg, Toast.LENGTH_LONG).show();
	  	  }
	   });
   }
   
////////////////////////////////////////////////////////////////////////////////////////////////////   
// UMP Doc
	public Handler mUmpHandler = new Handler();
	
	public void showPrivacyOptions() {
		if(mUmpHandler != null) {
			// The form is shown from a Runnable posted to mUmpHandler, and any form error is
			// ignored.
			mUmpHandler.post(new Runnable() {
				@Override
				public void run() {
					UserMessagingPlatform.showPrivacyOptionsForm(TheKingOfChess.this, formError -> {
					});
				}
			});
		}
	}
	
	public ConsentInformation consentInformation;
	/**
	 * Polled by native code through ump_getConsentProcessEnd; consentRequest clears it and each
	 * finishing path sets it.
	 */
	public boolean consentProcessEnd = false;
	public final boolean _ump_debug = false;

	/**
	 * Consent flow: reset the flag, request an update, then load and show the form if required,
	 * and start ads once canRequestAds is true. If the update fails, it only logs and marks the
	 * process ended.
	 */
	public void consentRequest() {
		consentProcessEnd = false;

		// Built without test devices or a debug geography.
		ConsentDebugSettings oDebugSettings =  new ConsentDebugSettings.Builder(this)
				.build();
		
		ConsentRequestParameters params = new ConsentRequestParameters
				.Builder()
				.setTagForUnderAgeOfConsent(false)
				.setConsentDebugSettings(oDebugSettings)
				.build();
		
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		
		consentInformation.requestConsentInfoUpdate(this,
			params,
			() -> {
				UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, loadAndShowError -> {
					// Consent has been gathered.
					if(consentInformation.canRequestAds()) {
						init_admob();
					}
					
					consentProcessEnd = true;
				});
			},(formError) -> {
				Log.w(TAG, String.format("%s: %s",
						formError.getErrorCode(),
						formError.getMessage()));
				
				consentProcessEnd = true;
			});

		// Consent saved from an earlier session can allow ads before the update callback runs; the
		// ads then start here at once and the bAdmobLoadOn guard stops the callback from starting
		// them twice.
		if(consentInformation.canRequestAds()) {
			init_admob();
			consentProcessEnd = true;
		}
	}
	
	public boolean getConsentProcessEnd() {
		return consentProcessEnd;
	}
	
	public boolean getConsentOn() {
		  // Relies on consentInformation from consentRequest; if that has not run yet, the call
		  // throws and ump_getConsentOn returns false.
		  return consentInformation.getPrivacyOptionsRequirementStatus()
				  == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
	}

	public static void ump_showPrivacyOptions() {
		try {
			mAct.showPrivacyOptions();
		}
		catch(Exception e) {
		}
	}
	
	public static void ump_consentRequest() {
		try {
			mAct.consentRequest();
		}
		catch(Exception e) {
		}
	}
	
	/**
	 * Returns false, meaning still in progress, if mAct is missing or the call throws.
	 */
	public static boolean ump_getConsentProcessEnd() {
		boolean bResult = false;
		
		try {
			bResult = mAct.getConsentProcessEnd();
		}
		catch(Exception e) {
		}
		return bResult;
	}
	
	/**
	 * Reports true only when UMP says a privacy options entry point is required.
	 */
	public static boolean ump_getConsentOn() {
		boolean bResult = false;
		
		try {
	    	  bResult = mAct.getConsentOn();
	    }
	    catch(Exception e) {
		}
	    
	    return bResult;
	}
	
	public static void doMutiPlayResult(int eventTrial,int eventCheck,int eventPawn,int eventKnight,int eventBishop,
			int eventRook,int eventQueen,int eventEnpassan,int eventCastling,int eventPromotion,int eventStalemate,
			int eventDraw,int eventResult,boolean bPerfectWin,boolean bPerfectLose,boolean bFastWin) {
		
	}
	public static void doPieceMove(int prevRow,int prevCol,int curRow,int curCol) {
   	}
	
	public static void doMultiPlayRoomEnter() {
   	}
	
	public static void doMultiPlayDelayEnd() {
		
   	}
	public static void doReMutlPlayStart() {
			
	}
	
	public static void doPromotion(int iPiece) {
		
	}
	
}
