package com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap around each cell of the videos grid, as wide as the given drawable's height; half
 * on each side, so two neighbouring cells are one full gap apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(Drawable divider) {
        // A drawable with no intrinsic height reports -1.
        this.space = divider != null ? divider.getIntrinsicHeight() : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: a 5 px gap gives 2 px per side, and -1 gives 0.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
