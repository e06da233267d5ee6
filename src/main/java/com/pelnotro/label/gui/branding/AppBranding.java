/*
 * Applies the current organization's branding images and colours to screen views. Each method
 * finds a view by id in the given activity, view or fragment and reads the branding from
 * OrganizationCenter. If the view, the branding or the needed link is missing or empty, the method
 * quietly does nothing. The standing-info header is the one exception: there it falls back to a
 * bundled drawable. The toolbar method loads through Glide directly and also resizes the branding
 * image, the tab methods recolour a TabLayout based on the screen's class, and the last two tint
 * tab icon drawables. No method depends on another having run first.
 */
package com.pelnotro.label.gui.branding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.gui.activities.profile.info.ProfileInfoActv;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_events.TeamEventsFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.MediaFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_rewards.RewardsFragment;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.cache.AppImageCache;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlelio.sdk.model.OrganizationBranding;

/**
 * Has no instance fields. Every method reads the branding again from OrganizationCenter on each
 * call, so the result matches whatever branding is current when it is called.
 */
public class AppBranding {

    /**
     * Returns the single instance held by Loader. The JVM creates it when the Loader class is
     * first initialised, which happens on the first call here, not when AppBranding itself loads.
     */
    public static AppBranding getInstance() {
        return AppBranding.Loader.INSTANCE;
    }

    private static class Loader {
        static volatile AppBranding INSTANCE = new AppBranding();
    }

    /**
     * Puts the organization's blurred background link into the blur_logo view through
     * AppLoadImage. If the activity has no such view or the link is empty, the existing background
     * stays as it is.
     */
    public void brandingWindowBackground(Activity actv) {
        if (actv != null) {
            ImageView blurLogo = (ImageView) actv.findViewById(R.id.blur_logo);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {
                String blurBackgroundLink = organizationBranding.getBlurredBackground();
                if (blurLogo != null && !TextUtils.isEmpty(blurBackgroundLink))
                    AppLoadImage.getInstance().imageLoader(blurBackgroundLink, blurLogo, false);
            }
        }
    }

    /**
     * Does three things. It loads the toolbar image into both the collapsing toolbar scrim and the
     * toolbar image view. It loads the team logo. Then it sets the branding image height for the
     * API level. The two loads run only when branding exists, but the height change runs either
     * way.
     */
    public void brandingToolbarComponent(Activity actv) {
        if (actv != null) {
            final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) actv.findViewById(R.id.collapsing_toolbar_layout);
            final ImageView imageView = (ImageView) actv.findViewById(R.id.toolbar_branding_image);
            ImageView teamIcon = actv.findViewById(R.id.toolbar_team_logo);

            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {

                String toolbarImageLink = organizationBranding.getToolbar();
                // The request follows the activity's lifetime and is cleared when it is destroyed.
                // It is issued even when the toolbar link is empty or null, which leads to the
                // failure callback below.
                Glide.with(actv)
                        .asDrawable()
                        .load(toolbarImageLink)
                        .into(new SimpleTarget<Drawable>() {
                            // Uses the same drawable twice: as the content scrim shown when the
                            // toolbar is collapsed, and as the expanded toolbar image. Each target
                            // is checked for null on its own, so a layout with only one of the two
                            // still gets branded.
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                                if (collapsingToolbarLayout != null)
                                    collapsingToolbarLayout.setContentScrim(resource);
                                if (imageView != null)
                                    imageView.setImageDrawable(resource);
                                }

                            // On failure only the scrim gets a fallback, the app's primary colour.
                            // The image view keeps whatever it showed before. The colour is
                            // resolved from the activity passed in.
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (collapsingToolbarLayout != null)
                                    collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(actv, R.color.primary));
                            }
                        });

                // The team logo URL comes from AppAssets for the current organization, not from
                // the branding object. Even so, it is loaded only inside the branding-present
                // block.
                if (teamIcon != null) {
                    AppLoadImage.getInstance().imageLoaderNoPlaceHolder(AppAssets.getInstance()
                            .getUnSignedSDImageUrl(OrganizationCenter.getInstance().getOrganization()), teamIcon, false);
                }
            }

            // Height is 80dp on API 21 and above and 56dp below. The dp value is turned into
            // pixels using the application's display density, not the activity's.
            if (imageView != null && imageView.getLayoutParams() != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    float scale = BFanLabelApplication.getContext().getResources().getDisplayMetrics().density;
                    // Worked example: density 2.0 gives 80 × 2.0 = 160 px. Density 1.33 gives
                    // 106.4, and the int cast truncates that to 106 px.
                    int dpAsPixels = (int) (80 * scale);
                    // Only the five listed parent types are handled. A view whose layout params
                    // are of any other type keeps its height. CollapsingToolbarLayout.LayoutParams
                    // is a subclass of FrameLayout.LayoutParams, so it is caught by its own branch
                    // first. Every branch writes the same height field, so the order of the checks
                    // does not change the result.
                    if (imageView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof CollapsingToolbarLayout.LayoutParams) {
                        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    }
                } else {
                    // Below API 21 the same dispatch runs with 56dp. For example, density 1.5
                    // gives 56 × 1.5 = 84 px.
                    float scale = BFanLabelApplication.getContext().getResources().getDisplayMetrics().density;
                    int dpAsPixels = (int) (56 * scale);
                    if (imageView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof CollapsingToolbarLayout.LayoutParams) {
                        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    } else if (imageView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = dpAsPixels; // Change this dp to your desired height
                    }
                }
            }
        }
    }

    /**
     * Loads the footer link into the bottom navigation image without a placeholder. An empty link
     * leaves the image as defined in the layout.
     */
    public void brandingBottomNavigationComponent(Activity actv) {
        if (actv != null) {
            ImageView bottomNavigationImage = actv.findViewById(R.id.bottom_navigation_image);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {
                String footerImageLink = organizationBranding.getFooter();
                if (bottomNavigationImage != null && !TextUtils.isEmpty(footerImageLink)) {
                    AppLoadImage.getInstance().imageLoaderNoPlaceHolder(footerImageLink, bottomNavigationImage, false);
                }
            }
        }
    }

    /**
     * Takes a View rather than an activity, so it can be given an inflated header view that is not
     * yet part of an activity's layout. It loads the left drawer banner link into that view.
     */
    public void brandingNavHeaderComponent(View view) {
        if (view != null) {
            ImageView navHeaderImage = view.findViewById(R.id.nav_header_branding_image);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {
                String leftDrawerBanner = organizationBranding.getLeftDrawerBanner();
                if (navHeaderImage != null && !TextUtils.isEmpty(leftDrawerBanner)) {
                    AppLoadImage.getInstance().imageLoaderNoPlaceHolder(leftDrawerBanner, navHeaderImage, false);
                }
            }
        }
    }

    /**
     * The sign-in screen link is loaded through AppImageCache rather than AppLoadImage, like the
     * other three password and sign-in screens below.
     */
    public void brandingLoginBackgroundComponent(Activity actv) {
        if (actv != null) {
            AppCompatImageView loginImageBackground = (AppCompatImageView) actv.findViewById(R.id.login_branding_image);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {
                String loginImageLink = organizationBranding.getSigninScreen();
                if (loginImageBackground != null && !TextUtils.isEmpty(loginImageLink)) {
                    AppImageCache.getInstance().loadImageFromCache(loginImageLink, loginImageBackground);
                }
            }
        }
    }

    /**
     * Uses the same getSigninScreen link as the login screen, only with a different view id.
     */
    public void brandingSignInBackgroundComponent(Activity actv) {
        if (actv != null) {
            AppCompatImageView signInBranding = (AppCompatImageView) actv.findViewById(R.id.sign_in_branding_image);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {
                String signInImageLink = organizationBranding.getSigninScreen();
                if (signInBranding != null && !TextUtils.isEmpty(signInImageLink)) {
                    AppImageCache.getInstance().loadImageFromCache(signInImageLink, signInBranding);
                }
            }
        }
    }

    /**
     * The forgot-password and reset-password methods also read getSigninScreen, so all four entry
     * screens show the same image.
     */
    public void brandingForgotPasswordBackgroundComponent(Activity actv) {
        if (actv != null) {
            AppCompatImageView forgotPasswordBannerImage = (AppCompatImageView) actv.findViewById(R.id.forgot_password_branding_image);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {
                String forgotPasswordBanner = organizationBranding.getSigninScreen();
                if (forgotPasswordBannerImage != null && !TextUtils.isEmpty(forgotPasswordBanner)) {
                    AppImageCache.getInstance().loadImageFromCache(forgotPasswordBanner, forgotPasswordBannerImage);
                }
            }
        }
    }

    public void brandingResetPasswordBackgroundComponent(Activity actv) {
        if (actv != null) {
            AppCompatImageView resetPasswordBannerImage = (AppCompatImageView) actv.findViewById(R.id.reset_password_branding_image);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            if (organizationBranding != null) {
                String resetPasswordBanner = organizationBranding.getSigninScreen();
                if (resetPasswordBannerImage != null && !TextUtils.isEmpty(resetPasswordBanner)) {
                    AppImageCache.getInstance().loadImageFromCache(resetPasswordBanner, resetPasswordBannerImage);
                }
            }
        }
    }

    /**
     * The header falls back to the background_profile drawable when the branding is missing, the
     * profile header link is null, or the link is empty. The fallback is set as the view's
     * background, while a loaded link goes through AppLoadImage.
     */
    public void brandingStandingInfoBackground(View view) {
        if (view != null) {
            AppCompatImageView header = (AppCompatImageView) view.findViewById(R.id.standing_info_branding);
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            // The null check on the profile header happens before the link is read again below.
            // Because of that, only the empty-string case reaches the inner fallback branch.
            if (organizationBranding != null && organizationBranding.getProfileHeader() != null) {
                String headerBanner = organizationBranding.getProfileHeader();
                if (header != null && !TextUtils.isEmpty(headerBanner)) {
                    AppLoadImage.getInstance().imageLoader(headerBanner, header, false);
                } else if (header != null) {
                    header.setBackgroundResource(R.drawable.background_profile);
                }
            } else if (header != null) {
                header.setBackgroundResource(R.drawable.background_profile);
            }
        }
    }

    /**
     * Colours the tabs of an activity's TabLayout. The two-argument setTabTextColors takes the
     * unselected colour first and the selected colour second. The indicator line always gets the
     * general_tab_line colour.
     */
    public void brandingTabsComponent(Activity actv) {
        if (actv != null) {
            TabLayout tabLayout = (TabLayout) actv.findViewById(R.id.tabs);
            if (tabLayout != null) {
                try {
                    // EventActv and ProfileInfoActv get white unselected text with the secondary
                    // colour for the selected tab. Every other activity gets the general tab text
                    // colours.
                    if (actv instanceof EventActv || actv instanceof ProfileInfoActv) {
                        tabLayout.setTabTextColors(Color.WHITE, ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.secondary));
                    } else {
                        tabLayout.setTabTextColors(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.general_tab_txt_unselected_color), ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.general_tab_txt_selected_color));
                    }
                    tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.general_tab_line));
                } catch (Exception exce) {
                    AppExceptionManager.getInstance().processException(exce);
                }
            }
        }
    }

    /**
     * Only works once the fragment's view exists. Before onCreateView returns, getView is null and
     * the method does nothing.
     */
    public void brandingTabsComponent(Fragment fragment) {
        if (fragment != null && fragment.getView() != null) {
            TabLayout tabLayout = (TabLayout) fragment.getView().findViewById(R.id.tabs);
            if (tabLayout != null) {
                try {
                    // The mapping is the reverse of the activity version. These three fragments
                    // get the general tab text colours, and every other fragment gets white
                    // unselected text with a secondary selected colour.
                    if (fragment instanceof TeamEventsFragment || fragment instanceof MediaFragment || fragment instanceof RewardsFragment) {
                        tabLayout.setTabTextColors(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.general_tab_txt_unselected_color), ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.general_tab_txt_selected_color));
                    } else {
                        tabLayout.setTabTextColors(Color.WHITE, ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.secondary));
                    }
                    tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.general_tab_line));

                } catch (Exception exce) {
                    AppExceptionManager.getInstance().processException(exce);
                }
            }
        }
    }

    /**
     * Tints the selected tab icon with the secondary icon colour. Tinting goes through a colour
     * filter on the drawable itself so it also applies below API 21.
     */
    @SuppressLint("NewApi")
    public void selectedTabDrawableColor(Drawable drawable) {
        if (drawable != null) {
            // SRC_IN keeps the drawable's own alpha shape and replaces every visible pixel's
            // colour with the icon colour. For example, a multicolour icon becomes a flat
            // silhouette in that colour.
            drawable.setColorFilter(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.icons_secondary_color), PorterDuff.Mode.SRC_IN);
        } else if (drawable != null) {
            drawable.clearColorFilter();
        }
    }

    /**
     * Tints the unselected tab icon plain white. The tint is applied through the same
     * colour filter path as the selected icon.
     */
    @SuppressLint("NewApi")
    public void unSelectedTabDrawableColor(Drawable drawable) {
        if (drawable != null) {
            // The same SRC_IN filter with white, so switching a tab between selected and
            // unselected only swaps the filter colour on the same drawable.
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else if (drawable != null) {
            drawable.clearColorFilter();
        }
    }
}
