/*
 * Builds Android share, email and calendar intents from user, organization, news, post, event and
 * bitmap data, then starts them from the Activity passed in. Every method is static. Strings come
 * from the application context's resources and from the user and organization singletons. Several
 * methods catch any exception and pass it to the shared exception manager instead of letting it
 * reach the caller. shareBitmapIntent first asks for storage permission, then writes the image to
 * a file on a background task before sharing a content URI for it.
 */
package com.pelnotro.label.utils.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.config.internal.AssetType;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.permisions.PermissionsCenter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.NewsPost;
import com.dorlelio.sdk.model.Post;
import com.dorlelio.sdk.model.PostAttachment;
import com.dorlelio.sdk.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import lolodev.permissionslibrary.app.callback.OnRequestPermissionsCallBack;
import lolodev.permissionslibrary.app.compact.PermissionCompat;

public class AppShareInfo
{
    /**
     * Opens a chooser with a plain-text invitation. The subject is the app name put into a
     * resource template, and the body comes from getInviteMessage, so logged-in state changes only
     * the body.
     */
    public static void inviteFriendAction(Activity activity)
    {
        String appName = BFanLabelApplication.getContext().getString(R.string.app_name);

        String title = String.format(BFanLabelApplication.getContext().getResources().
                                             getString(R.string.share_invite_friend_subject), appName);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getInviteMessage());

        activity.startActivity(Intent.createChooser(sharingIntent, BFanLabelApplication.getContext().getResources().
                getString(R.string.share_invite_friend)));
    }

    /**
     * Lint's format-argument check is suppressed, so each template's placeholders must match the
     * arguments given here: three for a logged-in user, two otherwise.
     */
    @SuppressLint("StringFormatMatches")
    public static String getInviteMessage()
    {
        User user = UserCenter.getInstance().getUser();

        String appPackage = BFanLabelApplication.getContext().getPackageName();

        String appName = BFanLabelApplication.getContext().getString(R.string.app_name);

        // The store link is the share_play_store_url template with this app's package name
        // substituted into it.
        String appLink = String.format(BFanLabelApplication.getContext().getString(R.string.share_play_store_url), appPackage);

        String message ;

        // A non-null user means a signed-in session, and the user's display name leads the
        // message; with no user, the anonymous template is used.
        if(user != null){
            message = String.format(BFanLabelApplication.getContext().getString(R.string.share_invite_friends_message_logged),
                                    user.getDisplayName(), appName, appLink);
        }
        else{
            message = String.format(BFanLabelApplication.getContext().getString(R.string.share_invite_friends_message_un_logged),
                    appName, appLink);
        }

        return message;

    }

    /**
     * Shares a news item as plain text. Any failure while building or starting the intent goes to
     * the exception manager, so the caller sees no exception and no chooser appears.
     */
    public static void shareNewsIntent(Activity activity, NewsPost item)
    {

        try
        {
            String appPackageName =  activity.getApplicationContext().getPackageName();

            String newsMessage = String.format(BFanLabelApplication.getContext().getString(R.string.share_news_message),
                    OrganizationCenter.getInstance().getOrganizationName(), "https://play.google.com/store/apps/details?id="+appPackageName);

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getInstance().decodeString(item.getTitle()));
            // The body is the item's getOriginalUrl value, a blank line, then the promotion
            // message. The chooser title is the decoded provider name.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, item.getOriginalUrl() + "\n\n" + newsMessage);

            activity.startActivity(Intent.createChooser(sharingIntent, AppUtils.getInstance().decodeString(item.getProviderName())));
        }
        catch (Exception e)
        {
            AppExceptionManager.getInstance().processException(e);
        }

    }


    /**
     * Shares a post as plain text made of its decoded message, one attachment URL and the
     * promotion message. Any exception, such as from a null attachment list or type, is caught and
     * passed to the exception manager.
     */
    public static void sharePostIntent(Activity activity, Post item)
    {
        try
        {
            String appPackageName =  activity.getApplicationContext().getPackageName();

            String postString ;

            String postMessage = String.format(BFanLabelApplication.getContext().getString(R.string.share_post_message),
                    AppUtils.getInstance().decodeString(OrganizationCenter.getInstance().getOrganizationName()), "https://play.google.com/store/apps/details?id="+appPackageName);

            // A null or empty message becomes the empty string, so the body still opens with the
            // blank line.
            if(!TextUtils.isEmpty(item.getMessage()))
            {
                postString = item.getMessage();
            }
            else {
                postString = "";
            }

            String socialString = item.getSocial();

            List<PostAttachment> postAttachmentList = item.getAttachments();

            String urlToShare = "";

            // Each attachment of a handled type overwrites urlToShare, so only the last such
            // attachment's URL reaches the text. For example, an image followed by a video shares
            // the video URL.
            for (PostAttachment postAttachment : postAttachmentList)
            {
                // Images prefer the HD thumbnail and fall back to SD. If both are empty, the URL
                // from an earlier attachment stays.
                if( postAttachment.getType().equals(AssetType.IMAGE.getStringType()) ){

                    if( !TextUtils.isEmpty(postAttachment.getThumbHdUrl()))
                        urlToShare = postAttachment.getThumbHdUrl();
                    else if( !TextUtils.isEmpty(postAttachment.getThumbSdUrl()))
                        urlToShare = postAttachment.getThumbSdUrl();
                }

                // Videos recognised as YouTube are shared as a watch URL built from the extracted
                // id; others use the raw asset URL.
                if( postAttachment.getType().equals(AssetType.VIDEO.getStringType())   ){

                    if( AppAssets.getInstance().isYoutubeVideo(postAttachment) )
                        urlToShare = "https://www.youtube.com/watch?v=" + AppAssets.getInstance().getYoutubeVideoId(postAttachment);
                    else
                        urlToShare = postAttachment.getAssetUrl();
                }

                if(postAttachment.getType().equals(AssetType.LINK.getStringType())   ) {

                    // For links, the post's social type decides, not the URL itself. A null social
                    // string throws here and lands in the catch.
                    if (socialString.equals(SocialType.YOUTUBE.getStringType())) {
                        String youtubeId =  AppAssets.getInstance().getYoutubeVideoId(postAttachment);
                        urlToShare = "https://www.youtube.com/watch?v="+youtubeId;
                    }
                    else {
                        urlToShare = postAttachment.getAssetUrl();
                    }
                }

                // A trailing newline here, together with the one added when the text is assembled,
                // sets the promotion message off by a blank line.
                if(!TextUtils.isEmpty(urlToShare))
                    urlToShare = urlToShare + "\n";
            }

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getInstance().decodeString(OrganizationCenter.getInstance().getOrganizationName()));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.getInstance().decodeString(postString) +"\n\n"+ urlToShare+"\n"+postMessage);

            activity.startActivity(Intent.createChooser(sharingIntent,AppUtils.getInstance().decodeString(OrganizationCenter.getInstance().getOrganizationName())));
        }
        catch (Exception e)
        {
            AppExceptionManager.getInstance().processException(e);
        }

    }


    /**
     * Shares an event's title and place as text. It does nothing when the event or activity is
     * null or the activity is finishing, so no chooser opens over a closing screen.
     */
    public static void shareCheckInIntent(Activity activity, Event event)
    {
        if(event != null)
        {
            if(activity != null) {

                if(!activity.isFinishing()){

                    String locationName;

                    // A detailed location with a non-empty name wins; otherwise the plain location
                    // string is decoded instead.
                    if( event.getLocationDetailed() != null && !TextUtils.isEmpty(event.getLocationDetailed().getName())){
                        locationName = AppUtils.getInstance().decodeString(event.getLocationDetailed().getName());
                    }
                    else{
                        locationName = AppUtils.getInstance().decodeString(event.getLocation());
                    }


                    String eventMessage = String.format(BFanLabelApplication.getContext().getString(R.string.share_event_location_message),
                            AppUtils.getInstance().decodeString(event.getTitle()),
                            locationName);


                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, BFanLabelApplication.getContext().getString(R.string.share_event_location_title));
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, eventMessage);

                    activity.startActivity(Intent.createChooser(sharingIntent,BFanLabelApplication.getContext().getString(R.string.share_event_location_title)));
                }

            }

        }

    }


    /**
     * Shares a bitmap as an image stream after asking for write-storage permission. On grant it
     * saves the bitmap on a background thread; on denial it shows a snackbar. The activity must be
     * a BaseAppCompatActivity, because the denial path casts it to reach its coordinator layout.
     */
    public static void shareBitmapIntent(final  Activity activity, final Bitmap resource)
    {


        // A null activity or bitmap skips everything, including the permission prompt.
        if(activity != null && resource != null)
        {
            PermissionCompat.Builder builder = new PermissionCompat.Builder(BFanLabelApplication.getContext());

            builder.addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack()
                    {
                        @SuppressLint("StaticFieldLeak")
                        @Override
                        public void onGrant()
                        {
                            // The background step keeps file writing off the main thread. The pre
                            // and post steps run on the main thread, where the progress dialog is
                            // shown and hidden.
                            new AsyncTask<Void, Void, Uri>()
                            {
                                @Override
                                protected void onPreExecute()
                                {
                                    super.onPreExecute();

                                    if (!activity.isFinishing())
                                        AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext().getString(R.string.general_load_message));

                                }

                                @Override
                                protected Uri doInBackground(Void... voids)
                                {
                                    File theImage = null;

                                    try
                                    {
                                        // mkdir creates only the last folder of the path. If the
                                        // parent is missing, opening the stream fails and the
                                        // catch returns null.
                                        File imageFolder = new File(AppConfig.LOCAL_STORAGE_DIRECTORY);
                                        if (!imageFolder.exists())
                                        {
                                            imageFolder.mkdir();
                                        }
                                        // The file name is fixed, so each share overwrites the
                                        // previous image instead of adding a new file.
                                        theImage = new File(imageFolder, "temp_share_image" + ".jpg");

                                        FileOutputStream s = new FileOutputStream(theImage);

                                        resource.compress(Bitmap.CompressFormat.PNG, 90, s);

                                        s.flush();
                                        s.close();

                                        // A FileProvider content URI lets the receiving app read
                                        // the file without a raw path. The authority must match a
                                        // provider declared in the manifest, or this throws and
                                        // null is returned.
                                        return FileProvider.getUriForFile(BFanLabelApplication.getContext(), "com.pelnotro.handstargame.prod.fileprovider", theImage);

                                    }
                                    catch (Exception e)
                                    {
                                        AppExceptionManager.getInstance().processException(e);
                                    }

                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Uri result)
                                {
                                    super.onPostExecute(result);

                                    // Hidden unconditionally, since onPreExecute may have shown it
                                    // even when saving then failed.
                                    AppLoadViewUtil.getInstance().hideProgressDialog();

                                    // A null result means saving failed and was already reported,
                                    // so no chooser opens.
                                    if (!activity.isFinishing() && result != null)
                                    {

                                        Intent sendIntent = new Intent();

                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("image/jpeg");
                                        sendIntent.putExtra(Intent.EXTRA_STREAM, result);
                                        activity.startActivity(Intent.createChooser(sendIntent, ""));

                                    }
                                }
                            }.execute();
                        }

                        @Override
                        public void onDenied(String permission)
                        {
                            if (!activity.isFinishing())
                                PermissionsCenter.permissionsSnackBar(activity,
                                        ((BaseAppCompatActivity) activity).getCoordinatorLayout(), permission);
                        }
                    }).build().request();
        }

    }

    /**
     * Opens an email chooser addressed to contactEmail with an empty subject. The body starts with
     * blank lines for the user to type in, followed by a footer with the organization id and, when
     * known, the user's identity id.
     */
    public static void contactInfo(Activity activity, String contactEmail)
    {
        try
        {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_SUBJECT, "");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{contactEmail});

            if (UserCenter.getInstance().getUser() != null && UserCenter.getInstance().getUser().getIdentityId() != null) {
                email.putExtra(Intent.EXTRA_TEXT, "\n\n\n--------------------\n" + "orgId:" + OrganizationCenter.getInstance().getOrganizationId() + "\n" + "IdentityId:" + UserCenter.getInstance().getUser().getIdentityId() + "\n" + "--------------------");

            } else {
                email.putExtra(Intent.EXTRA_TEXT, "\n\n\n--------------------\n" + "orgId:" + OrganizationCenter.getInstance().getOrganizationId() + "\n" + "--------------------");
            }

            activity.startActivity(Intent.createChooser(email, ""));
        }
        catch (Exception e){
            AppExceptionManager.getInstance().processException(e);
        }

    }

    /**
     * Opens the calendar edit screen prefilled with the event; null arguments do nothing. There is
     * no chooser or catch here, so a missing handler's exception reaches the caller.
     */
    public static void addEventToCalendar(Activity activity, Event event){

        if(activity != null && event != null)
        {

            // Times are multiplied from seconds to the milliseconds the calendar extras take. The
            // 1000L operand keeps the product in long, so 3000000 seconds becomes 3000000000 ms
            // without passing the int limit of 2147483647.
            long start = event.getStartsAt() * 1000L;

            long end = event.getEndsAt() * 1000L;

            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra("beginTime", start);
            intent.putExtra("endTime", end);
            intent.putExtra("title", AppUtils.getInstance().decodeString(event.getTitle()) );
            intent.putExtra("description", AppUtils.getInstance().decodeString(event.getDescription()));
            intent.putExtra("eventLocation", AppUtils.getInstance().decodeString(event.getLocation()));
            activity.startActivity(intent);

        }


    }
}
