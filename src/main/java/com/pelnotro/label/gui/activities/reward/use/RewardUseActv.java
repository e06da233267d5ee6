/*
 * Shows one redeemed reward, read from intent extras, with a blurred backdrop, the reward image
 * and a status area. onCreate reads a Redeem from JSON and a status flag, sets the toolbar title,
 * loads both images, then picks what to show. For a redeem that is not yet active it runs a
 * minute:second countdown. For a used or expired redeem it shows the use time or the expiry time,
 * a status icon and text, and a support link. While the countdown runs, Back asks for
 * confirmation, and onDestroy stops the timer.
 */
package com.pelnotro.label.gui.activities.reward.use;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.ReedemStatusType;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.dorlelio.sdk.model.Redeem;
import com.dorlelio.sdk.model.Thumbnail;

import java.util.concurrent.TimeUnit;

public class RewardUseActv extends BaseAppCompatActivity {

    @BindView(R.id.reward_blur_image)
    AppCompatImageView rewardBlurImage;
    @BindView(R.id.reward_image)
    AppCompatImageView rewardImage;
    @BindView(R.id.reward_count_time)
    AppCompatTextView rewardCountTime;
    @BindView(R.id.reward_help_support)
    AppCompatTextView rewardHelpSupport;
    @BindView(R.id.status_icon)
    AppCompatImageView statusIcon;
    @BindView(R.id.status_info)
    AppCompatTextView statusInfo;

    /**
     * Stays null when the JSON extra is missing or empty; every method that reads it checks for
     * null first.
     */
    private Redeem redeem;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the countdown. It is 0 when no countdown ever started or after it
     * finished, and onBackPressed reads it to decide whether to warn.
     */
    private long currentCountValue;
    /**
     * Raw value of the status extra; addViewControl only acts on it when it equals the literal
     * string "EXTRA_REDEEM_NOT_ACTIVE".
     */
    private String status;

    /**
     * Views are bound before anything touches them, and the extras are read before initActionbar
     * and the image and status steps, all of which depend on redeem.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.reward_use_actv);
        ButterKnife.bind(this);

        getBundleExtra();
        initActionbar();
        addRewardBlurImage(redeem);
        addRewardImage(redeem);
        addViewControl(redeem);
    }


    /**
     * Left empty, so a login change does not update this screen.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged LoginStatusChanged) {

    }

    private void getBundleExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // EXTRAS
            status = extras.getString("EXTRA_REDEEM_NOT_ACTIVE");
            String json = extras.getString("EXTRA_REDEEM");
            if (!TextUtils.isEmpty(json)) {
                // Parsed with the shared Gson instance; a malformed string is not caught here.
                redeem = AppGson.getInstance().getGson().fromJson(json, Redeem.class);
            }
        }
    }


    /**
     * INIT ACTION BAR
     */
    private void initActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title comes from the reward details and is decoded through AppUtils. If any link in
        // redeem, reward, details or title is null or empty, the title is "".
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(redeem != null
                    && redeem.getReward() != null
                    && redeem.getReward().getDetails() != null
                    && !TextUtils.isEmpty(redeem.getReward().getDetails().getTitle())
                    ? AppUtils.getInstance().decodeString(redeem.getReward().getDetails().getTitle()) : "");
        }
    }

    /**
     * Uses the activated thumbnail when present and falls back to the plain thumbnail. The same
     * path feeds the sharp image in addRewardImage, so the backdrop matches it.
     */
    private void addRewardBlurImage(Redeem redeem) {
        if (redeem != null && redeem.getReward() != null) {
            Thumbnail thumbnail = redeem.getReward().getThumbnailActivated();
            Thumbnail preview = redeem.getReward().getThumbnail();
            String imagePath = thumbnail != null
                    ? AppAssets.getInstance().getUnSignedSDImageUrl(thumbnail)
                    : AppAssets.getInstance().getUnSignedSDImageUrl(preview);
            AppLoadImage.getInstance().loadBlurImage(imagePath, rewardBlurImage);
        }
    }

    private void addRewardImage(Redeem redeem) {
        if (redeem != null && redeem.getReward() != null) {
            Thumbnail thumbnail = redeem.getReward().getThumbnailActivated();
            Thumbnail preview = redeem.getReward().getThumbnail();
            String imagePath = thumbnail != null
                    ? AppAssets.getInstance().getUnSignedSDImageUrl(thumbnail)
                    : AppAssets.getInstance().getUnSignedSDImageUrl(preview);
            AppLoadImage.getInstance().imageLoader(imagePath, rewardImage, false);
        }
    }

    /**
     * Chooses the status display in a fixed order. The status extra forces the countdown whatever
     * the redeem says. After that come not active, then used, then expired. If none matches, the
     * views keep their layout defaults.
     */
    private void addViewControl(Redeem redeem) {
        if (redeem != null) {
            if (!TextUtils.isEmpty(status) && status.equals("EXTRA_REDEEM_NOT_ACTIVE")) {
                addCoundTime(redeem);
                statusIcon.setVisibility(View.GONE);
                statusInfo.setVisibility(View.GONE);
            } else if (ReedemStatusType.isNotRedeemActive(redeem)) {
                addCoundTime(redeem);
                statusIcon.setVisibility(View.GONE);
                statusInfo.setVisibility(View.GONE);
            } else if (ReedemStatusType.isRedeemUsed(redeem)) {
                addShowUsedIt(redeem);
                statusIcon.setVisibility(View.VISIBLE);
                statusInfo.setVisibility(View.VISIBLE);
                statusInfo.setText(BFanLabelApplication.getContext().getString(R.string.redeem_status_used));
            } else if (ReedemStatusType.isRedeemExpired(redeem)) {
                addShowExpiredIt(redeem);
                statusIcon.setVisibility(View.VISIBLE);
                statusInfo.setVisibility(View.VISIBLE);
                statusInfo.setText(BFanLabelApplication.getContext().getString(R.string.redeem_status_expired));
            }
        }
    }

    /**
     * No timer is made when visibility is null or 0. In that case countDownTimer stays null and
     * Back never prompts.
     */
    private void addCoundTime(Redeem redeem) {
        if (redeem != null
                && redeem.getReward() != null
                && redeem.getReward().getDetails() != null
                && redeem.getReward().getDetails().getVisibility() != null
                && redeem.getReward().getDetails().getVisibility() != 0
                ) {
            // Visibility is in seconds; for example 90 becomes 90000 ms, and the timer ticks every
            // 1000 ms.
            long countDownTime = TimeUnit.SECONDS.toMillis(redeem.getReward().getDetails().getVisibility());
            countDownTimer = new CountDownTimer(countDownTime, 1000) {
                public void onTick(long millisUntilFinished) {
                    currentCountValue = millisUntilFinished;
                    // Shows whole minutes, then the remaining seconds. At 75000 ms left, minutes
                    // is 1 and seconds is 75 - 60 = 15, giving "01:15". Minutes are not folded
                    // into hours, so 4000000 ms shows "66:40".
                    rewardCountTime.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                }

                // Resets the remaining time first, so a later Back press leaves without a prompt.
                // It then checks the redeem's status again and, unlike addViewControl, also sets
                // the icon image for each case.
                public void onFinish() {
                    currentCountValue = 0L;
                    if (ReedemStatusType.isRedeemUsed(redeem)) {
                        addShowUsedIt(redeem);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.redeem_status_use_icon);
                        statusInfo.setVisibility(View.VISIBLE);
                        statusInfo.setText(BFanLabelApplication.getContext().getString(R.string.redeem_status_used));
                    } else if (ReedemStatusType.isRedeemExpired(redeem)) {
                        addShowExpiredIt(redeem);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.redeem_status_expired);
                        statusInfo.setVisibility(View.VISIBLE);
                        statusInfo.setText(BFanLabelApplication.getContext().getString(R.string.redeem_status_expired));
                    }
                }
            }.start();
        }
    }

    private void addShowUsedIt(Redeem redeem) {
        // Replaces the countdown text with the reward_used_at string, filled with the redeem's
        // update time formatted twice: once as a date and once as hours and minutes.
        rewardCountTime.setText(String.format(BFanLabelApplication.getContext().getString(R.string.reward_used_at),
                AppDateUtils.millisecondsToDate(redeem.getUpdateTime(), "dd/MM/yyy"),
                AppDateUtils.millisecondsToDate(redeem.getUpdateTime(), "HH:mm")));
        addRedeemSupport();
    }

    private void addShowExpiredIt(Redeem redeem) {
        // Tells when the reward expired, as the redeemed list does.
        rewardCountTime.setText(String.format(BFanLabelApplication.getContext().getString(R.string.reward_expired_date),
                AppPrettyTime.getInstance().getPrettyTime(redeem.getReward().getDetails().getExpires())));
        addRedeemSupport();
    }

    /**
     * Shared by the used and expired displays. It reveals the support text, built from HTML in a
     * string resource; a tap opens contact info with the about_support string.
     */
    private void addRedeemSupport() {
        rewardHelpSupport.setVisibility(View.VISIBLE);
        rewardHelpSupport.setText(AppUtils.getInstance().fromHtml(BFanLabelApplication.getContext().getString(R.string.reward_help_support)));
        rewardHelpSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppShareInfo.contactInfo(BFanLabelApplication.getActivity(), getString(R.string.about_support));
            }
        });
    }

    /**
     * Asks for confirmation only while a countdown exists and has time left. OK closes the screen,
     * and Cancel only dismisses the dialog, so the countdown keeps running.
     */
    @Override
    public void onBackPressed() {
        if (countDownTimer != null && currentCountValue != 0) {
            AppDialogs.getInstance().general(BFanLabelApplication.getContext().getString(R.string.general_info_title),
                    BFanLabelApplication.getContext().getString(R.string.reward_activate_close_info))
                    .withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .withNegativeButtonListener(BFanLabelApplication.getContext().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Cancelling stops further onTick and onFinish calls, which would otherwise keep writing to
     * this screen's views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
