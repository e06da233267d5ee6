/*
 * Turns a list of Game records into list rows, picking one of four row layouts for each item from
 * the game's type string. getView works out the view type and builds a new row or reuses a
 * recycled one. A new row is inflated and gets a holder filled with its child views, and the
 * holder is stored as the row's tag. A reused row gives back the holder from its tag. The game's
 * JSON details are then parsed with the shared Gson instance into a Question, Prediction or MVP,
 * and the holder is filled either by the private helpers here or by one of the four per-type
 * control objects. updateList replaces the backing list and asks the list widget to redraw.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control.GameMvpControl;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control.GamePollControl;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control.GamePredictionControl;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control.GameQuestionControl;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GameMvpHolder;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GamePollHolder;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GamePredictionHolder;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GameQuestionHolder;
import com.pelnotro.label.gui.view.gridview.ExpandedGridView;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;
import com.dorlelio.sdk.model.Game;
import com.dorlelio.sdk.model.MVP;
import com.dorlelio.sdk.model.Prediction;
import com.dorlelio.sdk.model.PredictionResponse;
import com.dorlelio.sdk.model.Question;
import com.dorlelio.sdk.model.QuestionAnswer;

import java.util.List;

/**
 * Adapter for the games list; it keeps one control object per game kind, created once in the
 * constructor and shared by every row that is bound.
 */
public class GamesAdapter extends BaseAdapter {

    /**
     * Kept so addPredictionInfo can read dimension resources for text sizes; it is also handed to
     * each control object.
     */
    private Activity activity;

    /**
     * Backing list, held by reference; getCount reports zero when it is null, but getItem,
     * getItemViewType and getView index it directly and so expect a valid position in a non-null
     * list.
     */
    private List<Game> items;

    /**
     * Taken from the activity's system service once, and used only by getView to inflate the four
     * row layouts.
     */
    private LayoutInflater inflater;

    /**
     * Control objects that fill the question, poll, prediction and MVP rows; each holds a
     * reference back to this adapter.
     */
    private GameQuestionControl gameQuestionControl;
    private GamePollControl gamePollControl;
    private GamePredictionControl gamePredictionControl;
    private GameMvpControl gameMvpControl;

    /**
     * Alpha levels for rows; ENABLED_ALPHA is applied to the poll radio group while a poll is
     * still open, and ALPHA and NON_ALPHA are fixed to the same two values, 0.3 and 1.0.
     */
    public final float DISABLED_ALPHA = 0.3f;
    public final float ENABLED_ALPHA = 1.0f;
    public final float ALPHA = DISABLED_ALPHA;
    public final float NON_ALPHA = ENABLED_ALPHA;

    /**
     * GamesAdapter
     *
     * @param activity
     * @param items
     */
    public GamesAdapter(Activity activity, List<Game> items) {

        // Init main objects
        this.activity = activity;
        // The caller's list is stored as is, not copied, so later changes to it show up only after
        // notifyDataSetChanged, for example through updateList.
        this.items = items;

        // Init LayoutInflater
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // GamesControls for every type of game
        this.gameQuestionControl = new GameQuestionControl(activity, this);
        // Every control is built with the same activity and with this adapter, so they all share
        // the adapter's state and constants.
        this.gamePollControl = new GamePollControl(activity, this);
        this.gamePredictionControl = new GamePredictionControl(activity, this);
        this.gameMvpControl = new GameMvpControl(activity, this);
    }

    /**
     * getCount
     *
     * @return
     */
    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget never asks for a position in that case.
        return items != null ? items.size() : 0;
    }

    /**
     * getItem
     *
     * @param position
     * @return
     */
    @Override
    public Object getItem(int position) {
        // No bounds check; an invalid position throws from List.get.
        return items.get(position);
    }

    /**
     * getItemId
     *
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with a game when updateList reorders
        // or replaces the list.
        return position;
    }

    /**
     * getViewTypeCount
     * <p>
     * Total type of games
     *
     * @return
     */
    @Override
    public int getViewTypeCount() {
        // The list widget keeps one recycle pool per view type, so every value getItemViewType
        // returns must be below this count.
        return GameType.TOTAL_GAMES.getIntType();
    }

    /**
     * getItemViewType
     * <p>
     * Here return item type
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Compares the item's type string with the string of each GameType in turn: POOL,
        // QUESTION, PREDICTION, MVP. A string that matches none of them is drawn as a QUESTION
        // row. For example, a type equal to the PREDICTION string skips the first two tests and
        // returns PREDICTION's int. getType must be non-null, because equals is called on it.
        return items.get(position).getType().equals(GameType.POOL.getStringType()) ? GameType.POOL.getIntType()
                : items.get(position).getType().equals(GameType.QUESTION.getStringType()) ? GameType.QUESTION.getIntType()
                        : items.get(position).getType().equals(GameType.PREDICTION.getStringType()) ? GameType.PREDICTION.getIntType()
                                : items.get(position).getType().equals(GameType.MVP.getStringType()) ? GameType.MVP.getIntType() : GameType.QUESTION.getIntType();
    }

    /**
     * getView
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get item
        Game gameItem = items.get(position);

        // Get item type
        int type = getItemViewType(position);

        // Check if is type for question
        if (type == GameType.QUESTION.getIntType()) {
            // A new row is built when there is no recycled view. A recycled view is reused only if
            // its tag is a question holder; the instanceof test guards the cast below. Since each
            // type has its own recycle pool, recycled rows normally arrive with the matching
            // holder.
            if (convertView == null || (convertView.getTag() instanceof GameQuestionHolder)) {

                GameQuestionHolder gameQuestionHolder;

                if (convertView == null) {
                    // Inflating with the parent and false takes layout params from the list
                    // without attaching the row, since the list widget attaches rows itself.
                    convertView = inflater.inflate(R.layout.game_question_item_row, parent, false);

                    gameQuestionHolder = new GameQuestionHolder();

                    // The child views are looked up once per inflated row and kept in the holder,
                    // so binding a recycled row later skips findViewById.
                    setupQuestionHolder(gameQuestionHolder, convertView);

                    convertView.setTag(gameQuestionHolder);
                } else {
                    gameQuestionHolder = (GameQuestionHolder) convertView.getTag();
                }

                // Binding runs for both new and recycled rows, so every field the bind step
                // touches must be reset for the current game rather than rely on a fresh layout.
                initQuestionHolder(gameQuestionHolder, gameItem);

            }
        }

        // Check if is type for pool
        else if (type == GameType.POOL.getIntType()) {
            // Same create-or-reuse pattern for poll rows, keyed on a GamePollHolder tag.
            if (convertView == null || convertView.getTag() instanceof GamePollHolder) {

                GamePollHolder gamePollHolder;

                if (convertView == null) {
                    // The poll layout holds both a front and a back face, so setupPollHolder looks
                    // up both sets of views.
                    convertView = inflater.inflate(R.layout.game_pool_item_row, parent, false);

                    gamePollHolder = new GamePollHolder();

                    setupPollHolder(gamePollHolder, convertView);

                    convertView.setTag(gamePollHolder);
                } else {
                    gamePollHolder = (GamePollHolder) convertView.getTag();
                }

                // Binds the poll face texts, the radio buttons and the chart state for this game.
                initPollHolder(gamePollHolder, gameItem);

            }
        }

        // Check if is type for prediction
        else if (type == GameType.PREDICTION.getIntType()) {
            // Same create-or-reuse pattern for prediction rows, keyed on a GamePredictionHolder
            // tag.
            if (convertView == null || convertView.getTag() instanceof GamePredictionHolder) {

                GamePredictionHolder gamePredictionHolder;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.game_prediction_item_row, parent, false);

                    gamePredictionHolder = new GamePredictionHolder();

                    setupPredictionHolder(gamePredictionHolder, convertView);

                    convertView.setTag(gamePredictionHolder);
                } else {
                    gamePredictionHolder = (GamePredictionHolder) convertView.getTag();
                }

                // Fills the match info, the score inputs, the play button and the status for this
                // game.
                iniPredictionHolder(gamePredictionHolder, gameItem);

            }
        }

        // Check if is type for mvp
        else if (type == GameType.MVP.getIntType()) {
            // Same create-or-reuse pattern for MVP rows, keyed on a GameMvpHolder tag.
            if (convertView == null || convertView.getTag() instanceof GameMvpHolder) {

                GameMvpHolder gameMvpHolder;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.game_mvp_item_row, parent, false);

                    gameMvpHolder = new GameMvpHolder();

                    setupMvpHolder(gameMvpHolder, convertView);

                    convertView.setTag(gameMvpHolder);
                } else {
                    gameMvpHolder = (GameMvpHolder) convertView.getTag();
                }

                // Chooses between the ongoing and the finished MVP layout, then adds the answers.
                initMvpHolder(gameMvpHolder, gameItem);

            }
        }

        // Each branch either inflated a new row or reused a matching one. A recycled view whose
        // tag is a different holder class is returned without being bound.
        return convertView;
    }

    // ================= QUESTION =================

    /**
     * setupQuestionHolder
     *
     * @param holder
     * @param view
     */
    private void setupQuestionHolder(GameQuestionHolder holder, View view) {
        // Both arguments are checked for null. If the layout lacks one of these ids, that holder
        // field stays null, and the control methods receive it as it is.
        if (holder != null && view != null) {
            holder.questionContainer = (LinearLayout) view.findViewById(R.id.question_container);
            holder.questionContainerPoints = (FrameLayout) view.findViewById(R.id.question_container_points);
            holder.questionPoints = (TextView) view.findViewById(R.id.question_points);
            holder.questionExpired = (TextView) view.findViewById(R.id.question_expired);
            holder.questionQuestion = (TextView) view.findViewById(R.id.question_question);
            holder.questionRadioGroup = (RadioGroup) view.findViewById(R.id.question_radio_group);
            holder.questionPartner = (AppCompatImageView) view.findViewById(R.id.question_partner_image);
        }
    }

    /**
     * initQuestionHolder
     *
     * @param holder
     * @param item
     */
    private void initQuestionHolder(GameQuestionHolder holder, Game item) {
        if (holder != null && item != null) {

            // Gson returns null when the details string is null, and initPollHolder checks for
            // that case. Here the parsed question, null or not, is passed straight to the control,
            // which fills the ask text, the expiry label, the points, the answer buttons and the
            // partner image, in that order.
            Question question = AppGson.getInstance().getGson().fromJson(item.getDetails(), Question.class);

            // Question ask
            gameQuestionControl.addQuestionAsk(holder, question);

            // Question expired in
            gameQuestionControl.addQuestionExpiredIn(holder, question);

            // Question points
            gameQuestionControl.addQuestionPoints(holder, question);

            // Question answers
            gameQuestionControl.addQuestionAnswers(holder, item, question);

            // Question partner
            gameQuestionControl.addQuestionPartner(holder, item);
        }

    }

    // ================= POOL =================

    /**
     * setupPollHolder
     *
     * @param holder
     * @param view
     */
    private void setupPollHolder(GamePollHolder holder, View view) {
        // The front and back face views are kept in one holder, so a recycled poll row can show
        // either face without another lookup.
        if (holder != null && view != null) {

            // Front face: container, expiry label, question text and partner image.
            holder.pollFrontContainer = (LinearLayout) view.findViewById(R.id.poll_front_container);
            holder.pollFrontExpired = (TextView) view.findViewById(R.id.poll_front_expired);
            holder.pollFrontQuestion = (TextView) view.findViewById(R.id.poll_front_question);
            holder.pollFrontPartner = (AppCompatImageView) view.findViewById(R.id.poll_front_partner_image);

            // Back face: the same four views, which addPollAsk and addPollExpiredIn fill with the
            // same values as the front.
            holder.pollBackContainer = (LinearLayout) view.findViewById(R.id.poll_back_container);
            holder.pollBackExpired = (TextView) view.findViewById(R.id.poll_back_expired);
            holder.pollBackQuestion = (TextView) view.findViewById(R.id.poll_back_question);
            holder.pollBackPartner = (AppCompatImageView) view.findViewById(R.id.poll_back_partner_image);

            // The radio group and the bar chart are shared by both faces and are filled by
            // addPollsAnswers through the poll control.
            holder.pollRadioGroup = (RadioGroup) view.findViewById(R.id.poll_radio_group);
            holder.pollBarChart = (HorizontalBarChart) view.findViewById(R.id.poll_barChartView);
        }
    }

    /**
     * initPollHolder
     *
     * @param holder
     * @param item
     */
    private void initPollHolder(GamePollHolder holder, Game item) {
        if (holder != null && item != null) {
            // The details JSON is parsed with the same Question model as question rows. If details
            // is null, Gson returns null and the null check below skips binding.
            Question question = AppGson.getInstance().getGson().fromJson(item.getDetails(), Question.class);

            // The order is ask, expiry, answers, partner. Answers come after expiry because
            // addPollsAnswers checks expiry on its own with isExpired.
            if (question != null) {
                // Question ask
                addPollAsk(holder, question);

                // Question expired in
                addPollExpiredIn(holder, question);

                // Question answers
                addPollsAnswers(holder, item, question);

                // Question partner
                addPoolPartner(holder, item);
            }
        }
    }

    /**
     * addPollAsk
     *
     * @param holder
     * @param question
     */
    private void addPollAsk(GamePollHolder holder, Question question) {
        // Only the front question view is checked for null, yet both faces are written. Empty text
        // leaves whatever a recycled row showed before.
        if (question != null && holder.pollFrontQuestion != null) {
            if (!TextUtils.isEmpty(question.getQuestionText())) {
                // The raw question text goes through AppUtils.decodeString before display on each
                // face.
                holder.pollFrontQuestion.setText(AppUtils.getInstance().decodeString(question.getQuestionText()));
                holder.pollBackQuestion.setText(AppUtils.getInstance().decodeString(question.getQuestionText()));
            }
        }
    }

    /**
     * addPollExpiredIn
     *
     * @param holder
     * @param question
     */
    @SuppressLint("SetTextI18n")
    private void addPollExpiredIn(GamePollHolder holder, Question question) {
        // The expiry labels are handled only when the front label view exists.
        if (question != null && holder.pollFrontExpired != null) {

            // An endsAt of -1 means no deadline, and the labels are hidden.
            if (question.getEndsAt() != -1) {
                holder.pollFrontExpired.setVisibility(View.VISIBLE);
                holder.pollBackExpired.setVisibility(View.VISIBLE);

                // The clock is cut down to whole seconds to match endsAt, which this comparison
                // treats as seconds. For example, with endsAt 1000 and a clock of 1200 s, the
                // "expired" wording is used.
                long currentTime = System.currentTimeMillis() / 1000;
                long expiredTime = question.getEndsAt();

                // A deadline in the past gets the "expired" string. One still ahead gets "expired
                // in". Both are followed by the pretty-time form of endsAt.
                if (currentTime > expiredTime) {
                    holder.pollFrontExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired) + " " + AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                    holder.pollBackExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired) + " " + AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                } else {
                    holder.pollFrontExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired_in) + " " + AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                    holder.pollBackExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired_in) + " " + AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                }

            } else {
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without a
                // deadline have the same height.
                holder.pollFrontExpired.setVisibility(View.INVISIBLE);
                holder.pollBackExpired.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Rebuilds the answer buttons and sets the chart state. If the answers list is null the method
     * does nothing, so a recycled row keeps its old buttons.
     */
    private void addPollsAnswers(GamePollHolder holder, Game gameItem, Question question) {
        if (question != null && question.getAnswers() != null && holder.pollRadioGroup != null) {
            // The group may still hold the buttons of the game this recycled row showed before, so
            // it is emptied before new buttons are added.
            holder.pollRadioGroup.removeAllViews();
            List<QuestionAnswer> answersItems = question.getAnswers();
            for (QuestionAnswer answersItem : answersItems) {
                // For each answer, the control makes a button, fills it from the answer and
                // question, and attaches a click handler that knows this game. The button is added
                // in list order, so an empty list leaves the group empty.
                RadioButton radioButton = gamePollControl.prepareButton(answersItem);
                gamePollControl.addAnswer(question, answersItem, radioButton);
                gamePollControl.addAnswerClick(radioButton, gameItem, question, answersItem);
                holder.pollRadioGroup.addView(radioButton);
            }

            // An expired poll shows the chart. The group's alpha and enabled state are not touched
            // on this path.
            if (isExpired(question)) {
                gamePollControl.showPoolChart(holder, question);
            } else {
                // For an open poll, the group is set back to full alpha and its buttons enabled.
                // This undoes any disabled state left by a recycled row.
                holder.pollRadioGroup.setAlpha(ENABLED_ALPHA);
                gamePollControl.enableRadioButtons(holder.pollRadioGroup);

                // Once the user has answered, the open poll shows results. Otherwise the chart is
                // hidden so the buttons can be picked.
                if (question.isResponded()) {
                    gamePollControl.showPoolChart(holder, question);
                } else {
                    gamePollControl.hidePoolChart(holder);
                }
            }

        }
    }

    /**
     * addPoolPartner
     *
     * @param holder
     * @param gameItem
     */
    private void addPoolPartner(GamePollHolder holder, Game gameItem) {
        // The partner image is set entirely by the poll control.
        gamePollControl.addPoolPartner(holder, gameItem);
    }


    // ================= PREDICTION =================

    /**
     * setupPredictionHolder
     *
     * @param holder
     * @param view
     */
    private void setupPredictionHolder(GamePredictionHolder holder, View view) {

        // Looks up the prediction row's views once. Any missing id leaves that field null, and the
        // helpers below check for it.
        if (holder != null && view != null) {
            holder.predictionTitle = (TextView) view.findViewById(R.id.prediction_title);
            holder.predictionDate = (TextView) view.findViewById(R.id.prediction_front_date);
            holder.predictionFrontExpired = (TextView) view.findViewById(R.id.prediction_front_expired);
            holder.predictionTeamOneIcon = (AppCompatImageView) view.findViewById(R.id.prediction_team_1_icon);
            holder.predictionTeamTwoIcon = (AppCompatImageView) view.findViewById(R.id.prediction_team_2_icon);
            holder.predictionInputOne = (EditText) view.findViewById(R.id.prediction_input_team_1);
            holder.predictionInputTwo = (EditText) view.findViewById(R.id.prediction_input_team_2);
            holder.predictionPlayButton = (Button) view.findViewById(R.id.prediction_play_button);
            holder.predictionTeamOneName = (TextView) view.findViewById(R.id.prediction_team_1_name);
            holder.predictionTeamTwoName = (TextView) view.findViewById(R.id.prediction_team_2_name);
            holder.predictionInfo = (TextView) view.findViewById(R.id.prediction_info);
            holder.predictionPartner = (AppCompatImageView) view.findViewById(R.id.prediction_partner_image);
        }
    }

    /**
     * iniPredictionHolder
     *
     * @param holder
     * @param item
     */
    private void iniPredictionHolder(GamePredictionHolder holder, Game item) {
        if (holder != null && item != null) {

            // parse items
            Prediction prediction = AppGson.getInstance().getGson().fromJson(item.getDetails(), Prediction.class);

            // A null parse result, which Gson returns for null details, skips all binding. The
            // steps then run in a fixed order: texts and images first, then the inputs, the button
            // and the status.
            if (prediction != null) {

                // The event can be null. Each helper that uses it checks for null itself.
                Event event = prediction.getEvent();

                // Predictions title
                addPredictionTitle(holder, event);

                // Predictions start date
                addPredictionDate(holder, event);

                // Predictions expired in
                addPredictionExpiredIn(holder, event);

                // Predictions teams icons
                addPredictionTeamsIcons(holder, event);

                // Predictions teams names
                addPredictionTeamsNames(holder, event);

                // Predictions input entries
                addPredictionInputEntries(holder, prediction);

                // Predictions play button
                addPredictionPlayButton(holder, item, prediction);

                // Predictions info
                addPredictionInfo(holder, prediction, event);

                // Predictions status
                addPredictionStatus(holder, prediction);

                // Predictions partner
                addPredictionPartner(holder, item);
            }

        }
    }

    /**
     * addPredictionTitle
     *
     * @param holder
     * @param event
     */
    private void addPredictionTitle(GamePredictionHolder holder, Event event) {
        // The event is only checked for presence; the title is the same fixed string for every
        // prediction.
        if (holder.predictionTitle != null && event != null) {
            holder.predictionTitle.setText(BFanLabelApplication.getContext().getString(R.string.predictions_title));
        }
    }

    /**
     * addPredictionDate
     *
     * @param holder
     * @param event
     */
    private void addPredictionDate(GamePredictionHolder holder, Event event) {
        if (holder.predictionDate != null && event != null) {

            // The same start time is formatted twice, as a "EEE dd MMM" date and as a 24-hour
            // "HH:mm" time, and the two are joined with a space.
            String date = AppDateUtils.millisecondsToDate(event.getStartsAt(), "EEE dd MMM");
            String hour = AppDateUtils.millisecondsToDate(event.getStartsAt(), "HH:mm");

            holder.predictionDate.setText(date + " " + hour);
        }
    }

    /**
     * addPredictionExpiredIn
     *
     * @param holder
     * @param event
     */
    @SuppressLint("SetTextI18n")
    private void addPredictionExpiredIn(GamePredictionHolder holder, Event event) {
        if (event != null && holder.predictionFrontExpired != null) {

            // A start time of 0 means unknown, and the label is hidden. INVISIBLE keeps the space
            // in the layout.
            if (event.getStartsAt() != 0) {

                holder.predictionFrontExpired.setVisibility(View.VISIBLE);

                long expiredTime = event.getStartsAt();

                // EventCenter decides whether the event has started. That picks between the
                // "expired" and "expired in" wording, and both are followed by the pretty time of
                // the start.
                if (EventCenter.eventIsStarted(event)) {
                    holder.predictionFrontExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired) + " " + AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                } else {
                    holder.predictionFrontExpired.setText(BFanLabelApplication.getContext().getString(R.string.question_expired_in) + " " + AppPrettyTime.getInstance().getPrettyTime(expiredTime));
                }
            } else {
                holder.predictionFrontExpired.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * addPredictionTeamsIcons
     *
     * @param holder
     * @param event
     */
    private void addPredictionTeamsIcons(GamePredictionHolder holder, Event event) {

        // Both icon views and the event must be present. Each team's icon URL is built by
        // AppAssets and loaded on its own, so a missing team leaves only its view untouched.
        if (holder.predictionTeamOneIcon != null && holder.predictionTeamTwoIcon != null && event != null) {
            EventGameInfo gameInfo = event.getGameInfo();
            if (gameInfo != null) {

                EventGameInfoTeam1 team1 = gameInfo.getTeam1();
                EventGameInfoTeam2 team2 = gameInfo.getTeam2();

                if (team1 != null) {

                    String url = AppAssets.getInstance().getUnSignedSDImageUrl(team1);

                    AppLoadImage.getInstance().imageLoader(url, holder.predictionTeamOneIcon, false);
                }

                if (team2 != null) {

                    String url = AppAssets.getInstance().getUnSignedSDImageUrl(team2);

                    AppLoadImage.getInstance().imageLoader(url, holder.predictionTeamTwoIcon, false);
                }
            }
        }
    }

    /**
     * addPredictionTeamsNames
     *
     * @param holder
     * @param event
     */
    private void addPredictionTeamsNames(GamePredictionHolder holder, Event event) {

        // Same checks as the icons. Each team's name is written only when that team object exists.
        if (holder.predictionTeamOneName != null && holder.predictionTeamTwoName != null && event != null) {

            EventGameInfo gameInfo = event.getGameInfo();
            if (gameInfo != null) {

                EventGameInfoTeam1 team1 = gameInfo.getTeam1();
                EventGameInfoTeam2 team2 = gameInfo.getTeam2();

                if (team1 != null) {
                    holder.predictionTeamOneName.setText(team1.getName());
                }

                if (team2 != null) {
                    holder.predictionTeamTwoName.setText(team2.getName());
                }
            }
        }
    }

    /**
     * addPredictionInputEntries
     *
     * @param holder
     * @param prediction
     */
    private void addPredictionInputEntries(final GamePredictionHolder holder, Prediction prediction) {

        // Nothing is done unless both inputs exist. prediction.getResponded is called without a
        // null check; the only caller passes a non-null prediction.
        if (holder.predictionInputOne != null && holder.predictionInputTwo != null) {

            // An answered prediction shows the saved scores as text. If the response object is
            // missing, the inputs are cleared.
            if (prediction.getResponded()) {
                PredictionResponse predictionResponse = prediction.getResponse();
                if (predictionResponse != null) {
                    holder.predictionInputOne.setText(String.valueOf(predictionResponse.getTeam1Score()));
                    holder.predictionInputTwo.setText(String.valueOf(predictionResponse.getTeam2Score()));
                } else {
                    holder.predictionInputOne.setText("");
                    holder.predictionInputTwo.setText("");
                }
            } else {
                // EditTexts keep their typed text in a recycled row, so an unanswered prediction
                // must clear both of them.
                holder.predictionInputOne.setText("");
                holder.predictionInputTwo.setText("");
            }

            // A click on either input requests focus for it. Both listeners are set again on every
            // bind and hold this bind's holder.
            holder.predictionInputOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.predictionInputOne.requestFocus();
                }
            });

            holder.predictionInputTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.predictionInputTwo.requestFocus();
                }
            });

        }
    }

    /**
     * addPredictionPlayButton
     *
     * @param holder
     * @param gameItem
     * @param prediction
     */
    private void addPredictionPlayButton(final GamePredictionHolder holder, final Game gameItem, final Prediction prediction) {

        if (holder != null && holder.predictionPlayButton != null && prediction != null) {
            // The listener is replaced on every bind, so it always refers to the game and
            // prediction of the current position.
            holder.predictionPlayButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // A user who is not logged in gets the login dialog. The score inputs are only
                    // read after login passes.
                    if (UserCenter.getInstance().isUserLogIn()) {
                        // Both inputs must be non-empty. Their content is not checked further
                        // here; the values go to the prediction control.
                        if (!TextUtils.isEmpty(holder.predictionInputOne.getText()) && !TextUtils.isEmpty(holder.predictionInputTwo.getText())) {
                            gamePredictionControl.onPlayPredictionAction(holder, gameItem, prediction);
                        } else {
                            AppDialogs.getInstance().info(BFanLabelApplication.getContext().getString(R.string.predictions_empty_fields)).show();
                        }
                    } else {
                        AppDialogs.getInstance().login().show();
                    }
                }
            });
        }
    }

    /**
     * addPredictionInfo
     *
     * @param holder
     * @param prediction
     * @param event
     */
    private void addPredictionInfo(GamePredictionHolder holder, Prediction prediction, Event event) {

        // If neither branch applies, meaning the user has not answered and the event is not done,
        // the info text and size are left as the row had them.
        if (holder != null && holder.predictionInfo != null && prediction != null && event != null) {

            // Answered, and the event not finished: the fixed status string is shown at the 14
            // dimension size. getDimension returns pixels, which is why COMPLEX_UNIT_PX is used.
            if (prediction.getResponded() && !EventCenter.eventIsDone(event)) {

                holder.predictionInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_14));
                holder.predictionInfo.setText(BFanLabelApplication.getContext().getString(R.string.predictions_info_status));

            } else if (EventCenter.eventIsDone(event)) {
                // For a finished event, both team scores are put into the score format string. The
                // result is parsed as HTML and shown at the 18 dimension size.
                EventGameInfo gameInfo = event.getGameInfo();
                if (gameInfo != null) {

                    EventGameInfoTeam1 team1 = gameInfo.getTeam1();
                    EventGameInfoTeam2 team2 = gameInfo.getTeam2();

                    String info = String.format(BFanLabelApplication.getContext().getString(R.string.predictions_info_score_status), String.valueOf(team1.getScore()), String.valueOf(team2.getScore()));
                    holder.predictionInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_18));
                    holder.predictionInfo.setText(AppUtils.getInstance().fromHtml(info));
                }
            }
        }
    }

    /**
     * addPredictionStatus
     *
     * @param holder
     * @param prediction
     */
    private void addPredictionStatus(GamePredictionHolder holder, Prediction prediction) {

        // The prediction control switches the row between the answered and the unanswered state.
        // The unanswered state also gets the event.
        if (holder != null && prediction != null) {

            Event event = prediction.getEvent();

            if (prediction.getResponded()) {
                gamePredictionControl.predictionIsRespondedState(holder);
            } else {
                gamePredictionControl.predictionIsNotRespondedState(holder, event);
            }
        }
    }

    /**
     * addPredictionPartner
     *
     * @param holder
     * @param gameItem
     */
    private void addPredictionPartner(GamePredictionHolder holder, Game gameItem) {
        // The partner image is set entirely by the prediction control.
        gamePredictionControl.addPredictionPartner(holder, gameItem);
    }

    // ================= MVP =================
    private void setupMvpHolder(GameMvpHolder holder, View view) {
        // One MVP row holds both an ongoing and a finished layout, each with its own expiry, text,
        // team image and partner views. initMvpHolder fills one of the two through the MVP
        // control.
        if (holder != null && view != null) {

            // Parent container
            holder.mvpOngoingParent = (LinearLayout) view.findViewById(R.id.mvp_ongoing_parent);

            // Parent container
            holder.mvpDoneParent = (LinearLayout) view.findViewById(R.id.mvp_done_parent);

            // Image
            holder.mvpCoverImage = (AppCompatImageView) view.findViewById(R.id.mvp_header_image);

            // GridView
            holder.mvpGridView = (ExpandedGridView) view.findViewById(R.id.mvp_gridview);

            // Left section
            holder.mvpOngoingExpired = (TextView) view.findViewById(R.id.mvp_ongoing_expired);
            holder.mvpOngoingQuestion = (TextView) view.findViewById(R.id.mvp_ongoing_question);
            holder.mvpOngoingInfoSection = (LinearLayout) view.findViewById(R.id.mvp_ongoing_info_section);

            // Result section
            holder.mvpOngoingEventInfo = (TextView) view.findViewById(R.id.mvp_ongoing_event_info);
            holder.mvpOngoingTeam1Image = (AppCompatImageView) view.findViewById(R.id.mvp_ongoing_team_1_image);
            holder.mvpOngoingTeam2Image = (AppCompatImageView) view.findViewById(R.id.mvp_ongoing_team_2_image);

            // Partner
            holder.mvpOngoingPartner = (AppCompatImageView) view.findViewById(R.id.mvp_ongoing_partner);

            // Top section
            holder.mvpFinishedExpired = (TextView) view.findViewById(R.id.mvp_finished_expired);
            holder.mvpFinishedStatement = (TextView) view.findViewById(R.id.mvp_finished_statement);
            holder.mvpFinishedInfoSection = (LinearLayout) view.findViewById(R.id.mvp_finished_info_section);

            // Result section
            holder.mvpFinishedEventInfo = (TextView) view.findViewById(R.id.mvp_finished_event_info);
            holder.mvpFinishedTeam1Image = (AppCompatImageView) view.findViewById(R.id.mvp_finished_team_1_image);
            holder.mvpFinishedTeam2Image = (AppCompatImageView) view.findViewById(R.id.mvp_finished_team_2_image);
            holder.mvpFinishedResult = (TextView) view.findViewById(R.id.mvp_finished_result);

            // Partner
            holder.mvpFinishedPartner = (AppCompatImageView) view.findViewById(R.id.mvp_finished_partner);
        }
    }

    /**
     * The details are parsed into an MVP, and that object, possibly null, is handed to the
     * control. isMvpFinished picks the ongoing or the finished set of steps. The finished set has
     * one extra step, the result. On both paths, addMvpAnswers runs last.
     */
    private void initMvpHolder(GameMvpHolder holder, Game game) {
        if (holder != null && game != null) {

            // parse items
            MVP mvp = AppGson.getInstance().getGson().fromJson(game.getDetails(), MVP.class);

            // For ongoing mvp vote
            if (!gameMvpControl.isMvpFinished(mvp)) {

                // Ongoing header
                gameMvpControl.addOngoingHeader(holder);

                // Ongoing mvp cover
                gameMvpControl.addOngoingMvpCover(holder, mvp);

                // Ongoing expired in
                gameMvpControl.addOngoingMvpExpiredIn(holder, mvp);

                // Ongoing mvp question
                gameMvpControl.addOngoingMvpQuestion(holder, mvp);

                // Ongoing mvp game info
                gameMvpControl.addOngoingMvpGameInfo(holder, mvp);

                // Ongoing mvp partner
                gameMvpControl.addOngoingMvpPartner(holder, game, mvp);

            }

            // For finished mvp recap
            else {

                // Finished header
                gameMvpControl.addFinishedHeader(holder);

                // Finished mvp cover
                gameMvpControl.addFinishedMvpCover(holder, mvp);

                // Finished expired in
                gameMvpControl.addFinishedMvpExpiredIn(holder, mvp);

                // Finished mvp statement
                gameMvpControl.addFinishedMvpStatement(holder, mvp);

                // Finished mvp game info
                gameMvpControl.addFinishedMvpGameInfo(holder, mvp);

                // Finished mvp partner
                gameMvpControl.addFinishedMvpPartner(holder, game, mvp);

                // Finished mvp result
                gameMvpControl.addFinishedMvpResult(holder, mvp);

            }

            // Answer section
            gameMvpControl.addMvpAnswers(holder, game, mvp);
        }
    }

    /**
     * isExpired
     *
     * @param question
     * @return
     */
    private boolean isExpired(Question question) {
        // Returns false for a null question and for the -1 no-deadline value. Otherwise it returns
        // true only once the current time is past the deadline.
        boolean isExpired = false;
        if (question != null) {
            if (question.getEndsAt() != -1) {

                // endsAt is treated as seconds and scaled to milliseconds to compare with the
                // clock. For example, endsAt 1700 becomes 1,700,000 ms, so the poll counts as
                // expired from 1,700,001 ms on.
                long currentTime = System.currentTimeMillis();
                long expiredTime = question.getEndsAt() * 1000;

                if (currentTime > expiredTime) {
                    isExpired = true;
                } else {
                    isExpired = false;
                }
            } else {
                isExpired = false;
            }
        }
        return isExpired;
    }


    /**
     * updateList
     *
     * @param items
     */
    public void updateList(List<Game> items) {
        // The new list replaces the old reference. A null list is allowed and shows as zero rows.
        // notifyDataSetChanged makes the widget ask for the count and the rows again, which
        // rebinds the visible holders.
        this.items = items;
        notifyDataSetChanged();
    }
}
