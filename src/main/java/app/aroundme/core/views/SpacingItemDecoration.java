/*
 * Adds even vertical spacing to RecyclerView rows, converting dp to pixels once at construction.
 */
package app.aroundme.core.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts 8dp of space above every row and below the last one.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(Context context) {
        // For example, at density 2.75 this gives 22 pixels.
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        // Only the last row gets bottom space, so the gaps between rows stay single.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
