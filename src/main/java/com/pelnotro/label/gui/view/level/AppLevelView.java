/*
 * Fills a level badge, a points progress bar and a points label inside a given layout, using the
 * points data of an Organization or a User. addLevelView first binds the three optional view
 * fields to the passed root through ButterKnife. It then reads the element's points and hands the
 * level number to setLevelImage, which maps it to a background drawable. The bound fields live on
 * one shared instance, so every call rebinds them, and they refer to the most recently passed view
 * until the next call.
 */
package com.pelnotro.label.gui.view.level;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.OrganizationPoints;
import com.dorlelio.sdk.model.User;
import com.dorlelio.sdk.model.UserPoints;

public class AppLevelView {

    /**
     * Optional binding: the field stays null when the layout has no view with this id, which is
     * why every use below is null-checked.
     */
    @Nullable
    @BindView(R.id.lvl_image)
    AppCompatImageView lvlImage;
    @Nullable
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @Nullable
    @BindView(R.id.points)
    AppCompatTextView pointsTxt;

    /**
     * Level numbers matched by setLevelImage: 0 means no badge, and 1 to 10 select the numbered
     * icons.
     */
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;
    public static final int LEVEL_8 = 8;
    public static final int LEVEL_9 = 9;
    public static final int LEVEL_10 = 10;


    public static AppLevelView getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Add a Level view component for given view
     *
     * @param view    Root view for captured layout item
     * @param element Element to proceed
     */
    @SuppressLint("SetTextI18n")
    public void addLevelView(View view, Object element) {
        // BIND FIELD
        ButterKnife.bind(this, view);

        /**
         * Diplay points progress added in Bar for given organization
         * */
        if (element instanceof Organization) {
            // Organization flow: an organization that is not followed gets level 0 (transparent
            // badge). A followed one without points gets level 1. A followed one with points uses
            // the reported current level.
            Organization organization = (Organization) element;
            if (organization.isFollowing() == true) {
                /**
                 * Init and fill progress bar with data
                 * if organization havent points data
                 * set just the default level 1
                 * */
                OrganizationPoints points = organization.getPoints();
                if (points != null) {
                    // Set level image corresponded
                    AppLevelView.getInstance().setLevelImage(lvlImage, points.getCurrentLevel());
                    // Bar and label are filled only when both exist. The bar's max is the
                    // next-level threshold and its progress is lifetime points; for example, 150
                    // lifetime points with a next level of 300 give a half-filled bar and the text
                    // "150/300".
                    if (progressBar != null && pointsTxt != null) {
                        progressBar.setMax(points.getNextLevel());
                        progressBar.setProgress(points.getLifetimePoints().intValue());
                        pointsTxt.setText(points.getLifetimePoints() + "/" + points.getNextLevel());
                    }
                } else {
                    if (lvlImage != null)
                        AppLevelView.getInstance().setLevelImage(lvlImage, LEVEL_1);
                }
            } else {
                if (lvlImage != null)
                    AppLevelView.getInstance().setLevelImage(lvlImage, LEVEL_0);
            }
        }

        /**
         * Diplay points progress added in Bar for given user
         * */
        if (element instanceof User) {
            // Users have no following check: a user without points shows level 1, and otherwise
            // gets the same fill as an organization. The two instanceof checks are independent, so
            // an element of neither type only gets its views bound.
            User user = (User) element;
            /**
             * Init and fill progress bar with data
             * if user havent points data
             * set just the default level 1
             * */
            UserPoints points = user.getPoints();
            if (points != null) {
                // Set level image corresponded
                if (lvlImage != null)
                    AppLevelView.getInstance().setLevelImage(lvlImage, points.getCurrentLevel());
                if (progressBar != null && pointsTxt != null) {
                    progressBar.setMax(points.getNextLevel());
                    progressBar.setProgress(points.getLifetimePoints());
                    pointsTxt.setText(points.getLifetimePoints() + "/" + points.getNextLevel());
                }
            } else {
                if (lvlImage != null)
                    AppLevelView.getInstance().setLevelImage(lvlImage, LEVEL_1);
            }
        }
    }

    /**
     * Dynamic display Level image regarding given level number
     *
     * @param imageView target
     * @param level     number
     */
    private void setLevelImage(ImageView imageView, int level) {
        // Each case null-checks the target because callers may pass an unbound optional view.
        // Levels outside 0 to 10, such as -1 or 12, fall to the default and show the level 10
        // icon.
        switch (level) {
            case LEVEL_0:
                if (imageView != null)
                    imageView.setBackgroundResource(android.R.color.transparent);
                break;
            case LEVEL_1:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_1_icon);
                break;
            case LEVEL_2:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_2_icon);
                break;
            case LEVEL_3:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_3_icon);
                break;
            case LEVEL_4:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_4_icon);
                break;
            case LEVEL_5:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_5_icon);
                break;
            case LEVEL_6:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_6_icon);
                break;
            case LEVEL_7:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_7_icon);
                break;
            case LEVEL_8:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_8_icon);
                break;
            case LEVEL_9:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_9_icon);
                break;
            case LEVEL_10:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_10_icon);
                break;
            // any other level defaults to max level 10
            default:
                if (imageView != null)
                    imageView.setBackgroundResource(R.drawable.level_10_icon);
        }
    }

    /**
     * Holder that creates the single instance on first getInstance call; the lint suppression is
     * there because that static instance keeps references to bound views.
     */
    private static class Loader {
        @SuppressLint("StaticFieldLeak")
        static volatile AppLevelView INSTANCE = new AppLevelView();
    }

}
