/*
 * Builds and drives the UI of a poll card inside the games list. It creates styled radio buttons
 * for each answer, records a checked answer locally and sends it to the server, and flips the card
 * to a bar chart of vote percentages. A vote is applied optimistically: the question and answer
 * are marked responded, the answer count grows, the question is written back as JSON into the
 * game's details, and the adapter is refreshed before the request runs. A failed request clears
 * the responded flags and refreshes again. The chart path sorts the question's answers by count
 * and then builds labels and bars from that same list, so both stay in the same order.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter.GamesAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GamePollHolder;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.util.GraphValueFormatter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.PollAnswerRequest;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dorlelio.sdk.model.Game;
import com.dorlelio.sdk.model.PollPostData;
import com.dorlelio.sdk.model.Question;
import com.dorlelio.sdk.model.QuestionAnswer;
import com.dorlelio.sdk.model.Success;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GamePollControl extends GameBaseControl {
    /**
     * Host activity. It supplies resources and the context for views, network checks and partner
     * navigation, and its finishing state decides whether a failed vote is rolled back.
     */
    private Activity activity;
    /**
     * Adapter refreshed through notifyAdapter after each local vote change, so bound rows redraw
     * from the updated game details.
     */
    private GamesAdapter adapter;

    public GamePollControl(Activity activity, GamesAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Creates a radio button for one answer, with the native check mark removed, centred white
     * text and a top margin. The caller is expected to add it to a RadioGroup and style it through
     * addAnswer.
     */
    public RadioButton prepareButton(QuestionAnswer answer) {
        // Converts the dimension from pixels back to dp because setTextSize takes scaled units.
        // For example, a dimension resolved to 24 px on a density 2.0 screen gives 12. The int
        // cast drops any fraction.
        int txtSize = (int) (activity.getResources().getDimension(
                R.dimen.text_size_12) / activity.getResources()
                .getDisplayMetrics().density);
        // Both values are raw pixels, not dp. paddingBottom is used on all four sides, and
        // marginBottom only as the top margin.
        int paddingBottom = 28;
        int marginBottom = 40;
        // Full width, with a weight of 1.0 so the button takes a share of leftover space along the
        // group's orientation.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params.topMargin = marginBottom;

        RadioButton radioButton = new RadioButton(activity);
        radioButton.setText(AppUtils.getInstance().decodeString(answer.getText()));
        radioButton.setButtonDrawable(null);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextColor(Color.WHITE);
        radioButton.setTextSize(txtSize);
        radioButton.setLayoutParams(params);
        // A fully transparent ColorDrawable replaces the null drawable set above, so the button
        // still has a drawable but shows no check mark.
        radioButton.setButtonDrawable(new ColorDrawable(0x00FFFFFF));
        radioButton.setPadding(paddingBottom, paddingBottom, paddingBottom,
                paddingBottom);

        return radioButton;
    }

    /**
     * Styles a button from the answer's own responded flag. A responded answer gets the answered
     * look and, if it is correct, its points suffix. Any other answer gets the unselected look.
     * Nothing happens when any argument is null.
     */
    public void addAnswer(Question question, QuestionAnswer answer,
                          RadioButton radioButton) {
        if (question != null && answer != null && radioButton != null) {
            if (answer.isResponded()) {
                setAnswerColor(question, answer, radioButton);
                setAnswerPointsWin(question, answer, radioButton);
            } else {
                radioButton
                        .setBackgroundResource(R.drawable.game_button_unselected);
                radioButton
                        .setTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(),
                                R.color.game_normal_button_txt));
            }
        }
    }

    /**
     * Applies the answered background and text colour. The question is only checked for null here.
     */
    private void setAnswerColor(Question question, QuestionAnswer answer,
                                RadioButton radioButton) {
        if (answer != null && question != null && radioButton != null) {
            radioButton.setBackgroundResource(R.drawable.game_poll_answer);
            radioButton
                    .setTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(),
                            R.color.game_answered_button_txt));
        }
    }

    /**
     * Rewrites the button label. For a correct answer it appends the question's points, so text
     * "Yes" with 10 correct points becomes "Yes (+10 " plus the points string plus ")". Other
     * answers get the plain decoded text, so rebinding a recycled button does not stack suffixes.
     */
    @SuppressLint("SetTextI18n")
    private void setAnswerPointsWin(Question question, QuestionAnswer answer,
                                    RadioButton radioButton) {
        if (answer != null) {
            if (answer.getCorrect()) {
                radioButton.setText(AppUtils.getInstance().decodeString(answer.getText()) +
                        " (+" + question.getCorrectPoints() + " " +
                        BFanLabelApplication.getContext().getString(R.string.question_points) + ")");
            } else {
                radioButton.setText(AppUtils.getInstance().decodeString(answer.getText()));
            }
        }
    }

    /**
     * Registers a listener that acts only when the button becomes checked. A logged-in user's
     * check records the vote. Otherwise the button is unchecked again, which fires the listener
     * with false and is ignored, and the login dialog is shown.
     */
    public void addAnswerClick(final RadioButton radioButton, final Game game,
                               final Question question, final QuestionAnswer answer) {
        if (radioButton != null && question != null && answer != null) {
            radioButton
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            if (isChecked) {
                                if (UserCenter.getInstance().isUserLogIn()) {
                                    answerButtonAction(game, question, answer);
                                } else {
                                    radioButton.setChecked(false);
                                    AppDialogs.getInstance().login().show();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Applies the vote locally before the server call, and only when there is an internet
     * connection. Without one, the method returns with no change to the model.
     */
    private void answerButtonAction(Game game, Question question,
                                    QuestionAnswer answer) {
        if (question != null && answer != null && AppNetworkCheck.hasInternetConnection(activity, false)) {
            question.setResponded(true);
            answer.setResponded(true);
            // Increments this answer's count so the chart reflects the user's own vote at once;
            // for example, counts 3 and 1 become 4 and 1 after a vote for the first answer.
            answer.setCount(answer.getCount() + 1);
            // The whole question, with its flags and counts, is serialized into the game details,
            // and the adapter refresh that follows rebinds from this state.
            game.setDetails(AppGson.getInstance().objectToJson(question));

            notifyAdapter(adapter);
            pollAnswerProcess(game, question, answer);
        }
    }

    /**
     * Flips the card to its back face. The back container takes the front's measured height so the
     * card keeps its size, then the answers are sorted and the chart is drawn. The holder must be
     * non-null, and pollBackContainer is used whenever the front container exists.
     */
    public void showPoolChart(GamePollHolder holder, Question question) {
        if (question != null && holder.pollFrontContainer != null) {
            holder.pollBackContainer.setLayoutParams(getFaceBackParams(holder));
            holder.pollFrontContainer.setVisibility(View.GONE);
            holder.pollBackContainer.setVisibility(View.VISIBLE);

            sortAnswersForGraph(question);
            addPollChart(holder, question);
        }
    }

    /**
     * Flips back to the front face, also resizing the back container to the front's height before
     * hiding it.
     */
    public void hidePoolChart(GamePollHolder holder) {
        if (holder.pollFrontContainer != null) {
            holder.pollBackContainer.setLayoutParams(getFaceBackParams(holder));
            holder.pollBackContainer.setVisibility(View.GONE);
            holder.pollFrontContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Measures the front container with unspecified width and height (a spec of 0 means
     * UNSPECIFIED). It writes that height into the back container's existing layout params and
     * returns them for setLayoutParams. Returns null for a null holder.
     */
    private ViewGroup.LayoutParams getFaceBackParams(GamePollHolder holder) {
        ViewGroup.LayoutParams params = null;

        if (holder != null) {
            holder.pollFrontContainer.measure(0, 0);
            int height = holder.pollFrontContainer.getMeasuredHeight();
            params = holder.pollBackContainer.getLayoutParams();
            params.height = height;
        }
        return params;
    }

    /**
     * Sorts the question's answer list in place by ascending count; for example, counts 5, 2, 9
     * become 2, 5, 9. Because the list belongs to the question, later readers of getAnswers see
     * this order.
     */
    private void sortAnswersForGraph(Question question) {
        if (question != null && question.getAnswers() != null) {
            List<QuestionAnswer> answersItems = question.getAnswers();
            Collections.sort(answersItems, new Comparator<QuestionAnswer>() {
                @Override
                public int compare(QuestionAnswer one, QuestionAnswer other) {
                    return one.getCount() - other.getCount();
                }
            });
        }
    }

    /**
     * Configures the bar chart as a static display: no zoom, touch, highlight, legend, grid or y
     * labels, with value labels drawn inside the bars in white and only x labels shown. Labels and
     * bars are both built from the answer list in index order, so bar i is labelled with answer i.
     */
    public void addPollChart(GamePollHolder holder, Question question) {
        if (holder != null && question != null && holder.pollBarChart != null) {
            holder.pollBarChart.setDrawValueAboveBar(false);
            holder.pollBarChart.setPinchZoom(false);
            holder.pollBarChart.setDrawBarShadow(false);
            holder.pollBarChart.setDescription("");
            holder.pollBarChart.getLegend().setEnabled(false);
            holder.pollBarChart.setDrawGridBackground(false);

            XAxis xAxis = holder.pollBarChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false);
            xAxis.setGridLineWidth(0.3f);

            YAxis yAxisLeft = holder.pollBarChart.getAxisLeft();
            yAxisLeft.setDrawAxisLine(false);
            yAxisLeft.setDrawGridLines(false);
            yAxisLeft.setGridLineWidth(0.3f);
            // Both y axes start at zero so that bar heights stay proportional to the percentages.
            yAxisLeft.setAxisMinValue(0f);

            YAxis yAxisRight = holder.pollBarChart.getAxisRight();
            yAxisRight.setDrawAxisLine(false);
            yAxisRight.setDrawGridLines(false);
            yAxisRight.setAxisMinValue(0f);

            // BarData pairs the x label strings with the bar entries by x index.
            BarData data = new BarData(getXAxisValues(question), getDataSet(question));
            data.setValueFormatter(new GraphValueFormatter());
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.WHITE);

            holder.pollBarChart.setData(data);
            ((BarData) holder.pollBarChart.getData()).setHighlightEnabled(false);

            holder.pollBarChart.setTouchEnabled(false);
            holder.pollBarChart.getAxisLeft().setDrawLabels(false);
            holder.pollBarChart.getAxisRight().setDrawLabels(false);

            holder.pollBarChart.getXAxis().setDrawLabels(true);
            holder.pollBarChart.animateY(0);
        }
    }

    /**
     * Builds a single data set with one bar per answer. Each bar's value is that answer's share of
     * all votes in percent, and its x index is its position in the list.
     */
    private ArrayList<IBarDataSet> getDataSet(Question question) {
        ArrayList<BarEntry> valueSet = new ArrayList<>();
        List<QuestionAnswer> answersItems = question.getAnswers();

        for (int i = 0; i < answersItems.size(); i++) {
            QuestionAnswer item = answersItems.get(i);
            float percent = getAnswerPercent(question, item);

            BarEntry barEntry = new BarEntry(percent, i);
            valueSet.add(barEntry);
        }

        BarDataSet barDataSet = new BarDataSet(valueSet, "Data Set 1");
        barDataSet.setColor(ContextCompat.getColor(BFanLabelApplication.getContext(),
                R.color.game_bar_chart));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        return dataSets;
    }

    private ArrayList<String> getXAxisValues(Question question) {
        ArrayList<String> xAxis = new ArrayList<>();
        List<QuestionAnswer> answersItems = question.getAnswers();

        for (int i = 0; i < answersItems.size(); i++) {
            QuestionAnswer item = answersItems.get(i);
            xAxis.add(AppUtils.getInstance().decodeString(item.getText()));
        }

        return xAxis;
    }

    /**
     * Recomputes the total vote count over all answers on each call and returns this answer's
     * share out of 100; for example, counts 1 and 3 give 25.0 and 75.0.
     */
    private float getAnswerPercent(Question question, QuestionAnswer answer) {
        int totalCount = 0;
        List<QuestionAnswer> answersItems = question.getAnswers();

        for (int i = 0; i < answersItems.size(); i++) {
            QuestionAnswer value = answersItems.get(i);
            totalCount += value.getCount();
        }

        return ((float) answer.getCount() / totalCount) * 100.f;
    }

    /**
     * Sends the vote with the organization id, the game id as the poll id and the answer id. On
     * success the optimistic local state is kept as is.
     */
    private void pollAnswerProcess(final Game game, final Question question,
                                   final QuestionAnswer answer) {
        PollPostData pollPostData = new PollPostData();
        pollPostData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
        pollPostData.setPollId(game.getId());
        pollPostData.setAnswerId(answer.getId());

        new PollAnswerRequest(pollPostData, new UICallback<Success>() {
            @Override
            public void onSuccess(Success response) {

            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // Rolls back only while the activity is alive. It clears both responded flags,
                // rewrites the game details, refreshes the list and passes the error to the shared
                // error manager.
                if (activity != null && !activity.isFinishing()) {
                    question.setResponded(false);
                    answer.setResponded(false);
                    game.setDetails(AppGson.getInstance().objectToJson(question));
                    notifyAdapter(adapter);
                    AppErrorManager.getInstance().errorManager(error);
                }
            }
        }).execute();
    }

    /**
     * Binds the partner banner on both faces in the same way. A banner with a non-null key is
     * shown, loaded without a placeholder and opens the partner on click; otherwise that face's
     * banner is hidden. The holder must be non-null, but each banner view may be absent.
     */
    public void addPoolPartner(GamePollHolder holder, final Game gameItem) {
        if (holder.pollFrontPartner != null) {
            if (gameItem != null &&
                    gameItem.getMetadata() != null &&
                    gameItem.getMetadata().getPartner() != null &&
                    gameItem.getMetadata().getPartner().getThumbBanner() != null &&
                    gameItem.getMetadata().getPartner().getThumbBanner().getKey() != null) {
                holder.pollFrontPartner.setVisibility(View.VISIBLE);

                String url = AppAssets.getInstance().getUnSignedSDImageUrl(
                        gameItem.getMetadata().getPartner().getThumbBanner());

                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url,
                        holder.pollFrontPartner, false);

                // The listener reads the partner from gameItem at click time, not at bind time.
                holder.pollFrontPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToPartner(activity,
                                gameItem.getMetadata().getPartner());
                    }
                });
            } else {
                holder.pollFrontPartner.setVisibility(View.GONE);
            }
        }

        if (holder.pollBackPartner != null) {
            if (gameItem != null &&
                    gameItem.getMetadata() != null &&
                    gameItem.getMetadata().getPartner() != null &&
                    gameItem.getMetadata().getPartner().getThumbBanner() != null &&
                    gameItem.getMetadata().getPartner().getThumbBanner().getKey() != null) {
                holder.pollBackPartner.setVisibility(View.VISIBLE);

                String url = AppAssets.getInstance().getUnSignedSDImageUrl(
                        gameItem.getMetadata().getPartner().getThumbBanner());

                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url,
                        holder.pollBackPartner, false);

                holder.pollBackPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToPartner(activity,
                                gameItem.getMetadata().getPartner());
                    }
                });
            } else {
                holder.pollBackPartner.setVisibility(View.GONE);
            }
        }
    }

}
