/*
 * RecyclerView adapter that shows a list of bitmaps as tappable background thumbnails. Binding a
 * row attaches a BackgroundClickListener that carries the row's position and records the choice.
 * The Marker listener is kept for that click handler, which casts it to the theme activity.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetix.voiceloack.screen.speak.R;

import app.lock.Marker;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {
    public Marker listener;
    /**
     * The list is used as passed in, so later changes to it need a notify call before the view
     * reflects them.
     */
    public ArrayList<Bitmap> bitmaps;

    public BackgroundAdapter(ArrayList<Bitmap> arrayList, Marker onBgImageSelectedListener) {
        bitmaps = arrayList;
        listener = onBgImageSelectedListener;
    }

    @Override
    public BackgroundAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.digital_voice_row_item_, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BackgroundAdapter.ViewHolder viewHolder, int position) {
        viewHolder.imageView.setImageBitmap(bitmaps.get(position));
        // A new listener is made on each bind, so it captures the position bound to this row at
        // that time.
        viewHolder.imageView.setOnClickListener(new BackgroundClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.bgview);
        }
    }

}
