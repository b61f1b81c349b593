/*
 * Fills the start screen's grid of other apps from a list of StartActivity.AppInfo, showing each
 * app's name and an icon that Picasso fetches by URL; a tap opens that app's store page. The list
 * is held by reference, so RecyclerView shows changes to it only after the adapter is notified.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ching.hung.bellydance.videos.R;
import ching.hung.bellydance.videos.StartActivity;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {
    private final StartActivity activity;
    private final ArrayList<StartActivity.AppInfo> apps;

    public AppListAdapter(StartActivity activity, ArrayList<StartActivity.AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.app_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        StartActivity.AppInfo app = apps.get(position);
        holder.name.setText(app.getAppName());
        // Picasso loads in the background; on a recycled cell the new request replaces any earlier
        // one for the same ImageView, so a late icon never lands in the wrong cell.
        Picasso.with(activity).load(app.getInfinityIcon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView name;

        AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.app_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than kept from binding, so it follows the
            // cell's current place in the list.
            String packageName = apps.get(getAdapterPosition()).getPackageName();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
