/*
 * Lists VideoItem rows with a title, a description and a thumbnail that Picasso loads. A tap hands
 * the chosen video to the player screen. The id travels through the default SharedPreferences
 * under the key "data", not in the intent, so the player reads whatever id was stored last.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ching.hung.bellydance.videos.R;
import ching.hung.bellydance.videos.VideoVActivity;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {
    private final Context context;
    private final ArrayList<VideoItem> videos;

    public VideoListAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        VideoItem video = videos.get(position);
        holder.title.setText(video.getTitle());
        holder.description.setText(video.getDescription());
        // The thumbnail loads in the background into the recycled ImageView, and the new request
        // replaces any pending one for that view.
        Picasso.with(context).load(video.getThumbnailUrl()).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumbnail;
        final TextView title;
        final TextView description;

        VideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // player started next already sees the new id. Tapping row 1 in VideoListTest stores
            // bdShimmy002.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("data", videos.get(getAdapterPosition()).getVideoId()).apply();
            Intent intent = new Intent(context, VideoVActivity.class);
            // The flag allows context to be a non-activity context such as the application;
            // without it, Android refuses to start an activity from outside an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
