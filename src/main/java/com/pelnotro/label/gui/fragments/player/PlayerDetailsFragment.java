/*
 * Shows one player's profile from a JSON string passed in the fragment arguments. onCreate decodes
 * that string into a Player, onViewCreated binds the views, and onActivityCreated splits the
 * Player into its personal, team, photo and social parts and then fills each section from them.
 * Most add* methods show a container when their value is present and hide it otherwise. Past teams
 * and social icons are hidden with GONE, while the stat containers use INVISIBLE. Views must be
 * bound and initMainObjects must run before any add* method, because those methods read only the
 * bound fields and the cached parts.
 */
package com.pelnotro.label.gui.fragments.player;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Player;
import com.dorlelio.sdk.model.PlayerPersonal;
import com.dorlelio.sdk.model.PlayerPhotos;
import com.dorlelio.sdk.model.PlayerSocial;
import com.dorlelio.sdk.model.PlayerTeam;

import java.util.Calendar;
import java.util.Date;

public class PlayerDetailsFragment extends BaseFragment {

    /**
     * Player decoded from the "EXTRA_PLAYER" argument. It stays null when the arguments or that
     * string are missing or empty; then every part stays null and the detail sections fall back to
     * their hidden state.
     */
    private Player   item;

    /**
     * Parts of item, cached by initMainObjects. Each one may be null on its own, so every add*
     * method checks its part before use.
     */
    private PlayerPersonal                 playerPersonal;
    private PlayerTeam                     playerTeam;
    private PlayerPhotos                   playerPhotos;
    private PlayerSocial playerSocial;

    /**
     * These fields are package-private so the generated binding class in this package can assign
     * them in bind and null them in unbind.
     */
    @BindView(R.id.player_body)
    AppCompatImageView  playerBody;
    @BindView(R.id.team_logo)
    AppCompatImageView  teamLogo;
    @BindView(R.id.social_facebook)
    AppCompatImageView  socialFacebook;
    @BindView(R.id.social_twitter)
    AppCompatImageView  socialTwitter;
    @BindView(R.id.social_instagram)
    AppCompatImageView  socialInstagram;
    @BindView(R.id.player_name)
    AppCompatTextView   playerNameTxt;
    @BindView(R.id.player_teams_past)
    AppCompatTextView   playerTeamsPastTxt;

    @BindView(R.id.container_position)
    LinearLayout        containerPosition;
    @BindView(R.id.container_number)
    LinearLayout        containerNumber;
    @BindView(R.id.container_age)
    LinearLayout        containerAge;
    @BindView(R.id.container_weight)
    LinearLayout        containerWeight;
    @BindView(R.id.container_height)
    LinearLayout        containerHeight;
    @BindView(R.id.container_anniversary)
    LinearLayout        containerAnniversary;

    @BindView(R.id.parent_past_teams)
    LinearLayout        parentTeamsPast;

    public PlayerDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoding here, before any view exists, leaves item ready by the time onActivityCreated
        // fills the views.
        getBundleExtras();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.player_details_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before onActivityCreated, because every add* method writes to these
        // fields.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips all filling when the fragment is no longer attached, since the social click
        // handlers and getString rely on the host.
        if (isAdded()) {
            initMainObjects();
            addPlayerImage();
            addTeamLogo();
            addPlayerName();
            addPlayerTeams();
            addPlayerSocial();
            addPlayerPosition();
            addPlayerNumber();
            addPlayerAge();
            addPlayerWeight();
            addPlayerHeight();
            addPlayerAnniversary();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

    }


    /**
     * Reads the player JSON from the arguments and decodes it with the shared Gson. A null bundle
     * or an empty string leaves item untouched; malformed JSON makes Gson throw.
     */
    public void getBundleExtras() {
        Bundle bundleData = getArguments();
        if (bundleData != null) {
            String playerExtra = bundleData.getString("EXTRA_PLAYER");
            if (!TextUtils.isEmpty(playerExtra)) {
                item = AppGson.getInstance().getGson().fromJson(playerExtra, Player.class);
            }
        }
    }

    /**
     * Copies the four parts out of item once, so later methods need only one null check each.
     */
    private void initMainObjects() {
        if (item != null) {
            playerPersonal = item.getPersonal();
            playerTeam = item.getTeam();
            playerPhotos = item.getPhotos();
            playerSocial = item.getSocial();
        }
    }

    /**
     * Loads the full-body photo and sizes its view; with no photos or an empty URL the view keeps
     * its layout size and gets no image.
     */
    private void addPlayerImage() {
        if (playerPhotos != null) {
            if (!TextUtils.isEmpty(playerPhotos.getBody())) {
                AppLoadImage.getInstance().imageLoader(playerPhotos.getBody(), playerBody,false);
                ViewGroup.LayoutParams params = playerBody.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Height is 77% of the screen, in integer math: for a 2000 px screen, 2000 * 23 /
                // 100 = 460, giving 1540 px. Multiplying before dividing keeps the exact
                // percentage.
                params.height = ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() * 23 / 100;
                playerBody.setLayoutParams(params);
            }
        }
    }

    private void addTeamLogo() {
        // The logo URL comes from the current organization, not from the player, so this runs even
        // when item is null.
        String teamLogoUrl = AppAssets.getInstance().getUnSignedSDImageUrl(OrganizationCenter.getInstance().getOrganization());
        AppLoadImage.getInstance().imageLoaderNoPlaceHolder(teamLogoUrl, teamLogo,false);
    }

    private void addPlayerName() {
        if (playerPersonal != null) {
            playerNameTxt.setText(getPlayerName());
        }
    }

    /**
     * Past-teams text is treated as HTML. An empty value or a missing team part collapses the
     * whole block with GONE.
     */
    private void addPlayerTeams() {
        if (playerTeam != null) {
            if (!TextUtils.isEmpty(playerTeam.getPast())) {
                parentTeamsPast.setVisibility(View.VISIBLE);
                playerTeamsPastTxt.setText(AppUtils.getInstance().fromHtml(playerTeam.getPast()));
            } else {
                parentTeamsPast.setVisibility(View.GONE);
            }
        } else {
            parentTeamsPast.setVisibility(View.GONE);
        }
    }

    /**
     * Each network is handled on its own. A non-empty handle is appended to a fixed base URL, and
     * a tap opens that URL in GeneralWebviewActv with the title "player name - network label".
     * Without a social part, all three icons are hidden.
     */
    private void addPlayerSocial() {
        if (playerSocial != null) {
            if (!TextUtils.isEmpty(playerSocial.getFacebook())) {
                socialFacebook.setVisibility(View.VISIBLE);
                // url is final so the anonymous listener can capture it.
                final String url = "https://www.facebook.com/" + playerSocial.getFacebook();
                socialFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GeneralWebviewActv.class);
                        intent.putExtra("EXTRA_URL", url);
                        intent.putExtra("EXTRA_TITLE", getPlayerName() + " - " +
                                getString(R.string.post_filter_facebook));
                        startActivity(intent);
                    }
                });

            } else {
                socialFacebook.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(playerSocial.getTwitter())) {
                socialTwitter.setVisibility(View.VISIBLE);
                final String url = "https://twitter.com/" + playerSocial.getTwitter();
                socialTwitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GeneralWebviewActv.class);
                        intent.putExtra("EXTRA_URL", url);
                        intent.putExtra("EXTRA_TITLE", getPlayerName() + " - " +
                                getString(R.string.post_filter_twitter));
                        startActivity(intent);
                    }
                });
            } else {
                socialTwitter.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(playerSocial.getInstagram())) {
                socialInstagram.setVisibility(View.VISIBLE);
                final String url = "https://www.instagram.com/" + playerSocial.getInstagram();
                socialInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GeneralWebviewActv.class);
                        intent.putExtra("EXTRA_URL", url);
                        intent.putExtra("EXTRA_TITLE", getPlayerName() + " - " +
                                getString(R.string.post_filter_instagram));
                        startActivity(intent);

                    }
                });
            } else {
                socialInstagram.setVisibility(View.GONE);
            }
        } else {
            socialFacebook.setVisibility(View.GONE);
            socialTwitter.setVisibility(View.GONE);
            socialInstagram.setVisibility(View.GONE);
        }
    }

    /**
     * Missing names become empty strings, but the space is always inserted. A player with only a
     * first name gets "First " with a trailing space, and a null personal part gives "".
     */
    private String getPlayerName() {
        String name = "";
        if (playerPersonal != null) {
            String fName = "";
            String lName = "";
            if (!TextUtils.isEmpty(playerPersonal.getFirstName())) {
                fName = playerPersonal.getFirstName();
            }
            if (!TextUtils.isEmpty(playerPersonal.getLastName())) {
                lName = playerPersonal.getLastName();
            }
            name = fName + " " + lName;
        }
        return name;
    }

    /**
     * A blank or missing position makes the container INVISIBLE, which keeps its space in the
     * layout, unlike GONE.
     */
    private void addPlayerPosition() {
        if (playerTeam != null) {
            if (!TextUtils.isEmpty(playerTeam.getPosition())) {
                containerPosition.setVisibility(View.VISIBLE);
                if (getView() != null) {
                    // The value views sit inside the bound containers but are looked up through
                    // getView, hence the null check.
                    AppCompatTextView playerPositionTxt = getView().findViewById(R.id.player_position);
                    // Drops the first run of digits followed by a hyphen, anywhere in the string,
                    // then trims. "9-Striker" becomes "Striker", and "9 - Striker" stays unchanged
                    // because the digit is not directly followed by the hyphen.
                    String position = playerTeam.getPosition().replaceFirst("[0-9]+[-]", "").trim();
                    playerPositionTxt.setText(position);
                }
            } else {
                containerPosition.setVisibility(View.INVISIBLE);
            }
        } else {
            containerPosition.setVisibility(View.INVISIBLE);
        }
    }

    private void addPlayerNumber() {
        if (playerTeam != null) {
            if (!TextUtils.isEmpty(playerTeam.getNumber())) {
                containerNumber.setVisibility(View.VISIBLE);
                if (getView() != null) {
                    AppCompatTextView playerNumberTxt = getView().findViewById(R.id.player_number);
                    playerNumberTxt.setText(playerTeam.getNumber());
                }
            } else {
                containerNumber.setVisibility(View.INVISIBLE);
            }
        } else {
            containerNumber.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The birth date is in seconds since the epoch; null or zero counts as unknown. The age is
     * computed from year, month and day in the default time zone.
     */
    private void addPlayerAge() {
        if (playerPersonal != null) {
            if (playerPersonal.getBirthDate() != null && playerPersonal.getBirthDate().intValue() != 0) {
                containerAge.setVisibility(View.VISIBLE);
                if (getView() != null) {
                    AppCompatTextView playerAgeTxt = getView().findViewById(R.id.player_age);
                    // Multiplying by the long 1000L converts seconds to milliseconds without int
                    // overflow.
                    Date date = new Date(playerPersonal.getBirthDate().longValue() * 1000L);
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(date.getTime());

                    // Calendar.MONTH is zero-based, so January reaches getAge as 0.
                    playerAgeTxt.setText(String.valueOf(
                            AppDateUtils.getAge(cal.get(Calendar.YEAR),
                                    cal.get(Calendar.MONTH),
                                    cal.get(Calendar.DAY_OF_MONTH))));
                }
            } else {
                containerAge.setVisibility(View.INVISIBLE);
            }
        } else {
            containerAge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Weight and height are shown exactly as the raw strings from the model, with no unit
     * conversion.
     */
    private void addPlayerWeight() {
        if (playerPersonal != null) {
            if (!TextUtils.isEmpty(playerPersonal.getWeight())) {
                containerWeight.setVisibility(View.VISIBLE);
                if (getView() != null) {
                    AppCompatTextView playerWeightTxt = getView().findViewById(R.id.player_weight);
                    playerWeightTxt.setText(playerPersonal.getWeight());
                }
            } else {
                containerWeight.setVisibility(View.INVISIBLE);

            }
        } else {
            containerWeight.setVisibility(View.INVISIBLE);
        }
    }

    private void addPlayerHeight() {
        if (playerPersonal != null) {
            if (!TextUtils.isEmpty(playerPersonal.getHeight())) {
                containerHeight.setVisibility(View.VISIBLE);
                if (getView() != null) {
                    AppCompatTextView playerHeightTxt = getView().findViewById(R.id.player_height);
                    playerHeightTxt.setText(playerPersonal.getHeight());
                }
            } else {
                containerHeight.setVisibility(View.INVISIBLE);
            }
        } else {
            containerHeight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same birth-date value and the same zero check as addPlayerAge, so the age and the
     * date appear or hide together.
     */
    private void addPlayerAnniversary() {
        if (playerPersonal != null) {
            if (playerPersonal.getBirthDate() != null && playerPersonal.getBirthDate().intValue() != 0) {
                containerAnniversary.setVisibility(View.VISIBLE);
                if (getView() != null) {
                    AppCompatTextView playerAnniversaryTxt = getView().findViewById(R.id.player_anniversary);
                    // Passes the seconds value from getBirthDate, truncated to int, to
                    // millisecondsToDate, which takes seconds. The pattern "yyy" prints the full
                    // year under SimpleDateFormat rules.
                    playerAnniversaryTxt.setText(AppDateUtils.millisecondsToDate(playerPersonal.getBirthDate().intValue(), "dd MM yyy"));
                }
            } else {
                containerAnniversary.setVisibility(View.INVISIBLE);
            }
        } else {
            containerAnniversary.setVisibility(View.INVISIBLE);
        }
    }
}
