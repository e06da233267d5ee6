/*
 * Fills the views of a question game card and handles the user's answer. Each add* method takes a
 * GameQuestionHolder and the Question and updates one part of the card: the text, the expiry
 * label, the points, the partner banner or the answer buttons. addQuestionAnswers rebuilds one
 * RadioButton per answer, styles it from the answer's responded and correct flags, and attaches a
 * checked listener. When a logged-in user with a connection checks an answer, the question and
 * answer are marked as responded, the question is written back into the game details as JSON, the
 * adapter is refreshed and the answer is posted. A failed post clears the responded flags and
 * refreshes the card again.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter.GamesAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GameQuestionHolder;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.QuestionAnswerRequest;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Game;
import com.dorlelio.sdk.model.Question;
import com.dorlelio.sdk.model.QuestionAnswer;
import com.dorlelio.sdk.model.QuestionPostData;
import com.dorlelio.sdk.model.Success;

import java.util.List;

public class GameQuestionControl extends GameBaseControl {

    /**
     * Used to build buttons, read resources, check connectivity and open the partner; a finishing
     * activity makes the failure path skip its rollback.
     */
    private Activity activity;
    /**
     * Notified after each local change to the answered state so the list redraws the card.
     */
    private GamesAdapter adapter;

    public GameQuestionControl(Activity activity, GamesAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Sets the question text only when it is non-empty; null or empty text leaves the TextView as
     * it was.
     */
    public void addQuestionAsk(GameQuestionHolder holder, Question question) {
        if (question != null && holder.questionQuestion != null) {
            if (!TextUtils.isEmpty(question.getQuestionText()))
                holder.questionQuestion.setText(AppUtils.getInstance().decodeString(question.getQuestionText()));
        }
    }

    @SuppressLint("SetTextI18n")
    public void addQuestionExpiredIn(GameQuestionHolder holder, Question question) {
        if (question != null && holder.questionExpired != null) {
            // An endsAt of -1 hides the label. Here endsAt is compared in seconds, so the current
            // time is divided by 1000; for example 1,500,000 ms becomes 1,500 s.
            if (question.getEndsAt() != -1) {
                holder.questionExpired.setVisibility(View.VISIBLE);
                long currentTime = (System.currentTimeMillis() / 1000);
                long expiredTime = question.getEndsAt();

                // A past end time uses the "expired" string and a future one uses the "expired in"
                // string; both append the pretty-printed end time.
                if (currentTime > expiredTime) {
                    holder.questionExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired) + " " +
                            AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                } else {
                    holder.questionExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired_in) + " " +
                            AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                }
            } else {
                holder.questionExpired.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void addQuestionPoints(GameQuestionHolder holder, Question question) {
        // The guard checks the container, and the text shown is the question's correct-answer
        // points.
        if (question != null && holder.questionContainerPoints != null) {
            holder.questionPoints.setText(String.valueOf(question.getCorrectPoints()));
            holder.questionContainerPoints.setVisibility(View.VISIBLE);
        }
    }

    public void addQuestionAnswers(GameQuestionHolder holder, Game gameItem, Question question) {
        if (question != null && question.getAnswers() != null && holder.questionRadioGroup != null) {

            // Clears the buttons from an earlier bind so the group holds exactly one button per
            // answer, in list order; showQuestionCorrectAnswer relies on that index match.
            holder.questionRadioGroup.removeAllViews();
            List<QuestionAnswer> answersItems = question.getAnswers();

            for (QuestionAnswer questionAnswer : answersItems) {

                RadioButton radioButton = prepareButton(questionAnswer);
                addAnswer(question, questionAnswer, radioButton);
                addAnswerClick(radioButton, gameItem, question, questionAnswer);
                holder.questionRadioGroup.addView(radioButton);

            }

            // Expiry takes priority over the answered state. An expired question is dimmed to 30%
            // and locked whatever its answers are. Otherwise an answered question is locked and,
            // if the pick was wrong, shows the right answer, while an unanswered one stays open.
            if (isQuestionExpired(question)) {
                holder.questionRadioGroup.setAlpha(0.3f);
                disableRadioButtons(holder.questionRadioGroup);
            } else {
                holder.questionRadioGroup.setAlpha(1.0f);

                if (question.isResponded()) {
                    disableRadioButtons(holder.questionRadioGroup);
                    showQuestionCorrectAnswer(holder.questionRadioGroup, question, answersItems);

                } else {
                    enableRadioButtons(holder.questionRadioGroup);
                }
            }
        }
    }


    /**
     * The banner is shown only when game, metadata, partner, thumb banner and its key are all
     * non-null; any null in that chain hides the view.
     */
    public void addQuestionPartner(GameQuestionHolder holder, final Game game) {
        if (holder.questionPartner != null) {

            if (game != null && game.getMetadata() != null && game.getMetadata().getPartner() != null
                    && game.getMetadata().getPartner().getThumbBanner() != null && game.getMetadata().getPartner().getThumbBanner().getKey() != null) {

                holder.questionPartner.setVisibility(View.VISIBLE);

                String url = AppAssets.getInstance().getUnSignedSDImageUrl(
                        game.getMetadata().getPartner().getThumbBanner());

                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, holder.questionPartner, false);

                // Handle partner click
                holder.questionPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the partner from the game again at click time.
                        goToPartner(activity, game.getMetadata().getPartner());
                    }
                });

            } else {

                // If partner info not found
                holder.questionPartner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds an answer button with centred white text, no visible radio mark and fixed spacing.
     */
    private RadioButton prepareButton(QuestionAnswer answer) {

        // getDimension returns pixels, so dividing by density gives a dp value that setTextSize
        // reads as sp; for example 24 px at density 2.0 gives 12.
        int txtSize = (int) (activity.getResources().getDimension(R.dimen.text_size_12) / activity.getResources().getDisplayMetrics().density);
        // Both values are raw pixels: 28 is used on every padding side and 40 as the top margin.
        int paddingBottom = 28;
        int marginBottom = 40;

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f
        );

        params.topMargin = marginBottom;


        RadioButton radioButton = new RadioButton(activity);
        radioButton.setText(AppUtils.getInstance().decodeString(answer.getText()));
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextColor(Color.WHITE);
        radioButton.setTextSize(txtSize);
        radioButton.setLayoutParams(params);
        // 0xffffff has a zero alpha byte, so the drawable is fully transparent and hides the radio
        // circle.
        radioButton.setButtonDrawable(new ColorDrawable(0xffffff));
        radioButton.setPadding(paddingBottom, paddingBottom, paddingBottom, paddingBottom);

        return radioButton;
    }

    // Ad Answer to button
    private void addAnswer(Question question, QuestionAnswer answer, RadioButton radioButton) {
        // Only the answer the user picked gets the correct or wrong style and the points suffix;
        // every other answer gets the unselected background and the normal text colour.
        if (question != null && answer != null && radioButton != null) {

            // If user answer this question
            if (answer.isResponded()) {
                setAnswerColor(question, answer, radioButton);
                setAnswerPointsWin(question, answer, radioButton); // Set button text and points

            } else {
                radioButton.setBackgroundResource(R.drawable.game_button_unselected);
                radioButton.setTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.game_normal_button_txt));
            }
        }

    }

    // Set Correct and Wrong
    private void setAnswerColor(Question question, QuestionAnswer answer, RadioButton radioButton) {
        // Correctness is read from the answer alone; the question is only checked for null.
        if (answer != null && question != null && radioButton != null) {

            if (answer.getCorrect()) {
                radioButton.setBackgroundResource(R.drawable.game_question_correct_answer);

            } else {
                radioButton.setBackgroundResource(R.drawable.game_question_wrong_answer);
            }

            radioButton.setTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.game_answered_button_txt));
        }
    }

    // Set Win points and Answer text
    @SuppressLint("SetTextI18n")
    private void setAnswerPointsWin(Question question, QuestionAnswer answer, RadioButton radioButton) {
        if (answer != null) {
            // A picked correct answer gets its points appended; for example, 10 points adds " (+10
            // ", then the question_points string and ")". A picked wrong answer shows only its
            // decoded text.
            if (answer.getCorrect()) {
                radioButton.setText(AppUtils.getInstance().decodeString(answer.getText()) + " (+" + question.getCorrectPoints()
                        + " " + BFanLabelApplication.getContext().getString(R.string.question_points) + ")");
            } else {
                radioButton.setText(AppUtils.getInstance().decodeString(answer.getText()));
            }
        }
    }

    // Show the correct answer
    private void showQuestionCorrectAnswer(RadioGroup radioGroup, Question question, List<QuestionAnswer> answersItems) {
        // Runs only when the question is answered and no picked answer is correct.
        // checkIfAnswerIsCorrect returns false for a null list, so the later null check still
        // stops that case before the loop.
        if (question != null && question.isResponded() && !checkIfAnswerIsCorrect(answersItems) && answersItems != null) {
            for (int i = 0; i < answersItems.size(); i++) {
                QuestionAnswer item = answersItems.get(i);
                // Child i is the button for answer i because addQuestionAnswers added the buttons
                // in list order.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                // Only the first correct answer is marked, at half opacity, so it stands apart
                // from the user's wrong pick.
                if (item.getCorrect()) {
                    radioButton.setBackgroundResource(R.drawable.game_question_correct_answer);
                    radioButton.setAlpha(0.5f);
                    radioButton.setTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.game_answered_button_txt));
                    break;
                }
            }
        }
    }

    // If the answer it's correct
    private boolean checkIfAnswerIsCorrect(List<QuestionAnswer> answersItems) {
        // Becomes true once any answer is both picked and correct; a null or empty list gives
        // false.
        boolean isCorrect = false;
        if (answersItems != null) {
            for (int i = 0; i < answersItems.size(); i++) {
                QuestionAnswer item = answersItems.get(i);
                if (item.isResponded() && item.getCorrect()) {
                    isCorrect = true;
                    break;
                }
            }
        }
        return isCorrect;
    }

    // On question button answer checked listener
    private void addAnswerClick(final RadioButton radioButton, final Game game, final Question question, final QuestionAnswer answer) {
        if (radioButton != null && question != null && answer != null) {
            radioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only a check acts; an uncheck, including the one made below, falls through.
                    if (isChecked) {

                        if (UserCenter.getInstance().isUserLogIn()) {
                            answerButtonAction(game, question, answer);
                        } else {
                            // Unchecking here fires this listener again with isChecked false,
                            // which the guard above ignores.
                            radioButton.setChecked(false);
                            AppDialogs.getInstance().login().show();
                        }
                    }
                }
            });
        }
    }

    // Question answer set
    private void answerButtonAction(Game game, Question question, QuestionAnswer answer) {

        if (question != null && answer != null) {
            // Without a connection nothing is marked or sent.
            if (AppNetworkCheck.hasInternetConnection(activity, false)) {

                // Set Question and answer responded
                question.setResponded(true);
                // State is set before the request so the card shows the answer at once; the
                // answer's count grows by one.
                answer.setResponded(true);
                answer.setCount(answer.getCount() + 1);
                // The game keeps the question as JSON in its details, so the changed flags must be
                // written back before the adapter redraws.
                game.setDetails(AppGson.getInstance().objectToJson(question));

                // Notify Adapter equip counter updated
                notifyAdapter(adapter);

                // Posted after the redraw; only a failure changes the card afterwards.
                questionAnswerProcess(game, question, answer);
            }
        }
    }

    private void questionAnswerProcess(final Game game, final Question question, final QuestionAnswer answer) {

        QuestionPostData questionPostData = new QuestionPostData();
        questionPostData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
        // The question id sent is the game's id, not an id read from the Question object.
        questionPostData.setQuestionId(game.getId());
        questionPostData.setAnswerId(answer.getId());

        new QuestionAnswerRequest(questionPostData, new UICallback<Success>() {

            // On success the state already shown is kept.
            @Override
            public void onSuccess(Success response) {
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // When the activity is null or finishing, the rollback is skipped and the local
                // state stays marked as answered.
                if (activity != null && !activity.isFinishing()) {

                    // Set Question and answer as not responded
                    question.setResponded(false);
                    answer.setResponded(false);
                    // Writes the restored question back into the game details before the redraw.
                    game.setDetails(AppGson.getInstance().objectToJson(question));

                    // Notify adapter for view update to original status
                    notifyAdapter(adapter);

                    // Passes the error to the app's error manager after the card is restored.
                    AppErrorManager.getInstance().errorManager(error);
                }
            }
        }).execute();
    }

    /**
     * Unlike addQuestionExpiredIn, this compares in milliseconds: an endsAt of 1,500 s becomes
     * 1,500,000 ms. A null question or an endsAt of -1 counts as not expired.
     */
    private boolean isQuestionExpired(Question question) {
        boolean isExpired = false;
        if (question != null && question.getEndsAt() != -1) {
            long currentTime = System.currentTimeMillis();
            long expiredTime = question.getEndsAt() * 1000;
            // Equal times are not expired; only a strictly later current time is.
            if (currentTime > expiredTime) {
                isExpired = true;
            } else {
                isExpired = false;
            }
        }
        return isExpired;
    }
}
