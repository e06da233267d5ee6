/*
 * Runs a live video player screen whose decoding and network work happen in native code called
 * through JNI: one main surface plus a column of stream buttons, a replay seek bar, and branding
 * images. onCreate builds the views and applies branding from the launching intent, or hands off
 * to the terms screen. onStart starts a one-second timer that polls native state, so
 * ConfigDidChanged rebuilds m_streams, m_files and the buttons, and updateBanner refreshes logos.
 * Playback starts from tryAutoStart once Wi-Fi is connected; otherwise scan results make
 * onReceiveRoaming add a network and set m_bDelayedStart, which onReceiveWifi later consumes.
 * Usage counters in eventJSON and native packet statistics are posted to a stats server every 60
 * ticks.
 */
package com.braderel.playerlib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import org.freedesktop.gstreamer.GStreamer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SurfaceHolder.Callback is registered both on the main screen holder and on each stream button's
 * holder, so surfaceChanged must tell them apart; the SeekBar listener drives replay seeking on
 * the slider.
 */
public class MainPlayer extends Activity implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    /**
     * Set in onCreate from two string resources and then replaced by the defaultText intent extra
     * when present.
     */
    public String defaultText = "";

    public void setDefaultText(String val) {
        defaultText = val;
    }

    public boolean defaultTextHidden = false;

    public void setDefaultTextHidden(boolean val) {
        defaultTextHidden = val;
    }

    boolean m_bVOGOConnectionAvailable = false;
    /**
     * Tap counter and window start for the hidden statistics toggle on the logo; both are reset
     * together whenever a window opens or the toggle fires.
     */
    private int m_iNbDebugTrick = 0;
    private long m_StartDebugTrickTime = 0;

    /**
     * Last positive surface height reported by surfaceChanged outside the first main-surface init;
     * stays 0 until such a callback, which keeps isScrollViewScrollable false.
     */
    private int buttonHeight = 0;

    protected static final int SUB_ACTIVITY_REQUEST_CODE = 100;

    static {
        // Both libraries are loaded once, when the class is initialised and before nativeClassInit
        // runs, so every native method below can bind; a missing library makes class
        // initialisation fail with UnsatisfiedLinkError.
        System.loadLibrary("gstreamer_android");
        System.loadLibrary("VogoLive");
        nativeClassInit();
    }

    /**
     * Filled only from the remoteurl intent extra in onCreate.
     */
    public String m_remoteURL;

    /**
     * Created lazily by addEventWithID as a map of live id to per-key counters, and sent as
     * event_count in every stats payload.
     */
    private JSONObject eventJSON = null;

    private long startTimestamp = 0;
    public final int duration_timer_fullscreen = 6;

    /**
     * Incremented once per timer tick; after 60 ticks it equals 60, so the 61st tick sends stats
     * (when FEC sessions exist) and resets it, giving one send about every minute.
     */
    public int secondCount;

    /**
     * Defaults until updateStreamSize replaces them with the native stream size and copies them
     * into MainScreen.
     */
    public int g_iWidth = 854;
    public int g_iHeight = 480;
    private double g_SumStatFECCorrection = 0;
    private double g_MaxStatFECCorrection = 0;


    /**
     * Raw BSSID last seen by getSessionInfo; a change triggers the roaming toast, and getLiveStats
     * overwrites it before reporting.
     */
    private String m_currentBSSID = "";
    /**
     * Maps an access point BSSID to a display name from the AccessPoints config entries; entries
     * are only added, so names from older configs stay until the activity is recreated.
     */
    private Map<String, String> m_listAP = new HashMap<String, String>();
    private int m_timestamp;

    /**
     * Keyed by the decimal string of the stream id, so every lookup must use Integer.toString(id)
     * to find an entry.
     */
    private Map<String, Stream> m_streams = new HashMap<String, Stream>();
    /**
     * Replaced in full on each config; the index of a file in this list plus 100 is the id of its
     * button, and openPDFWithName takes that index.
     */
    private ArrayList<VGFile> m_files = new ArrayList<VGFile>();

    // Config file Value
    // live cast properties

    public boolean m_canRecord = false;
    public boolean m_isRecording = false;
    public boolean m_canReplayGlobal = false;
    public boolean m_fullScreenMode = false;
    public boolean m_canReplayCurrent = true;
    public boolean m_bSyncStreams = false; // do not move the seek bar when switching stream

    // live hidden runtime values

    public boolean m_bFullScreen = false;
    /**
     * Only ever set to true, so the first-connection branch in onReceiveRoaming adds a network at
     * most once per activity instance.
     */
    public boolean wifiAdded = false;

    // theme customization
    private String m_eventTitle = "";
    private String m_serverIP = System.getProperty("vogo.server", "172.16.253.1"); // stats server, until the config names one
    private String m_place = "";

    private String m_eventImage = "";
    private String m_partner1Image = "";
    private String m_partner2Image = "";
    private String m_partner3Image = "";
    private String m_partner4Image = "";
    private String m_mainLogoImage = "";

    /**
     * The normal colour tints the button column, logo background and seek bar via setupUIColors;
     * the selected colour is the background of every stream and file button.
     */
    public int m_clrButtonNormal = Color.rgb(34, 133, 182);
    public int m_clrButtonSelected = Color.rgb(255, 255, 255);

    /**
     * Replaced in onStart and cancelled in onStop, so polling only runs while the activity is
     * started.
     */
    private Timer timerConfig = null;

    private LinearLayout vignetteParent = null;

    private GStreamerSurfaceView MainScreen = null;
    private LinearLayout sideBarLayout = null;
    private RelativeLayout headerBarLayout = null;

    private int fullScreenCountDown = 0;

    private SeekBar m_seekbar = null;

    /**
     * MAX_VIDEO_STREAMS is a compile-time constant, so using it here before its declaration is
     * legal and the arrays have 4 slots.
     */
    private GStreamerSurfaceView Vignette[] = new GStreamerSurfaceView[MainPlayer.MAX_VIDEO_STREAMS];

    private SurfaceHolder shMainScreen;
    private SurfaceHolder shVignette[] = new SurfaceHolder[MainPlayer.MAX_VIDEO_STREAMS];

    private static final int MAX_VIDEO_STREAMS = 4;
    private String m_szSSID, m_szBSSID, m_szIpAdress;
    private int m_iWifiFrequency, m_iWifiRssi;
    private int iCurDeSync = 0;
    /**
     * Id of the stream being shown; SelectStream compares the old value with the requested id
     * before storing the new one.
     */
    public int m_iCurrentStream = 1;
    private long m_StartTime = 0;
    public String currentLiveID;

    /**
     * Set when onReceiveRoaming adds a network while disconnected; onReceiveWifi then starts video
     * on the next valid connection and clears it, as does VideoStartup.
     */
    boolean m_bDelayedStart = false;
    /**
     * Guards the one-time binding of the main surface to native view 0 in surfaceChanged; onResume
     * and cleanUPVOGO clear it so the next surface change binds again.
     */
    private boolean m_bMainInit = false;
    WifiManager mainWifi = null;
    ActivityManager.MemoryInfo memoryInfo = null;

    private boolean m_bQuit = false;

    /**
     * Broadcast actions for the two receivers registered in onResume.
     */
    static public final String wifiAction = "android.net.conn.CONNECTIVITY_CHANGE";
    static public final String roamingAction = "android.net.wifi.SCAN_RESULTS";

    /**
     * Target view 0 is the main screen; positive values are stream ids taken from the config.
     */
    private native void nativeInit(int targetView, String remoteAddress, int remotePort, boolean withAudio);
    private native void nativeFinalize(int targetView);
    private native void nativePlay(int targetView);
    private native void nativeSurfaceInit(int targetView, Object surface);
    private static native boolean nativeClassInit();
    private native void nativeGlobalClean();
    private native String nativeGetConfigState();
    private native void nativeGetSubtitleState();
    private native boolean nativeGetContentState();

    private native String nativeGetDebugString();
    private native String nativeGetDebugNowString();
    private native String nativeGetGStreamerInfo();

    /**
     * A non-zero session count is also treated as proof that native playback is already running,
     * both in VideoStartup and in the timer.
     */
    public native int nativeGetStat_TotalFECSession();
    private native int nativeGetStat_I_FECSession();
    private native int nativeGetStat_IT_FECSession();
    private native int nativeGetStat_ML_FECSession();
    private native int nativeGetStat_LP_FECSession();
    private native int nativeGetStat_LF_FECSession();
    private native int nativeGetStat_RT_FECSession();
    private native int nativeGetStat_TotalPackets();
    private native int nativeGetStat_LostPackets();

    private native void nativeJumpToImage(int millisecondToJump);
    public native boolean nativeSetCrop(int TLx,int TLY,int bx,int BRy);
    private native void nativeSetSpeed(int iSpeed);
    private native int nativeGetSpeed();
    private native int nativeGetLiveDesync();
    private native int nativeGetTotalDuration();
    private native void nativeConfigInit(String serverAddress, int port);
    private native void nativeConfigFinalize();
    private native void nativeContentInit(String path,String serverAddress, int port);
    private native void nativeContentFinalize();
    private native void nativeSelectStream(int iStreamID);
    private native void nativeRemoteInit(String remoteURL);

    private native void nativeRecordInit(String path);
    private native void nativeRecordFinalize();
    private native int nativeGetHeight();
    private native int nativeGetWidth();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // finish() called from onCreate makes the framework skip onStart and onResume and go on to
        // onDestroy.
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // A missing email (outside a Japanese locale) routes to the terms screen; a missing
        // datasuccess re-posts the user parameters on each launch until it is stored.
        SharedPreferences preferences = getSharedPreferences("VogoTSharedPref", MODE_PRIVATE);
        String success = preferences.getString("datasuccess", null);
        String email = preferences.getString("email", null);
        String localcode = Locale.getDefault().getLanguage();
        Log.d("VogoLive", "Localcode :" + localcode);

        // the terms of use are shown first, except for Japanese
        if (email == null && !localcode.equals("ja")) {
            Log.d("Show CGU", "OnCreate");
            Intent myIntent = new Intent(this, CGUActivity.class);
            // The original extras are forwarded so branding and the remote URL survive the detour
            // through the terms screen.
            myIntent.putExtras(getIntent());
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(myIntent);
            finish();
        } else {
            if (success == null && !localcode.equals("ja")) {
                Log.d("Retry DATASEND", "OnCreate");
                // Posted asynchronously so the network call does not block onCreate.
                ToolKit.postJSONAsync("https://api.liveplayer.example/user", new JSONObject(ToolKit.getUserParams(this)), this);
            }

            Log.d("VOGOLive NORMAL STARTUP", "OnCreate");

            setContentView(R.layout.main);

            m_seekbar = (SeekBar) findViewById(R.id.seek1);
            // 100 is the live end of the slider, matching updateSeekbar where a desync of 0 maps
            // to progress 100; the bar stays hidden until toggleSeekBar shows it.
            m_seekbar.setProgress(100);
            m_seekbar.setVisibility(View.INVISIBLE);
            m_seekbar.setOnSeekBarChangeListener(this);

            MainScreen = (GStreamerSurfaceView) findViewById(R.id.surface_video);
            // Uses 0, the same target value that native calls use for the main screen.
            MainScreen.SetParent(this, 0);

            setDefaultText(getString(R.string.join1) + " " + getString(R.string.join2));

            sideBarLayout = (LinearLayout) findViewById(R.id.SideBarID);
            headerBarLayout = (RelativeLayout) findViewById(R.id.HeaderAppID);
            vignetteParent = (LinearLayout) findViewById(R.id.VignetteParent);

            shMainScreen = MainScreen.getHolder();
            // Without this callback surfaceChanged would never bind the main surface to native
            // view 0.
            shMainScreen.addCallback(this);

            mainWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);

            // Static flags outlive the activity, so the scan count is reset here and the launched
            // flag lets onReceiveWifi and onReceiveRoaming act.
            ConfigApp.nbScan = 0;
            ConfigApp.isVogoAppLaunched = true;

            // four taps on the logo within two seconds toggle the statistics overlay
            ImageView img = (ImageView) findViewById(R.id.imageVogo);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap that opens a window is reset to zero, so the toggle fires on the
                    // fourth further tap within 2000 ms of it, for example taps at 0, 300, 600,
                    // 900 and 1200 ms.
                    m_iNbDebugTrick++;

                    if (System.currentTimeMillis() - m_StartDebugTrickTime <= 2000) {
                        if (m_iNbDebugTrick >= 4) {
                            ConfigApp.m_bDisplayStatistics = !ConfigApp.m_bDisplayStatistics;

                            // updateStats only writes these texts while statistics are on, so
                            // turning them off must clear them here.
                            if (!ConfigApp.m_bDisplayStatistics) {
                                MainScreen.SetStatisticsText1("");
                                MainScreen.SetStatisticsText2("");
                            }

                            m_StartDebugTrickTime = System.currentTimeMillis();
                            m_iNbDebugTrick = 0;
                        }
                    } else {
                        m_StartDebugTrickTime = System.currentTimeMillis();
                        m_iNbDebugTrick = 0;
                    }
                }
            });

            // Every key is optional; drawable names are resolved through getIdentifier against
            // this package's drawable resources.
            if (extras != null) {
                if (extras.containsKey("defaultTextHidden")) {
                    setDefaultTextHidden(extras.getBoolean("defaultTextHidden", false));
                }

                if (extras.containsKey("defaultText")) {
                    setDefaultText(extras.getString("defaultText"));
                }

                if (extras.containsKey("sponsor1")) {
                    String name = extras.getString("sponsor1");
                    int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                    setDefaultSponsor1(resID);
                }

                if (extras.containsKey("sponsor2")) {
                    String name = extras.getString("sponsor2");
                    int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                    setDefaultSponsor2(resID);
                }

                if (extras.containsKey("sponsor3")) {
                    String name = extras.getString("sponsor3");
                    int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                    setDefaultSponsor3(resID);
                }

                if (extras.containsKey("sponsor4")) {
                    String name = extras.getString("sponsor4");
                    int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                    setDefaultSponsor4(resID);
                }

                // sponsor5 goes to the event logo view, which updateBanner later sets from the
                // config image or clears.
                if (extras.containsKey("sponsor5")) {
                    String name = extras.getString("sponsor5");
                    int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                    setDefaultSponsor5(resID);
                }

                if (extras.containsKey("mainLogo")) {
                    String name = extras.getString("mainLogo");
                    int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                    setDefaultMainLogo(resID);
                }

                if (extras.containsKey("background")) {
                    String name = extras.getString("background");
                    int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                    setDefaultBackgroundImage(resID);
                }

                // Only stores the colour; setupUIColors in onResume, which follows onCreate,
                // applies it to the views.
                if (extras.containsKey("primaryColor")) {
                    int color = extras.getInt("primaryColor", 0);
                    setDefaultPrimaryColor(color);
                }

                if (extras.containsKey("remoteurl")) {
                    String url = extras.getString("remoteurl");
                    m_remoteURL = url;
                }
            }
        }
    }

    /**
     * API 21 and later use the theme-aware overload; below API 16 the drawable is loaded but not
     * applied, because setBackground exists only from API 16.
     */
    public void setDefaultBackgroundImage(int resid) {
        Drawable dr = null;
        if (Build.VERSION.SDK_INT >= 21) {
            dr = this.getResources().getDrawable(resid, this.getTheme());
        } else {
            dr = this.getResources().getDrawable(resid);
        }

        if (Build.VERSION.SDK_INT >= 16) {
            MainScreen.setBackground(dr);
        }
    }

    /**
     * Takes effect at the next setupUIColors call, from onResume or from the config UI rebuild.
     */
    public void setDefaultPrimaryColor(int rgbcolor) {
        m_clrButtonNormal = rgbcolor;
    }

    public void setDefaultMainLogo(int resid) {
        ImageView mainLogoView = (ImageView) findViewById(R.id.mainLogo);
        mainLogoView.setImageResource(resid);
    }


    public void setDefaultSponsor1(int resid) {
        ImageView partner1View = (ImageView) findViewById(R.id.logo_partner1);
        partner1View.setImageResource(resid);
    }

    public void setDefaultSponsor2(int resid) {
        ImageView partner2View = (ImageView) findViewById(R.id.logo_partner2);
        partner2View.setImageResource(resid);
    }

    public void setDefaultSponsor3(int resid) {
        ImageView partner3View = (ImageView) findViewById(R.id.logo_partner3);
        partner3View.setImageResource(resid);
    }

    public void setDefaultSponsor4(int resid) {
        ImageView partner4View = (ImageView) findViewById(R.id.logo_partner4);
        partner4View.setImageResource(resid);
    }

    public void setDefaultSponsor5(int resid) {
        ImageView eventView = (ImageView) findViewById(R.id.logo_evenement);
        eventView.setImageResource(resid);
    }

    /**
     * Must run on the UI thread; it is called from onResume and from the runnable posted by
     * ConfigDidChanged.
     */
    private void setupUIColors() {
        findViewById(R.id.VignetteParent).setBackgroundColor(m_clrButtonNormal);

        findViewById(R.id.imageVogo).setBackgroundColor(m_clrButtonNormal);
        LayerDrawable ld = (LayerDrawable) m_seekbar.getProgressDrawable().getCurrent();
        // SRC_IN keeps the alpha of each seek bar layer and replaces its colour with the normal
        // button colour.
        ld.setColorFilter(new PorterDuffColorFilter(m_clrButtonNormal, PorterDuff.Mode.SRC_IN));
        findViewById(R.id.surface_video).invalidate();

    }


    /**
     * Counts a live_count event under the file's sanitized title, then opens the stored PDF
     * through FileProvider after pausing native playback with speed 0; an index outside m_files
     * throws IndexOutOfBoundsException from the list.
     */
    public void openPDFWithName(int FileID) {

        VGFile afile = m_files.get(FileID);

        if (afile != null) {
            addEventWithID(ToolKit.sanitizeString(afile.getTitle()), "live_count");
        }

        String fileName = afile.filename;

        // A filename such as ../x.pdf would resolve outside the files directory, so the check
        // below stops before any URI is built.
        File newFile = new File(this.getFilesDir() + File.separator, fileName);
        if (!isInsideFilesDir(newFile)) {
            Log.i("VogoLive", "file outside of content folder : " + fileName);
            return;
        }
        // The authority is the package name plus .contentvogo, and the read grant lets the viewer
        // app open the content URI.
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".contentvogo", newFile);

        nativeSetSpeed(0);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Canonical paths resolve .. segments and symlinks before the prefix test; the trailing
     * separator stops a sibling such as a folder named files2 from matching files; an IOException
     * counts as outside.
     */
    private boolean isInsideFilesDir(File file) {
        try {
            String base = this.getFilesDir().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean returnvalue = false;
        //If the key that was pressed was the back button,
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder = new AlertDialog.Builder(MainPlayer.this);

            builder.setIcon(R.drawable.vogo);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(getString(R.string.quit_app));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton(getString(R.string.no), null);
            builder.show();

            returnvalue = true;
        }

        if (returnvalue == false) {
            returnvalue = super.onKeyDown(keyCode, event);
        }

        return returnvalue;
    }


    /**
     * Called from the timer thread through updateStats and getLiveStats; when Wi-Fi data is
     * missing it leaves frequency 0, RSSI -1000 and empty names.
     */
    public void getSessionInfo() {

        int iFreq = 0;
        int rssi = -1000;
        String bssid = "";
        String ssid = "";
        String szIpAdress = "";

        long dtMili = System.currentTimeMillis();
        Date dt = new Date(dtMili);

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        outputFormat.format(dt);

        if (mainWifi != null) {
            List<ScanResult> results = mainWifi.getScanResults();
            WifiInfo info = mainWifi.getConnectionInfo();
            if (results != null && info != null) {
                info.getLinkSpeed();
                ssid = info.getSSID();
                bssid = info.getBSSID();
                rssi = info.getRssi();
                info.getMacAddress();

                szIpAdress = Formatter.formatIpAddress(info.getIpAddress());
                if (bssid != null) {
                    int size = results.size();
                    // Searches the scan results from the end and keeps the first BSSID match,
                    // taking its frequency; no match leaves 0.
                    for (int i = size - 1; i >= 0; i--) {
                        if (bssid.equals(results.get(i).BSSID)) {
                            iFreq = results.get(i).frequency;
                            break;
                        }
                    }
                }
            }
        }

        m_iWifiFrequency = iFreq;
        m_iWifiRssi = rssi;

        ConfigApp.currentRSSI = rssi;

        m_szIpAdress = szIpAdress;
        if (ssid != null) {
            m_szSSID = ssid;
        } else {
            m_szSSID = "";
        }
        if (bssid != null) {
            m_szBSSID = bssid;
            // When the config named this BSSID, for example North, the statistics show North
            // instead of the raw address.
            if (m_listAP.containsKey(bssid)) {
                m_szBSSID = m_listAP.get(bssid);
            }

            // Roaming is detected on the raw BSSID rather than the display name; the toast is
            // posted to the UI thread because this runs on the timer thread.
            if (!bssid.equals(m_currentBSSID)) {

                m_currentBSSID = bssid;

                if (ConfigApp.m_bDisplayStatistics == true) {
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            int duration = Toast.LENGTH_LONG;
                            Toast toast;

                            toast = Toast.makeText(getApplicationContext(), "  Roaming detected !\n " + m_szBSSID, duration);
                            toast.show();
                        }
                    });
                }
            }
        } else {
            m_szBSSID = "";
        }
    }


    /**
     * Toggles both bars only when the config enabled FullScreen; otherwise it does nothing.
     */
    public void autoFullScreen() {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_fullScreenMode) {
                    if (m_bFullScreen == true) {
                        m_bFullScreen = false;
                        sideBarLayout.setVisibility(View.VISIBLE);
                        headerBarLayout.setVisibility(View.VISIBLE);
                    } else {
                        m_bFullScreen = true;
                        sideBarLayout.setVisibility(View.GONE);
                        headerBarLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Only ever shows the bar, and only when both the config and the current stream allow replay;
     * it touches the view directly, so callers must be on the UI thread.
     */
    public void toggleSeekBar() {

        if (m_canReplayGlobal == true && m_canReplayCurrent == true) {
            m_seekbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideSeekBar() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_seekbar.setVisibility(View.INVISIBLE);
                MainScreen.invalidate();
            }
        });
    }

    /**
     * Example: 4 buttons of height 200 give 800, which exceeds a 600-pixel scroll view, so the
     * scroll indicator is shown.
     */
    public boolean isScrollViewScrollable() {

        ScrollView scrollView = (ScrollView) findViewById(R.id.ScrollView);
        boolean isScrollable = false;
        if (vignetteParent.getChildCount() > 0 && buttonHeight > 0) {
            if (((buttonHeight * vignetteParent.getChildCount()) > scrollView.getHeight())) {
                isScrollable = true;
            }
        }

        return isScrollable;
    }

    /**
     * Rebuilds only the file buttons (ids 100 and up) and leaves stream buttons (stream id plus
     * 10); every child is cast to GStreamerSurfaceView.
     */
    public void updateFilesButtons() {

        GStreamerSurfaceView button = null;

        int i = 0;
        // walk backwards so removals do not skip the following child
        for (i = vignetteParent.getChildCount() - 1; i >= 0; i--) {

            button = (GStreamerSurfaceView) vignetteParent.getChildAt(i);

            if (button.getId() >= 100) {
                vignetteParent.removeViewAt(i);
            }
        }

        for (i = 0; i < m_files.size(); i++) {

            VGFile currentfile = m_files.get(i);
            // Files not present on disk get no button, yet the id still uses the list index, so id
            // minus 100 always maps back into m_files.
            if (ToolKit.fileExistAtPath(this.getFilesDir().getAbsolutePath() + "/" + currentfile.getFilename())) {

                button = new GStreamerSurfaceView(getApplicationContext());

                button.setBackgroundColor(m_clrButtonSelected);
                button.setId(i + 100);
                button.SetParent(this, i + 100);


                getResources().getDimensionPixelSize(R.dimen.live_button_width);
                // This local shadows the field, so the field keeps the height from surfaceChanged
                // and every file button is 200 pixels high.
                int buttonHeight = 200;

                LinearLayout.LayoutParams bparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);

                button.setLayoutParams(bparams);
                // The margins are set on the same params object the view holds, so they still
                // apply at the next layout.
                bparams.setMargins(1, 1, 1, 1);

                vignetteParent.addView(button);

                if (currentfile != null) {
                    button.setM_buttonTitle(currentfile.title);
                    button.setVisibility(View.VISIBLE);
                    button.invalidate();
                }
            }
        }
    }

    public void recordButtonDidClick() {

        if (m_isRecording == true) {
            m_isRecording = false;
            nativeRecordFinalize();
        } else {
            // The file name uses seconds since the epoch, so two recordings started within the
            // same second get the same path.
            Long tsLong = System.currentTimeMillis() / 1000;

            String ts = tsLong.toString();
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/vogo-" + ts + ".mp4";
            Log.d("VogoLive", "recording to path " + path);
            m_isRecording = true;
            this.nativeRecordInit(path);
        }
    }

    /**
     * Called from the timer thread; bitmap decoding and view updates both happen inside the UI
     * runnable.
     */
    public void updateBanner() {

        Log.i("VogoLive", "new content updating banners");

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Bitmap event = ToolKit.GetBitmap(m_eventImage, MainPlayer.this);

                Bitmap partner1 = ToolKit.GetBitmap(m_partner1Image, MainPlayer.this);
                Bitmap partner2 = ToolKit.GetBitmap(m_partner2Image, MainPlayer.this);
                Bitmap partner3 = ToolKit.GetBitmap(m_partner3Image, MainPlayer.this);
                Bitmap partner4 = ToolKit.GetBitmap(m_partner4Image, MainPlayer.this);
                Bitmap mainLogo = ToolKit.GetBitmap(m_mainLogoImage, MainPlayer.this);


                ImageView partner1View = (ImageView) findViewById(R.id.logo_partner1);
                ImageView partner2View = (ImageView) findViewById(R.id.logo_partner2);
                ImageView partner3View = (ImageView) findViewById(R.id.logo_partner3);
                ImageView partner4View = (ImageView) findViewById(R.id.logo_partner4);
                // File buttons are rebuilt here because a content change can add or remove
                // downloaded files.
                updateFilesButtons();
                ImageView eventView = (ImageView) findViewById(R.id.logo_evenement);


                ImageView mainLogoView = (ImageView) findViewById(R.id.mainLogo);

                if (partner1 != null) {
                    partner1View.setImageBitmap(partner1);
                } else {
                    partner1View.setImageDrawable(null);
                }
                if (partner2 != null) {
                    partner2View.setImageBitmap(partner2);
                } else {
                    partner2View.setImageDrawable(null);
                }
                if (partner3 != null) {
                    partner3View.setImageBitmap(partner3);
                } else {
                    partner3View.setImageDrawable(null);
                }
                if (partner4 != null) {
                    partner4View.setImageBitmap(partner4);
                } else {
                    partner4View.setImageDrawable(null);
                }
                if (event != null) {
                    eventView.setImageBitmap(event);
                } else {
                    eventView.setImageDrawable(null);
                }

                // A missing event or partner image clears that view, but a missing main logo falls
                // back to the built-in drawable.
                if (mainLogo != null) {
                    mainLogoView.setImageBitmap(mainLogo);
                } else {
                    mainLogoView.setImageResource(R.drawable.vogo_mainlogo);
                }
            }
        });
    }

    /**
     * With native sessions already running it only reselects the current stream; otherwise it
     * creates view 0, binds the main surface and starts the config and content listeners on ports
     * 1234 and 1235, storing content in the files directory. Always returns true.
     */
    boolean VideoStartup() {

        if (nativeGetStat_TotalFECSession() > 0) {
            nativeSelectStream(m_iCurrentStream);
        } else {
            String szPath = this.getFilesDir().getAbsolutePath() + "/";
            Log.i("VogoLive", "Storing path : " + szPath);

            nativeInit(0, "", 0, false);
            nativeSurfaceInit(0, MainScreen.getHolder().getSurface());
            nativeConfigInit("234.1.1.99", 1234);
            nativeContentInit(szPath, "234.1.1.99", 1235);

            if (Vignette[0] != null) {
                Vignette[0].SetSelected(true);
                DisplayTransport(false);
            }
            m_bDelayedStart = false;
        }

        return true;
    }

    /**
     * Runs on the timer thread. Absent keys keep their previous values, the file list is replaced,
     * and streams are reconciled: known ids are updated in place, new ids get nativeInit, and ids
     * no longer listed are finalized. A JSONException stops the remaining steps, leaving earlier
     * fields set and the stream reconciliation unfinished.
     */
    public void ConfigDidChanged(String jsonConfig) {

        // Starts as every current key; each id found in the new config is removed, so only stale
        // streams remain for the removal loop.
        Set<String> streamsToRemove = new TreeSet<String>();
        streamsToRemove.addAll(m_streams.keySet());

        Log.i("VOGOLIVE", jsonConfig);
        try {
            JSONObject jobject = new JSONObject(jsonConfig);

            if (jobject.has("timestamp")) {
                m_timestamp = jobject.getInt("timestamp");
            }

            if (jobject.has("CanReplayGlobal")) {
                m_canReplayGlobal = jobject.getBoolean("CanReplayGlobal");
            }

            if (jobject.has("CanRecord")) {
                m_canRecord = jobject.getBoolean("CanRecord");
            }

            if (jobject.has("FullScreen")) {
                m_fullScreenMode = jobject.getBoolean("FullScreen");
            }

            if (jobject.has("SyncStreams")) {
                m_bSyncStreams = jobject.getBoolean("SyncStreams");
            }

            if (jobject.has("WithRoaming")) {
                ConfigApp.withSoftwareRoaming = jobject.getBoolean("WithRoaming");
            }

            if (jobject.has("RoamingThreshold")) {
                ConfigApp.roamingThreshold = jobject.getInt("RoamingThreshold");
            }

            if (jobject.has("RoamingMinLevel")) {
                ConfigApp.roamingMinLevel = jobject.getInt("RoamingMinLevel");
            }

            if (jobject.has("event_title")) {
                m_eventTitle = jobject.getString("event_title");
            }
            if (jobject.has("place")) {
                m_place = jobject.getString("place");
            }

            if (jobject.has("img_logo")) {
                m_eventImage = jobject.getString("img_logo");
            }

            if (jobject.has("img_partner1")) {
                m_partner1Image = jobject.getString("img_partner1");
            }
            if (jobject.has("img_partner2")) {
                m_partner2Image = jobject.getString("img_partner2");
            }
            if (jobject.has("img_partner3")) {
                m_partner3Image = jobject.getString("img_partner3");
            }
            if (jobject.has("img_partner4")) {
                m_partner4Image = jobject.getString("img_partner4");
            }
            if (jobject.has("img_Main_Logo")) {
                m_mainLogoImage = jobject.getString("img_Main_Logo");
            }

            if (jobject.has("clrButtonNormal"))
                m_clrButtonNormal = ToolKit.WindowToAndroidColor(jobject.getInt("clrButtonNormal"));
            if (jobject.has("clrButtonSelected"))
                m_clrButtonSelected = ToolKit.WindowToAndroidColor(jobject.getInt("clrButtonSelected"));

            if (jobject.has("Server")) {
                m_serverIP = jobject.getString("Server");

            }

            if (jobject.has("AccessPoints")) {
                JSONArray aparray = jobject.getJSONArray("AccessPoints");
                for (int i = 0; i < aparray.length(); i++) {
                    JSONObject apitem = aparray.getJSONObject(i);

                    if (apitem.has("MacAddress")) {
                        // Name is read only when MacAddress is present; an entry without Name
                        // throws and aborts the rest of the config.
                        m_listAP.put(apitem.getString("MacAddress"), apitem.getString("Name"));
                    }
                }
            }

            // Cleared even when the config has no files key, so such a config leaves no file
            // buttons.
            m_files.clear();

            if (jobject.has("files")) {

                JSONArray filesArray = jobject.getJSONArray("files");

                for (int i = 0; i < filesArray.length(); i++) {

                    JSONObject filedic = filesArray.getJSONObject(i);
                    VGFile afile = new VGFile(filedic);
                    m_files.add(afile);
                }
            }


            JSONArray streamsArray = new JSONArray();

            if (jobject.has("streams")) {
                streamsArray = jobject.getJSONArray("streams");
            }

            // Sentinels: ids 2 and 5 give max 5 and min 2; an empty list keeps max 1 and min 999,
            // and 999 later blocks SelectStream.
            int streamax = 1;
            int streamin = 999;

            for (int i = 0; i < streamsArray.length(); i++) {

                Stream astream = null;

                JSONObject streamdic = streamsArray.getJSONObject(i);
                // getInt throws when id is missing, which aborts the whole config.
                int streamid = streamdic.getInt("id");

                if (streamax < streamid) streamax = streamid;
                if (streamin > streamid) streamin = streamid;
                // An existing stream keeps its native pipeline and is only updated; a new one gets
                // a native pipeline before it is stored.
                if (m_streams.get(Integer.toString(streamid)) != null) {

                    astream = m_streams.get(Integer.toString(streamid));
                    astream.updateStream(streamdic);

                    Log.i("VogoLive", "Reusing stream" + streamid);

                } else {
                    astream = new Stream(streamdic);

                    nativeInit(streamid, astream.ip, astream.uriport, astream.withAudio);

                    m_streams.put(Integer.toString(streamid), astream);

                    Log.i("VogoLive", "init stream :" + astream.fullURLString());

                }

                // remove from removal list

                streamsToRemove.remove(Integer.toString(astream.idStream));

                if (streamid > streamax) streamax = streamid;
            }


            // Stale streams are finalized in native code before their map entries are dropped.
            for (String key : streamsToRemove) {
                Stream stream = m_streams.get(key);

                Log.i("VogoLive", "removing stream : " + stream.idStream);

                nativeFinalize(stream.idStream);

                m_streams.remove(key);
            }

                // need safe copy

            final int streamaxfin = streamax;
            final int streaminfin = streamin;

                // Posted from the timer thread; because updateBanner posts afterwards in the same
                // order, the file buttons it adds appear after this rebuild removes every child.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        setupUIColors();

                        if (vignetteParent.getChildCount() > 0) {

                            Log.i("VogoLive", "removing childs :" + vignetteParent.getChildCount());

                            vignetteParent.removeAllViews();
                        }

                        boolean shouldSwitchStream = true;

                        // Ids below 1 never get a button. Each button id is stream id plus 10, its
                        // stream id is set through SetParent, and its holder feeds surfaceChanged
                        // so buttonHeight is learned.
                        for (int i = 1; i <= streamaxfin; i++) {

                            Stream currentstream = m_streams.get(Integer.toString(i));

                            if (currentstream != null) {
                                GStreamerSurfaceView button = new GStreamerSurfaceView(getApplicationContext());

                                button.setBackgroundColor(m_clrButtonSelected);
                                button.setId(i + 10);

                                button.SetParent(MainPlayer.this, i);

                                SurfaceHolder holder = button.getHolder();
                                holder.addCallback(MainPlayer.this);

                                getResources().getDimensionPixelSize(R.dimen.live_button_width);
                                int buttonHeight = 200;

                                LinearLayout.LayoutParams bparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);
                                button.setLayoutParams(bparams);
                                bparams.setMargins(1, 1, 1, 1);

                                vignetteParent.addView(button);

                                button.setM_buttonTitle(currentstream.title);
                                button.setVisibility(View.VISIBLE);

                                // When the current stream survives the new config it stays
                                // selected and playing without a switch.
                                if (currentstream.idStream == m_iCurrentStream) {
                                    Log.i("VogoLive", "continue playing" + currentstream.idStream);
                                    button.SetSelected(true);
                                    shouldSwitchStream = false;
                                }
                                button.invalidate();
                            }
                        }

                        // Otherwise the lowest id becomes current before SelectStream runs, so
                        // SelectStream sees an unchanged id and resets the slider to live; with no
                        // streams m_iCurrentStream becomes 999 and nothing is selected.
                        if (shouldSwitchStream == true) {

                        GStreamerSurfaceView view = (GStreamerSurfaceView) vignetteParent.findViewById(streaminfin + 10);

                        m_iCurrentStream = streaminfin;

                        Log.i("VogoLive","forcing switch to stream" + streaminfin);

                        if (streaminfin != 0 && streaminfin != 999) {
                            SelectStream(streaminfin);
                        }

                    }
                    }
                });
        } catch (JSONException e) {

            Log.i("VogoLive", " json parsing failed");
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d("VOGOLive", "OnStart");

        // Runs the Wi-Fi helper setup and marks the app launched before the timer starts, since
        // the receivers and the timer both read these static flags.
        VOGOWifiManager.InitializeVOGOWifiConnection(getApplicationContext());
        ConfigApp.isVogoAppLaunched = true;

        if (timerConfig != null) {
            timerConfig.cancel();
            timerConfig.purge();
        }

        // Any previous timer is cancelled above so only one polling task is alive; this one first
        // runs immediately and then every 1000 ms on its own thread.
        timerConfig = new Timer();

        timerConfig.schedule(new TimerTask() {
            @Override
            public void run() {

                // A null result means no new config, so config handling and the banner refresh are
                // skipped for this tick.
                String json = nativeGetConfigState();

                if (json != null) {
                    Log.i("Vogolive", "json received: " + json);
                    ConfigDidChanged(json);
                    updateBanner();
                }

                nativeGetSubtitleState();

                boolean contentChanged = nativeGetContentState();

                if (contentChanged == true) {
                    Log.i("Vogolive", "content changed: ");
                    updateBanner();
                }

                updateStats();

                // Records the time of the first tick with a native session; later ticks keep it,
                // and it serves as the stats start time and the base of the elapsed clock.
                if (nativeGetStat_TotalFECSession() != 0) {
                    if (m_StartTime == 0) m_StartTime = System.currentTimeMillis();
                }

                if (secondCount == 60) { // update stats every 60 seconds send stats to web

                    if (nativeGetStat_TotalFECSession() != 0) {
                        sendStats();
                    }

                    secondCount = 0;
                }

                secondCount++;
            }
        }, 0, 1000);

        try {
            // A GStreamer init failure ends the activity before tryAutoStart can start any native
            // stream.
            GStreamer.init(this);
        } catch (Exception e) {
            Log.e("VOGOLive", "GStreamer Init Exception");
            this.finish();
            return;
        }


        tryAutoStart();
    }

    /**
     * Finalizes in order: Wi-Fi helper, config and content listeners, stream views 1 to N where N
     * is the stream count (3 streams give 1, 2, 3), then main view 0, with the global native clean
     * last.
     */
    protected void cleanUPVOGO()
    {
        VOGOWifiManager.UninitializeVOGOWifiConnection();
        ConfigApp.nbScan = 0;

        Log.d("VOGOLive", "Surface destroyed mainScreen");
        this.nativeConfigFinalize();
        this.nativeContentFinalize();
        for (int i = 0; i < m_streams.values().size(); i++) {
            Log.d("VOGOLive", "Surface destroyed Id=" + (i + 1));
            nativeFinalize(i + 1);
        }
        nativeFinalize(0);
        nativeGlobalClean();
        m_bMainInit=false;
   }


    @Override protected void onStop() {

        // Speed 0 pauses playback, and cancelling the timer stops native polling while the screen
        // is not visible.
        nativeSetSpeed(0);

        if (timerConfig != null) {
            timerConfig.cancel();
            timerConfig.purge();
        }
        super.onStop();
        ConfigApp.isVogoAppLaunched = false;
        Log.d("VOGOLive", "OnStop");
    }

    @Override public void onResume() {
        super.onResume();
        Log.d("VOGOLive", "OnResume");
        // Cleared so the next surfaceChanged binds the main surface to native view 0 again.
        m_bMainInit = false;

        Intent startServiceIntent = new Intent(MainPlayer.this, RoamingService.class);
        startService(startServiceIntent);

        // Fresh receivers are created on each resume and unregistered in onPause, so registrations
        // stay paired.
        roamingReceiver = new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) {
                onReceiveRoaming(c, intent);
            }
        };

        IntentFilter filter = new IntentFilter(roamingAction);
        MainPlayer.this.registerReceiver(roamingReceiver, filter);

        wifiReceiver = new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) {
                onReceiveWifi(c, intent);
            }
        };

        filter = new IntentFilter(wifiAction);
        this.registerReceiver(wifiReceiver, filter);

        // Applies colours from the intent extras or the last config once the views exist.
        setupUIColors();

    }

    /**
     * Without a valid BSSID (null, empty or all zeros) it enables Wi-Fi if needed and starts a
     * scan, whose results reach onReceiveRoaming through the receiver registered in onResume; when
     * connected it starts video whatever the SSID, and the SSID only sets withVOGOLIVE. Nothing
     * happens when mainWifi is null.
     */
    public void tryAutoStart() {

        Log.i("VogoLive","AutoStart");

        if (mainWifi != null) {
            WifiInfo info = mainWifi.getConnectionInfo();

            String bssid = info.getBSSID();
            String ssid = info.getSSID();

            if (bssid == null || bssid.isEmpty() || bssid.equals("00:00:00:00:00:00")) {

                if (mainWifi.isWifiEnabled()) {
                    mainWifi.startScan();
                } else {
                    mainWifi.setWifiEnabled(true);
                    mainWifi.startScan();
                }
            } else {

                if (ssid.toUpperCase().equals("VOGOLIVE")) {
                    ConfigApp.withVOGOLIVE = true;
                }

                VideoStartup();

            }
        }
    }


    @Override public void onPause() {

        Log.d("VOGOLive", "OnPause");
        super.onPause();

        // Stops the service started in onResume and drops the receivers registered there.
        Intent stopServiceIntent = new Intent(MainPlayer.this,RoamingService.class);
        this.stopService(stopServiceIntent);

        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }

        if (roamingReceiver != null) {
            unregisterReceiver(roamingReceiver);
        }
    }

    @Override public void onDestroy() {
        Log.d("VOGOLive", "OnDestroy");
        super.onDestroy();

        // Static ConfigApp values outlive this activity, so they are restored to their defaults
        // after the native cleanup.
        cleanUPVOGO();

        ConfigApp.withVOGOLIVE = false;
        ConfigApp.m_bDisplayStatistics = false;

        ConfigApp.nbScan = 0;
        // software roaming specific
        ConfigApp.withSoftwareRoaming = false;
        ConfigApp.roamingThreshold = 10;   // threshold need to be above this DB value in order to initiate roaming
        ConfigApp.roamingMinLevel = -70;
        ConfigApp.currentRSSI = 0;

    }

    /**
     * super is not called, so the framework saves no view state for this activity.
     */
    @Override protected void onSaveInstanceState (Bundle outState){
        Log.d("VOGOLive", "Saving state");
    }

    private void setMessage(final String message) {
    }

    /**
     * First call for live id Match and key live_count gives {Match: {live_count: 1}}; a second
     * gives 2, and a new key under the same id starts at 1.
     */
    public void addEventWithID(String liveid, String key) {

        try {
            if (eventJSON == null) {
                eventJSON = new JSONObject();
            }

            if (eventJSON.has(liveid)) {

                int count = 0;
                if (eventJSON.getJSONObject(liveid).has(key)) {
                    count = eventJSON.getJSONObject(liveid).getInt(key);
                }

                count++;
                eventJSON.getJSONObject(liveid).put(key, count);

            } else {
                JSONObject newLive = new JSONObject();
                newLive.put(key, 1);
                eventJSON.put(liveid, newLive);
            }
        } catch (JSONException e) {
            Log.i("Vogolive", "Error creating event json " + e.getLocalizedMessage());
        }
    }

    /**
     * getSessionInfo runs first to refresh the Wi-Fi fields and may show the roaming toast; times
     * are in seconds. A JSONException stops adding fields, and the partial object is still
     * returned.
     */
    private JSONObject getLiveStats() {

        JSONObject jsonObject = new JSONObject();

        getSessionInfo();

        if (mainWifi != null) {
            WifiInfo info = mainWifi.getConnectionInfo();

            m_currentBSSID = info.getBSSID();
        }
        try {

            jsonObject.put("ostype", ToolKit.GetOSType());
            jsonObject.put("start_timestamp", m_StartTime / 1000);
            jsonObject.put("current_timestamp", System.currentTimeMillis() / 1000);
            jsonObject.put("uuid", ToolKit.GenerateUUID(MainPlayer.this));
            jsonObject.put("app_version", ToolKit.GetBundleVersion(this));
            jsonObject.put("osversion", ToolKit.GetOSVersion());
            jsonObject.put("devicemodel", ToolKit.GetDeviceModel());
            jsonObject.put("bssid", m_currentBSSID);
            jsonObject.put("event_title", m_eventTitle);
            jsonObject.put("place", m_place);
            if (eventJSON != null) {
                jsonObject.put("event_count", eventJSON);
            } else {
                jsonObject.put("event_count", new JSONObject());
            }

            jsonObject.put("total_fec", nativeGetStat_TotalFECSession());
            jsonObject.put("i_fec", nativeGetStat_I_FECSession());
            jsonObject.put("it_fec", nativeGetStat_IT_FECSession());
            jsonObject.put("ml_fec", nativeGetStat_ML_FECSession());
            jsonObject.put("lp_fec", nativeGetStat_LP_FECSession());
            jsonObject.put("lf_fec", nativeGetStat_LF_FECSession());
            jsonObject.put("rt_fec", nativeGetStat_RT_FECSession());
            jsonObject.put("total_packets", nativeGetStat_TotalPackets());
            jsonObject.put("lost_packets", nativeGetStat_LostPackets());
        } catch (JSONException jsone) {
            Log.i("VogoLive", " json parsing failed" + jsone.getLocalizedMessage());
        }
        return jsonObject;
    }

    private void sendStats() {

        // Uses the server from the config Server key once one has arrived, otherwise the field's
        // initial value.
        ToolKit.postJSONAsync("http://" + m_serverIP + "/stats.php", getLiveStats(), MainPlayer.this);
    }

    /**
     * Runs on every timer tick on the timer thread, so the redraw at the end is posted to the view
     * instead of called directly.
     */
    private void updateStats() {

        int iDesync = nativeGetLiveDesync();

        iCurDeSync = iDesync;

        MainScreen.SetDesync(iCurDeSync);

        // get current speed as a percent

        if (MainScreen.m_bDisplayTransport == false) {
            // A native speed of 1 gives 100 and 2 gives 200; 0 is ignored, so a pause does not
            // overwrite the displayed speed.
            int iCurSpeed = nativeGetSpeed() * 100;

            if (iCurSpeed != MainScreen.m_iSpeed && iCurSpeed != 0) {
                MainScreen.m_iSpeed = iCurSpeed;
            }
        }

        getSessionInfo();

        String szTitle = null;

        if (ConfigApp.m_bDisplayStatistics) {

            // Example: 3725 seconds since m_StartTime show as 01:02:05.
            int ti = (int) ((System.currentTimeMillis() - m_StartTime) / 1000);
            int seconds = ti % 60;
            int minutes = (ti / 60) % 60;
            int hours = ti / 3600;

            szTitle = String.format("v%s  %02d:%02d:%02d  %s %s %s %ddB  ", getResources().getString(R.string.app_version), hours, minutes, seconds, m_szSSID, m_szBSSID, m_szIpAdress, m_iWifiRssi);
            MainScreen.SetStatisticsText1(szTitle);

            szTitle = nativeGetDebugString();

            MainScreen.SetStatisticsText2(szTitle);

        }

        MainScreen.post(new Runnable() {
            @Override
            public void run() {
                MainScreen.invalidate();
            }
        });
    }

    /**
     * Starts playback for the view id given, where 0 is the main screen.
     */
    private void onGStreamerInitialized(int Id) {
        Log.i("VOGOLive","Gst initialized. Id=" + Id);

        if (Id != 0) {
            nativePlay(Id);
        } else {
            this.nativePlay(0);
        }
    }

    /**
     * Bytes are decoded as UTF-8, which every Java platform supports, so the empty-string fallback
     * is not reached in practice.
     */
    public static String convertCStringToJniSafeString(byte[] input) {
        String s;

        try {
            s = new String(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("VogoLive","Couldn't convert the jbyteArray to jstring");
            s = "";
        }
        return s;
    }

    public void onSubtitleReceived(byte[] subttext, int color, int size, int delay) {

        Log.i("VOGOLive","received sub" + subttext + " col " + color + " size " + size + " delay " + delay);

        // Size is shown 8 units larger than received, and the hide is scheduled delay seconds
        // later, so a delay of 3 hides it after 3000 ms.
        final int fcolor = ToolKit.WindowToAndroidColor(color);
        final int fsize = (int) size;
        final int fdelay = (int) delay;
        final String fsubtext = convertCStringToJniSafeString(subttext);

        final TextView ftv = (TextView) findViewById(R.id.subtitle);

        MainPlayer.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ftv.setVisibility(View.VISIBLE);
                ftv.setText(fsubtext);
                ftv.setTextColor(fcolor);
                ftv.setTextSize(fsize + 8);
            }
        });

        ftv.postDelayed(new Runnable() {
            @Override
            public void run() {
                ftv.setVisibility(View.GONE);
            }
        }, fdelay * 1000);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("VOGOLIVE","surface Created");
    }

    /**
     * The first change of the main holder binds it to native view 0; every later change with a
     * positive height, from a button or from the main screen once bound, sets buttonHeight and
     * updates the scroll indicator.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        Log.i("VogoLive"," surface height " + height);

        if (holder == shMainScreen && m_bMainInit==false) {

            Log.v("init","init main Surface");
            nativeSurfaceInit(0, MainScreen.getHolder().getSurface());
            m_bMainInit = true;


        } else if (height > 0) {
            buttonHeight = height;

            if (isScrollViewScrollable()) {
                findViewById(R.id.triange).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.triange).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {


        Log.i("VOGOLIVE","surface Destroyed");

    }

    /**
     * Thin wrappers so other classes can reach the private native seek and speed calls.
     */
    public void JumpToImageOffet(int iOffsetMs) {
        this.nativeJumpToImage(iOffsetMs);
    }

    public void SetVitesse(int iSpeed) {
        this.nativeSetSpeed(iSpeed);
    }

    /**
     * Only posts a redraw of the main screen; the flag argument does not change what is drawn.
     */
    public void DisplayTransport(boolean bDisplay) {

        MainScreen.post(new Runnable() {
            @Override
            public void run() {
                MainScreen.invalidate();
            }
        });

    }

    public int GetLiveDesync() {

        return this.nativeGetLiveDesync();
    }

    /**
     * An id of 0 or less reselects the current stream. Records a live_count event, takes the
     * stream's replay permission, marks the matching button selected and the others not, and
     * stores the new id last so the slider test compares against the previous one.
     */
    public void SelectStream(int iStream) {

        MainScreen.startCountDown();

        if (iStream <= 0) iStream = m_iCurrentStream;

        Log.d("VogoLive", " selecting stream " + iStream);

        this.nativeSelectStream(iStream);

        {

            Stream current = m_streams.get(Integer.toString(iStream));

            if (current != null) {
                currentLiveID = ToolKit.sanitizeString(current.getTitle());
                addEventWithID(currentLiveID, "live_count");
                m_canReplayCurrent = current.canReplay;

            }
        }

        for (int j = 0; j < vignetteParent.getChildCount(); j++) {
            // Stops at the first ImageView child and returns, skipping the slider reset, the size
            // update and the new id.
            if (vignetteParent.getChildAt(j) instanceof ImageView) return;

            GStreamerSurfaceView button = (GStreamerSurfaceView) vignetteParent.getChildAt(j);


            if (button != null) {
                if (button.getStreamID() == iStream) {
                    button.SetSelected(true);
                    button.invalidate();
                } else {
                    button.SetSelected(false);
                    button.invalidate();
                }
            }
        }

        // with synced streams the slider keeps its position when switching to another stream

        if (m_bSyncStreams == false || m_iCurrentStream == iStream) {
            m_seekbar.setProgress(100);
            MainScreen.m_iSpeed = 100;
        }

        updateStreamSize();
        MainScreen.resetZoom();
        MainScreen.invalidate();

        m_iCurrentStream = iStream;
    }

    public void updateStreamSize() {
        g_iWidth = nativeGetWidth();
        g_iHeight = nativeGetHeight();

        MainScreen.media_width = g_iWidth;
        MainScreen.media_height = g_iHeight;
    }

    /**
     * Desync up to 2000 ms counts as live. Example: desync 30000 and total 120000 give 100 - 25 =
     * 75; a total of 2000 or less leaves the bar unchanged.
     */
    public void updateSeekbar() {
        int desync = nativeGetLiveDesync();

        int offset2s = 2000;
        if (desync <= offset2s) desync = 0;

        int totalDuration = nativeGetTotalDuration();

        if (totalDuration > offset2s) {
            int newValue = (100 - (desync * 100) / totalDuration);
            m_seekbar.setProgress(newValue);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Only user drags seek; progress set by code does not move playback.
        if (fromUser) {

            int desync = GetLiveDesync();
            int totalDuration = nativeGetTotalDuration();

            double sliderValue = (double) progress;
            if (sliderValue >= 98) sliderValue = 100;

            // With a max of 100, progress 75 and total 120000 give 30000 ms behind live; with
            // desync 10000 the jump is 10000 - 30000 - 1000 = -21000, and a target nearer live
            // than now gives a positive value.
            double newOffset = java.lang.Math.abs(((seekBar.getMax() - progress) * totalDuration) / 100);
            int newRealOffset = (int) java.lang.Math.round(java.lang.Math.abs(desync) - newOffset - 1000); // -1sec

            // Moves of 200 ms or less are ignored, and positive jumps need a desync above 1000 ms.
            if (java.lang.Math.abs(newRealOffset) > 200) {

                if (newRealOffset > 0) {
                    if (desync > 1000) {
                        nativeJumpToImage(newRealOffset);
                    }

                } else {
                    nativeJumpToImage(newRealOffset);
                }

                MainScreen.m_bDisplayTransport = false;
                MainScreen.SetDesync(nativeGetLiveDesync());
                MainScreen.invalidate();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Each completed drag counts one replay_count under the current live id.
        addEventWithID(currentLiveID, "replay_count");
    }

    /**
     * Created in onResume and unregistered in onPause.
     */
    private BroadcastReceiver wifiReceiver;
    private BroadcastReceiver roamingReceiver;

    /**
     * Runs on each scan-results broadcast and picks the strongest network whose uppercased SSID
     * contains either preferred SSID. With roaming enabled and connected to such a network, it
     * switches when the best level is at least the threshold above the current one and has a
     * different BSSID. Example: threshold 10 and current -75 need -65 or better, so -60 triggers.
     * When not connected, the first call adds the chosen SSID unpinned and flags a delayed start.
     */
    public void onReceiveRoaming(Context context, Intent intent) {

        int iIdxMaxNet = -1;
        int iMaxRSSI = -1000;
        String szWantedSSID = "VOGOSPORT";
        String szWantedBSSID = "";
        String szCurBSSID = "";
        String szCurSSID = "";
        int iCurRSSI = -1000;
        boolean isConnected = false;
        boolean ssidDetected = false;

        mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (mainWifi != null) {
            WifiInfo CurCnx = mainWifi.getConnectionInfo();
            szCurSSID = CurCnx.getSSID();
            szCurBSSID = CurCnx.getBSSID();
            iCurRSSI = CurCnx.getRssi();

            if (szCurBSSID != null && !szCurBSSID.isEmpty() && !szCurBSSID.equals("00:00:00:00:00:00")) {
                isConnected = true;
            }

            List<ScanResult> wifiList = mainWifi.getScanResults();

            int size = wifiList.size();

            ConfigApp.nbScan++;

            // Scans from the end, and a later entry wins only with a strictly higher level; the
            // current BSSID's level from the scan replaces the level from the connection info.
            for (int i = size - 1; i >= 0; i--) {
                ScanResult cnx = wifiList.get(i);

                if (cnx.SSID != null && (cnx.SSID.toUpperCase().contains(ConfigApp.m_szPreferedSSID) || cnx.SSID.toUpperCase().contains(ConfigApp.m_szPreferedSSIDbis))) {
                    ssidDetected = true;

                    Log.i("VogoLive", "Found roaming candidate bssid : " + cnx.BSSID + " RSSI : " + cnx.level);

                    if (cnx.level > iMaxRSSI) {
                        iMaxRSSI = cnx.level;
                        szWantedBSSID = cnx.BSSID;
                        szWantedSSID = cnx.SSID;
                        iIdxMaxNet = i;
                    }
                }

                if (szCurBSSID != null && szCurBSSID.equals(cnx.BSSID)) {
                    iCurRSSI = cnx.level;
                }
            }

            if (ConfigApp.isVogoAppLaunched == true && (szCurSSID.toUpperCase().contains(ConfigApp.m_szPreferedSSID) || szCurSSID.toUpperCase().contains(ConfigApp.m_szPreferedSSIDbis)) && ConfigApp.withSoftwareRoaming == true) {
                Log.i("VogoLive", "Roaming almost");

                if (ssidDetected == true) {
                    ConfigApp.withVOGOLIVE = true;
                    Log.i("VogoLive", "Roaming almost2");
                }

                if (iIdxMaxNet >= 0 && iMaxRSSI >= (ConfigApp.roamingThreshold + iCurRSSI) && (szCurBSSID == null || !szCurBSSID.equals(szWantedBSSID))) {

                    Log.i("VogoLive", "Roaming in process");

                    // Saved networks of the preferred SSIDs are removed first so the new one
                    // pinned to the wanted BSSID is the one joined.
                    removeOldWifi();
                    wifiAdded = true;
                    addWifi(szWantedBSSID, szWantedSSID); // force connect to new bssid
                }
            }

            // first time we need to connect to vogo network
            if (isConnected == false && wifiAdded == false) {

                Log.i("VogoLive", "adding " + szWantedSSID);

                wifiAdded = true;

                // Without a pin the network is added by SSID only, which stays VOGOSPORT when no
                // preferred SSID was in the scan.
                this.addWifi(null, szWantedSSID);

                m_bDelayedStart = true;
            }

        }

    }


    /**
     * Acts only while the app is marked launched; a valid BSSID with a pending delayed start
     * triggers VideoStartup once.
     */
    public void onReceiveWifi(Context context, Intent intent) {

        if (ConfigApp.isVogoAppLaunched == true) {

            mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = mainWifi.getConnectionInfo();
            mainWifi.getDhcpInfo();

            info.getSSID();
            String bssid = info.getBSSID();

            if (bssid != null && !bssid.isEmpty() && !bssid.equals("00:00:00:00:00:00")) {
                Log.i("VogoLive","Connectivity Changed");

                if (m_bDelayedStart == true) {
                    Log.i("VogoLive", "Connectivity Changed VOGOLIVE Connected trying startup");
                    m_bDelayedStart = false;
                    VideoStartup();
                }
            }
        }
    }


    /**
     * Saved SSIDs are matched case-sensitively here, unlike the uppercased scan matching, and the
     * configuration is saved after each removal.
     */
    public void removeOldWifi() {

        List<WifiConfiguration> config = mainWifi.getConfiguredNetworks();

        for (WifiConfiguration tmpConfig : config) {

            if (tmpConfig.SSID == null) continue;
            if (tmpConfig.SSID.contains(ConfigApp.m_szPreferedSSID) || tmpConfig.SSID.contains(ConfigApp.m_szPreferedSSIDbis)) {
                mainWifi.removeNetwork(tmpConfig.networkId);
                mainWifi.saveConfiguration();

                Log.i("VogoLive", "removed one network");
            }
        }
    }


    /**
     * Adds an open network (no key management) with the SSID in quotes as WifiConfiguration
     * requires and an optional BSSID pin, then disconnects and enables it with disableOthers true
     * before reconnecting.
     */
    public void addWifi(String szBSSID, String szSSID) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.SSID = String.format("\"%s\"", szSSID);

        if (szBSSID != null) {
            wifiConfig.BSSID = String.format("%s", szBSSID);
        }

        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifiConfig.status = WifiConfiguration.Status.ENABLED;
        wifiConfig.priority = -1;

        int netId = mainWifi.addNetwork(wifiConfig);
        mainWifi.saveConfiguration();
        mainWifi.disconnect();
        mainWifi.enableNetwork(netId, true);
        mainWifi.reconnect();

        Log.i("VogoLive","connecting to ssid :" + wifiConfig.SSID);
    }
}
