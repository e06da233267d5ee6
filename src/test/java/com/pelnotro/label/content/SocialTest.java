package com.pelnotro.label.content;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.activities.youtube.FullYoutubeScreen;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_social.social.SocialFragment;
import com.dorlelio.sdk.model.Post;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The social tab: a page per network the organization links to, and its posts' media. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @After
    public void close() {
        ContentRun.close();
    }

    @Test
    public void tabsFollowTheOrganizationsNetworks() throws Exception {
        ContentRun.server(data -> {
            // Removes two networks from the first organization's social links, which should leave
            // fewer tabs.
            JsonObject social = data.getAsJsonArray("organizations").get(0).getAsJsonObject()
                    .getAsJsonObject("urls").getAsJsonObject("social");
            social.remove("twitter");
            social.remove("instagram");
        });
        MainAppActv main = ContentRun.main();
        ContentRun.tap(main, R.id.home_social);
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Three tabs remain once two of the links are removed.
        assertEquals(3, tabs.getTabCount());
        // The page at position 0 still lists posts of all four networks in this order. Only the
        // tabs follow the links.
        assertEquals(Arrays.asList("twitter", "facebook", "instagram", "youtube"), socials(list(main, 0)));

        tabs.getTabAt(2).select();
        // The page at tab position 2 lists only youtube posts.
        assertEquals(Arrays.asList("youtube"), socials(list(main, 2)));
    }

    @Test
    public void mediaOpenTheirScreens() throws Exception {
        ContentRun.server(data -> {
        });
        MainAppActv main = ContentRun.main();
        ContentRun.tap(main, R.id.home_social);
        ListView all = list(main, 0);

        // Row 2's media opens the web screen with the facebook post's link.
        media(all, 2).performClick();
        Intent facebook = ContentRun.started();
        assertEquals(GeneralWebviewActv.class.getName(), facebook.getComponent().getClassName());
        assertEquals("https://www.facebook.com/fb-1001", facebook.getStringExtra("EXTRA_URL"));

        // Row 4's media opens the full video screen with that video's id.
        media(all, 4).performClick();
        Intent youtube = ContentRun.started();
        assertEquals(FullYoutubeScreen.class.getName(), youtube.getComponent().getClassName());
        assertEquals("hSt4rG4me01", youtube.getStringExtra("EXTRA_YOUTUBE_VIDEO_ID"));
    }

    @Test
    public void aPostWithoutAttachmentsShowsNoMedia() throws Exception {
        // Removes the attachments of the second social post.
        ContentRun.server(data -> data.getAsJsonArray("social_posts").get(1).getAsJsonObject().remove("attachments"));
        MainAppActv main = ContentRun.main();
        ContentRun.tap(main, R.id.home_social);
        ListView all = list(main, 0);

        // Draws row 1 directly from the adapter, so the check does not depend on which rows are on
        // screen.
        View row = all.getAdapter().getView(1, null, all);
        assertEquals("Half time: Handstar 14 - 12 Lions", ((Post) all.getAdapter().getItem(1)).getMessage());
        // A post without attachments adds no views to its media container.
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.post_container_media)).getChildCount());
    }

    // ---------------------------------------------------------------------------------------------

    /** The list of the social page at that tab position once it shows its posts. */
    private static ListView list(MainAppActv main, int tab) throws Exception {
        // A one-slot array, because the lambda below can only assign through a final reference.
        final Fragment[] page = new Fragment[1];
        AppRun.waitFor(() -> {
            List<Fragment> pages = main.getSupportFragmentManager().findFragmentById(R.id.replace_content)
                    .getChildFragmentManager().getFragments();
            // The page list can be shorter than the tab position while the pager is still
            // building. Null then keeps the wait going.
            page[0] = pages.size() > tab ? pages.get(tab) : null;
            return page[0] instanceof SocialFragment && page[0].getView() != null;
        });
        return ContentRun.rows(page[0].getView(), R.id.listview, 1);
    }

    private static List<String> socials(ListView list) {
        List<String> socials = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Post post = (Post) list.getAdapter().getItem(i);
            // Sponsor rows also come as Post, but they carry a sponsor and are skipped.
            if (post.getSponsor() == null) {
                socials.add(post.getSocial());
            }
        }
        return socials;
    }

    /** The media of the post row at that position, as the adapter draws it. */
    private static View media(ListView list, int row) {
        // A null convertView makes the adapter inflate a new row rather than reuse one on screen.
        View view = list.getAdapter().getView(row, null, list);
        return view.findViewById(R.id.post_container_media).findViewById(R.id.media);
    }
}
