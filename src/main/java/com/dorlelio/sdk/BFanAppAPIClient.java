package com.dorlelio.sdk;

import com.amazonaws.mobileconnectors.apigateway.ApiRequest;
import com.amazonaws.mobileconnectors.apigateway.ApiResponse;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.dorlelio.sdk.model.ActionPoints;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.AssetList;
import com.dorlelio.sdk.model.AssetUpload;
import com.dorlelio.sdk.model.Avatar;
import com.dorlelio.sdk.model.AvatarList;
import com.dorlelio.sdk.model.AvatarPut;
import com.dorlelio.sdk.model.CountryList;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventList;
import com.dorlelio.sdk.model.EventLocation;
import com.dorlelio.sdk.model.GameList;
import com.dorlelio.sdk.model.GeoData;
import com.dorlelio.sdk.model.Ladder;
import com.dorlelio.sdk.model.MVPPostData;
import com.dorlelio.sdk.model.NewsPostsList;
import com.dorlelio.sdk.model.NotificationsList;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.OrganizationList;
import com.dorlelio.sdk.model.PartnerList;
import com.dorlelio.sdk.model.PlayersList;
import com.dorlelio.sdk.model.PollPostData;
import com.dorlelio.sdk.model.PostsList;
import com.dorlelio.sdk.model.PredictionPostData;
import com.dorlelio.sdk.model.Question;
import com.dorlelio.sdk.model.QuestionPostData;
import com.dorlelio.sdk.model.Redeem;
import com.dorlelio.sdk.model.RedeemList;
import com.dorlelio.sdk.model.RedeemPostData;
import com.dorlelio.sdk.model.RewardList;
import com.dorlelio.sdk.model.SportList;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.TimelineCommentaryList;
import com.dorlelio.sdk.model.UploadStart;
import com.dorlelio.sdk.model.User;
import com.dorlelio.sdk.model.UserEventInfo;
import com.dorlelio.sdk.model.UserList;
import com.dorlelio.sdk.model.UserStatList;
import com.dorlelio.sdk.model.Username;
import com.dorlelio.sdk.model.VoteData;
import com.dorlelio.sdk.model.WatchData;

/**
 * Each method is bound to one HTTP call by its Operation path and method. Parameters marked
 * location="path" fill the matching {name} placeholder in the path, and "query" and "header"
 * parameters go into the query string or request headers under the name given. A parameter without
 * a Parameter annotation is the request body, and each such method takes only that one argument.
 * Parameter names must match the backend's names exactly, including their underscores and mixed
 * case, because the annotation name, not the Java name, is what gets sent. Nearly every paginated
 * call takes limit and offset as Integer, but notificationsGet takes them as String, so callers
 * must convert. The same path can appear with different methods (avatars, subscriptions, redeem),
 * so look at the method as well as the path when matching calls. execute is the one member with no
 * Operation; it sends a hand-built ApiRequest and returns the raw ApiResponse without mapping it
 * to a model.
 */
@Service(endpoint="")
public interface BFanAppAPIClient {
    
/**
     *
     * Get action points of specific organization
     *
     */
    @Operation(path="/action_points/{org_id}", method="GET")
    ActionPoints actionPointsOrgIdGet(
            @Parameter(name="org_id", location="path") String org_id,
            @Parameter(name="locale", location="header") String locale
            );
    
    /**
     *
     * Returns asset for uuid
     *
     */
    @Operation(path="/asset", method="GET")
    Asset assetGet(
            @Parameter(name="asset_id", location="query") String asset_id,
            @Parameter(name="org_id", location="query") String org_id
            );
    
    /**
     *
     * Start finish of upload stream
     *
     */
    @Operation(path="/asset_upload_finish/{encode_id}", method="PUT")
    Success assetUploadFinishEncodeIdPut(
            @Parameter(name="encode_id", location="path") String encode_id,
            @Parameter(name="asset_id", location="query") String asset_id
            );
    
    /**
     *
     * Get access to upload stream
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/asset_upload", method="PUT")
    AssetUpload assetUploadPut(
            UploadStart body
            );
    
    /**
     *
     * Returns the list of assets
     *
     */
    @Operation(path="/assets", method="GET")
    AssetList assetsGet(
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="query", location="query") String query,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="ranking", location="query") String ranking,
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="type", location="query") String type,
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="event_id", location="query") String event_id
            );
    
    /**
     *
     * List all user avatars
     *
     */
    @Operation(path="/avatars", method="GET")
    AvatarList avatarsGet(
            
            );
    
    /**
     *
     * Notify backend of checkin
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/checkin", method="POST")
    Success checkinPost(
            EventLocation body
            );
    
    /**
     *
     * List of countries
     *
     */
    @Operation(path="/countries", method="GET")
    CountryList countriesGet(
            
            );
    
    /**
     *
     * Dummy request returning a question
     *
     */
    @Operation(path="/dummy", method="GET")
    Question dummyGet(
            @Parameter(name="dummy", location="query") String dummy
            );
    
    /**
     *
     * Get event by id
     *
     */
    @Operation(path="/events/{event_id}", method="GET")
    Event eventsEventIdGet(
            @Parameter(name="event_id", location="path") String event_id,
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="locale", location="header") String locale
            );
    
    /**
     *
     * Get all events
     *
     */
    @Operation(path="/events", method="GET")
    EventList eventsGet(
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="locale", location="header") String locale,
            @Parameter(name="status", location="query") String status,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="offset", location="query") Integer offset
            );
    
            /**
     * The default client invocation method for this API
     *
     * @param request ApiRequest object with request data.
     * @return ApiResponse object with HTTP response data.
     */
    ApiResponse execute(ApiRequest request);
        
    /**
     *
     * Get all games
     *
     */
    @Operation(path="/games", method="GET")
    GameList gamesGet(
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="type", location="query") String type
            );
    
    /**
     *
     * Notify backend of geocheckin
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/geocheckin", method="POST")
    Success geocheckingPost(
            GeoData body
            );
    
    /**
     *
     * Notify backend of geocheckout
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/geocheckout", method="POST")
    Success geocheckoutPost(
            GeoData body
            );
    
    /**
     *
     * Get general ladder of specific organization
     *
     */
    @Operation(path="/ladder/{org_id}", method="GET")
    Ladder ladderOrgIdGet(
            @Parameter(name="org_id", location="path") String org_id
            );
    
    /**
     *
     * Answer for MVP during voting
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/mvp_answer", method="POST")
    Success mvpAnswerPost(
            MVPPostData body
            );
    
    /**
     *
     * Get news
     *
     */
    @Operation(path="/news_posts", method="GET")
    NewsPostsList newsPostsGet(
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="type", location="query") String type,
            @Parameter(name="locale", location="header") String locale,
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="from", location="query") String from,
            @Parameter(name="to", location="query") String to
            );
    
    /**
     *
     * Get all notification
     *
     */
    @Operation(path="/notifications", method="GET")
    NotificationsList notificationsGet(
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="limit", location="query") String limit,
            @Parameter(name="from", location="query") String from,
            @Parameter(name="offset", location="query") String offset,
            @Parameter(name="to", location="query") String to
            );
    
    /**
     *
     * Get organization by id
     *
     */
    @Operation(path="/organization", method="GET")
    Organization organizationGet(
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="locale", location="header") String locale
            );
    
    /**
     *
     * Get all organizations
     *
     */
    @Operation(path="/organizations", method="GET")
    OrganizationList organizationsGet(
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="query", location="query") String query,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="locale", location="header") String locale,
            @Parameter(name="sport", location="query") String sport,
            @Parameter(name="country", location="query") String country
            );
    
    /**
     *
     * Get all partners from specific organization
     *
     */
    @Operation(path="/partners/{org_id}", method="GET")
    PartnerList partnersOrgIdGet(
            @Parameter(name="org_id", location="path") String org_id
            );
    
    /**
     *
     * Answer for polls
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/poll_answer", method="POST")
    Success pollAnswerPost(
            PollPostData body
            );
    
    /**
     *
     * Predict result of an event
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/predict", method="POST")
    Success predictPost(
            PredictionPostData body
            );
    
    /**
     *
     * Answer for question
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/question_answer", method="POST")
    Success questionAnswerPost(
            QuestionPostData body
            );
    
    /**
     *
     * List of users representing general leaderboard
     *
     */
    @Operation(path="/rankings", method="GET")
    UserList rankingsGet(
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="org_id", location="query") String org_id
            );
    
    /**
     *
     * Activate reward
     *
     */
    @Operation(path="/redeem_activate/{redeem_id}", method="POST")
    Redeem redeemActivateRedeemIdPost(
            @Parameter(name="redeem_id", location="path") String redeem_id
            );
    
    /**
     *
     * List activated rewards
     *
     */
    @Operation(path="/redeem", method="GET")
    RedeemList redeemGet(
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="limit", location="query") Integer limit
            );
    
    /**
     *
     * Redeem reward
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/redeem", method="POST")
    Redeem redeemPost(
            RedeemPostData body
            );
    
    /**
     *
     * Set report flag for asset
     *
     */
    @Operation(path="/report/{asset_id}", method="PUT")
    Success reportAssetIdPut(
            @Parameter(name="asset_id", location="path") String asset_id,
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="type", location="query") String type
            );
    
    /**
     *
     * Get all possible rewards for specific organization
     *
     */
    @Operation(path="/rewards", method="GET")
    RewardList rewardsGet(
            @Parameter(name="org_id", location="query") String org_id
            );
    
    /**
     *
     * Get all players for specific organization
     *
     */
    @Operation(path="/roster", method="GET")
    PlayersList rosterGet(
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="event_id", location="query") String event_id
            );
    
    /**
     *
     * Login user
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/signin", method="POST")
    User signinPost(
            User body
            );
    
    /**
     *
     * Get user social posts
     *
     */
    @Operation(path="/social_posts", method="GET")
    PostsList socialPostsGet(
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="created_by", location="query") String created_by,
            @Parameter(name="message", location="query") String message,
            @Parameter(name="social_type", location="query") String social_type,
            @Parameter(name="org_id", location="query") String org_id,
            @Parameter(name="from", location="query") String from,
            @Parameter(name="event_id", location="query") String event_id,            
            @Parameter(name="to", location="query") String to
            );
    
    /**
     *
     * Get all sports
     *
     */
    @Operation(path="/sports", method="GET")
    SportList sportsGet(
            
            );
    
    /**
     *
     * Get latest news from timeline
     *
     */
    @Operation(path="/timeline", method="GET")
    TimelineCommentaryList timelineGet(
            @Parameter(name="offset", location="query") Integer offset,
            @Parameter(name="event_id", location="query") String event_id,
            @Parameter(name="limit", location="query") Integer limit
            );
    
    /**
     *
     * Removes user avatar for specific org
     *
     */
    @Operation(path="/users/avatars/{org_id}", method="DELETE")
    Success usersAvatarsOrgIdDelete(
            @Parameter(name="org_id", location="path") String org_id
            );
    
    /**
     *
     * Get user avatar for specific org
     *
     */
    @Operation(path="/users/avatars/{org_id}", method="GET")
    Avatar usersAvatarsOrgIdGet(
            @Parameter(name="org_id", location="path") String org_id
            );
    
    /**
     *
     * Set user avatar
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/users/avatars", method="PUT")
    Success usersAvatarsPut(
            AvatarPut body
            );
    
    /**
     *
     * Get user info for an event
     *
     */
    @Operation(path="/users/event_info/{event_id}", method="GET")
    UserEventInfo usersEventInfoEventIdGet(
            @Parameter(name="event_id", location="path") String event_id
            );
    
    /**
     *
     * Get all user events
     *
     */
    @Operation(path="/users/events", method="GET")
    EventList usersEventsGet(
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="locale", location="header") String locale,
            @Parameter(name="status", location="query") String status,
            @Parameter(name="limit", location="query") Integer limit,
            @Parameter(name="offset", location="query") Integer offset
            );
    
    /**
     *
     * Get user by id
     *
     */
    @Operation(path="/users", method="GET")
    User usersGet(
            @Parameter(name="identityId", location="query") String identityId,
            @Parameter(name="org_id", location="query") String org_id
        );
    
    /**
     *
     * Updated user's info
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/users/profile", method="PUT")
    Success usersProfilePut(
            User body
            );
    
    /**
     *
     * Get user stats
     *
     */
    @Operation(path="/users/stats", method="GET")
    UserStatList usersStatsGet(
            @Parameter(name="identityId", location="header") String identityId,
            @Parameter(name="user_id", location="query") String user_id,
            @Parameter(name="locale", location="header") String locale,
            @Parameter(name="org_id", location="query") String org_id
            );
    
    /**
     *
     * Get all considered organizations
     *
     */
    @Operation(path="/users/subscriptions", method="GET")
    OrganizationList usersSubscriptionsGet(
            @Parameter(name="locale", location="header") String locale
            );
    
    /**
     *
     * Unconsider specific organization
     *
     */
    @Operation(path="/users/subscriptions/{org_id}", method="DELETE")
    Success usersSubscriptionsOrgIdDelete(
            @Parameter(name="org_id", location="path") String org_id
            );
    
    /**
     *
     * Consider specific organization
     *
     */
    @Operation(path="/users/subscriptions/{org_id}", method="PUT")
    Success usersSubscriptionsOrgIdPut(
            @Parameter(name="org_id", location="path") String org_id
            );
  
    /**
     *
     * Check availability of username
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/validate_username", method="POST")
    Success validateUsernamePost(
            Username body
            );
    
    /**
     *
     * Votes for specific social post
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/vote_up", method="PUT")
    Success voteUpPut(
            VoteData body
            );
    
    /**
     *
     * Watch video
     *
     * @param body Request body passed to the API call
     */
    @Operation(path="/watch", method="PUT")
    Success watchPut(
            WatchData body
            );
 
}
