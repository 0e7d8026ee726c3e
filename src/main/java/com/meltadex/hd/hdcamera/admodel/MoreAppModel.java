package com.meltadex.hd.hdcamera.admodel;

/**
 * One entry of the more-apps feed: the app's name, its store url, and the logo and banner image
 * urls.
 */
public class MoreAppModel {
    String name, url, logo, banner;

    public MoreAppModel(String name, String url, String logo, String banner) {
        this.name = name;
        this.url = url;
        this.logo = logo;
        this.banner = banner;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }

    public String getBanner() {
        return banner;
    }
}
