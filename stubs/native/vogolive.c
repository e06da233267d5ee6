/*
 * Stand-in for the player's two native libraries, libgstreamer_android (GStreamer) and
 * libVogoLive (the stadium stream receiver and renderer), built by the Maven build with gcc:
 * it exports every native method of com.braderel.playerlib.MainPlayer. Nothing is received
 * or drawn: the stream configuration that the stadium server would send is read from the JSON
 * file named by the system property "vogo.config" or else the environment variable
 * VOGO_CONFIG (see sample-streams.json), and is handed to the player once config reception
 * has started, and again when the file changes. Streams set up count as sessions; replay
 * position, speed, crop and recording are kept as plain state (a fixed replay buffer of two
 * minutes). libgstreamer_android is built empty.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <sys/stat.h>

#define MAX_IDS 64
#define BUFFER_MS 120000

static int config_on = 0;            /* between nativeConfigInit and nativeConfigFinalize */
static long long config_mtime = 0;   /* stamp (ns) of the configuration last handed over */
static off_t config_size = -1;
static int inited[MAX_IDS];          /* nativeInit'ed views: 0 main screen, stream ids */
static int current = 0, speed = 100, crop[4];
static long desync = 0, since = 0;   /* ms behind live at time 'since' */
static FILE *record = NULL;
static char content[1024] = "", remote[1024] = "";

static long now_ms(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000L + ts.tv_nsec / 1000000L;
}

/* below normal speed the picture falls behind live, within the replay buffer */
static long cur_desync(void)
{
    long d = desync + (now_ms() - since) * (100 - speed) / 100;
    return d < 0 ? 0 : d > BUFFER_MS ? BUFFER_MS : d;
}

static void fold(void) { desync = cur_desync(); since = now_ms(); }

static int sessions(void)
{
    int i, n = 0;
    for (i = 1; i < MAX_IDS; i++) n += inited[i];
    return n;
}

static void copy(JNIEnv *env, jstring s, char *out, size_t size)
{
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    snprintf(out, size, "%s", c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}

/* the file named by System.getProperty("vogo.config"), else by getenv("VOGO_CONFIG") */
static void config_path(JNIEnv *env, char *out, size_t size)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring v = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "vogo.config"));
    const char *e = getenv("VOGO_CONFIG");
    out[0] = 0;
    if (v) copy(env, v, out, size);
    else if (e) snprintf(out, size, "%s", e);
}

#define M(ret, name) JNIEXPORT ret JNICALL Java_com_braderel_playerlib_MainPlayer_##name
#define A JNIEnv *env, jobject self

M(jboolean, nativeClassInit)(JNIEnv *env, jclass cls) { return JNI_TRUE; }

M(void, nativeInit)(A, jint id, jstring address, jint port, jboolean audio)
{
    if (id >= 0 && id < MAX_IDS) inited[id] = 1;
}

M(void, nativeFinalize)(A, jint id)
{
    if (id >= 0 && id < MAX_IDS) inited[id] = 0;
    if (id == current) current = 0;
}

M(void, nativePlay)(A, jint id) {}
M(void, nativeSurfaceInit)(A, jint id, jobject surface) {}

M(void, nativeGlobalClean)(A)
{
    memset(inited, 0, sizeof inited);
    current = 0; speed = 100; desync = 0; since = now_ms();
    config_on = 0; config_mtime = 0; config_size = -1;
}

M(jstring, nativeGetConfigState)(A)
{
    char path[1024], *text;
    struct stat st;
    long long stamp;
    FILE *f;
    if (!config_on) return NULL;
    config_path(env, path, sizeof path);
    if (!path[0] || stat(path, &st) != 0) return NULL;
    stamp = st.st_mtim.tv_sec * 1000000000LL + st.st_mtim.tv_nsec;
    if (stamp == config_mtime && st.st_size == config_size) return NULL;
    if (!(f = fopen(path, "rb"))) return NULL;
    text = calloc(1, st.st_size + 1);
    fread(text, 1, st.st_size, f);
    fclose(f);
    config_mtime = stamp; config_size = st.st_size;
    jstring json = (*env)->NewStringUTF(env, text);
    free(text);
    return json;
}

M(void, nativeGetSubtitleState)(A) {}
M(jboolean, nativeGetContentState)(A) { return JNI_FALSE; }

M(jstring, nativeGetDebugString)(A)
{
    char s[128];
    snprintf(s, sizeof s, "streams %d  current %d  speed %d%%  desync %ld ms", sessions(), current, speed, cur_desync());
    return (*env)->NewStringUTF(env, s);
}

M(jstring, nativeGetDebugNowString)(A)
{
    char s[32];
    time_t t = time(NULL);
    strftime(s, sizeof s, "%H:%M:%S", localtime(&t));
    return (*env)->NewStringUTF(env, s);
}

M(jstring, nativeGetGStreamerInfo)(A) { return (*env)->NewStringUTF(env, "GStreamer stand-in (no decoding)"); }

M(jint, nativeGetStat_1TotalFECSession)(A) { return sessions(); }
M(jint, nativeGetStat_1I_1FECSession)(A) { return 0; }
M(jint, nativeGetStat_1IT_1FECSession)(A) { return 0; }
M(jint, nativeGetStat_1ML_1FECSession)(A) { return 0; }
M(jint, nativeGetStat_1LP_1FECSession)(A) { return 0; }
M(jint, nativeGetStat_1LF_1FECSession)(A) { return 0; }
M(jint, nativeGetStat_1RT_1FECSession)(A) { return 0; }
M(jint, nativeGetStat_1TotalPackets)(A) { return 0; }
M(jint, nativeGetStat_1LostPackets)(A) { return 0; }

/* a positive offset moves towards live, a negative one back into the buffer */
M(void, nativeJumpToImage)(A, jint ms) { fold(); desync -= ms; fold(); }

M(jboolean, nativeSetCrop)(A, jint tlx, jint tly, jint brx, jint bry)
{
    if (tlx < 0 || tly < 0 || brx <= tlx || bry <= tly) return JNI_FALSE;
    crop[0] = tlx; crop[1] = tly; crop[2] = brx; crop[3] = bry;
    return JNI_TRUE;
}

M(void, nativeSetSpeed)(A, jint s) { fold(); speed = s; }
M(jint, nativeGetSpeed)(A) { return speed / 100; }
M(jint, nativeGetLiveDesync)(A) { return (jint) cur_desync(); }
M(jint, nativeGetTotalDuration)(A) { return BUFFER_MS; }

M(void, nativeConfigInit)(A, jstring address, jint port) { config_on = 1; }
M(void, nativeConfigFinalize)(A) { config_on = 0; config_mtime = 0; config_size = -1; }
M(void, nativeContentInit)(A, jstring path, jstring address, jint port) { copy(env, path, content, sizeof content); }
M(void, nativeContentFinalize)(A) { content[0] = 0; }

/* a new stream plays live at normal speed */
M(void, nativeSelectStream)(A, jint id) { current = id; speed = 100; desync = 0; since = now_ms(); }

M(void, nativeRemoteInit)(A, jstring url) { copy(env, url, remote, sizeof remote); }

/* the recording is an empty file at the given path */
M(void, nativeRecordInit)(A, jstring path)
{
    char p[1024];
    copy(env, path, p, sizeof p);
    if (record) fclose(record);
    record = fopen(p, "wb");
}

M(void, nativeRecordFinalize)(A)
{
    if (record) fclose(record);
    record = NULL;
}

M(jint, nativeGetHeight)(A) { return 720; }
M(jint, nativeGetWidth)(A) { return 1280; }
