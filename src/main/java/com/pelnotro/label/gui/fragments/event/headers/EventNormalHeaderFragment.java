/*
 * Fills a header for one event: the event is read with getEventFromBundle in onCreate, and once
 * the view exists ButterKnife binds the five views, the three text views are set white, and the
 * title, date, address and two images are filled in. The main image tries the event's custom logo
 * through Glide and falls back to the organization image when that URL is empty or the load fails.
 * The branding image prefers the event header's own key and otherwise uses the organization
 * branding header URL. Login status changes are ignored.
 */
package com.pelnotro.label.gui.fragments.event.headers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.image.load.GlideApp;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventHeader;
import com.dorlelio.sdk.model.OrganizationBranding;

/**
 * Event Normal Header Fragment
 */
public class EventNormalHeaderFragment extends BaseFragment {

    // IMAGE
    @BindView(R.id.event_branding_image)
    AppCompatImageView eventBrandingImage;

    @BindView(R.id.normal_event_image)
    AppCompatImageView normalEventImage;

    @BindView(R.id.normal_event_title)
    AppCompatTextView normalEventTitle;

    @BindView(R.id.normal_event_date)
    AppCompatTextView normalEventDate;

    @BindView(R.id.normal_event_address)
    AppCompatTextView normalEventAddress;

    /**
     * Set once in onCreate and read by every fill step; the date and branding steps skip their
     * work when it is null.
     */
    private Event event;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_norma_header_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every following step writes to the bound view fields.
        ButterKnife.bind(this, view);

        // Colors are set before any text, and each fill step is independent of the others, so
        // their order only matters in that all run after binding.
        initItems();
        addEventImage();
        EventCenter.addTitle(normalEventTitle, event);
        addEventDate();
        EventCenter.addAddress(normalEventAddress, event);
        addEventBrandingPart();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // ignore
    }

    private void initItems() {
        normalEventTitle.setTextColor(Color.WHITE);
        normalEventDate.setTextColor(Color.WHITE);
        normalEventAddress.setTextColor(Color.WHITE);
    }

    private void addEventImage() {
        // The URL built from the event's custom logo decides the path: non-empty goes through
        // Glide with a fallback on failure, empty goes straight to the organization image.
        String url = AppAssets.getInstance().getUnSignedSDImageUrl(event.getCustomLogo());

        if (!TextUtils.isEmpty(url)) {
            // The request uses the application context, so the callback may arrive after the
            // fragment's view is gone; the null check in onResourceReady guards that case.
            GlideApp.with(BFanLabelApplication.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    if (normalEventImage != null) {
                        normalEventImage.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure the organization image is loaded instead; this local url shadows
                    // the outer one and does not change it.
                    String url = AppAssets.getInstance().getUnSignedSDImageUrl(OrganizationCenter.getInstance().getOrganization());
                    AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, normalEventImage, true);
                }
            });
        } else {
            // Same fallback as onLoadFailed, used when the event has no usable logo URL.
            url = AppAssets.getInstance().getUnSignedSDImageUrl(OrganizationCenter.getInstance().getOrganization());
            AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, normalEventImage, true);
        }
    }

    private void addEventDate() {
        if (event != null) {
            // The start time is formatted as the full weekday name, two-digit day, abbreviated
            // month name and year.
            normalEventDate.setText(AppDateUtils.millisecondsToDate(event.getStartsAt(), "EEEE dd MMM yyy"));
        }
    }

    /**
     * Runs only when the event has a header; with no header key and no branding header URL, the
     * branding image is left untouched.
     */
    public void addEventBrandingPart() {
        if (event != null && event.getEventHeader() != null) {
            EventHeader header = event.getEventHeader();
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();

            // A non-empty header key takes precedence; the organization's branding header is only
            // used when the key is empty.
            if (!TextUtils.isEmpty(header.getKey())) {
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(header);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, eventBrandingImage, false);
            }
            else if (organizationBranding != null && !TextUtils.isEmpty(organizationBranding.getEventHeader())) {
                String url = organizationBranding.getEventHeader();
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, eventBrandingImage, false);
            }
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass and hold no cleanup of their own.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
