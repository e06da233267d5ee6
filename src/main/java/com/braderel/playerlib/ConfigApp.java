/*
 * Holds library-wide settings as static fields: multicast addresses and ports, event labels, API
 * URLs, roaming tuning, and the key strings used for JSON fields and shared preferences. The final
 * fields are constants. The non-final statics are shared mutable state read by other classes at
 * run time; RoamingService, for example, polls withSoftwareRoaming, currentRSSI and
 * roamingMinLevel on each loop. A change to one of these fields is seen by every reader in the
 * process, with no notification.
 */
package com.braderel.playerlib;

public class ConfigApp {

    public static final boolean DEBUG = BuildConfig.DEBUG;
    public static final String m_flurryAPIKey = "FLURRY_API_KEY";
    public static final String m_ipaddrContent = "234.1.1.99";
    public static final int m_iportContent = 1235;

    public static final String m_flurryEventSlow = "CLICK SLOWMOTION";
    public static final String m_flurryEventResume = "CLICK RESUME";
    public static final String m_flurryEventPause = "CLICK PAUSE";
    public static final String m_flurryEventForward = "CLICK REWIND";
    public static final String m_flurryEventRewind = "CLICK FORWARD";
    public static final String m_flurryEventPlayLive = "CLICK LIVE";
    public static final String m_flurryEventMenuShow = "CLICK MENU";
    public static final String m_flurryEventEndLive = "END LIVE";

    public static final String m_ipaddrConfig = "234.1.1.99";
    public static final int m_iportConfig = 1234;

    public static final String API_ROOT_URL = "https://api.playerlib.example/";
    public static final String API_LOCAL_URL = "http://dev.playerlib.example/";
    public static final String API_USER_PATH = "user";
    public static final String API_LOCAL_PATH = "stats.php";
    /**
     * RoamingService reads this on every pass, so switching it at run time moves the service
     * between 1.5 s signal checks and 20 s idle sleeps.
     */
    public static boolean withSoftwareRoaming = false;
    public static boolean withVOGOLIVE = false;
    public static boolean isVogoAppLaunched = false;
    public static int nbScan = 0;
    public static int roamingThreshold = 5;
    /**
     * The signal level is in dBm. RoamingService counts consecutive samples of currentRSSI below
     * this value, so a reading of -75 counts and a reading of -70 does not.
     */
    public static int roamingMinLevel = -70;
    /**
     * The start value of 0 is above roamingMinLevel, so no scan is triggered until a lower reading
     * is stored here.
     */
    public static int currentRSSI = 0;

    public static boolean m_bWriteStatistics = false;
    /**
     * Follows BuildConfig.DEBUG, which is false in this build.
     */
    public static boolean m_bDisplayStatistics = DEBUG;

    /**
     * These start from BuildConfig but are not final, so they can be replaced at run time.
     */
    public static String m_szPreferedSSID = BuildConfig.preferedSSID;

    public static String m_szPreferedSSIDbis = BuildConfig.preferedSSIDbis;

    public static String m_szWifiPassword = "WIFI_PASSWORD";
    /**
     * Both arrays are empty, and as final fields their references cannot be replaced.
     */
    public static final String[] AP_LIST = new String[0];
    public static final String[] AP_NAMES = new String[0];

    /**
     * The key strings are case sensitive and must match the incoming JSON or stored preferences
     * exactly. "Title", "IP", "Port" and "CanReplay" here are also written as literals in Stream's
     * parser.
     */
    public static final String kUUID = "uuid";
    public static final String kID = "id";
    public static final String kLiveID = "liveID";
    public static final String kZipCode = "zipcode";
    public static final String kBirthday = "birthday";
    public static final String kSex = "sex";
    public static final String kEmail = "email";
    public static final String kOSVersion = "osversion";
    public static final String kOSType = "ostype";
    public static final String kAppVersion = "app_version";
    public static final String kBundleVersion = "bundleversion";
    public static final String kDeviceID = "deviceid";
    public static final String kDeviceModel = "devicemodel";

    public static final String kStats = "stats";

    /**
     * These are the key names for per-session statistics such as packet counts, FEC session
     * counters, user action counts and timestamps.
     */
    public static final String kIP = "IP";
    public static final String kPort = "Port";
    public static final String kLostPackets = "lost_packets";
    public static final String kTotalPackets = "total_packets";
    public static final String kITFECSession = "it_fec";
    public static final String kLPFECSession = "lp_fec";
    public static final String kLFFECSession = "lf_fec";
    public static final String kMLFECSession = "ml_fec";
    public static final String kRTFECSession = "rt_fec";
    public static final String kIFECSession = "i_fec";
    public static final String kTotalFECSession = "total_fec";
    public static final String kSlowCount = "slow_count";
    public static final String kPauseCount = "pause_count";
    public static final String kRecordCount = "record_count";
    public static final String kReplayCount = "replay_count";
    public static final String kLiveCount = "live_count";
    public static final String kEventCount = "event_count";
    public static final String kStartTimestamp = "start_timestamp";
    public static final String kCurrentTimestamp = "current_timestamp";

    public static final String kDataSuccess = "datasuccess";

    public static final String kServerIP = "Server";
    public static final String kDescription = "description";
    public static final String kTitle = "Title";
    public static final String kFileName = "FileName";
    public static final String kSyncStreams = "SyncStreams";
    public static final String kNbChannels = "NbChannels";
    public static final String kFiles = "files";
    public static final String kStreams = "streams";
    public static final String kCanReplay = "CanReplay";
    public static final String kAccessPoint = "AccessPoints";
    public static final String kWithSoftwareRoaming = "WithRoaming";
    public static final String kWithAudio = "WithAudio";
    public static final String kRoamingMinLevel = "RoamingMinLevel";
    public static final String kRoamingThreshold = "RoamingThreshold";
    public static final String kCanReplayGlobal = "CanReplayGlobal";
    public static final String kMacAddress = "MacAddress";
    public static final String kBSSID = "bssid";

    // Personnalisation //

    public static final String kclrTopHeader = "clrTopHeader";
    /**
     * These are key names for the colour and image customisation values.
     */
    public static final String kclrTransport = "clrTransport";
    public static final String kclrButtonSelected = "clrButtonSelected";
    public static final String kclrButtonNormal = "clrButtonNormal";
    public static final String kEvent_image = "img_logo";
    public static final String kEvent_title = "event_title";
    public static final String kMainLogo_image = "img_Main_Logo";
    public static final String kPartner1_image = "img_partner1";
    public static final String kPartner2_image = "img_partner2";
    public static final String kPartner3_image = "img_partner3";
    public static final String kPartner4_image = "img_partner4";

    /**
     * This is the shared preferences file name that CGUActivity writes the user's form answers
     * into.
     */
    public static final String kSharedPref = "VogoTSharedPref";

    public static final String kTimestamp = "timestamp";

    /**
     * The key strings from here down are case sensitive, and "FileType" is also read as a literal
     * by VGFile.
     */
    public static final String kFullScreen = "FullScreen";

    public static final String kCountry = "country";
    public static final String kFirstName = "firstname";
    public static final String kLastName = "lastname";
    public static final String kJob = "job";
    public static final String kPlace = "place";
    public static final String kAPName = "Name";
    public static final String kFileType = "FileType";

    public static final String kCanRecord = "CanRecord";

    private static String PrefFileName = "/VOGO/VOGO_LIVE/Preference.txt";
}
