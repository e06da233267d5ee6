/*
 * Draws a video surface and handles its touches in one of two modes, chosen by the id given to
 * SetParent. On the main screen (id 0) a pinch sets a zoom that becomes a centred crop sent to the
 * parent, and a tap shows the transport bar or, once it is shown, runs one of its four actions.
 * onDraw paints the statistics, the time behind live and that bar over the video. On any other id
 * the view draws a title and sends a tap to the parent through performClick. SetParent must come
 * before the view is drawn or touched, because both call into the parent.
 */
package com.braderel.playerlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

/**
 * The video surface. With id 0 it is the main screen: a tap shows the transport bar (pause,
 * slow motion, back to live, record) and the replay seek bar for a few seconds, a pinch zooms
 * into the picture. With another id it is a side button: a stream (its id) or a file (100 and
 * up), chosen by a tap.
 */
public class GStreamerSurfaceView extends SurfaceView {

    /**
     * Speeds are percentages handed to SetVitesse: 100 is normal, 0 is paused, and this value is
     * drawn as "x0.5".
     */
    private static final int SLOW_SPEED = 50;

    /**
     * Set to true by a tap on the main screen and cleared when the countdown ends; onDraw paints
     * the transport bar only while it is true.
     */
    public boolean m_bDisplayTransport = false;
    /**
     * Only 0, SLOW_SPEED and 100 are ever assigned, and onDraw picks the bar labels from this
     * value.
     */
    public int m_iSpeed = 100;
    /**
     * The picture size that applyZoom crops inside; with the 854x480 defaults, zoom 1 gives the
     * whole frame.
     */
    public int media_width = 854;
    public int media_height = 480;

    private MainPlayer m_parent = null;
    /**
     * 0 is the main screen, 1 to 99 a stream to select, and 100 and up a file whose index is the
     * id minus 100.
     */
    private int m_iStreamID = 0;
    private boolean m_bSelected = false;
    private String m_buttonTitle = "";
    private String m_szStatistics1 = "";
    private String m_szStatistics2 = "";
    private int m_iDesync = 0;

    private float m_fZoom = 1;
    /**
     * Set during a pinch and cleared on the next ACTION_DOWN, so the finger lift that ends a pinch
     * is not taken as a tap.
     */
    private boolean m_bScaled = false;
    private ScaleGestureDetector m_scaleDetector;

    private Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // end of the count down: the transport and the seek bar hide, full screen mode comes back
    private Runnable m_countDownEnd = new Runnable() {
        @Override
        public void run() {
            m_bDisplayTransport = false;
            m_parent.hideSeekBar();
            // Pairs with the call in onScreenTap, which is made only while in full screen, so this
            // call is made only in the opposite state.
            if (!m_parent.m_bFullScreen) m_parent.autoFullScreen();
            invalidate();
        }
    };

    public GStreamerSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public GStreamerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A SurfaceView skips onDraw by default, and without this line none of the overlay text or
        // frames would appear.
        setWillNotDraw(false);

        m_scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                m_bScaled = true;
                // The zoom is kept between 1 and 4; for example zoom 3 with a scale factor of 1.5
                // gives 4.5, which is clamped to 4.
                m_fZoom = Math.max(1f, Math.min(m_fZoom * detector.getScaleFactor(), 4f));
                applyZoom();
                return true;
            }
        });
    }

    public void SetParent(MainPlayer parent, int id) {
        m_parent = parent;
        m_iStreamID = id;
    }

    public int getStreamID() {
        return m_iStreamID;
    }

    public void SetSelected(boolean selected) {
        m_bSelected = selected;
    }

    public void setM_buttonTitle(String title) {
        m_buttonTitle = title;
    }

    public void SetStatisticsText1(String text) {
        m_szStatistics1 = text;
    }

    public void SetStatisticsText2(String text) {
        m_szStatistics2 = text;
    }

    public void SetDesync(int desync) {
        m_iDesync = desync;
    }

    public void startCountDown() {
        // The pending end is removed first, so each new tap pushes the hide back instead of
        // queuing a second one; the parent's duration is in seconds.
        removeCallbacks(m_countDownEnd);
        postDelayed(m_countDownEnd, m_parent.duration_timer_fullscreen * 1000);
    }

    public void resetZoom() {
        m_fZoom = 1;
        applyZoom();
    }

    // the centre of the picture, zoom times smaller
    private void applyZoom() {
        // At zoom 2 this gives w=427 and h=240, then x=213 and y=120, so the crop is 213,120 to
        // 640,360, which is the middle half of each side.
        int w = (int) (media_width / m_fZoom);
        int h = (int) (media_height / m_fZoom);
        int x = (media_width - w) / 2;
        int y = (media_height - h) / 2;

        m_parent.nativeSetCrop(x, y, x + w, y + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the main screen feeds the pinch detector, so side buttons never zoom.
        if (m_iStreamID == 0) m_scaleDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new gesture starts unscaled; if the gesture turns into a pinch, onScale sets the
            // flag before the lift.
            m_bScaled = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && !m_bScaled) {
            if (m_iStreamID == 0) {
                onScreenTap(event.getX(), event.getY());
            } else {
                performClick();
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view,
        // including the ACTION_UP that counts as a tap.
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();

        // For example id 103 opens file 3 and id 2 selects stream 2; id 0 does nothing here.
        if (m_iStreamID >= 100) {
            m_parent.openPDFWithName(m_iStreamID - 100);
        } else if (m_iStreamID > 0) {
            m_parent.SelectStream(m_iStreamID);
        }
        return true;
    }

    // the transport bar: the fifth of the screen above the seek bar's fifth
    private boolean inTransport(float y) {
        // Integer arithmetic on the height: with h=1000 the band is 600 ≤ y < 800, the same band
        // onDraw shades.
        return y >= getHeight() * 3 / 5 && y < getHeight() * 4 / 5;
    }

    private void onScreenTap(float x, float y) {
        // A tap inside the band runs an action only while the bar is already shown. Any other tap
        // shows the bar and toggles the seek bar.
        if (m_bDisplayTransport && inTransport(y)) {
            // Splits the width into four parts numbered 0 to 3; with a width of 800, x=500 gives
            // 2000/800 = 2, which is back to live.
            onTransport((int) (x * 4 / getWidth()));
        } else {
            m_bDisplayTransport = true;
            if (m_parent.m_bFullScreen) m_parent.autoFullScreen();
            m_parent.toggleSeekBar();
            m_parent.updateSeekbar();
        }

        // Both branches end by telling the parent the bar's state and restarting the hide
        // countdown.
        m_parent.DisplayTransport(m_bDisplayTransport);
        startCountDown();
    }

    // the transport bar in four parts: pause / play, slow motion, back to live, record
    private void onTransport(int part) {
        String liveID = m_parent.currentLiveID;

        if (part == 0) {
            // Pause toggles between 0 and 100, so pausing from slow motion goes to 0. An event is
            // counted only when the view enters pause.
            m_iSpeed = (m_iSpeed == 0) ? 100 : 0;
            if (m_iSpeed == 0) m_parent.addEventWithID(liveID, ConfigApp.kPauseCount);
            m_parent.SetVitesse(m_iSpeed);
        } else if (part == 1) {
            // Slow motion toggles between SLOW_SPEED and 100, so from pause it goes to slow
            // motion. An event is counted only when the view enters slow motion.
            m_iSpeed = (m_iSpeed == SLOW_SPEED) ? 100 : SLOW_SPEED;
            if (m_iSpeed == SLOW_SPEED) m_parent.addEventWithID(liveID, ConfigApp.kSlowCount);
            m_parent.SetVitesse(m_iSpeed);
        } else if (part == 2) {
            m_iSpeed = 100;
            m_parent.SetVitesse(m_iSpeed);
            // Back to live resets the speed first, then jumps by the parent's live offset and
            // refreshes the seek bar.
            m_parent.JumpToImageOffet(m_parent.GetLiveDesync());
            m_parent.updateSeekbar();
        } else if (m_parent.m_canRecord) {
            if (!m_parent.m_isRecording) m_parent.addEventWithID(liveID, ConfigApp.kRecordCount);
            m_parent.recordButtonDidClick();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        m_paint.setStyle(Paint.Style.FILL);

        // a side button: its title, framed when selected
        if (m_iStreamID != 0) {
            m_paint.setColor(m_parent.m_clrButtonNormal);
            m_paint.setTextAlign(Paint.Align.CENTER);
            m_paint.setTextSize(h / 6f);
            if (m_buttonTitle != null && m_paint.measureText(m_buttonTitle) > w - 10) {
                // The text shrinks in proportion to fit inside a margin of 10 px: with h=120 the
                // size is 20, and on a 110 px wide button a 150 px title drops to 20·100/150 ≈
                // 13.3.
                m_paint.setTextSize(h / 6f * (w - 10) / m_paint.measureText(m_buttonTitle));
            }
            if (m_buttonTitle != null) canvas.drawText(m_buttonTitle, w / 2f, h / 2f, m_paint);

            if (m_bSelected) {
                m_paint.setStyle(Paint.Style.STROKE);
                m_paint.setStrokeWidth(8);
                canvas.drawRect(0, 0, w, h, m_paint);
            }
            // Side buttons stop here and draw none of the main screen's text.
            return;
        }

        // A line is a twentieth of the height, never under 12 px; at h=480 it is 24.
        float line = Math.max(h / 20f, 12f);
        m_paint.setTextSize(line);
        m_paint.setColor(Color.WHITE);

        // nothing received yet: how to join the stadium network
        m_paint.setTextAlign(Paint.Align.CENTER);
        // The help text shows only while the parent has not hidden it and its FEC session total is
        // still 0.
        if (!m_parent.defaultTextHidden && m_parent.nativeGetStat_TotalFECSession() == 0) {
            canvas.drawText(m_parent.defaultText, w / 2f, h / 2f, m_paint);
        }

        m_paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(m_szStatistics1, 10, line * 1.5f, m_paint);
        canvas.drawText(m_szStatistics2, 10, line * 3f, m_paint);

        // time behind live while replaying
        m_paint.setTextAlign(Paint.Align.RIGHT);
        // The delay is in milliseconds. Above 2000 it is shown as minutes and seconds behind live:
        // for example 75500 gives 75 s, drawn as "-01:15".
        if (m_iDesync > 2000) {
            int seconds = m_iDesync / 1000;
            canvas.drawText(String.format("-%02d:%02d", seconds / 60, seconds % 60), w - 10, line * 1.5f, m_paint);
        } else {
            canvas.drawText("LIVE", w - 10, line * 1.5f, m_paint);
        }

        if (m_bDisplayTransport) {
            int top = h * 3 / 5;
            int bottom = h * 4 / 5;
            // The labels follow the state: PLAY while paused, x1 while in slow motion, and a blank
            // fourth part when recording is not allowed.
            String[] labels = {m_iSpeed == 0 ? "PLAY" : "PAUSE", m_iSpeed == SLOW_SPEED ? "x1" : "x0.5", "LIVE",
                    m_parent.m_canRecord ? (m_parent.m_isRecording ? "STOP" : "REC") : ""};

            // A translucent black band over the same fifth of the height that inTransport tests.
            m_paint.setColor(Color.argb(160, 0, 0, 0));
            canvas.drawRect(0, top, w, bottom, m_paint);

            m_paint.setColor(m_parent.m_clrButtonNormal);
            m_paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < labels.length; i++) {
                // Label centres fall at 1/8, 3/8, 5/8 and 7/8 of the width, the middles of the
                // four parts that onScreenTap computes from x.
                canvas.drawText(labels[i], w * (2 * i + 1) / 8f, (top + bottom + line) / 2f, m_paint);
            }
        }
    }
}
