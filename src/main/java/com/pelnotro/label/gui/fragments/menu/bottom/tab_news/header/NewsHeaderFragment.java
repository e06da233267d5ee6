/*
 * Shows one header section of the news tab: a swipeable pager of events, a page indicator, and
 * links to external services. onCreate reads the fragment's arguments, a JSON NewsHeaderData and a
 * header type string. onViewCreated then finds the views, picks the event list that matches the
 * header type, builds the pager and sets up the service links. initItems has to run first because
 * every later step uses the view fields it fills. While the pager is being touched, it posts
 * SwipeRefreshStatus events on the app bus to pause and then restore pull to refresh.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NewsHeaderType;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.adapter.NewsHeaderAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.base.BaseHeaderFragment;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.NewsHeaderData;
import com.pelnotro.label.logic.models.SwipeRefreshStatus;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.OrganizationIntegrations;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewsHeaderFragment extends BaseHeaderFragment
{
   // Layouts
   private View rootView;

   /**
    * Parsed from the EXTRA_ARRAY_LIST argument; it stays null when that argument is absent or
    * empty.
    */
   private NewsHeaderData data;
   /**
    * Compared with NewsHeaderType values; it decides both which events are shown and whether the
    * service links appear.
    */
   private String headerType;

   // Items
   private ViewPager viewPager;
   private CirclePageIndicator circlePageIndicator;
   private LinearLayout containerDigiFood;
   private LinearLayout containerYppa;
   private LinearLayout containerVogo;
   private LinearLayout containerServices;

   /**
    * Events shown one per pager page.
    */
   private List<Event> items;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // The arguments are parsed before any view exists, so data and headerType are ready for
      // onViewCreated.
      this.getBundleExtra();
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // The layout is inflated without attaching it, because the fragment framework adds the
      // returned view to the container.
      return inflater.inflate(R.layout.news_header_fragment, container, false);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      this.rootView = view;
      this.initItems();
      // This has to come before populateViewPager, which hands the chosen items to the pager
      // adapter.
      this.initDataByHeaderType();
      this.populateViewPager();
      this.addServicesByServerConfiguration();
   }

   private void getBundleExtra()
   {
      Bundle bundleData = this.getArguments();
      if (bundleData != null)
      {
         String array = bundleData.getString("EXTRA_ARRAY_LIST");
         if (!TextUtils.isEmpty(array))
         {
            // Gson builds the NewsHeaderData from the JSON string held in the arguments.
            this.data = AppGson.getInstance().getGson().fromJson(array, NewsHeaderData.class);
         }

         this.headerType = bundleData.getString("EXTRA_HEADER_TYPE");
      }
   }

   private void initItems()
   {
      this.viewPager = (ViewPager) this.rootView.findViewById(R.id.view_pager);
      this.circlePageIndicator = (CirclePageIndicator) this.rootView.findViewById(R.id.view_pager_indicator);
      this.containerServices = (LinearLayout) this.rootView.findViewById(R.id.container_services);
      this.containerDigiFood = (LinearLayout) this.rootView.findViewById(R.id.digi_food_feature);
      this.containerYppa = (LinearLayout) this.rootView.findViewById(R.id.yppa_feature);
      this.containerVogo = (LinearLayout) this.rootView.findViewById(R.id.vogo_feature);
   }

   private void initDataByHeaderType()
   {
      if (this.data != null)
      {
         // Prepare data based on headerType
         if (this.headerType.equals(NewsHeaderType.HEADER_ONGOING.getType()))
         {
            // A headerType that matches none of the three types leaves items null.
            this.items = data.getOngoingEvents();
         }
         else if (this.headerType.equals(NewsHeaderType.HEADER_LESS_2_HOURS.getType()))
         {
            this.items = data.getLess2HoursEvents();
         }
         else if (this.headerType.equals(NewsHeaderType.HEADER_LATER_TODAY.getType()))
         {
            this.items = data.getLaterTodayEvents();
         }
      }
      else
      {
         // With no parsed data the pager gets an empty list, so it shows no pages and hides the
         // indicator.
         this.items = new ArrayList<>();
      }
   }

   private void populateViewPager()
   {
      // isAdded guards getChildFragmentManager below, which needs the fragment to be attached.
      if (this.activity != null && this.isAdded())
      {
         if (this.items != null && !this.items.isEmpty())
         {
            // Setting the limit to the page count keeps every page alive; for example, with 4
            // events the limit is 4, so no page is destroyed while swiping.
            this.viewPager.setOffscreenPageLimit(this.items.size());
         }

         // View pager
         this.viewPager.setAdapter(new NewsHeaderAdapter(this.getChildFragmentManager(), this.headerType, this.items));
         // Page indicator, only shown for more than one page
         if (this.items != null && this.items.size() > 1)
         {
            this.circlePageIndicator.setVisibility(View.VISIBLE);
            // Binding the indicator to the pager makes its dots follow page changes.
            this.circlePageIndicator.setViewPager(viewPager);
         }
         else
         {
            this.circlePageIndicator.setVisibility(View.GONE);
         }
         this.viewPager.setOnTouchListener(new View.OnTouchListener()
         {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
               // Only ACTION_UP and ACTION_CANCEL turn swipe refresh back on; every other action,
               // including the start of a drag, posts false, so the pager's swipe is not taken as
               // a pull to refresh.
               if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
               {
                  AppBusProvider.getInstance().postObject(new SwipeRefreshStatus(true));
               }
               else
               {
                  AppBusProvider.getInstance().postObject(new SwipeRefreshStatus(false));
               }

               // Returning false leaves the touch unconsumed, so the pager still scrolls normally.
               return false;
            }
         });
      }
   }

   private void addServicesByServerConfiguration()
   {
      // Show links to the services enabled in the organization integrations
      if (this.headerType.equals(NewsHeaderType.HEADER_ONGOING.getType()) || this.headerType.equals(NewsHeaderType.HEADER_LESS_2_HOURS.getType()))
      {
         // The container is made visible first and then hidden again below when no integration
         // applies.
         this.containerServices.setVisibility(View.VISIBLE);
         OrganizationIntegrations integrations = OrganizationCenter.getInstance().getOrganizationIntegrations();

         if (integrations != null)
         {
            // The whole container is hidden only when all three services are off; for example,
            // Vogo off, Digifood on and Yppa off keeps the container and shows the Digifood link
            // alone.
            if (!integrations.getVogo() && !integrations.getDigifood() && !integrations.getYppa())
            {
               this.containerServices.setVisibility(View.GONE);
            }
            else
            {
               this.containerServices.setVisibility(View.VISIBLE);

               if (integrations.getVogo())
               {
                  this.containerVogo.setVisibility(View.VISIBLE);
                  // Each enabled service's view is shown and handed to its addOn handler; disabled
                  // ones are set to GONE so they take no room.
                  this.addOnVogoGo(this.containerVogo);
               }
               else
               {
                  this.containerVogo.setVisibility(View.GONE);
               }

               if (integrations.getDigifood())
               {
                  this.containerDigiFood.setVisibility(View.VISIBLE);
                  this.addOnDigiFoodGo(this.containerDigiFood);
               }
               else
               {
                  this.containerDigiFood.setVisibility(View.GONE);
               }

               if (integrations.getYppa())
               {
                  this.containerYppa.setVisibility(View.VISIBLE);
                  this.addOnYppaGo(this.containerYppa);
               }
               else
               {
                  this.containerYppa.setVisibility(View.GONE);
               }

            }
         }
         else
         {
            // Without integration data from OrganizationCenter, no service links are shown.
            this.containerServices.setVisibility(View.GONE);
         }
      }
      else
      {
         // Only the ongoing and less-than-two-hours headers offer the service links; any other
         // header type hides them.
         this.containerServices.setVisibility(View.GONE);
      }
   }
}
