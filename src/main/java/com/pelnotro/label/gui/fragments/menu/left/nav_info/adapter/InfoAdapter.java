/*
 * Feeds the info list, one row per OrganizationCustomLinksItem, showing the item's decoded name
 * and a thumbnail. Rows are inflated once and then recycled. A Holder stored in each row's tag
 * keeps the views found in that row. Every row gets the same fixed height, and updateList swaps in
 * a new list and redraws.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_info.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.OrganizationCustomLinksItem;

import java.util.List;

public class InfoAdapter extends BaseAdapter {


    /**
     * Child views of one row, found once in setupHolder and reused each time the row is recycled.
     */
    private class Holder{
        private TextView name;
        private ImageView thumb;
    }



    private List<OrganizationCustomLinksItem> list;
    private LayoutInflater inflater;
    private AbsListView.LayoutParams rowParams;



    public InfoAdapter(Activity activity, List<OrganizationCustomLinksItem> list){
        this.list = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Row height is the screen width times 9/16 with integer division, so 1080 * 9 / 16 gives
        // 607 pixels and each row is 16:9.
        rowParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenWidth()*9)/16);
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return list!=null? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they change when the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        Holder holder;
        // A null convertView means there is no row to recycle. A new row is inflated and its
        // Holder is set as the tag, which the else branch relies on.
        if(row == null){
            row = inflater.inflate(R.layout.info_item_row,parent,false);
            holder = new Holder();
            setupHolder(holder,row);
            row.setTag(holder);
        } else{
            holder = (Holder)row.getTag();
        }

        OrganizationCustomLinksItem item = list.get(position);
        if(item != null){
            initHolder(holder,item);
        }

        // Set on every call so that recycled rows also keep the fixed 16:9 height.
        row.setLayoutParams(rowParams);
        return row;
    }


    private void setupHolder(Holder holder, View view){
        if(holder != null){
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.thumb = (ImageView)view.findViewById(R.id.thumb);
        }
    }

    private void initHolder(Holder holder, OrganizationCustomLinksItem item){
        if(holder != null && item != null){
            addName(holder,item);
            addThumb(holder,item);
        }
    }

    private void addName(Holder holder, OrganizationCustomLinksItem item){
        if(holder != null && item != null){
            // The name goes through AppUtils decodeString before it is displayed.
            holder.name.setText(AppUtils.getInstance().decodeString(item.getName()));
        }
    }

    private void addThumb(Holder holder, OrganizationCustomLinksItem item){
        if(holder != null && item != null){
            // The image URL comes from AppAssets for this item and is loaded into the row's
            // ImageView.
            String url = AppAssets.getInstance().getUnSignedSDImageUrl(item);
            AppLoadImage.getInstance().imageLoader(url, holder.thumb, false);
        }
    }



    /**************************************************************************
     ********************************** REFRESH *******************************
     **************************************************************************/

    public void updateList(List<OrganizationCustomLinksItem> list){
        // Keeps the reference it is given instead of copying it, then notifies the list so visible
        // rows bind again.
        this.list = list;
        notifyDataSetChanged();
    }
}
