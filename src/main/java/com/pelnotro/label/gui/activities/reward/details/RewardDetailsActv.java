/*
 * Shows the details of one reward and drives its buy-then-activate flow. onCreate parses the
 * reward and redeem JSON extras into fields, sets the toolbar title, then fills each section of
 * the layout. Whether a redeem is present decides two things: whether the contact actions are
 * enabled, and whether the main button buys or activates. A successful purchase stores the
 * server's redeem in the field and re-renders the screen in its "use" state. Activation sends that
 * stored redeem and, on success, opens RewardUseActv and finishes this screen. Both request
 * objects are kept in fields so onDestroy can hand them to the task wrapper.
 */
package com.pelnotro.label.gui.activities.reward.details;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.reward.use.RewardUseActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.RewardWasActivated;
import com.pelnotro.label.logic.models.RewardWasBought;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.permisions.PermissionsCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.RedeemRewardActivateRequest;
import com.pelnotro.label.logic.server.request.api.RedeemRewardRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Redeem;
import com.dorlelio.sdk.model.RedeemPostData;
import com.dorlelio.sdk.model.Reward;
import com.dorlelio.sdk.model.Sponsor;

import lolodev.permissionslibrary.app.callback.OnRequestPermissionsCallBack;
import lolodev.permissionslibrary.app.compact.PermissionCompat;

/**
 * The starting intent should carry a reward or a redeem. With neither, the title is blank, the top
 * strip is hidden, the other sections keep their layout defaults, and the main button ignores
 * clicks.
 */
public class RewardDetailsActv extends BaseAppCompatActivity {

    @BindView(R.id.reward_container_top_view)
    LinearLayout rewardContainerTopView;
    @BindView(R.id.reward_sponsor)
    AppCompatImageView rewardSponsor;
    @BindView(R.id.reward_expired_time)
    AppCompatTextView rewardExpiredDate;
    @BindView(R.id.reward_image)
    AppCompatImageView rewardImage;
    @BindView(R.id.reward_points)
    AppCompatTextView rewardPoints;
    @BindView(R.id.reward_type)
    AppCompatTextView rewardType;
    @BindView(R.id.reward_description_container)
    LinearLayout rewardDescriptionContainer;
    @BindView(R.id.reward_description)
    AppCompatTextView rewardDescription;
    @BindView(R.id.reward_action_button)
    FloatingActionButton rewardActionButton;
    @BindView(R.id.reward_action_txt)
    AppCompatTextView rewardActionTxt;

    /**
     * Non-null means the reward is already bought. It is set from EXTRA_REDEEM or, after a
     * purchase, from the server's response, and it is the object sent when activating.
     */
    private Redeem redeem = null;
    /**
     * The reward shown on screen. When a redeem extra exists, this is replaced by the reward
     * embedded in that redeem.
     */
    private Reward reward = null;

    /**
     * Kept only so onDestroy can pass it to the task wrapper. Each field stays null until its
     * request is started.
     */
    private RedeemRewardRequest taskRedeemRewardRequest;
    private RedeemRewardActivateRequest taskRedeemRewardActivateRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. ButterKnife needs the layout in place to resolve the bound views,
        // and the extras must be parsed before the title and sections are filled, because those
        // steps read the reward and redeem fields.
        setContentForActivity(R.layout.reward_details_actv);
        // Set butter knife
        ButterKnife.bind(this);
        // Get bundle extra
        getBundleExtra();
        // Init actionbar
        initActionbar();
        // Add data to current view
        addDataToView();
    }

    /**
     * Left empty, so a login change does not refresh this screen. Instead, the main button checks
     * the login state each time it is clicked.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged status) {
    }

    /**
     * Both extras are JSON strings parsed with the shared Gson instance. A missing or empty string
     * leaves the matching field null.
     */
    private void getBundleExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String rewardString = bundle.getString("EXTRA_REWARD");
            if (!TextUtils.isEmpty(rewardString)) {
                reward = AppGson.getInstance().getGson().fromJson(rewardString, Reward.class);
            }

            String redeemString = bundle.getString("EXTRA_REDEEM");
            if (!TextUtils.isEmpty(redeemString)) {
                redeem = AppGson.getInstance().getGson().fromJson(redeemString, Redeem.class);
            }

            // The redeem's embedded reward takes priority over EXTRA_REWARD when both extras are
            // given, so a bought reward is shown as it was bought.
            if (redeem != null) reward = redeem.getReward();
        }
    }

    /**
     * The title is set on the support action bar after the toolbar has been installed. If no
     * action bar results, the title step is skipped.
     */
    private void initActionbar() {
        // Init toolbar actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Set actionbar
        setActionBar(toolbar);
        // Get actionbar
        ActionBar actionBar = getSupportActionBar();
        // Set actionbar title
        if (actionBar != null) {
            // The decoded title is used only when the reward, its details and a non-empty title
            // all exist. Otherwise the title is set to an empty string, so no default label
            // appears.
            if (reward != null && reward.getDetails() != null && !TextUtils.isEmpty(reward.getDetails().getTitle()))
                actionBar.setTitle(AppUtils.getInstance().decodeString(reward.getDetails().getTitle()));
            else
                actionBar.setTitle("");
        }
    }

    /**
     * Renders every section from the reward field. The two flags always hold opposite values:
     * having a redeem enables the contact actions and turns the main button into "activate".
     */
    private void addDataToView() {
        // Check if reward redeem
        boolean rewardRedeemed = false;
        // Check if reward can be bought
        boolean rewardBuy = true;
        // Check if we have reward redeem
        if (redeem != null) {
            // Without a redeem, the contact rows are shown disabled and the main button starts a
            // purchase instead.
            rewardRedeemed = true;
            rewardBuy = false;
        }
        // Add top data to view
        addTopViewData(reward);
        // Add reward image
        addRewardImage(reward);
        // Add reward points
        addRewardPoints(reward);
        // Add reward type
        addRewardType(reward);
        // Add reward description
        addRewardDescription(reward);
        // Add reward actions data, need to set enable or disable actions
        addRewardActions(reward, rewardRedeemed);
        // Add main action for reward
        addMainAction(reward, rewardBuy);
    }

    /**
     * Fills the sponsor banner and expiry line, and hides the whole strip when neither can be
     * shown.
     */
    private void addTopViewData(@Nullable Reward reward) {
        if (reward != null) {
            // Unlike the other sections, this reads the details object directly.
            Sponsor sponsor = reward.getDetails().getSponsor();
            // Without a sponsor or banner, the image view is hidden. That hidden state is checked
            // further down to decide whether to collapse the strip.
            if (sponsor != null && sponsor.getThumbBanner() != null) {
                AppLoadImage.getInstance().imageLoader(AppAssets.getInstance().getUnSignedSDImageUrl(sponsor.getThumbBanner()), rewardSponsor, false);
            } else {
                rewardSponsor.setVisibility(View.GONE);
            }

            try {
                // Current time in whole seconds, compared directly with the expiry value. For
                // example, with now at 1700, an expiry of 1600 takes the "expired" string and an
                // expiry of 1800 takes the "expires in" string; an equal value also counts as not
                // yet expired.
                long currentTime = System.currentTimeMillis() / 1000L;
                // Time when the reward expires
                long expiredTime = reward.getDetails().getExpires();

                if (currentTime > expiredTime) {
                    // The pretty-printed expiry is substituted into the localized format string.
                    rewardExpiredDate.setText(String.format(BFanLabelApplication.getContext().getString(R.string.reward_expired_date),
                            AppPrettyTime.getInstance().getPrettyTime(expiredTime)));
                } else {
                    rewardExpiredDate.setText(String.format(BFanLabelApplication.getContext().getString(R.string.reward_expired_in_date),
                            AppPrettyTime.getInstance().getPrettyTime(expiredTime)));
                }
            } catch (Exception e) {
                // Any exception while reading or formatting the expiry is reported through the
                // exception manager, and only the date line is hidden; the rest of the screen
                // still renders.
                AppExceptionManager.getInstance().processException(e);
                rewardExpiredDate.setVisibility(View.GONE);
            }

            // The container collapses only when both the banner and the date are gone. If either
            // is visible, the strip stays.
            if (rewardSponsor.getVisibility() == View.GONE && rewardExpiredDate.getVisibility() == View.GONE) {
                rewardContainerTopView.setVisibility(View.GONE);
            }

        } else {
            rewardContainerTopView.setVisibility(View.GONE);
        }
    }

    private void addRewardImage(@Nullable Reward reward) {
        if (reward != null) {
            // The unsigned image URL is built from the reward itself and loaded into the large
            // image view. With no reward, the view keeps its layout default.
            String imageUrl = AppAssets.getInstance().getUnSignedSDImageUrl(reward);
            AppLoadImage.getInstance().imageLoader(imageUrl, rewardImage, false);
        }
    }

    private void addRewardPoints(@Nullable Reward reward) {
        if (reward != null) {
            // A null or zero cost hides the points label. For example, cost 150 shows "150" and
            // cost 0 hides it.
            if (reward.getDetails() != null && reward.getDetails().getCost() != null && reward.getDetails().getCost() != 0) {
                rewardPoints.setVisibility(View.VISIBLE);
                rewardPoints.setText(String.valueOf(reward.getDetails().getCost()));
            } else {
                rewardPoints.setVisibility(View.GONE);
            }
        }
    }

    private void addRewardType(@Nullable Reward reward) {
        if (reward != null) {
            if (reward.getDetails() != null && reward.getDetails().getCategory() != null) {
                // The category is decoded first, so the cleanup below runs on readable text.
                String type = AppUtils.getInstance().decodeString(reward.getDetails().getCategory());
                // Removes every run of digits followed by dashes, anywhere in the text, then trims
                // it. For example, "12-Food" becomes "Food" and "3--Drinks" becomes "Drinks".
                type = type.replaceAll("[0-9]+[-]+", "").trim();
                rewardType.setText(type);
            } else {
                rewardType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called once from addDataToView and again after a purchase with enableAction true. Each call
     * re-sets the listeners, the enabled look, the visibility and the main button's face. The
     * location, call and e-mail rows each follow the same steps: listener, enabled or disabled
     * background, then hide the row when its data is missing.
     */
    private void addRewardActions(@Nullable final Reward reward, boolean enableAction) {
        if (reward != null) {
            // Get reward location container
            LinearLayout rewardLocationContainer = (LinearLayout) findViewById(R.id.reward_location_container);
            // Get reward location image
            AppCompatImageView rewardLocationImage = (AppCompatImageView) findViewById(R.id.reward_location_image);
            // Get reward location
            AppCompatTextView rewardLocationInfo = (AppCompatTextView) findViewById(R.id.reward_location_info);
            // Set click listener
            rewardLocationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The formatted address is URL-encoded into a map search query and opened with
                    // ACTION_VIEW. The row is hidden when there is no location, so this runs only
                    // when an address exists.
                    String locationUri = "http://maps.google.co.in/maps?q=" + Uri.encode(reward.getDetails().getLocation().getFormattedAddress());
                    Intent locationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(locationUri));
                    startActivity(locationIntent);
                }
            });
            // Check if we need enable or disable action location
            if (enableAction) {
                // Enabling the container is what lets clicks through. The circle background only
                // mirrors that state visually.
                rewardLocationContainer.setEnabled(true);
                rewardLocationImage.setBackgroundResource(R.drawable.circle_reward_enable_bg);
            } else {
                rewardLocationContainer.setEnabled(false);
                rewardLocationImage.setBackgroundResource(R.drawable.circle_reward_disable_bg);
            }
            // Check for location information
            if (reward.getDetails() != null && reward.getDetails().getLocation() != null) {
                // Shown as given, without the decoding applied to other text fields.
                rewardLocationInfo.setText(reward.getDetails().getLocation().getFormattedAddress());
            } else {
                rewardLocationContainer.setVisibility(View.GONE);
            }
            //----------------------------
            // Get reward call container
            LinearLayout rewardCallContainer = (LinearLayout) findViewById(R.id.reward_call_container);
            // Get reward call image
            AppCompatImageView rewardCallImage = (AppCompatImageView) findViewById(R.id.reward_call_image);
            // Get reward phone info
            AppCompatTextView rewardCallInfo = (AppCompatTextView) findViewById(R.id.reward_call_info);
            // Set click listener
            rewardCallContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requests CALL_PHONE before acting. On grant, ACTION_DIAL opens the dialer
                    // with the number prefilled, and the user still places the call. On denial, a
                    // snackbar on the coordinator layout explains the missing permission.
                    new PermissionCompat.Builder(RewardDetailsActv.this)
                            .addPermissions(new String[]{Manifest.permission.CALL_PHONE})
                            .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + reward.getDetails().getPhone()));
                                    startActivity(callIntent);
                                }

                                @Override
                                public void onDenied(String permission) {
                                    PermissionsCenter.permissionsSnackBar(RewardDetailsActv.this, getCoordinatorLayout(), permission);
                                }
                            })
                            .build()
                            .request();
                }
            });
            // Check if we need enable or disable action call
            if (enableAction) {
                rewardCallContainer.setEnabled(true);
                rewardCallImage.setBackgroundResource(R.drawable.circle_reward_enable_bg);
            } else {
                rewardCallContainer.setEnabled(false);
                rewardCallImage.setBackgroundResource(R.drawable.circle_reward_disable_bg);
            }
            // Check for phone information
            if (reward.getDetails() != null && !TextUtils.isEmpty(reward.getDetails().getPhone())) {
                rewardCallInfo.setText(reward.getDetails().getPhone());
            } else {
                rewardCallContainer.setVisibility(View.GONE);
            }
            //----------------------------
            // Get reward email container
            LinearLayout rewardEmailContainer = (LinearLayout) findViewById(R.id.reward_email_container);
            // Get reward email image
            AppCompatImageView rewardEmailImage = (AppCompatImageView) findViewById(R.id.reward_email_image);
            // Get reward email
            AppCompatTextView rewardEmailInfo = (AppCompatTextView) findViewById(R.id.reward_email_info);
            // Set click listener
            rewardEmailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The message/rfc822 type limits the chooser to e-mail apps, with the
                        // reward's address prefilled. Any exception is reported instead of
                        // crashing the screen.
                        ShareCompat.IntentBuilder.from(RewardDetailsActv.this)
                                .setType("message/rfc822")
                                .addEmailTo(reward.getDetails().getEmail())
                                .startChooser();

                    } catch (Exception e) {
                        AppExceptionManager.getInstance().processException(e);
                    }
                }
            });
            // Check if we need enable or disable action email
            if (enableAction) {
                rewardEmailContainer.setEnabled(true);
                rewardEmailImage.setBackgroundResource(R.drawable.circle_reward_enable_bg);
            } else {
                rewardEmailContainer.setEnabled(false);
                rewardEmailImage.setBackgroundResource(R.drawable.circle_reward_disable_bg);
            }
            // Check for email information
            if (reward.getDetails() != null && !TextUtils.isEmpty(reward.getDetails().getEmail())) {
                rewardEmailInfo.setText(reward.getDetails().getEmail());
            } else {
                rewardEmailContainer.setVisibility(View.GONE);
            }

            // The button face tracks the same flag as the contact rows. Enabled gets the arrow
            // icon, the use color and the "use" label; disabled gets the cart icon, the buy color
            // and the "buy" label. addMainAction must receive the opposite flag so the face
            // matches the click behavior.
            if (enableAction) {
                rewardActionButton.setImageResource(R.drawable.arrow_right_icon);
                rewardActionButton.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.reward_use_btn_color)));
                rewardActionTxt.setText(BFanLabelApplication.getContext().getString(R.string.reward_use));
            } else {
                rewardActionButton.setImageResource(R.drawable.shopping_cart_icon);
                rewardActionButton.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.reward_buy_btn_color)));
                rewardActionTxt.setText(BFanLabelApplication.getContext().getString(R.string.reward_buy));
            }
        }
    }

    private void addRewardDescription(@Nullable Reward reward) {
        if (reward != null) {
            if (reward.getDetails() != null &&
                    !android.text.TextUtils.isEmpty(reward.getDetails().getDescription())) {
                // The description is decoded first and then rendered as HTML, so markup in it
                // becomes styled text.
                rewardDescription.setText(AppUtils.getInstance().fromHtml(
                        AppUtils.getInstance().decodeString(reward.getDetails().getDescription())));
            } else {
                // Both the text and its container are hidden, so no empty description block is
                // left on screen.
                rewardDescription.setVisibility(View.GONE);
                rewardDescriptionContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any earlier click listener. That is how the post-purchase call switches the button
     * from buying to activating. A click does nothing without a reward or a connection, and opens
     * the login dialog when no user is logged in.
     */
    private void addMainAction(@Nullable final Reward reward, final boolean buy) {
        // Set click listener
        rewardActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reward != null && AppNetworkCheck.hasInternetConnection(RewardDetailsActv.this, false)) {
                    if (UserCenter.getInstance().isUserLogIn()) {
                        if (buy) {
                            addRewardChoosePaymentDialog(reward);
                        } else {
                            addRewardActivateWarningDialog(reward);
                        }
                    } else {
                        // show login dialog
                        AppDialogs.getInstance().login().show();
                    }
                }
            }
        });
    }

    /**
     * Confirmation dialog for spending points. Only OK builds the post data and starts the
     * purchase; Cancel just dismisses the dialog.
     */
    private void addRewardChoosePaymentDialog(@Nullable final Reward reward) {
        if (reward != null) {
            // Get view
            View mainView = getLayoutInflater().inflate(R.layout.reward_choose_payment_dialog, null);
            // Set minimum height
            mainView.setMinimumHeight(0);
            //--------------------------
            AppCompatRadioButton pointsOptions = (AppCompatRadioButton) mainView.findViewById(R.id.points_option);
            // Cost and the "pts" suffix are concatenated, so a cost of 150 shows "150pts".
            pointsOptions.setText(String.valueOf(reward.getDetails().getCost() + "pts"));
            // Create dialog
            AppDialogs.getInstance().general(
                    AppUtils.getInstance().decodeString(reward.getDetails().getTitle()), null)
                    .withView(mainView)
                    .withNegativeButtonListener(BFanLabelApplication.getContext().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // dismiss view
                            dialogInterface.dismiss();
                        }
                    })
                    .withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // dismiss view
                            dialogInterface.dismiss();
                            // Create post data for redeem reward
                            RedeemPostData redeemPostData = new RedeemPostData();
                            // The request body pairs this reward's id with the organization
                            // currently held by OrganizationCenter.
                            redeemPostData.setRewardId(reward.getId());
                            redeemPostData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
                            //-------------------------------
                            // add redeem reward process
                            addRedeemRewardProcess(reward, redeemPostData);
                        }
                    })
                    .show();
        }
    }

    /**
     * The progress dialog is shown before the request and hidden in both callbacks, so it never
     * outlives the request.
     */
    private void addRedeemRewardProcess(@Nullable final Reward reward, RedeemPostData redeemPostData) {
        if (reward != null && redeemPostData != null) {
            // Show loader dialog
            AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext().getString(R.string.general_load_message));
            // Start the request
            taskRedeemRewardRequest = (RedeemRewardRequest) new RedeemRewardRequest(redeemPostData, new UICallback<Redeem>() {
                @Override
                public void onSuccess(Redeem response) {
                    // add reward redeem info
                    redeem = response;
                    // add reward actions data, need to set enable or disable actions
                    addRewardActions(reward, true);
                    // add main action for reward
                    addMainAction(reward, false);
                    // add reward buy success dialog
                    addRewardBuySuccessDialog(reward);
                    // close loader dialog
                    AppLoadViewUtil.getInstance().hideProgressDialog();
                    // Post bus for reward bought
                    AppBusProvider.getInstance().postObject(new RewardWasBought(response));
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    // close loader dialog
                    AppLoadViewUtil.getInstance().hideProgressDialog();
                    // show error message
                    AppErrorManager.getInstance().errorManager(error);
                }

            }).execute();
        }
    }

    /**
     * Shows a plain success layout with a single OK button that only dismisses it.
     */
    private void addRewardBuySuccessDialog(@Nullable final Reward reward) {
        if (reward != null) {
            // Get view
            View mainView = getLayoutInflater().inflate(R.layout.reward_buy_success_dialog, null);
            // Set minimum height
            mainView.setMinimumHeight(0);
            //--------------------------
            // Create dialog
            AppDialogs.getInstance().general(null, null)
                    .withView(mainView)
                    .withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // dismiss view
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Step one of activation, reachable only while the main button is in activate mode. That mode
     * is set only when the redeem field is non-null, either from the extras or from a purchase
     * response. The location comes from the stored redeem's reward, not from the parameter.
     */
    private void addRewardActivateWarningDialog(@Nullable final Reward reward) {
        if (reward != null) {
            // Get view
            View mainView = getLayoutInflater().inflate(R.layout.reward_activate_warning_dialog, null);
            // Set minimum height
            mainView.setMinimumHeight(0);
            //--------------------------
            // Set reward location
            AppCompatTextView rewardLocation = (AppCompatTextView) mainView.findViewById(R.id.reward_location);
            // The location line is filled only when details, location and a non-empty address all
            // exist. Otherwise it keeps its layout default.
            if (redeem.getReward().getDetails() != null && redeem.getReward().getDetails().getLocation() != null &&
                    !TextUtils.isEmpty(redeem.getReward().getDetails().getLocation().getFormattedAddress())) {
                rewardLocation.setText(String.valueOf(AppUtils.getInstance().decodeString(redeem.getReward().getDetails().getLocation().getFormattedAddress())));
            }
            // Create dialog
            AppDialogs.getInstance().general(null, null)
                    .withView(mainView)
                    .withNegativeButtonListener(BFanLabelApplication.getContext().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // dismiss view
                            dialogInterface.dismiss();
                        }
                    })
                    .withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.reward_activate), new DialogInterface.OnClickListener() {
                        // Confirming here does not activate yet. It opens a second confirmation
                        // dialog.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // dismiss view
                            dialogInterface.dismiss();
                            // Add activate confirm dialog
                            addRewardActivateConfirmDialog(reward);
                        }
                    })
                    .show();
        }
    }

    /**
     * Step two of activation. Only its positive button sends the activation request.
     */
    private void addRewardActivateConfirmDialog(@Nullable final Reward reward) {
        if (reward != null) {
            View mainView = getLayoutInflater().inflate(R.layout.reward_activate_confirm_dialog, null);
            // Set minimum height
            mainView.setMinimumHeight(0);
            //--------------------------
            AppCompatTextView infoTxt = (AppCompatTextView) mainView.findViewById(R.id.reward_activate_confirm_info);
            String infoMsg;
            // A null or zero visibility value falls back to the literal "30" in the message. For
            // example, visibility 7 puts "7" into the format string.
            if (reward.getDetails().getVisibility() != null && reward.getDetails().getVisibility() != 0) {
                infoMsg = String.format(BFanLabelApplication.getContext().getString(R.string.reward_activate_confirm_info),String.valueOf(reward.getDetails().getVisibility()));
            } else {
                infoMsg = String.format(BFanLabelApplication.getContext().getString(R.string.reward_activate_confirm_info),"30");
            }
            infoTxt.setText(infoMsg);

            // Create dialog
            AppDialogs.getInstance().general(null, null)
                    .withView(mainView)
                    .withNegativeButtonListener(BFanLabelApplication.getContext().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // dismiss view
                            dialogInterface.dismiss();
                        }
                    })
                    .withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.reward_activate_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // dismiss view
                            dialogInterface.dismiss();
                            // Start reward activate process
                            addRedeemRewardActivateProcess(redeem);
                        }
                    })
                    .show();
        }
    }

    /**
     * The parameter shadows the redeem field, while the reward check reads the reward field. Both
     * must be non-null for the request to start.
     */
    private void addRedeemRewardActivateProcess(@Nullable Redeem redeem) {
        if (reward != null && redeem != null) {
            // Show loader dialog
            AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext().getString(R.string.general_load_message));
            // Start the request
            taskRedeemRewardActivateRequest = (RedeemRewardActivateRequest) new RedeemRewardActivateRequest(redeem, new UICallback<Redeem>() {
                @Override
                public void onSuccess(Redeem response) {
                    // close loader dialog
                    AppLoadViewUtil.getInstance().hideProgressDialog();
                    // Go to reward use activity
                    Intent rewardUseIntent = new Intent(RewardDetailsActv.this, RewardUseActv.class);
                    // The activated redeem is passed on as JSON, together with a marker extra
                    // whose value is its own key name.
                    rewardUseIntent.putExtra("EXTRA_REDEEM", AppGson.getInstance().objectToJson(response));
                    rewardUseIntent.putExtra("EXTRA_REDEEM_NOT_ACTIVE", "EXTRA_REDEEM_NOT_ACTIVE");
                    startActivity(rewardUseIntent);
                    // Finishing removes this screen, so Back from the use screen does not return
                    // to an activation that already ran. The bus event is still posted after
                    // finishing.
                    finish();
                    // Post bus for reward redeemed activate
                    AppBusProvider.getInstance().postObject(new RewardWasActivated(response));
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    // close loader dialog
                    AppLoadViewUtil.getInstance().hideProgressDialog();
                    // show error message
                    AppErrorManager.getInstance().errorManager(error);
                }

            }).execute();
        }
    }

    @Override
    protected void onDestroy() {
        // Passes both request fields to the task wrapper to close. Either field is still null if
        // that request was never started.
        super.onDestroy();
        // Close redeem reward task if are executing
        AppTasksWrapper.getInstance().closeExecutedTask(taskRedeemRewardRequest);
        // Close redeem reward activate task if are executing
        AppTasksWrapper.getInstance().closeExecutedTask(taskRedeemRewardActivateRequest);
    }
}
