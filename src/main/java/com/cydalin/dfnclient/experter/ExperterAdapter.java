/*
 * Adapts a list of Experter objects to rows of an Android list. getView inflates a row once and
 * caches its child views in an ExperterViewHolder stored as the row's tag. Each later call fills
 * the cached views from the expert at that position. Images load through Glide: the flag loads
 * directly into its view, and the avatar goes through ExperterAvatarTarget, which rounds it. Every
 * branch sets each view it touches, so a recycled row never keeps the previous expert's flag,
 * store state or avatar.
 */
package com.cydalin.dfnclient.experter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydalin.bean.Experter;
import com.cydalin.bean.Info;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.control.AppLogger;

import java.util.List;

public class ExperterAdapter extends BaseAdapter{
    Context context;
    /**
     * Backing list, read directly by getCount and getView, so it must be non-null before the list
     * asks for its count.
     */
    private List<Experter> experters;
    public ExperterAdapter(Context context, List<Experter> experters) {
        super();
        this.context = context;
        this.experters = experters;
    }

    @Override
    public Object getItem(int position) {
        return getExperter(position);
    }

    /**
     * Swaps only the reference and does not call notifyDataSetChanged, so the caller must notify
     * the adapter for the list to redraw.
     */
    public void setExperters(List<Experter> experters){
        this.experters = experters;
    }

    @Override
    public int getCount() {
        return experters.size();
    }

    public Experter getExperter(int position) {
        return experters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the expert when the
        // list changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExperterViewHolder holder;
        // A null convertView means a fresh row: its children are looked up once here and kept in
        // the holder, so a recycled row skips findViewById.
        if (convertView == null) {
            holder = new ExperterViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.experter_list_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.experter_avatar);
            holder.countryFlag = (ImageView) convertView.findViewById(R.id.country_flag);
            holder.storeIcon = (ImageView) convertView.findViewById(R.id.have_store);
            holder.nickname = (TextView) convertView.findViewById(R.id.experter_nikename);
            holder.skills = (TextView) convertView.findViewById(R.id.experter_skill);
            holder.storeAddress = (TextView) convertView.findViewById(R.id.experter_store_address);
            convertView.setTag(holder);
        } else {
            holder = (ExperterViewHolder) convertView.getTag();
        }
        // When this entry is null, only an error is logged, and a recycled row keeps showing
        // whatever it last displayed.
        Experter experter = experters.get(position);
        if (experter != null) {
            // With no flag URL the flag view is set to GONE rather than INVISIBLE, so it takes no
            // space in the row.
            if (experter.getCountry_url() != null && !TextUtils.isEmpty(experter.getCountry_url())) {
                holder.countryFlag.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(experter.getCountry_url())
                        .placeholder(R.drawable.flag_default)
                        .error(R.drawable.flag_default)
                        .into(holder.countryFlag);
            } else {
                holder.countryFlag.setVisibility(View.GONE);
            }
            holder.nickname.setText(experter.getNickname());
            holder.skills.setText(Info.getSkillInfo(context,experter));
            // Only the value 1 counts as having a store; any other value clears the address and
            // shows the no-store icon, so recycled rows never keep an old address.
            if (experter.getHave_store() == 1) {
                holder.storeAddress.setText(experter.getStore_addr());
                holder.storeIcon.setImageResource(R.drawable.icon_store);
            } else {
                holder.storeAddress.setText("");
                holder.storeIcon.setImageResource(R.drawable.icon_no_store);
            }
            // The avatar loads through ExperterAvatarTarget, which rounds the bitmap before
            // setting it on holder.avatar; without one, the placeholder replaces a recycled avatar.
            if (experter.getAvatar() != null && !TextUtils.isEmpty(experter.getAvatar())) {
                Glide
                        .with(context)
                        .load(experter.getAvatar())
                        .asBitmap()
                        .placeholder(R.drawable.avatar_default)
                        .centerCrop()
                        .into(new ExperterAvatarTarget(this,holder.avatar, holder));
            } else {
                // Clearing cancels any Glide load still pending on this recycled view, so a late
                // result for the previous expert cannot overwrite the default avatar set next.
                Glide.clear(holder.avatar);
                holder.avatar.setImageResource(R.drawable.avatar_default);
            }
        } else
            AppLogger.error("null");
        convertView.setTag(holder);
        return convertView;
    }
}
