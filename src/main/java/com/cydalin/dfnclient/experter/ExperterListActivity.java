package com.cydalin.dfnclient.experter;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.cydalin.bean.Experter;
import com.cydalin.bean.Info;
import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.custom.LoadingDialog;
import com.cydalin.dfnclient.experter.bean.ExperterPage;
import com.cydalin.dfnclient.experter.bean.GsonRequest;
import com.cydalin.utils.UrlBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The expert list: a banner, then experts paged from the API (pull up for the next page). Tapping
 * an expert opens a dialog with the photos (each opens the gallery) and a chat button.
 */
public class ExperterListActivity extends BaseToolbarActivity implements Handler.Callback,
        PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    LoadingDialog loadingDialog;
    PullToRefreshListView refreshListView;
    int totalPages = 1;
    List<Experter> experters = new ArrayList<Experter>();
    Handler handler = new Handler(this);
    int page = 1;
    ExperterAdapter adapter;
    BannerViews banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experter_list);
        loadingDialog = new LoadingDialog(context);
        showBanner();
        refreshListView = (PullToRefreshListView) findViewById(R.id.experter_list_view);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener(this));
        adapter = new ExperterAdapter(context, experters);
        refreshListView.getRefreshableView().setAdapter(adapter);
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        loadPage();
    }

    void loadPage() {
        loadingDialog.show(getString(R.string.processing_text));
        app.getManager().getRequestQueue().add(new GsonRequest<ExperterPage>(Request.Method.GET,
                UrlBuilder.getExpertsUrl(context, page, 10), ExperterPage.class,
                new PageResponseListener(this), new PageErrorListener(this)));
    }

    /**
     * 291: a page arrived; the adapter takes the list, which PageResponseListener may have replaced.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 291)
            return false;
        adapter.setExperters(experters);
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (page < totalPages) {
            page++;
            loadPage();
        } else {
            refreshListView.j();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showExperter((Experter) parent.getItemAtPosition(position));
    }

    /**
     * The banner pages the images of R.array.experter_banners; the dot of the page shown is opaque.
     */
    void showBanner() {
        banner = new BannerViews(this);
        banner.viewPager = (ViewPager) findViewById(R.id.experter_banner);
        banner.dotsContainer = (ViewGroup) findViewById(R.id.experter_banner_dots);
        TypedArray images = getResources().obtainTypedArray(R.array.experter_banners);
        Vector<String> urls = new Vector<String>();
        banner.dots = new View[images.length()];
        for (int i = 0; i < images.length(); i++) {
            urls.add("android.resource://" + getPackageName() + "/" + images.getResourceId(i, 0));
            banner.dots[i] = new View(context);
            banner.dots[i].setBackgroundResource(R.drawable.experter_banner_dot);
            banner.dots[i].setAlpha(i == 0 ? 1f : 0.4f);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) (8 * density), (int) (8 * density));
            params.leftMargin = params.rightMargin = (int) (4 * density);
            banner.dotsContainer.addView(banner.dots[i], params);
        }
        images.recycle();
        banner.viewPager.setAdapter(new PhotoPagerAdapter(urls));
        banner.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < banner.dots.length; i++)
                    banner.dots[i].setAlpha(i == position ? 1f : 0.4f);
            }
        });
    }

    void showExperter(Experter experter) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_experter);
        ImageView avatar = (ImageView) dialog.findViewById(R.id.dialog_experter_avatar);
        Glide.with(context).load(experter.getAvatar()).asBitmap().placeholder(R.drawable.avatar_default)
                .centerCrop().into(new ExperterImageTarget(this, avatar, avatar));
        ((TextView) dialog.findViewById(R.id.dialog_experter_nickname)).setText(experter.getNickname());
        ((TextView) dialog.findViewById(R.id.dialog_experter_skill)).setText(Info.getSkillInfo(context, experter));
        ((TextView) dialog.findViewById(R.id.dialog_experter_store)).setText(experter.getHave_store() == 1
                ? experter.getStore_addr() : getString(R.string.experter_no_store));
        ViewGroup photos = (ViewGroup) dialog.findViewById(R.id.dialog_experter_photos);
        Vector<View> thumbs = new Vector<View>();
        for (String url : experter.getPhotos()) {
            ImageView thumb = new ImageView(context);
            Glide.with(context).load(url).centerCrop().error(R.drawable.photo_error).into(thumb);
            thumb.setOnClickListener(new ItemClickListener(this, experter, thumbs));
            thumbs.add(thumb);
            photos.addView(thumb, (int) (64 * density), (int) (64 * density));
        }
        dialog.findViewById(R.id.dialog_experter_chat).setOnClickListener(new ChatClickListener(this, experter, dialog));
        dialog.show();
    }

    /**
     * Shows the expert's photos full screen, starting at index.
     */
    public void showGallery(Experter experter, int index) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_experter_gallery);
        ViewPager pager = (ViewPager) dialog.findViewById(R.id.gallery_pager);
        pager.setAdapter(new PhotoPagerAdapter(new Vector<String>(experter.getPhotos())));
        pager.setCurrentItem(index);
        dialog.show();
    }
}
