/*
 * Parcelable value for one playable address: a URL, a title, and available and locked flags.
 * writeToParcel writes url, then title, then each flag as 1 or 0, and the Parcel constructor reads
 * them back in that same order. Because of this, the two methods must always change together.
 * CREATOR lets Android rebuild instances through that constructor.
 */
package com.mobile.videonews.li.video.tv.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoUrl implements Parcelable {
    private String url;
    private String title;
    /**
     * A new instance starts available and unlocked.
     */
    private boolean available = true;
    private boolean locked = false;

    public VideoUrl() {
    }

    public VideoUrl(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.available = (in.readInt() == 1);
        this.locked = (in.readInt() == 1);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean equalsUrl(VideoUrl other) {
        // Compares only the URL and title and ignores both flags. A null other gives false.
        return other != null && getUrl().equals(other.getUrl()) && getTitle().equals(other.getTitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(title);
        parcel.writeInt(available ? 1 : 0);
        parcel.writeInt(locked ? 1 : 0);
    }

    public static final Creator<VideoUrl> CREATOR = new Creator<VideoUrl>() {
        @Override
        public VideoUrl createFromParcel(Parcel in) {
            return new VideoUrl(in);
        }

        @Override
        public VideoUrl[] newArray(int size) {
            return new VideoUrl[size];
        }
    };

}
