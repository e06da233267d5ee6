/*
 * Backs a list of event links with one row per link, showing a name and a thumbnail. getView
 * inflates a row only when no recycled row is offered, caches its two views in a Holder stored as
 * the row tag, and fills them from the link at that position. The name is the link details' name
 * passed through AppUtils decodeString, and the image is loaded from a URL built from the link's
 * Thumbnail. updateList swaps the backing list and asks the attached view to redraw.
 */
package com.pelnotro.label.gui.fragments.event.info.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.EventLink;
import com.dorlelio.sdk.model.EventLinkDetails;
import com.dorlelio.sdk.model.Thumbnail;

import java.util.List;

public class EventInfoAdapter extends BaseAdapter {

  private List<EventLink> list;
  private LayoutInflater inflater;

  public EventInfoAdapter(Activity activity, List<EventLink> list) {
    this.list = list;

    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the view asks for no rows at all.
    return list != null ? list.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids follow positions and do not stay with an item across
    // updateList calls.
    return position;
  }

  @Override
  public View getView(int position, View rowView, ViewGroup parent) {
    Holder holder;
    // A null rowView means nothing can be recycled; a new row is inflated and its Holder is kept
    // as the tag for later reuse.
    if (rowView == null) {
      rowView = inflater.inflate(R.layout.event_info_item_row, parent, false);
      holder = new Holder();

      setupHolder(holder, rowView);

      rowView.setTag(holder);
    } else {
      // Get holder back...much faster than inflate
      holder = (Holder) rowView.getTag();
    }

    EventLink item = list.get(position);

    // A null entry leaves a recycled row showing whatever the item previously bound to it set.
    if (item != null) {
      initHolder(holder, item);
    }

    return rowView;
  }

  private void setupHolder(Holder holder, View row) {
    if (holder != null) {
      holder.name = (TextView) row.findViewById(R.id.name);
      holder.thumb = (ImageView) row.findViewById(R.id.thumb);
    }
  }

  private void initHolder(Holder holder, EventLink item) {
    if (holder != null && item != null) {
      EventLinkDetails details = item.getDetails();
      Thumbnail thumb = item.getThumbnail();

      addName(holder, details);
      addThumb(holder, details, thumb);
    }
  }

  private void addName(Holder holder, EventLinkDetails details) {
    // When details are null, the name view keeps its earlier text.
    if (holder != null && details != null) {
      String name = AppUtils.getInstance().decodeString(details.getName());
      holder.name.setText(name);
    }
  }

  private void addThumb(Holder holder, EventLinkDetails details, Thumbnail thumb) {
    // Loading needs both details and a thumbnail; otherwise the image view is left as it was.
    if (holder != null && details != null && thumb != null) {
      String imgTarget = AppAssets.getInstance().getUnSignedSDImageUrl(thumb);
      AppLoadImage.getInstance().imageLoader(imgTarget, holder.thumb, false);
    }
  }

  public void updateList(List<EventLink> list) {
    this.list = list;
    // notifyDataSetChanged makes the attached view call getCount and getView again against the new
    // list.
    notifyDataSetChanged();
  }

  public class Holder {
    private TextView name;
    private ImageView thumb;
  }
}
