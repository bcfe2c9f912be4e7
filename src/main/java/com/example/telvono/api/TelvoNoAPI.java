/*
 * Declares the TelvoNo backend's HTTP endpoints as a Retrofit service interface. Retrofit builds
 * the implementation, and each method returns a Call that sends one request when it is executed or
 * enqueued. Path segments come from @Path arguments and filters from @Query arguments. Bodies are
 * either typed model objects or raw Gson JsonObject/JsonElement trees that the caller assembles.
 * Several methods share one URL and verb but differ in body or response type, so picking a method
 * picks only the body shape and the model the reply is read into.
 */
package com.example.telvono.api;

import okhttp3.RequestBody;

import com.example.data.models.Checkin;
import com.example.data.models.Course;
import com.example.data.models.FullLeaderboard;
import com.example.data.models.GenericResponse;
import com.example.data.models.LiveScoreUpdate;
import com.example.data.models.NewCheckin;
import com.example.data.models.RewardImage;
import com.example.data.models.RoundSummary;
import com.example.data.models.Scorecard;
import com.example.data.models.ScorecardSubmission;
import com.example.data.models.ScoringStatisticSet;
import com.example.data.models.UserAuthentication;
import com.example.data.models.UserChangeAvatar;
import com.example.data.models.UserInstallation;
import com.example.data.models.UserNotifications;
import com.example.data.models.advancedscoring.AdvancedScoringConfirm;
import com.example.data.models.advancedscoring.AdvancedScorings;
import com.example.data.models.advancedscoring.LiveAdvancedScoringUpdate;
import com.example.data.models.tms.TournamentSponsor;
import com.example.data.models.tms.TournamentSponsorRoundHole;
import com.example.data.models.tms.TournamentTeam;
import com.example.telvono.api.responses.AdvancedScoringConfirmResponse;
import com.example.telvono.api.responses.AdvancedScoringResponse;
import com.example.telvono.api.responses.TelvoNoResponse;
import com.example.telvono.api.responses.LiveAdvancedScoringUpdateResponse;
import com.example.telvono.api.responses.PlayerAddResponse;
import com.example.telvono.api.responses.PlayerRemoveResponse;
import com.example.telvono.api.responses.PlayerUpdateResponse;
import com.example.telvono.api.responses.ScoreUpdateResponse;
import com.example.telvono.api.responses.ScorecardFinalizeUpdateResponse;
import com.example.telvono.api.responses.ScorecardListResponse;
import com.example.telvono.api.responses.ScorecardSubmissionResponse;
import com.example.telvono.models.AbbreviatedUser;
import com.example.telvono.models.AdvancedScoreUpdate;
import com.example.telvono.models.CreateLiveScorecard;
import com.example.telvono.models.GHINInfo;
import com.example.telvono.models.LiveScorecard;
import com.example.telvono.models.NewAccount;
import com.example.telvono.models.NewlyCreatedAccount;
import com.example.telvono.models.PersonalBest;
import com.example.telvono.models.Tournament;
import com.example.telvono.models.TournamentByEntryCode;
import com.example.telvono.models.User;
import com.example.telvono.models.UserInvite;
import com.example.telvono.models.UserSettings;

import java.util.List;

import retrofit2.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each returned Call can run only once, so a retry needs clone(). Methods typed Call<Void> ignore
 * the response body, and their callers learn only the status.
 */
public interface TelvoNoAPI {

	/**
	 * The email is sent as a form-encoded field rather than a JSON body, so the request body is
	 * email=<value> with URL escaping.
	 */
	@FormUrlEncoded
	@POST("/v1/users/change_password")
	Call<GenericResponse> forgotPassword(@Field("email") String email);

	@POST("/v1/advanced_scorings")
	Call<AdvancedScoringResponse> createAdvancedScoring(@Body AdvancedScorings scoring);

	/**
	 * The avatar travels inside a serialized UserChangeAvatar JSON body. Compare updateAvatar,
	 * which uploads a multipart part to a different path keyed by username.
	 */
	@PUT("/v1/users/{id}/change_avatar")
	Call<Void> changeAvatar(@Path("id") String id, @Body UserChangeAvatar userChangeAvatar);

	@POST("/v1/live_scorecards")
	Call<LiveScorecard> createLiveScorecard(@Body CreateLiveScorecard liveScorecard);

	/**
	 * Retrofit URL-encodes the key into a single path segment, so a key containing a slash is
	 * escaped rather than read as a nested path.
	 */
	@GET("/v1/live_scorecards/{scorecard_key}")
	Call<LiveScorecard> getLiveScorecardDetails(@Path("scorecard_key") String scorecard_key);

	/**
	 * The JsonObject is built by the caller, so nothing checks at compile time which fields the
	 * server receives.
	 */
	@POST("/v1/live_scorecards/{scorecard_key}/users")
	Call<PlayerAddResponse> addPlayerToScorecard(@Path("scorecard_key") String scorecard_key, @Body JsonObject body);

	/**
	 * This PUT, confirmLiveScorecard, updateScore and liveAdvancedScoringUpdate all target the
	 * same per-player URL. They differ only in the body sent and the type the response is read as.
	 */
	@PUT("/v1/live_scorecards/{scorecard_key}/users/{player_key}")
	Call<PlayerUpdateResponse> updatePlayerName(@Path("scorecard_key") String scorecard_key, @Path("player_key") String player_key, @Body JsonObject body);

	/**
	 * The Void response means a successful status is the only result the caller gets.
	 */
	@PUT("/v1/live_scorecards/{scorecard_key}/users/{player_key}")
	Call<Void> confirmLiveScorecard(@Path("scorecard_key") String scorecard_key, @Path("player_key") String player_key, @Body JsonObject body);

	/**
	 * A DELETE with no body; only the two path keys identify the player to remove.
	 */
	@DELETE("/v1/live_scorecards/{scorecard_key}/users/{player_key}")
	Call<PlayerRemoveResponse> removePlayerFromScorecard(@Path("scorecard_key") String scorecard_key, @Path("player_key") String player_key);

	@PUT("/v1/live_scorecards/{scorecard_key}/users/{player_key}")
	Call<ScoreUpdateResponse> updateScore(@Path("scorecard_key") String scorecard_key, @Path("player_key") String player_key, @Body LiveScoreUpdate liveScoreUpdate);

	@GET("/v1/users/{player_key}/live_scorecards")
	Call<ScorecardListResponse> getLiveScorecards(@Path("player_key") String player_key);

	@GET("/v1/users/{username}/user_stats")
	Call<ScoringStatisticSet> getHomeScreenData(@Path("username") String username);

	@PUT("/v1/users/{user_key}")
	Call<User> updateSettings(@Path("user_key") String user_key, @Body UserSettings userSettings);

	/**
	 * This is a multipart PUT with a single part named avatar. The caller's RequestBody carries
	 * its own media type, so the image content type is set when that body is created.
	 */
	@Multipart
	@PUT("/v1/users/{username}/update_avatar")
	Call<GenericResponse> updateAvatar(@Path("username") String username, @Part("avatar") RequestBody avatar);

	/**
	 * Paging goes in the per_page and page query parameters. Both are primitive ints and are
	 * therefore always sent; for example, perPage 20 and page 2 give ?per_page=20&page=2.
	 */
	@GET("/v1/users/{username}/friends")
	Call<List<AbbreviatedUser>> getUserFriends(@Path("username") String username, @Query("per_page") int perPage, @Query("page") int page);

	@POST("/v1/users")
	Call<NewlyCreatedAccount> createAccount(@Body NewAccount newAccount);

	@GET("/v1/tournaments/{tournament_key}")
	Call<Tournament> getTournament(@Path("tournament_key") String tournament_key);

	@POST("/v1/tournaments/{tournament_key}/tournament_teams")
	Call<TournamentTeam> registerForTournament(@Path("tournament_key") String tournament_key, @Body JsonObject body);

	@GET("/v1/tournaments/{tournament_key}/sponsors")
	Call<List<TournamentSponsor>> getTournamentSponsors(@Path("tournament_key") String tournament_key);

	@GET("/v1/tournaments/{tournament_key}/sponsor_round_holes")
	Call<List<TournamentSponsorRoundHole>> getTournamentSponsorRoundHoles(@Path("tournament_key") String tournament_key);

	/**
	 * Five methods share GET /v1/tournaments and differ only in their query parameters. Retrofit
	 * leaves null Float or String arguments out of the query string.
	 */
	@GET("/v1/tournaments")
	Call<TournamentByEntryCode> getTournamentByEntryCode(@Query("team_code") String team_code);

	@GET("/v1/tournaments")
	Call<List<Tournament>> searchTournaments(@Query("name") String name, @Query("past_events") boolean pastEvents);

	/**
	 * The boolean past_events is always present. For example, latitude 40.5, longitude null, name
	 * "oak" and pastEvents false produce ?latitude=40.5&name=oak&past_events=false.
	 */
	@GET("/v1/tournaments")
	Call<List<Tournament>> searchTournaments(@Query("latitude") Float latitude, @Query("longitude") Float longitude, @Query("name") String name, @Query("past_events") boolean pastEvents);

	/**
	 * This is served under /v2 and returned as a raw JsonObject, so callers read leaderboard
	 * fields by name instead of through a model.
	 */
	@GET("/v2/public-tournament-leaderboards/{leaderboard_key}")
	Call<JsonObject> getTournamentLeaderboard(@Path("leaderboard_key") String leaderboard_key);

	/**
	 * This returns the telvono.models TournamentTeam, whereas registerForTournament returns the
	 * data.models.tms class of the same simple name.
	 */
	@PUT("/v1/tournaments/{tournament_key}/tournament_teams/{team_key}")
	Call<com.example.telvono.models.TournamentTeam> updateTournamentRegistration(@Path("tournament_key") String tournament_key, @Path("team_key") String team_key, @Body JsonObject body);

	@GET("/v1/tournaments")
	Call<List<Tournament>> getTournaments(@Query("latitude") Float latitude, @Query("longitude") Float longitude, @Query("past_events") boolean pastEvents);

	@GET("/v1/tournaments")
	Call<List<Tournament>> getTournaments(@Query("past_events") boolean pastEvents);

	/**
	 * These three facility lookups share one path. The coordinates are nullable Floats, so passing
	 * null drops them from the query instead of sending a zero.
	 */
	@GET("/v1/facilities")
	Call<List<Course>> getNearbyCourses(@Query("latitude") Float latitude, @Query("longitude") Float longitude);

	@GET("/v1/facilities")
	Call<List<Course>> searchCoursesByName(@Query("name") String name, @Query("latitude") Float latitude, @Query("longitude") Float longitude);

	@GET("/v1/facilities")
	Call<List<Course>> searchCoursesByPostal(@Query("postal") String postal, @Query("latitude") Float latitude, @Query("longitude") Float longitude);

	@GET("/v1/facilities/{slug}")
	Call<Course> getCourse(@Path("slug") String slug);

	@POST("/v1/facilities/{slug}/check_ins")
	Call<Checkin> checkinAtCourse(@Path("slug") String slug, @Body NewCheckin newCheckin);

	@GET("/v1/facilities/{slug}/check_ins")
	Call<GenericResponse> getCourseCheckinText(@Path("slug") String slug);

	@GET("/v1/leaderboards/check_ins")
	Call<List<AbbreviatedUser>> getCheckinLeaderboard(@Query("monthly") boolean monthly);

	@GET("/v1/leaderboards/points")
	Call<List<AbbreviatedUser>> getPointsLeaderboard(@Query("monthly") boolean monthly);

	/**
	 * Credentials go to the /v2 authenticate.json endpoint, and the reply is read as the telvono
	 * User model.
	 */
	@POST("/v2/authenticate.json")
	Call<User> getTelvoNoToken(@Body UserAuthentication userAuthentication);

	@POST("/v1/scorecards")
	Call<ScorecardSubmissionResponse> submitScorecard(@Body ScorecardSubmission scorecardSubmission);

	/**
	 * This is the same path that createAdvancedScoring POSTs to, but here a PUT carries an
	 * AdvancedScoreUpdate body.
	 */
	@PUT("/v1/advanced_scorings")
	Call<TelvoNoResponse> updateAdvancedScore(@Body AdvancedScoreUpdate advancedScoreUpdate);

	/**
	 * Course map data (iGolf vectors) for a course id; type is the kind of data, e.g. "vectors".
	 */
	@GET("/v1/igolf/{type}/{id}")
	Call<com.example.telvono.models.CourseGPSVectorDetails> getIGolfDetails(@Path("type") String type, @Path("id") String id);

	@GET("/v1/leaderboards/full_leaderboard")
	Call<FullLeaderboard> getFullLeaderboard();

	@GET("/v1/leaderboards/reward_image")
	Call<RewardImage> getLeaderboardImage();

	/**
	 * This method, getAbbreviatedUserProfile and getUser all GET /v1/users/{username}. The same
	 * reply is read into three different models, depending on which method is called.
	 */
	@GET("/v1/users/{username}")
	Call<User> getKUser(@Path("username") String username);

	@GET("/v1/users/{username}")
	Call<AbbreviatedUser> getAbbreviatedUserProfile(@Path("username") String username);

	@GET("/v1/scorecards/{id}")
	Call<Scorecard> getScorecard(@Path("id") String id);

	/**
	 * The JsonElement body lets the caller send any JSON shape, including an object, array or
	 * primitive.
	 */
	@PUT("/v1/scorecards/{id}/confirm")
	Call<GenericResponse> confirmScorecard(@Path("id") String id, @Body JsonElement params);

	/**
	 * The search text goes in the q parameter; a null string omits it and sends the request
	 * without a filter.
	 */
	@GET("/v1/users")
	Call<List<AbbreviatedUser>> searchUsers(@Query("q") String string);

	@GET("/v1/notifications")
	Call<UserNotifications> getNotifications();

	/**
	 * The four friend actions differ only in the final path segment. Each POSTs a caller-built
	 * JsonElement for the user key given in the path.
	 */
	@POST("/v1/friends/{userKey}/request_friend")
	Call<GenericResponse> requestFriend(@Path("userKey") String userKey, @Body JsonElement params);

	@POST("/v1/friends/{userKey}/reject_friend")
	Call<GenericResponse> rejectFriend(@Path("userKey") String userKey, @Body JsonElement params);

	@POST("/v1/friends/{userKey}/approve_friend")
	Call<GenericResponse> approveFriend(@Path("userKey") String userKey, @Body JsonElement params);

	@POST("/v1/friends/{userKey}/remove_friend")
	Call<GenericResponse> deleteFriend(@Path("userKey") String userKey, @Body JsonElement params);

	/**
	 * The body identifies the notification to remove; the Void result carries no confirmation
	 * beyond the status.
	 */
	@POST("/v1/notifications/remove_notification")
	Call<Void> markNotificationRead(@Body JsonObject jsonObject);

	/**
	 * The path segment is filled from inviteUsername, and the UserInvite object is serialized as
	 * the JSON body.
	 */
	@POST("/v1/users/{username}/invite_user")
	Call<GenericResponse> inviteFriend(@Path("username") String inviteUsername, @Body UserInvite invitingUsername);

	/**
	 * POST here and PUT in finalizeScorecardUpdate share one path. Each returns its own response
	 * type, so the verb decides both the action and how the reply is parsed.
	 */
	@POST("/v1/finalized_scorecard")
	Call<ScorecardSubmissionResponse> finalizeScorecard(@Body JsonObject body);

	@PUT("/v1/finalized_scorecard")
	Call<ScorecardFinalizeUpdateResponse> finalizeScorecardUpdate(@Body JsonObject body);

	@GET("/v1/users/{username}/round_summaries")
	Call<List<RoundSummary>> getUserRoundSummaries(@Path("username") String username);

	/**
	 * The result is a plain array rather than a List, and the .json suffix is part of the literal
	 * path.
	 */
	@GET("/v1/users/{username}/personal_bests.json")
	Call<PersonalBest[]> getUserBests(@Path("username") String username);

	@POST("/v1/users/{username}/installation")
	Call<Void> saveInstallation(@Path("username") String username, @Body UserInstallation userInstallation);

	/**
	 * Confirmation uses a POST to a .json path, separate from the create and update calls on
	 * /v1/advanced_scorings.
	 */
	@POST("/v1/advanced_scorings/confirm.json")
	Call<AdvancedScoringConfirmResponse> confirmAdvancedScorings(@Body AdvancedScoringConfirm advancedScoringConfirm);

	@PUT("/v1/live_scorecards/{scorecard_key}/users/{user_key}")
	Call<LiveAdvancedScoringUpdateResponse> liveAdvancedScoringUpdate(@Path("scorecard_key") String scorecard_key, @Path("user_key") String user_key, @Body LiveAdvancedScoringUpdate liveAdvancedScoringUpdate);

	@POST("/v1/scorecards/{id}/dispute")
	Call<GenericResponse> disputeScorecard(@Path("id") String id, @Body JsonObject body);

	@GET("/v1/users/current")
	Call<com.example.data.models.User> authenticateUser();

	/**
	 * This maps into com.example.telvono.models.User. authenticateUser maps into the data-layer
	 * User.
	 */
	@GET("/v1/users/current")
	Call<User> authenticateKUser();

	/**
	 * This reads the profile into the data-layer User, unlike getKUser, which reads the same URL
	 * into the telvono User.
	 */
	@GET("/v1/users/{username}")
	Call<com.example.data.models.User> getUser(@Path("username") String username);

	/**
	 * Without a leading slash, this path resolves against the base URL's own path instead of the
	 * host root. It matches the slash-prefixed form only when the base URL has no path after the
	 * host.
	 */
	@POST("v1/user_ghin_post/post_score")
	Call<Void> postToGHIN(@Body GHINInfo ghinInfo);

	/**
	 * Like getTournamentLeaderboard, this uses /v2 and returns raw JSON, here keyed by tournament
	 * rather than by leaderboard.
	 */
	@GET("/v2/tournaments/{tournament_key}/public-leaderboards")
	Call<JsonObject> getPublicTournamentLeaderboards(@Path("tournament_key") String tournament_key);

	/**
	 * This also has no leading slash, so it resolves relative to the base URL's path. The Void
	 * result means success is judged from the status alone.
	 */
	@DELETE("v2/users/{userID}")
	Call<Void> deleteUser(@Path("userID") String userID);

}
