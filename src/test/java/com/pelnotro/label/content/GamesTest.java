package com.pelnotro.label.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetGamesRequest;
import com.pelnotro.label.logic.server.request.api.QuestionAnswerRequest;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Game;
import com.dorlelio.sdk.model.GameList;
import com.dorlelio.sdk.model.MVP;
import com.dorlelio.sdk.model.Prediction;
import com.dorlelio.sdk.model.Question;
import com.dorlelio.sdk.model.QuestionPostData;
import com.dorlelio.sdk.model.Success;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The games tab: a fan answers a question, a poll, a prediction and an MVP vote. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * The positions of the four game rows in the games list, as open loads them.
     */
    private static final int POLL = 0, QUESTION = 1, PREDICTION = 2, MVP_VOTE = 3;

    /**
     * The games tab's list. It is null until open has run.
     */
    private ListView games;

    @After
    public void close() {
        ContentRun.close();
    }

    @Test
    public void answeredQuestionIsCountedAndLocked() throws Exception {
        open();
        // Taps the second answer, the one at child index 1 of the question's radio group.
        ContentRun.tap(((ViewGroup) row(QUESTION).findViewById(R.id.question_radio_group)).getChildAt(1));
        // Polls the server rather than the screen, and waits until the second answer's count
        // reaches 7, the value the test expects once this vote is counted.
        AppRun.waitFor(() -> held("game-question", Question.class).getAnswers().get(1).getCount() == 7);
        assertTrue(held("game-question", Question.class).isResponded());
        // Looks the row up again after the wait, since the list may have redrawn it. Once
        // answered, every answer must be disabled.
        ViewGroup answers = row(QUESTION).findViewById(R.id.question_radio_group);
        for (int i = 0; i < answers.getChildCount(); i++) {
            assertFalse(answers.getChildAt(i).isEnabled());
        }
    }

    @Test
    public void answeredPollShowsTheChart() throws Exception {
        open();
        // Votes for the first poll answer. The poll then swaps its front view for its back view
        // with the chart.
        ContentRun.tap(((ViewGroup) row(POLL).findViewById(R.id.poll_radio_group)).getChildAt(0));
        AppRun.waitFor(() -> held("game-poll", Question.class).getAnswers().get(0).getCount() == 13);
        assertEquals(View.VISIBLE, row(POLL).findViewById(R.id.poll_back_container).getVisibility());
        assertEquals(View.GONE, row(POLL).findViewById(R.id.poll_front_container).getVisibility());
    }

    @Test
    public void predictionIsHeldAndLocked() throws Exception {
        open();
        // The row view is held across the two inputs and the button, all of which sit in the same
        // row.
        View row = row(PREDICTION);
        ((TextView) row.findViewById(R.id.prediction_input_team_1)).setText("3");
        ((TextView) row.findViewById(R.id.prediction_input_team_2)).setText("1");
        // The prediction is only sent when the play button is tapped, after both scores are filled
        // in.
        ContentRun.tap(row.findViewById(R.id.prediction_play_button));
        AppRun.waitFor(() -> held("game-prediction", Prediction.class).getResponded());
        // The stored response keeps the scores as typed, 3 for team 1 and 1 for team 2.
        assertEquals(3, (int) held("game-prediction", Prediction.class).getResponse().getTeam1Score());
        assertEquals(1, (int) held("game-prediction", Prediction.class).getResponse().getTeam2Score());
        assertFalse(row(PREDICTION).findViewById(R.id.prediction_input_team_1).isEnabled());
    }

    @Test
    public void mvpVoteIsCountedAndShowsShares() throws Exception {
        open();
        // The MVP candidates are a grid inside the row. Clicking grid item 1 votes for the second
        // player.
        GridView players = row(MVP_VOTE).findViewById(R.id.mvp_gridview);
        shadowOf(players).performItemClick(1);
        AppRun.waitFor(() -> held("game-mvp", MVP.class).getAnswers().get(1).getCount() == 6);
        // 6 of the 17 votes, still shown once the row is drawn again.
        row(POLL);
        // Scrolling to the poll row and back lets the MVP row be drawn again, so its grid is
        // fetched anew.
        players = row(MVP_VOTE).findViewById(R.id.mvp_gridview);
        // The second player's cell is drawn fresh from the adapter. A share of 6 out of 17 is
        // about 0.353, shown as "35%".
        assertEquals("35%", ((TextView) players.getAdapter().getView(1, null, players).findViewById(R.id.mvp_player_percent)).getText());
    }

    @Test
    public void questionAnsweredElsewhereGivesTheAppsMessage() throws Exception {
        open();
        // The same fan answered meanwhile on another device.
        QuestionPostData answer = new QuestionPostData();
        // Builds the same answer the app would send, but for answer q1, and sends it through the
        // app's own request outside the screen.
        answer.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
        answer.setQuestionId("game-question");
        answer.setAnswerId("q1");
        // Only a success sets done. A failure leaves it false, so the wait below never ends
        // through this callback.
        final boolean[] done = new boolean[1];
        new QuestionAnswerRequest(answer, new UICallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                done[0] = true;
            }

            @Override
            public void onFailure(AppErrorResponse error) {
            }
        }).execute();
        AppRun.waitFor(() -> done[0]);

        // Taps the third answer after the server has already recorded q1 for this fan.
        ContentRun.tap(((ViewGroup) row(QUESTION).findViewById(R.id.question_radio_group)).getChildAt(2));
        // ContentRun.message closes the dialog it reads, so this loops until the app's
        // already_answered text has shown.
        AppRun.waitFor(() -> games.getContext().getString(R.string.already_answered).equals(ContentRun.message()));
        // The refused answer stays enabled on screen, and the server keeps its count for it at 1.
        assertTrue(((ViewGroup) row(QUESTION).findViewById(R.id.question_radio_group)).getChildAt(2).isEnabled());
        assertEquals(1, held("game-question", Question.class).getAnswers().get(2).getCount());
    }

    // ---------------------------------------------------------------------------------------------

    /** A signed-in fan on the games tab. */
    private void open() throws Exception {
        // An edit that does nothing starts the server with the data exactly as read.
        ContentRun.server(data -> {
        });
        MainAppActv main = ContentRun.main();
        ContentRun.signIn();
        ContentRun.tap(main, R.id.home_games);
        // Waits for at least four rows, one for each game kind.
        games = ContentRun.rows(main.getSupportFragmentManager().findFragmentById(R.id.replace_content).getView(), R.id.listview, 4);
    }

    /** The games list's row at that position, scrolled into view. */
    private View row(int position) throws Exception {
        // Scrolls so that the row at that position is drawn.
        games.setSelection(position);
        AppRun.settle(200);
        // A ListView only has children for its visible rows, so the position is made relative to
        // the first visible one.
        return games.getChildAt(position - games.getFirstVisiblePosition());
    }

    /** The game's details as the server now holds them for this fan. */
    private static <T> T held(String id, Class<T> type) throws Exception {
        final GameList[] held = new GameList[1];
        // Fetches the game list the same way the app does and gets what the server holds now, not
        // what the screen shows.
        new GetGamesRequest("", 0, new UICallback<GameList>() {
            @Override
            public void onSuccess(GameList response) {
                held[0] = response;
            }

            @Override
            public void onFailure(AppErrorResponse error) {
            }
        }).execute();
        AppRun.waitFor(() -> held[0] != null);
        for (Game game : held[0].getItems()) {
            if (id.equals(game.getId())) {
                // A game's details come as JSON and are decoded into the type the caller asks for.
                return AppGson.getInstance().getGson().fromJson(game.getDetails(), type);
            }
        }
        // The id in the message tells which game the server lacked.
        throw new AssertionError(id);
    }
}
