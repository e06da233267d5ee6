package com.pelnotro.label.gui.view.pager.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change where the page moving left slides off and the page coming from the right rises
 * from behind it, fading and growing from 75 % of its size.
 */
public class AppDepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // position is the offset in page widths: 0 centred, -1 one page left, 1 one page right.
        int pageWidth = page.getWidth();

        if (position < -1) {
            // Off screen to the left.
            page.setAlpha(0f);
        } else if (position <= 0) {
            // Moving left, or settled: the default slide.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            // Coming from the right: held in place against the slide and scaled up.
            page.setAlpha(1 - position);
            page.setTranslationX(pageWidth * -position);
            // At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875 and the alpha 0.5.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // Off screen to the right.
            page.setAlpha(0f);
        }
    }
}
