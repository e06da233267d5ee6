/*
 * Drives the score-prediction card of the games list. It sets the state of the two score inputs,
 * the play button and the info view, and it submits a prediction. Submitting parses both scores,
 * stores them as the prediction's response, marks the prediction responded, writes it as JSON into
 * the game's details and refreshes the adapter before the request runs. A failed request clears
 * the responded flag and refreshes again. For an unanswered prediction, input state depends on
 * whether the event has started.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter.GamesAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder.GamePredictionHolder;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.PredictionAnswerRequest;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.LogUtils;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.Game;
import com.dorlelio.sdk.model.Prediction;
import com.dorlelio.sdk.model.PredictionPostData;
import com.dorlelio.sdk.model.PredictionResponse;
import com.dorlelio.sdk.model.Success;

public class GamePredictionControl extends GameBaseControl {
    /**
     * Host activity, used for toasts, resources and partner navigation. It must not be finishing
     * before a failed submission is rolled back.
     */
    private Activity activity;
    /**
     * Supplies the ALPHA and NON_ALPHA opacity values and is refreshed after each local change.
     */
    private GamesAdapter adapter;

    public GamePredictionControl(Activity activity, GamesAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Locks the card after a prediction is made. The inputs and play button are dimmed and
     * disabled, the play button is also hidden, and the info view is shown. Each view may be
     * absent.
     */
    public void predictionIsRespondedState(GamePredictionHolder holder) {
        if (holder.predictionInputOne != null) {
            holder.predictionInputOne.setAlpha(adapter.ALPHA);
            holder.predictionInputOne.setEnabled(false);
        }

        if (holder.predictionInputTwo != null) {
            holder.predictionInputTwo.setAlpha(adapter.ALPHA);
            holder.predictionInputTwo.setEnabled(false);
        }

        if (holder.predictionPlayButton != null) {
            holder.predictionPlayButton.setAlpha(adapter.ALPHA);
            holder.predictionPlayButton.setEnabled(false);
            holder.predictionPlayButton.setVisibility(View.GONE);
        }

        if (holder.predictionInfo != null) {
            holder.predictionInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For an unanswered prediction, a started event gives the same dimmed, disabled look as the
     * responded state, except that the play button stays visible. Before the start, the inputs and
     * button are fully opaque and enabled, and the info view is hidden.
     */
    public void predictionIsNotRespondedState(GamePredictionHolder holder, Event event) {
        if (EventCenter.eventIsStarted(event)) {
            if (holder.predictionInputOne != null) {
                holder.predictionInputOne.setAlpha(adapter.ALPHA);
                holder.predictionInputOne.setEnabled(false);
            }

            if (holder.predictionInputTwo != null) {
                holder.predictionInputTwo.setAlpha(adapter.ALPHA);
                holder.predictionInputTwo.setEnabled(false);
            }

            if (holder.predictionPlayButton != null) {
                holder.predictionPlayButton.setAlpha(adapter.ALPHA);
                holder.predictionPlayButton.setEnabled(false);
                holder.predictionPlayButton.setVisibility(View.VISIBLE);
            }

            if (holder.predictionInfo != null) {
                holder.predictionInfo.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.predictionInputOne != null) {
                holder.predictionInputOne.setAlpha(adapter.NON_ALPHA);
                holder.predictionInputOne.setEnabled(true);
            }

            if (holder.predictionInputTwo != null) {
                holder.predictionInputTwo.setAlpha(adapter.NON_ALPHA);
                holder.predictionInputTwo.setEnabled(true);
            }

            if (holder.predictionPlayButton != null) {
                holder.predictionPlayButton.setAlpha(adapter.NON_ALPHA);
                holder.predictionPlayButton.setEnabled(true);
                holder.predictionPlayButton.setVisibility(View.VISIBLE);
            }

            if (holder.predictionInfo != null) {
                holder.predictionInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Validates the two score fields and, when both hold integers, records the prediction locally
     * and submits it. The post data gets the organization id and the game id as prediction id
     * before any null check on the holder or prediction.
     */
    public void onPlayPredictionAction(GamePredictionHolder holder,
                                       Game game, Prediction prediction) {
        PredictionPostData predictionPostData = new PredictionPostData();
        predictionPostData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
        predictionPostData.setPredictionId(game.getId());

        if (holder != null && prediction != null) {
            Event event = prediction.getEvent();
            // The event is assumed non-null. When gameInfo is null, no scores are put into the
            // post data, and the check below does not submit it.
            EventGameInfo gameInfo = event.getGameInfo();

            if (gameInfo != null) {
                // Both fields must pass isInteger before either is parsed, so parseInt sees only
                // text that check accepted. For example, "2" and "1" set team 1 to 2 and team 2 to
                // 1.
                if (AppUtils.getInstance().isInteger(holder.predictionInputOne.getText().toString().trim()) &&
                        AppUtils.getInstance().isInteger(holder.predictionInputTwo.getText().toString().trim())) {
                    predictionPostData.setTeam1Score(Integer.parseInt(holder.predictionInputOne.getText().toString().trim()));
                    predictionPostData.setTeam2Score(Integer.parseInt(holder.predictionInputTwo.getText().toString().trim()));
                } else {
                    // On bad input the user is shown a message and both fields are cleared. The
                    // clearing happens before the check below, so that check reads the emptied
                    // fields.
                    Toast.makeText(activity.getApplicationContext(),
                            activity.getResources().getString(R.string.question_number_err),
                            Toast.LENGTH_LONG).show();

                    holder.predictionInputOne.setText("");
                    holder.predictionInputTwo.setText("");
                }
            }

            // This check applies isNumeric to the current field text, while the scores it forwards
            // come from the post data filled above.
            if (gameInfo != null &&
                    AppUtils.getInstance().isNumeric(holder.predictionInputOne.getText().toString().trim()) &&
                    AppUtils.getInstance().isNumeric(holder.predictionInputTwo.getText().toString().trim())) {

                // Optimistic update: the response copies the scores from the post data, and the
                // whole prediction is serialized into the game details. The adapter rebinds from
                // it before the request is sent.
                prediction.setResponded(true);

                PredictionResponse predictionResponse = new PredictionResponse();
                predictionResponse.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
                predictionResponse.setTeam1Score(predictionPostData.getTeam1Score());
                predictionResponse.setTeam2Score(predictionPostData.getTeam2Score());
                prediction.setResponse(predictionResponse);
                game.setDetails(AppGson.getInstance().objectToJson(prediction));

                notifyAdapter(adapter);
                predictionsProcess(game, prediction, predictionPostData);
            }
        }
    }

    /**
     * Sends the prediction, and success only logs. On failure, while the activity is alive and the
     * prediction is non-null, the responded flag is cleared, the details are rewritten, the list
     * is refreshed and the error goes to the shared error manager.
     */
    private void predictionsProcess(final Game game, final Prediction prediction,
                                    PredictionPostData data) {
        new PredictionAnswerRequest(data, new UICallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                LogUtils.i("Prediction Success");
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                if (activity != null && !activity.isFinishing() && prediction != null) {
                    prediction.setResponded(false);
                    game.setDetails(AppGson.getInstance().objectToJson(prediction));
                    notifyAdapter(adapter);
                    AppErrorManager.getInstance().errorManager(error);
                }
            }
        }).execute();
    }

    /**
     * Shows the partner banner when the game's metadata has a partner thumb banner with a non-null
     * key. The banner is loaded without a placeholder and opens the partner on click. The holder
     * must be non-null.
     */
    public void addPredictionPartner(GamePredictionHolder holder, final Game gameItem) {
        if (holder.predictionPartner != null) {
            if (gameItem != null &&
                    gameItem.getMetadata() != null &&
                    gameItem.getMetadata().getPartner() != null &&
                    gameItem.getMetadata().getPartner().getThumbBanner() != null &&
                    gameItem.getMetadata().getPartner().getThumbBanner().getKey() != null) {
                holder.predictionPartner.setVisibility(View.VISIBLE);

                String url = AppAssets.getInstance().getUnSignedSDImageUrl(
                        gameItem.getMetadata().getPartner().getThumbBanner());

                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url,
                        holder.predictionPartner, false);

                // The partner is read from gameItem at click time, not at bind time.
                holder.predictionPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToPartner(activity,
                                gameItem.getMetadata().getPartner());
                    }
                });
            } else {
                // Without a usable partner banner, the view stays visible and shows a default cup
                // icon instead of being hidden. Any click listener set earlier on a recycled view
                // is cleared.
                holder.predictionPartner.setVisibility(View.VISIBLE);
                holder.predictionPartner.setImageResource(R.drawable.game_cup_icon);
                holder.predictionPartner.setOnClickListener(null);
            }
        }
    }

}
