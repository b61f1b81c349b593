/*
 * Mutable record of one video's details for the list: id, title, description and thumbnail URL.
 * The setters fill it and VideoListAdapter reads it.
 */
package unnamed;

public class VideoItem {
    /**
     * A tap on the row stores this id under the "data" preference, and the player reads it from
     * there.
     */
    String videoId;
    String title;
    String description;
    String thumbnailUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
