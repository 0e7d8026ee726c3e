/*
 * Plain data holder for one crop option: two names, a selection flag and two ints. All are read
 * and written through getters and setters, with no checks or derived values.
 */
package com.meltadex.hd.hdcamera.Rest;

public class cropmodel {

    String name, ration_name;

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    /**
     * Starts false, so a new option is unselected until setIsselected(true) is called.
     */
    boolean isselected = false;
    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getRatio_over() {
        return ratio_over;
    }

    public void setRatio_over(int ratio_over) {
        this.ratio_over = ratio_over;
    }

    /**
     * Both stay 0 unless set.
     */
    int ratio, ratio_over;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRation_name() {
        return ration_name;
    }

    public void setRation_name(String ration_name) {
        this.ration_name = ration_name;
    }
}
