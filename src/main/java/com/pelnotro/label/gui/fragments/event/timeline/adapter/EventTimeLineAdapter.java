/*
 * Adapter that renders timeline commentary rows. Each row shows an optional decoded title and
 * optional decoded text, and, when the entry has attachments, a thumbnail of the first attachment
 * with a "+N" badge for the rest. Tapping the thumbnail converts every attachment to an Asset and
 * opens the photo viewer at the first one. Rows are recycled through a Holder kept in the view
 * tag, and each bind reads the list given to the constructor or to updateList.
 */
package com.pelnotro.label.gui.fragments.event.timeline.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BasePhotoViewActiv;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.TimelineCommentary;
import com.dorlelio.sdk.model.TimelineCommentaryAttachment;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class EventTimeLineAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TimelineCommentary> list;
    private Activity activity;

    public EventTimeLineAdapter(Activity activity, List<TimelineCommentary> list) {
        this.list = list;
        // The inflater comes from the given activity, which is also kept for opening the photo
        // viewer.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself when there is no list.
        return list == null ? position : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.event_time_line_row, parent, false);
            h = new Holder();
            setupHolder(h, convertView);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }

        TimelineCommentary item = list.get(position);

        if (item != null) {
            // A null entry skips binding, so a recycled row keeps whatever it showed before.
            initHolder(h, item,item.getAttachments());
        }

        return convertView;
    }

    private void setupHolder(Holder h, View convertView) {
        if (h != null) {
            h.commentTitle = (AutofitTextView) convertView.findViewById(R.id.timeline_title);
            h.commentInfo = (TextView) convertView.findViewById(R.id.timeline_info);
            h.attachmentNb = (TextView) convertView.findViewById(R.id.attachement_nb);
            h.image = (ImageView) convertView.findViewById(R.id.attachment_img);
        }
    }

    private void initHolder(Holder h, TimelineCommentary item, List<TimelineCommentaryAttachment> attachmentList) {
        if (h != null && item != null) {
            //title
            if (!TextUtils.isEmpty(item.getTitle())) {
                // Visibility is set in both branches because a recycled row may still carry the
                // state of another entry.
                h.commentTitle.setVisibility(View.VISIBLE);
                h.commentTitle.setText(AppUtils.getInstance().decodeString(item.getTitle()));
            } else {
                h.commentTitle.setVisibility(View.GONE);
            }
            //info
            if (!TextUtils.isEmpty(item.getText())) {
                h.commentInfo.setVisibility(View.VISIBLE);
                h.commentInfo.setText(AppUtils.getInstance().decodeString(item.getText()));
            } else {
                h.commentInfo.setVisibility(View.GONE);
            }
            //image
            if (attachmentList != null && !attachmentList.isEmpty()) {
                h.attachmentNb.setVisibility(View.VISIBLE);
                h.image.setVisibility(View.VISIBLE);

                AppLoadImage.getInstance().imageLoader(attachmentList
                        .get(0).getThumbHdUrl(), h.image, false);
                // With 3 attachments the badge reads "+2" on a semi-transparent grey; with only
                // one it is empty and its background fully transparent.
                if (attachmentList.size() > 1) {
                    h.attachmentNb.setText("+" + (attachmentList.size() - 1));
                    h.attachmentNb.setBackgroundColor(Color.parseColor("#99999999"));
                } else {
                    h.attachmentNb.setText("");
                    h.attachmentNb.setBackgroundColor(Color.parseColor("#00999999"));
                }

                // A new listener is set on each bind so that a recycled image opens the
                // attachments of the entry it now shows; the Assets are built only when the image
                // is tapped.
                h.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Asset> assetList = new ArrayList<>();
                        for (TimelineCommentaryAttachment attachment : attachmentList) {
                            assetList.add(getAssetFromAttachment(attachment));
                        }
                        // Opens at index 0, the attachment whose thumbnail is shown.
                        BasePhotoViewActiv.openPhotoView(activity, null, assetList, 0);
                    }
                });
            } else {
                h.attachmentNb.setVisibility(View.GONE);
                h.image.setVisibility(View.GONE);
            }
        }
    }

    private Asset getAssetFromAttachment(TimelineCommentaryAttachment attachment) {
        Asset asset = new Asset();
        // The pattern deletes everything up to and including the S3 host path, leaving only the
        // object key; a URL that does not match is kept whole.
        asset.setThumbSdKey(attachment.getThumbSdUrl().replaceAll(".+sportarchive.+\\.s3.*\\.amazonaws\\.com/", ""));
        asset.setThumbHdKey(attachment.getThumbHdUrl().replaceAll(".+sportarchive.+\\.s3.*\\.amazonaws\\.com/", ""));

        // The attachment description is used as both the file name and the description.
        asset.setFilename(attachment.getDescription());
        asset.setDescription(attachment.getDescription());
        return asset;
    }

    public void updateList(List<TimelineCommentary> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //holder for adapter views
    private class Holder {
        private AutofitTextView commentTitle;
        private TextView commentInfo;
        private TextView attachmentNb;
        private ImageView image;
    }
}
