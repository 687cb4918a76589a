/*
 * Builds one ImageView per banner on demand, loads the picture with Glide into a center-cropped
 * view that fills the container, and uses the view itself as the page key. isViewFromObject
 * therefore compares identity, and destroyItem removes that view.
 */
package com.mironor.app.ui.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.ui.callback.BannerItemCallBack;

import java.util.List;

/**
 * Banner pages: each shows a banner's picture, and a tap hands its link to the callback.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<SpecialSaleResp.BannerList> bannerList;
    private BannerItemCallBack bannerItemCallBack;

    public ImagePagerAdapter(Context context, List<SpecialSaleResp.BannerList> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    public void setBannerItemCallBack(BannerItemCallBack bannerItemCallBack) {
        this.bannerItemCallBack = bannerItemCallBack;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // banner is final so the click listener captures this page's entry when the page is built.
        final SpecialSaleResp.BannerList banner = bannerList.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(banner.getPicUrl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one set after the pages exist still
                // receives taps; with none set, taps do nothing.
                if (bannerItemCallBack != null) {
                    bannerItemCallBack.onBannerClick(banner.getActUrl());
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // the list is changed in place, so pages are rebuilt on notifyDataSetChanged
        return POSITION_NONE;
    }
}
