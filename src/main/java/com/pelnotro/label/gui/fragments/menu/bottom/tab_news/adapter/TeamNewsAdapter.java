/*
 * Supplies the rows of a news list, which mixes two kinds of row: plain posts with a title, a date
 * and an optional thumbnail, and sponsored posts with a single banner image. getView picks the
 * kind through getItemViewType. It reuses a recycled row's holder when it matches; otherwise it
 * inflates a layout and stores the view lookups in a holder set as the row's tag. It then fills
 * the holder from the post. The adapter keeps the caller's list reference, and updateList swaps
 * that reference and asks the list to redraw.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FeedViewType;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.NewsPost;

import java.util.List;

public class TeamNewsAdapter extends BaseAdapter
{
   private LayoutInflater inflater;
   /**
    * Backing posts, shared by reference with whoever passed them in; a null list gives zero rows
    * through getCount.
    */
   private List<NewsPost> list;

   public TeamNewsAdapter(Activity activity, List<NewsPost> list)
   {
      this.list = list;
      // One inflater, taken from the activity, serves every row that getView inflates.
      this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public int getCount()
   {
      return this.list != null ? this.list.size() : 0;
   }

   @Override
   public Object getItem(int position)
   {
      try
      {
         return this.list.get(position);
      }
      catch (IndexOutOfBoundsException e)
      {
         return this.list.get(position - 1);
      }
   }

   @Override
   public long getItemId(int position)
   {
      // Ids are just row positions, so after updateList the same id can name a different post.
      return position;
   }

   @Override
   public int getViewTypeCount()
   {
      // The number of row kinds comes from FeedViewType and has to cover both values that
      // getItemViewType returns.
      return FeedViewType.TOTAL_VIEWS.getViewType();
   }

   @Override
   public int getItemViewType(int position)
   {
      // Any post carrying a sponsor object becomes a sponsor row; every other post is a plain post
      // row.
      return (this.list.get(position).getSponsor() == null ? FeedViewType.POST_VIEW.getViewType() : FeedViewType.SPONSOR_VIEW.getViewType());
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
      NewsPost post = this.list.get(position);
      int type = this.getItemViewType(position);
      if (type == FeedViewType.POST_VIEW.getViewType())
      {
         // A new post row is inflated only when there is no recycled view; a recycled view is
         // reused only when its tag is a PostHolder.
         if (convertView == null || convertView.getTag() instanceof PostHolder)
         {
            PostHolder postHolder;
            if (convertView == null)
            {
               // Passing the parent gives the row its layout params; false leaves attaching the
               // row to the list view.
               convertView = inflater.inflate(R.layout.team_news_item_row, parent, false);
               postHolder = new PostHolder();
               this.setupPostHolder(postHolder, convertView);
               // The holder rides on the view as its tag, so a recycled row skips the findViewById
               // calls.
               convertView.setTag(postHolder);
            }
            else
            {
               postHolder = (PostHolder) convertView.getTag();
            }
            // Binding runs for new and reused rows alike, because a recycled row still shows the
            // previous post.
            this.initPostHolder(postHolder, post);
         }
      }
      else
      {
         SponsorHolder sponsorHolder;
         if (convertView == null || convertView.getTag() instanceof SponsorHolder)
         {
            if (convertView == null || ((SponsorHolder) convertView.getTag()).largeBanner != (post.getSponsor().getLargeBanner() != null))
            {
               // The layout is picked when the row is inflated; a recycled sponsor row inflated
               // with the other layout, large banner or thumbnail, is inflated again.
               if (post.getSponsor().getLargeBanner() != null)
               {
                  convertView = inflater.inflate(R.layout.team_news_banner_item_row, parent, false);
               }
               else
               {
                  convertView = inflater.inflate(R.layout.team_news_sponsor_item_row, parent, false);
               }
               sponsorHolder = new SponsorHolder();
               // This flag is what the recycle check compares with the next post's banner to
               // decide whether the row can be reused.
               sponsorHolder.largeBanner = post.getSponsor().getLargeBanner() != null;
               this.setupSponsorHolder(sponsorHolder, convertView);
               convertView.setTag(sponsorHolder);
            }
            else
            {
               sponsorHolder = (SponsorHolder) convertView.getTag();
            }
            this.initSponsorHolder(sponsorHolder, post);
         }
      }

      return convertView;
   }

   /**
    * Caches the views of a post row; each add method checks its view for null in case the layout
    * lacks that id.
    */
   private static class PostHolder
   {
      private TextView postTitle;
      private TextView postDate;
      private ImageView postThumb;
   }

   private void setupPostHolder(PostHolder postHolder, View view)
   {
      if (postHolder != null)
      {
         postHolder.postTitle = (TextView) view.findViewById(R.id.post_title);
         postHolder.postDate = (TextView) view.findViewById(R.id.post_date);
         postHolder.postThumb = (ImageView) view.findViewById(R.id.post_thumb);
      }
   }

   private void initPostHolder(PostHolder postHolder, NewsPost post)
   {
      if (postHolder != null && post != null)
      {
         this.addPostTitle(post, postHolder);
         this.addPostDate(post, postHolder);
         this.addPostThumb(post, postHolder);
      }
   }

   private void addPostTitle(NewsPost post, PostHolder postHolder)
   {
      if (post != null && postHolder != null)
      {
         if (postHolder.postTitle != null)
         {
            if (!TextUtils.isEmpty(post.getTitle()))
            {
               // The title goes through decodeString before display; a null or empty title clears
               // the text so a recycled row keeps no old title.
               postHolder.postTitle.setText(AppUtils.getInstance().decodeString(post.getTitle()));
            }
            else
            {
               postHolder.postTitle.setText("");
            }
         }
      }
   }

   private void addPostDate(NewsPost post, PostHolder postHolder)
   {
      if (post != null && postHolder != null)
      {
         if (postHolder.postDate != null)
         {
            // The timestamp is taken as milliseconds and turned into text with the given pattern.
            postHolder.postDate.setText(AppDateUtils.millisecondsToDate(post.getTimestamp(), "yyy-MM-dd HH:mm:ss"));
         }
      }
   }

   private void addPostThumb(NewsPost post, PostHolder postHolder)
   {
      if (post != null && postHolder != null)
      {
         if (postHolder.postThumb != null)
         {
            if (!TextUtils.isEmpty(post.getThumbnailUrl()))
            {
               // Visibility is reset here because the recycled row may have been hidden for an
               // earlier post with no thumbnail.
               postHolder.postThumb.setVisibility(View.VISIBLE);
               AppLoadImage.getInstance().imageLoader(post.getThumbnailUrl(), postHolder.postThumb, false);
            }
            else
            {
               // GONE rather than INVISIBLE, so the row collapses the space the image would take.
               postHolder.postThumb.setVisibility(View.GONE);
            }
         }
      }
   }

   private static class SponsorHolder
   {
      private ImageView sponsorBanner;
      /**
       * Records which layout the row was inflated with: true for the large banner layout, false
       * for the thumbnail layout.
       */
      private boolean largeBanner;
   }

   private void setupSponsorHolder(SponsorHolder sponsorHolder, View view)
   {
      if (sponsorHolder != null)
      {
         sponsorHolder.sponsorBanner = (ImageView) view.findViewById(R.id.sponsor_banner);
      }
   }

   private void initSponsorHolder(SponsorHolder sponsorHolder, NewsPost post)
   {
      if (sponsorHolder != null && post != null)
      {
         this.addSponsorBanner(post, sponsorHolder);
      }
   }

   private void addSponsorBanner(NewsPost post, SponsorHolder sponsorHolder)
   {
      if (post != null && sponsorHolder != null)
      {
         if (post.getSponsor() != null)
         {
            if (post.getSponsor().getLargeBanner() != null)
            {
               // The large banner wins; the thumbnail banner is used only when there is no large
               // banner, and both go through AppAssets to build the image URL.
               AppLoadImage.getInstance().imageLoader(AppAssets.getInstance().getUnSignedSDImageUrl(post.getSponsor().getLargeBanner()), sponsorHolder.sponsorBanner, false);
            }
            else
            {
               if (post.getSponsor().getThumbBanner() != null)
               {
                  AppLoadImage.getInstance().imageLoader(AppAssets.getInstance().getUnSignedSDImageUrl(post.getSponsor().getThumbBanner()), sponsorHolder.sponsorBanner, false);
               }
            }
         }
      }
   }

   public void updateList(List<NewsPost> list)
   {
      this.list = list;
      // notifyDataSetChanged makes the list call getCount and getView again against the new list.
      this.notifyDataSetChanged();
   }

}
