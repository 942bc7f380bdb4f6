/*
 * Pager adapter that shows one zoomable PhotoView per URL. Each page is created on demand in
 * instantiateItem, which adds the view to the container and returns the view itself as the page
 * key. destroyItem removes the same view. Images load with Glide, and an animated drawable serves
 * as the loading placeholder.
 */
package com.cydalin.dfnclient.experter;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydalin.dfnclient.R;

import java.util.Vector;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
    public PhotoPagerAdapter(Vector<String> urls) {
        this.urls = urls;
    }

    private Vector<String> urls;

    @Override
    public int getCount() {
        // The page count follows the vector's size at the time of the call, so changes to the
        // vector need notifyDataSetChanged before the pager sees them.
        return urls.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPhotoView(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the added view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by createPhotoView, so the cast holds.
        container.removeView((View) object);
    }

    public View createPhotoView(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Context.getDrawable(int) exists only from API 21, and the cast assumes the resource is
        // an AnimationDrawable. It is started first so it animates while it is shown as the
        // placeholder.
        AnimationDrawable loadAnim = ((AnimationDrawable) container.getContext().getDrawable(R.drawable.photo_loading));
        loadAnim.start();
        //添加大图
        //图片异步加载
        if (urls.get(position) != null && !TextUtils.isEmpty(urls.get(position)))
            Glide.with(container.getContext()).load(urls.get(position)).placeholder(loadAnim).error(R.drawable.photo_error).into(photoView);
        // The view is added even when the URL is null or empty, and then the page stays blank,
        // with neither placeholder nor error image.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        return photoView;
    }
}
