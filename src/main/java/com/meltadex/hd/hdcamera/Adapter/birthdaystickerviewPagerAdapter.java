/*
 * Pager adapter for sticker category pages. The page count and tab titles come from the pagelist
 * of the Defaultdata singleton, and each page is a new fragmentpages told its index through the
 * "position" argument, so pagelist must be filled before the pager asks for pages.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltadex.hd.hdcamera.Fragment.fragmentpages;
import com.meltadex.hd.hdcamera.View.Defaultdata;

/**
 * One fragmentpages per page of Defaultdata's pagelist, titled with the page's catname.
 */
public class birthdaystickerviewPagerAdapter extends FragmentPagerAdapter {

    public birthdaystickerviewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        fragmentpages fragment = new fragmentpages();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return Defaultdata.getInstance().pagelist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Defaultdata.getInstance().pagelist.get(position).getCatname();
    }
}
