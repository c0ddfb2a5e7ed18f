/*
 * Feeds a horizontal list of coachings. Each item is a new CoachingItemView, sized to a fixed
 * fraction of the screen width and filled in on bind. The list is held by reference, so callers
 * that change it must notify the adapter themselves.
 */
package com.cylelix.lom.singleTraining.home;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TableRow;

import com.cylelix.lom.data.model.impl.Coaching;

import java.util.List;

public class CoachingsAdapter extends RecyclerView.Adapter<CoachingsAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<Coaching> coachings;

    /**
     * Item width as a fraction of the display width, used by containerWidth.
     */
    private static final float PIC_RATIO_VALUE = 0.42f;

    public CoachingsAdapter(List<Coaching> coachings) {
        this.coachings = coachings;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

        CoachingItemView coachingItemView = new CoachingItemView(viewGroup.getContext());

        ViewHolder viewHolder = new ViewHolder(coachingItemView);

        // Width comes from containerWidth while height fills the parent.
        TableRow.LayoutParams coachingItemParams = new TableRow.LayoutParams(
                containerWidth(viewGroup.getContext()), ViewGroup.LayoutParams.MATCH_PARENT);
        viewHolder.itemView.setLayoutParams(coachingItemParams);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always creates a CoachingItemView.
        CoachingItemView coachingItemView = (CoachingItemView) viewHolder.itemView;
        coachingItemView.configureWithCoaching(coachings.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return coachings == null ? 0 : coachings.size();
    }

    public static int containerWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        double ratio = CoachingsAdapter.PIC_RATIO_VALUE;
        // The cast truncates, e.g. a 1080-pixel-wide display gives 1080 × 0.42 = 453.6, so 453.
        int requiredWidth = (int) (size.x * ratio);
        return requiredWidth;
    }
}
