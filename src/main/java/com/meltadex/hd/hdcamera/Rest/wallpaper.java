package com.meltadex.hd.hdcamera.Rest;

/**
 * One category of the sticker feed: its name, shown as the tab title, and images, the JSON array
 * text of objects with a "url" that fragmentsricker parses.
 */
public class wallpaper {
    public String name;
    public String images;

    public wallpaper(String name, String images) {
        this.name = name;
        this.images = images;
    }
}
