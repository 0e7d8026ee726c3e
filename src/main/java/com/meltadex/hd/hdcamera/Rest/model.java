/*
 * Data holder shared by several kinds of list item. Each constructor fills a different subset of
 * fields and leaves the rest at Java defaults (null, 0 or false), except catname, which starts as
 * an empty string. Getters and setters read and write the fields directly with no checks.
 */
package com.meltadex.hd.hdcamera.Rest;

import android.graphics.drawable.Drawable;

public class model {

    /**
     * coloroftxt is filled only by the three- and four-argument int constructors, catkeynm only by
     * the four-argument one, and catnm only by the five-argument constructor.
     */
    String image_url, image_name, coloroftxt,catnm,catkeynm;
    int imgid;
    /**
     * No constructor sets title or url; they are filled only through their setters.
     */
    String title, url;
    /**
     * setList stores the given array itself and getList returns that same reference, so changes
     * made through either side are shared.
     */
    Drawable[] list;
    boolean ispurchase;
    String fontname;
    boolean iscurrentclick;

    /**
     * This is the only field with an initializer, so getCatname returns an empty string rather
     * than null until it is set.
     */
    String catname = "";
    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }
    public Drawable[] getList() {
        return list;
    }

    public void setList(Drawable[] list) {
        this.list = list;
    }

    /**
     * Leaves every field at its default, with catname as an empty string.
     */
    public model() {

    }

    public model(int imgid) {
        this.imgid = imgid;
    }

    public model(int imgid, String image_name) {
        this.imgid = imgid;
        this.image_name = image_name;
    }

    /**
     * The coloroftext parameter is stored in the coloroftxt field.
     */
    public model(int imgid, String image_name, String coloroftext) {
        this.imgid = imgid;
        this.image_name = image_name;
        this.coloroftxt = coloroftext;
    }

    public model(int imgid, String image_name, String coloroftext,String catkeynm) {
        this.imgid = imgid;
        this.image_name = image_name;
        this.coloroftxt = coloroftext;
        this.catkeynm = catkeynm;
    }

    /**
     * Sets only fontname; imgid stays 0.
     */
    public model(String fontname) {
        this.fontname = fontname;
    }

    public model(int imgid, boolean ispurchase) {
        this.imgid = imgid;
        this.ispurchase = ispurchase;
    }

    public model(String image_url, String image_name, boolean ispurchase) {
        this.image_url = image_url;
        this.image_name = image_name;
        this.ispurchase = ispurchase;
    }

    /**
     * The only constructor that sets iscurrentclick and catnm.
     */
    public model(String image_url, String image_name, int imgid, boolean iscurrentclick,String catnm) {
        this.image_url = image_url;
        this.image_name = image_name;
        this.imgid = imgid;
        this.iscurrentclick = iscurrentclick;
        this.catnm = catnm;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public boolean isIspurchase() {
        return ispurchase;
    }

    public void setIspurchase(boolean ispurchase) {
        this.ispurchase = ispurchase;
    }

    public String getFontname() {
        return fontname;
    }

    public void setFontname(String fontname) {
        this.fontname = fontname;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getColoroftxt() {
        return coloroftxt;
    }

    public void setColoroftxt(String coloroftxt) {
        this.coloroftxt = coloroftxt;
    }

    public String getCatnm() {
        return catnm;
    }

    public void setCatnm(String catnm) {
        this.catnm = catnm;
    }

    public String getCatkeynm() {
        return catkeynm;
    }

    public void setCatkeynm(String catkeynm) {
        this.catkeynm = catkeynm;
    }

    public boolean isIscurrentclick() {
        return iscurrentclick;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
