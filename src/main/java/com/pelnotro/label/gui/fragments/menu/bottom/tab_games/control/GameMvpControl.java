package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter.GameMvpAnswersAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter.GamesAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GameMvpHolder;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.MvpAnswerRequest;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;
import com.dorlelio.sdk.model.Game;
import com.dorlelio.sdk.model.MVP;
import com.dorlelio.sdk.model.MVPAnswersItem;
import com.dorlelio.sdk.model.MVPEventInfo;
import com.dorlelio.sdk.model.MVPPostData;
import com.dorlelio.sdk.model.Success;

import java.util.List;

/**
 * Class to create control views on Game list screen
 */
public class GameMvpControl extends GameBaseControl {

    public Activity activity;

    public GameMvpControl(Activity activity, GamesAdapter adapter) {
        this.activity = activity;
    }


    /**
     * Add ongoing header title
     *
     * @param holder
     */
    public void addOngoingHeader(final GameMvpHolder holder) {
        // Set header
        if (holder.mvpDoneParent != null) {
            // Ongoing and finished headers share a row, so one must be hidden whenever the other
            // is shown.
            holder.mvpDoneParent.setVisibility(View.GONE);
        }
        if (holder.mvpOngoingParent != null) {
            holder.mvpOngoingParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Add cover to holder.
     *
     * @param holder
     * @param mvp
     */
    public void addOngoingMvpCover(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            // Add background
            String imgUrl = mvp.getBackground();
            // Set image
            AppLoadImage.getInstance().imageLoaderNoPlaceHolder(imgUrl, holder.mvpCoverImage, false);

        }
    }

    /**
     * Add expired date to holder.
     *
     * @param holder
     * @param mvp
     */
    public void addOngoingMvpExpiredIn(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            // The remaining time is rendered relative to now from the end timestamp.
            holder.mvpOngoingExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired_in) + " " + AppPrettyTime.getInstance().getPrettyTime(mvp.getEndsAt()));
        }
    }

    /**
     * Add question to holder.
     *
     * @param holder
     * @param mvp
     */
    public void addOngoingMvpQuestion(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            holder.mvpOngoingQuestion.setText(AppUtils.getInstance().decodeString(String.valueOf(mvp.getQuestionText())));
        }
    }

    public void addOngoingMvpGameInfo(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            MVPEventInfo eventInfo = mvp.getEventInfo();
            if (eventInfo != null) {
                holder.mvpOngoingInfoSection.setVisibility(View.VISIBLE);

                // Add teams icons
                addMvpTeamIcons(mvp, holder.mvpOngoingTeam1Image, holder.mvpOngoingTeam2Image);

                // Add event info
                addMvpEventInfo(eventInfo, holder.mvpOngoingEventInfo);

            } else {
                // Hide it if data db miss
                holder.mvpOngoingInfoSection.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Add partner to mvp.
     *
     * @param holder
     * @param game
     */
    public void addOngoingMvpPartner(final GameMvpHolder holder, final Game game, final MVP item) {
        if (holder != null && item != null) {
            addMvpPartner(game, holder.mvpOngoingPartner);
        }
    }

    /**
     * Add finished header title.
     *
     * @param holder
     */
    public void addFinishedHeader(final GameMvpHolder holder) {
        // Set header
        if (holder.mvpOngoingParent != null) {
            // Mirror of the ongoing header: hides the ongoing block so recycled rows do not show
            // both.
            holder.mvpOngoingParent.setVisibility(View.GONE);
        }
        if (holder.mvpDoneParent != null) {
            holder.mvpDoneParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Add cover to holder.
     *
     * @param holder
     * @param mvp
     */
    public void addFinishedMvpCover(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            // With votes, the cover shows the leading answer's landscape image; otherwise it falls
            // back to the poll background.
            MVPAnswersItem answer = getMvpMostVotedAnswer(mvp);
            // If there is a vote
            if (answer != null) {
                // Set image
                AppLoadImage.getInstance().imageLoader(answer.getLandscape(), holder.mvpCoverImage, false);

            } else {
                String imgUrl = mvp.getBackground();
                // Set image
                AppLoadImage.getInstance().imageLoader(imgUrl, holder.mvpCoverImage, false);
            }
        }
    }

    /**
     * Add expired date to holder.
     *
     * @param holder
     * @param mvp
     */
    public void addFinishedMvpExpiredIn(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            holder.mvpFinishedExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired) + " " + AppPrettyTime.getInstance().getPrettyTime(mvp.getEndsAt()));
        }
    }

    /**
     * Add statement to holder.
     *
     * @param holder
     * @param mvp
     */
    public void addFinishedMvpStatement(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            holder.mvpFinishedStatement.setText(AppUtils.getInstance().decodeString(String.valueOf(mvp.getStatementText())));
        }
    }

    public void addFinishedMvpGameInfo(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            MVPEventInfo eventInfo = mvp.getEventInfo();
            if (eventInfo != null) {
                holder.mvpFinishedInfoSection.setVisibility(View.VISIBLE);

                // Add teams icons
                addMvpTeamIcons(mvp, holder.mvpFinishedTeam1Image, holder.mvpFinishedTeam2Image);

                // Add event info
                addMvpEventInfo(eventInfo, holder.mvpFinishedEventInfo);

            } else {
                // Hide it if data db miss
                holder.mvpFinishedInfoSection.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Add partner to mvp.
     *
     * @param holder
     * @param game
     */
    public void addFinishedMvpPartner(final GameMvpHolder holder, final Game game, final MVP mvp) {
        if (holder != null && mvp != null) {
            addMvpPartner(game, holder.mvpFinishedPartner);
        }
    }

    /**
     * Add result to mvp.
     *
     * @param holder
     * @param mvp
     */
    public void addFinishedMvpResult(final GameMvpHolder holder, final MVP mvp) {
        if (holder != null && mvp != null) {
            MVPAnswersItem answer = getMvpMostVotedAnswer(mvp);
            // If there is a vote
            if (answer != null) {
                String result = "";
                Integer numb = answer.getNumber();
                String firstName = answer.getFirstName();
                String lastName = answer.getLastName();
                // Set result
                if (numb != null) {
                    // The number, first name and last name go on separate lines; any missing part
                    // is skipped without leaving a blank line.
                    result += String.valueOf(numb).toUpperCase() + "\n";
                }
                if (!TextUtils.isEmpty(firstName)) {
                    // Capitalize
                    firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
                    result += firstName + "\n";
                }
                if (!TextUtils.isEmpty(lastName)) {
                    result += String.valueOf(lastName).toUpperCase();
                }
                holder.mvpFinishedResult.setText(result);

            } else {
                // Clears text left from a recycled row when nobody has voted.
                holder.mvpFinishedResult.setText("");
            }
        }
    }

    /**
     * Add answers for vote.
     *
     * @param holder
     * @param mvp
     */
    public void addMvpAnswers(final GameMvpHolder holder, final Game game, final MVP mvp) {
        if (holder != null && mvp != null) {
            // A new adapter and click listener are set on every bind, so a recycled row never
            // keeps the previous mvp.
            final GameMvpAnswersAdapter adapter = new GameMvpAnswersAdapter(this, mvp);
            holder.mvpGridView.setAdapter(adapter);
            holder.mvpGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Taps on an expired poll are ignored silently, with no dialog.
                    if (!isMvpExpired(mvp)) {
                        // Deal with not Log In user
                        if (UserCenter.getInstance().isUserLogIn()) {
                            // If not answered yet
                            if (!mvp.isResponded()) {
                                List<MVPAnswersItem> answers = mvp.getAnswers();
                                // Assumes the grid position maps directly to the index in
                                // mvp.getAnswers(), so the adapter must list answers in the same
                                // order.
                                addMvpChooseAction(adapter, game, mvp, answers.get(position));

                            } else {
                                AppDialogs.getInstance().info(BFanLabelApplication.getContext().getString(R.string.already_answered)).show();
                            }

                        } else {
                            AppDialogs.getInstance().login().show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Check if mvp is finished.
     *
     * @param mvp
     * @return
     */
    public boolean isMvpFinished(MVP mvp) {
        // Finished and expired are the same condition here.
        return isMvpExpired(mvp);
    }

    /**
     * Check if mvp is done.
     *
     * @param mvp
     * @return
     */
    public boolean isMvpExpired(MVP mvp) {
        boolean isDone = false;
        if (mvp != null) {
            long currentTime = System.currentTimeMillis();
            // getEndsAt is in seconds; multiplying by 1000L widens to long before the multiply so
            // the millisecond value cannot overflow int. Example: 1,700,000,000 s becomes
            // 1,700,000,000,000 ms.
            long expiredTime = mvp.getEndsAt() * 1000L;

            // The poll counts as expired only strictly after the end instant; at exactly the end
            // millisecond it is still open. A null mvp is reported as not expired.
            if (currentTime > expiredTime) {
                isDone = true;
            } else {
                isDone = false;
            }
        }

        return isDone;
    }

    //
    // Private method
    //

    /**
     * Add mvp event info to element.
     *
     * @param mvpEventInfo
     * @param viewText
     */
    private void addMvpEventInfo(MVPEventInfo mvpEventInfo, TextView viewText) {
        if (mvpEventInfo != null && viewText != null) {
            // Get message
            String msg = mvpEventInfo.getDescription();

            // Set date of game
            String dateString = AppDateUtils.millisecondsToDate(mvpEventInfo.getStartsAt(), "EEE. dd MMMM");

            // Use only date
            msg = dateString;

            // Set data
            viewText.setText(String.valueOf(msg));
        }
    }

    /**
     * Add team one and team two images.
     *
     * @param mvp
     * @param gameTeamOne
     * @param gameTeamTwo
     */
    private void addMvpTeamIcons(MVP mvp, ImageView gameTeamOne, ImageView gameTeamTwo) {
        if (mvp != null) {
            // Throws if event info or its game info is null; the callers only call this after
            // checking event info is non-null.
            EventGameInfo gameInfo = mvp.getEventInfo().getGameInfo();
            // Get Team 1 icon
            EventGameInfoTeam1 team1Info = gameInfo.getTeam1();
            EventGameInfoTeam2 team2Info = gameInfo.getTeam2();

            // Team 1 icon
            if (team1Info != null && gameTeamOne != null) {
                // Get image
                String imgUrl = AppAssets.getInstance().getUnSignedSDImageUrl(team1Info);

                // Set image
                AppLoadImage.getInstance().imageLoader(imgUrl, gameTeamOne, false);
            }

            // Team 2 icon
            if (team2Info != null && gameTeamTwo != null) {
                // Get image
                String imgUrl = AppAssets.getInstance().getUnSignedSDImageUrl(team2Info);

                // Set image
                AppLoadImage.getInstance().imageLoader(imgUrl, gameTeamTwo, false);
            }
        }
    }

    /**
     * Add partner logo to button.
     *
     * @param game
     * @param mvpPartner
     */
    private void addMvpPartner(final Game game, ImageView mvpPartner) {
        if (game != null && mvpPartner != null) {
            // If partner found, add it to the view
            if (game.getMetadata() != null
                    && game.getMetadata().getPartner() != null
                    && game.getMetadata().getPartner().getThumbBanner() != null
                    && game.getMetadata().getPartner().getThumbBanner().getKey() != null) {

                // Display partner view
                mvpPartner.setVisibility(View.VISIBLE);

                // Get image
                String imgUrl = AppAssets.getInstance().getUnSignedSDImageUrl(game.getMetadata().getPartner().getThumbBanner());

                // Set image
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(imgUrl, mvpPartner, false);

                // Set partner callback on click
                mvpPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Open partner menu
                        goToPartner(activity, game.getMetadata().getPartner());
                    }
                });
            } else {
                // INVISIBLE keeps the logo's slot in the layout when no partner banner key is
                // present.
                mvpPartner.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Get answer who has most vote.
     *
     * @param mvp
     * @return
     */
    private MVPAnswersItem getMvpMostVotedAnswer(MVP mvp) {
        // Answers with a zero count are never picked as the first candidate, so this returns null
        // when nobody has voted. Ties keep the earlier answer in list order because the comparison
        // is strict.
        MVPAnswersItem answer = null;
        // Throws if mvp or its answer list is null; callers guard the mvp but not the list.
        for (MVPAnswersItem item : mvp.getAnswers()) {
            if (answer == null) {
                if (item.getCount() != 0) {
                    answer = item;
                }
            } else {
                if (item.getCount() > answer.getCount()) {
                    answer = item;
                }
            }
        }

        return answer;
    }

    /**
     * Get percent for answer.
     *
     * @param mvp
     * @param answer
     * @return
     */
    public int getMvpAnswerPercent(MVP mvp, MVPAnswersItem answer) {
        // Compute percent
        int total = 0;
        List<MVPAnswersItem> items = mvp.getAnswers();
        for (int y = 0; y < items.size(); y++) {
            MVPAnswersItem item = items.get(y);
            total += item.getCount();
        }

        int percent = 0;
        // Only if we have vote
        if (answer.getCount() > 0) {
            // Round up/down
            double result = ((double) answer.getCount() / total) * 100;
            double absValue = Math.abs(result);
            int intPart = (int) absValue;
            double fractPart = absValue - intPart;
            if (fractPart < 0.5) {
                percent = result < 0 ? -intPart : intPart;
            } else {
                percent = result < 0 ? -(intPart + 1) : intPart + 1;
            }
        }

        return percent;
    }


    /**
     * Apply to mvp
     *
     * @param adapter
     * @param game
     * @param mvp
     * @param chooseAnswer
     */
    public void addMvpChooseAction(final GameMvpAnswersAdapter adapter, final Game game, final MVP mvp, final MVPAnswersItem chooseAnswer) {
        if (mvp == null || chooseAnswer == null) {
            return;
        }

        if (!AppNetworkCheck.hasInternetConnection(activity, false)) {
            return;
        }

        // Tag answered
        mvp.setResponded(true);

        // add vote and tag answer
        for (MVPAnswersItem answer : mvp.getAnswers()) {
            // Matches by id, not by reference, so chooseAnswer may be a different object from the
            // list entry. Only the first match is counted.
            if (answer.getId().equals(chooseAnswer.getId())) {
                answer.setResponded(true);
                answer.setCount((answer.getCount() + 1));
                break;
            }
        }

        // Update
        adapter.updateAdapter(mvp);
        game.setDetails(AppGson.getInstance().objectToJson(mvp));

        // Sends the request after the optimistic update; a network check failing above leaves the
        // model untouched, so nothing needs undoing.
        addMvpChooseProcess(adapter, game, mvp, chooseAnswer);
    }

    /**
     * Send mvp response to server.
     *
     * @param adapter
     * @param game
     * @param mvp
     * @param chooseAnswer
     */
    private void addMvpChooseProcess(final GameMvpAnswersAdapter adapter, final Game game, final MVP mvp, final MVPAnswersItem chooseAnswer) {
        MVPPostData post = new MVPPostData();
        post.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
        // The MVP id sent to the server is taken from the game, not from the mvp object.
        post.setMvpId(game.getId());
        post.setAnswerId(chooseAnswer.getId());

        // Async server request
        new MvpAnswerRequest(post, new UICallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                // Nothing to do here
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // If the screen is gone the rollback is skipped, leaving the local mvp marked as
                // answered.
                if (activity == null || activity.isFinishing()) { return; }

                // Tag not answered
                mvp.setResponded(false);

                // remove vote and tag answer
                for (MVPAnswersItem answer : mvp.getAnswers()) {
                    if (answer.getId().equals(chooseAnswer.getId())) {
                        answer.setResponded(false);
                        // Decrements the same answer that was incremented, restoring the count
                        // shown before the tap.
                        answer.setCount((answer.getCount() - 1));
                        break;
                    }
                }

                // Update
                adapter.updateAdapter(mvp);
                game.setDetails(AppGson.getInstance().objectToJson(mvp));

                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }
}
