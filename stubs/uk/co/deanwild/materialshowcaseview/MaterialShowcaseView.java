/*
 * Stand-in for MaterialShowcaseView: an overlay added to the activity's decor view that dims the
 * screen in the mask colour except for a circle around the target, with a title, a text and a
 * dismiss text. With singleUse(id) it is shown once per id (shown ids are kept in shared
 * preferences).
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private static final String PREFS = "material_showcaseview_prefs";

    private final Activity activity;
    private final TextView title;
    private final TextView content;
    private final TextView dismiss;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private View target;
    private int shapePadding = 10;
    private int delay;
    private String singleUseId;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClickable(true);
        maskPaint.setColor(Color.argb(0xDD, 0, 0, 0));
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, pad, pad, pad);
        title = addText(texts, 20);
        content = addText(texts, 16);
        dismiss = addText(texts, 18);
        dismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView addText(LinearLayout parent, int sizeSp) {
        TextView text = new TextView(parent.getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(Color.WHITE);
        parent.addView(text);
        return text;
    }

    /**
     * The overlay is removed at once here, while the library by default fades it out before taking
     * it off the window.
     */
    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The texts go to the half of the screen the target is not in.
        boolean targetOnTop = targetCenterY() < MeasureSpec.getSize(heightMeasureSpec) / 2;
        ((LayoutParams) getChildAt(0).getLayoutParams()).gravity = targetOnTop ? Gravity.BOTTOM : Gravity.TOP;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int targetCenterY() {
        if (target == null) {
            return 0;
        }
        int[] at = new int[2];
        target.getLocationInWindow(at);
        return at[1] + target.getHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (target != null) {
            int[] at = new int[2];
            int[] self = new int[2];
            target.getLocationInWindow(at);
            getLocationInWindow(self);
            float radius = Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding;
            maskPath.addCircle(at[0] - self[0] + target.getWidth() / 2f, at[1] - self[1] + target.getHeight() / 2f, radius, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    private void show() {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // After the delay the overlay is added without any entrance animation, unlike the library,
        // which animates it in by default.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || singleUseId != null && prefs.getBoolean(singleUseId, false)) {
                    return;
                }
                if (singleUseId != null) {
                    prefs.edit().putBoolean(singleUseId, true).apply();
                }
                ((ViewGroup) activity.getWindow().getDecorView()).addView(MaterialShowcaseView.this,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, delay);
    }

    public static class Builder {

        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.title.setText(text);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            view.title.setTextColor(color);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.content.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.content.setTextColor(color);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismiss.setText(text);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismiss.setTextColor(color);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.setOnClickListener(dismissOnTouch ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.hide();
                }
            } : null);
            return this;
        }

        public Builder setMaskColour(int colour) {
            view.maskPaint.setColor(colour);
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setDelay(int delayMillis) {
            view.delay = delayMillis;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        public MaterialShowcaseView show() {
            view.show();
            return view;
        }
    }
}
