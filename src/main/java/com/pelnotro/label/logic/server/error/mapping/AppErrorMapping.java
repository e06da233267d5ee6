/*
 * Turns error keys sent by the backend into user-facing strings from app resources. Each constant
 * overrides getType with the key it answers to and getMessage with a resource lookup through the
 * application context, done on every call rather than stored. The static getErrorMessage walks the
 * constants in declaration order and returns the message of the first whose key equals the input
 * exactly. It falls back to the general error message when the input is empty, matches nothing, or
 * the lookup throws. AppErrorResponse feeds it the key parsed from a service error body.
 */
package com.pelnotro.label.logic.server.error.mapping;

import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

/**
 * Map bFan backend error messages keys with readable message for Users
 *
 */
public enum AppErrorMapping {

    /**
     * Keys are compared with the string from getType, never with the constant name, and the two
     * often differ: this constant answers to "signin_failed", so a backend key of "sign_in_failed"
     * would fall through to the general message. Check the exact key before adding or renaming an
     * entry.
     */
    SIGN_IN_FAILED {
        @Override
        public String getMessage() {
            // The string is resolved through the application context at each call, so the
            // application instance must exist; an exception thrown here during getErrorMessage is
            // caught there and the general message is returned instead.
            return BFanLabelApplication.getContext().getString(R.string.signin_failed);
        }

        @Override
        public String getType() {
            return "signin_failed";
        }
    },
    /**
     * Like SIGN_IN_FAILED, the key joins the words without an underscore; the two keys differ by
     * one letter, and because matching compares whole strings neither can select the other.
     */
    SIGN_UP_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.signup_failed);
        }

        @Override
        public String getType() {
            return "signup_failed";
        }
    },
    /**
     * Example: getErrorMessage("user_already_exists") returns the user_already_exists resource
     * string, while "USER_ALREADY_EXISTS" matches no entry and yields the general message.
     */
    USER_ALREADY_EXISTS {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.user_already_exists);
        }

        @Override
        public String getType() {
            return "user_already_exists";
        }
    },
    /**
     * query_action_points_failed is matched on its own, so a key that only starts with it, or
     * differs in case, still falls through to the general message.
     */
    QUERY_ACTION_POINTS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_action_points_failed);
        }

        @Override
        public String getType() {
            return "query_action_points_failed";
        }
    },
    /**
     * The failed-answer key and already_answered are separate entries, so each server outcome
     * shows its own text; any key absent from the list shows only the general message.
     */
    ANSWER_QUESTION_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.answer_question_failed);
        }

        @Override
        public String getType() {
            return "answer_question_failed";
        }
    },
    ALREADY_ANSWERED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.already_answered);
        }

        @Override
        public String getType() {
            return "already_answered";
        }
    },
    QUERY_ASSETS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_assets_failed);
        }

        @Override
        public String getType() {
            return "query_assets_failed";
        }
    },
    /**
     * The comparison is whole-string equality, so the longer key asset_upload_finish_failed below
     * never lands on this entry despite the shared prefix.
     */
    ASSET_UPLOAD_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.asset_upload_failed);
        }

        @Override
        public String getType() {
            return "asset_upload_failed";
        }
    },
    ASSET_UPLOAD_FINISH_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.asset_upload_finish_failed);
        }

        @Override
        public String getType() {
            return "asset_upload_finish_failed";
        }
    },
    /**
     * get_avatars_failed is distinct from get_users_avatars_failed further down; each resolves to
     * its own resource string.
     */
    GET_AVATARS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.get_avatars_failed);
        }

        @Override
        public String getType() {
            return "get_avatars_failed";
        }
    },
    /**
     * Key and resource are "checkin_failed", without the underscore the constant name has;
     * "check_in_failed" from the backend would not match.
     */
    CHECK_IN_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.checkin_failed);
        }

        @Override
        public String getType() {
            return "checkin_failed";
        }
    },
    NOT_IN_RANGE {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.not_in_range);
        }

        @Override
        public String getType() {
            return "not_in_range";
        }
    },
    /**
     * Same pattern: the key is "already_checkedin", not "already_checked_in".
     */
    ALREADY_CHECKED_IN {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.already_checkedin);
        }

        @Override
        public String getType() {
            return "already_checkedin";
        }
    },
    /**
     * Uses the abbreviation get_org_failed, while the query entry below spells out organizations;
     * both spellings must match the backend exactly.
     */
    GET_ORG_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.get_org_failed);
        }

        @Override
        public String getType() {
            return "get_org_failed";
        }
    },
    QUERY_ORGANIZATIONS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_organizations_failed);
        }

        @Override
        public String getType() {
            return "query_organizations_failed";
        }
    },
    QUERY_QUESTIONS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_questions_failed);
        }

        @Override
        public String getType() {
            return "query_questions_failed";
        }
    },
    QUERY_RANKINGS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_rankings_failed);
        }

        @Override
        public String getType() {
            return "query_rankings_failed";
        }
    },
    /**
     * The redeem query has separate keys for its get and post variants, each with its own
     * resource.
     */
    QUERY_REDEEM_GET_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_redeem_get_failed);
        }

        @Override
        public String getType() {
            return "query_redeem_get_failed";
        }
    },
    QUERY_REDEEM_POST_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_redeem_post_failed);
        }

        @Override
        public String getType() {
            return "query_redeem_post_failed";
        }
    },
    USER_NOT_FOLLOWING_ORG {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.user_not_following_org);
        }

        @Override
        public String getType() {
            return "user_not_following_org";
        }
    },
    /**
     * The four reward_ keys starting here are matched independently; the server must send one of
     * them verbatim for its specific text to appear.
     */
    REWARD_INVENTORY_EMPTY {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.reward_inventory_empty);
        }

        @Override
        public String getType() {
            return "reward_inventory_empty";
        }
    },
    REWARD_NOT_ENOUGH_POINTS {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.reward_not_enough_points);
        }

        @Override
        public String getType() {
            return "reward_not_enough_points";
        }
    },
    REWARD_REDEEM_LIMIT_REACHED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.reward_redeem_limit_reached);
        }

        @Override
        public String getType() {
            return "reward_redeem_limit_reached";
        }
    },
    /**
     * reward_expired and the later redeem_expired are different keys mapped to different strings.
     */
    REWARD_EXPIRED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.reward_expired);
        }

        @Override
        public String getType() {
            return "reward_expired";
        }
    },
    REDEEM_ACTIVATE_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.redeem_activate_failed);
        }

        @Override
        public String getType() {
            return "redeem_activate_failed";
        }
    },
    REDEEM_NOT_FOUND {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.redeem_not_found);
        }

        @Override
        public String getType() {
            return "redeem_not_found";
        }
    },
    REDEEM_EXPIRED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.redeem_expired);
        }

        @Override
        public String getType() {
            return "redeem_expired";
        }
    },
    REDEEM_STATUS_INVALID {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.redeem_status_invalid);
        }

        @Override
        public String getType() {
            return "redeem_status_invalid";
        }
    },
    REPORT_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.report_failed);
        }

        @Override
        public String getType() {
            return "report_failed";
        }
    },
    ALREADY_REPORTED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.already_reported);
        }

        @Override
        public String getType() {
            return "already_reported";
        }
    },
    QUERY_REWARDS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_rewards_failed);
        }

        @Override
        public String getType() {
            return "query_rewards_failed";
        }
    },
    QUERY_SOCIAL_POSTS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_social_posts_failed);
        }

        @Override
        public String getType() {
            return "query_social_posts_failed";
        }
    },
    /**
     * Delete, get and put on users' avatars each have their own key, differing only in the leading
     * verb.
     */
    DELETE_USERS_AVATARS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.delete_users_avatars_failed);
        }

        @Override
        public String getType() {
            return "delete_users_avatars_failed";
        }
    },
    GET_USERS_AVATARS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.get_users_avatars_failed);
        }

        @Override
        public String getType() {
            return "get_users_avatars_failed";
        }
    },
    PUT_USERS_AVATARS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.put_users_avatars_failed);
        }

        @Override
        public String getType() {
            return "put_users_avatars_failed";
        }
    },
    /**
     * get_user_stats_failed and get_users_user_stats_failed below are separate keys with separate
     * resources.
     */
    GET_USER_STATS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.get_user_stats_failed);
        }

        @Override
        public String getType() {
            return "get_user_stats_failed";
        }
    },
    QUERY_EVENTS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.query_events_failed);
        }

        @Override
        public String getType() {
            return "query_events_failed";
        }
    },
    GET_USER_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.get_user_failed);
        }

        @Override
        public String getType() {
            return "get_user_failed";
        }
    },
    /**
     * no_level, like other short keys such as bad_length, is compared whole, so any extra prefix
     * or suffix from the server defeats the match.
     */
    NO_LEVEL {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.no_level);
        }

        @Override
        public String getType() {
            return "no_level";
        }
    },
    PROFILE_UPDATE_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.profile_update_failed);
        }

        @Override
        public String getType() {
            return "profile_update_failed";
        }
    },
    GET_USERS_USER_STATS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.get_users_user_stats_failed);
        }

        @Override
        public String getType() {
            return "get_users_user_stats_failed";
        }
    },
    SUBSCRIPTION_DELETE_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.subscription_delete_failed);
        }

        @Override
        public String getType() {
            return "subscription_delete_failed";
        }
    },
    GET_SUBSCRIPTIONS_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.get_subscriptions_failed);
        }

        @Override
        public String getType() {
            return "get_subscriptions_failed";
        }
    },
    SUBSCRIPTION_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.subscription_failed);
        }

        @Override
        public String getType() {
            return "subscription_failed";
        }
    },
    /**
     * This entry answers to "max_subscriptions_reached" and reads the resource of that name, not a
     * name derived from SUBSCRIPTION_REACHED.
     */
    SUBSCRIPTION_REACHED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.max_subscriptions_reached);
        }

        @Override
        public String getType() {
            return "max_subscriptions_reached";
        }
    },
    VALIDATE_USERNAME_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.validate_username_failed);
        }

        @Override
        public String getType() {
            return "validate_username_failed";
        }
    },
    NO_USERNAME_PROVIDED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.no_username_provided);
        }

        @Override
        public String getType() {
            return "no_username_provided";
        }
    },
    /**
     * username_exists and duplicated_username below are separate keys; each needs an exact backend
     * match.
     */
    USERNAME_EXISTS {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.username_exists);
        }

        @Override
        public String getType() {
            return "username_exists";
        }
    },
    BAD_LENGTH {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.bad_length);
        }

        @Override
        public String getType() {
            return "bad_length";
        }
    },
    DUPLICATED_USERNAME {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.duplicated_username);
        }

        @Override
        public String getType() {
            return "duplicated_username";
        }
    },
    VOTE_UP_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.vote_up_failed);
        }

        @Override
        public String getType() {
            return "vote_up_failed";
        }
    },
    ALREADY_VOTED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.already_voted);
        }

        @Override
        public String getType() {
            return "already_voted";
        }
    },
    /**
     * Answers to "answer_poll_failed", so the constant's own spelling plays no part in matching.
     */
    ANSWER_POOL_FAILED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.answer_poll_failed);
        }

        @Override
        public String getType() {
            return "answer_poll_failed";
        }
    },
    PHOTO_CONTEST_LOCKED {
        @Override
        public String getMessage() {
            return BFanLabelApplication.getContext().getString(R.string.photo_contest_locked);
        }

        @Override
        public String getType() {
            return "photo_contest_locked";
        }
    };

    /**
     * Both methods are abstract, so every constant must supply a body overriding each; a constant
     * declared without one does not compile.
     */
    public abstract String getMessage();
    /**
     * A later constant returning an earlier constant's key is never reached, because
     * getErrorMessage stops at the first match.
     */
    public abstract String getType();

    /**
     * Method to get the correct error message
     */
    public static String getErrorMessage(String errStr) {
        // The empty string doubles as the no-match marker checked after the loop.
        String message = "";

        // TextUtils.isEmpty is true for null as well, so a null key skips the scan and goes
        // straight to the fallback.
        if (!TextUtils.isEmpty(errStr)) {
            try {
                for (AppErrorMapping error : AppErrorMapping.values()) {
                    // Exact, case-sensitive equality: "Already_Voted" matches nothing, while
                    // "already_voted" matches ALREADY_VOTED.
                    if (errStr.equals(error.getType())) {
                        message = error.getMessage();
                        // Stops at the first match, so declaration order decides between duplicate
                        // keys.
                        break;
                    }
                }
            } catch (Exception e) {
                // If a getMessage lookup throws, message stays empty, the exception goes to the
                // exception manager, and the fallback below still applies.
                AppExceptionManager.getInstance().processException(e);
            }
        }
        // Trace: for "not_in_range" the loop sets the not_in_range string and this step is
        // skipped; for null, "" or "unknown_key" message is still empty and the general message is
        // used.
        if (TextUtils.isEmpty(message)) {
            message = BFanLabelApplication.getContext().getString(R.string.general_error_message);
        }

        // AppErrorResponse stores this result as its user-facing message.
        return message;
    }
}
