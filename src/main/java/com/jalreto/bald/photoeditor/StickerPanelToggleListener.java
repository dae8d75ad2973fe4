/*
 * Opens or closes the bottom sticker category strip on each click, using the activity's
 * stickerPanelOpen flag as the shared state. Closing hides the sticker grid, the category list and
 * the effect list. Opening hides the effect list, shows the category list, then builds a fresh
 * list of sixteen categories and installs it in a horizontal layout.
 */
package com.jalreto.bald.photoeditor;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jalreto.bald.photoeditor.sticker.StickerCategory;

import java.util.ArrayList;

/**
 * Toggles the sticker category strip. stickerPanelOpen tells whether it is open.
 */
class StickerPanelToggleListener implements View.OnClickListener {
    final MainActivity activity;

    StickerPanelToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Both branches reset stickerShown, so after either toggle the sticker grid is treated as
        // not shown.
        if (activity.stickerPanelOpen) {
            activity.stickerShown = false;
            activity.stickerPanelOpen = false;
            activity.gridView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.effectRecycler.setVisibility(View.GONE);
        } else {

            activity.stickerShown = false;
            activity.effectRecycler.setVisibility(View.GONE);
            activity.stickerPanelOpen = true;

            activity.recyclerView.setVisibility(View.VISIBLE);
            // Each category pairs an icon drawable with a number: 75, 16 and 20 for the first
            // three and 65 for the other thirteen. The order of the add calls is the order in the
            // strip.
            ArrayList<StickerCategory> categories = new ArrayList<>();

            categories.add(new StickerCategory(R.drawable.c1, 75));

            categories.add(new StickerCategory(R.drawable.c2, 16));

            categories.add(new StickerCategory(R.drawable.c3, 20));

            categories.add(new StickerCategory(R.drawable.c4, 65));

            categories.add(new StickerCategory(R.drawable.c5, 65));

            categories.add(new StickerCategory(R.drawable.c6, 65));

            categories.add(new StickerCategory(R.drawable.c7, 65));

            categories.add(new StickerCategory(R.drawable.c8, 65));

            categories.add(new StickerCategory(R.drawable.c9, 65));

            categories.add(new StickerCategory(R.drawable.c10, 65));

            categories.add(new StickerCategory(R.drawable.c11, 65));

            categories.add(new StickerCategory(R.drawable.c12, 65));

            categories.add(new StickerCategory(R.drawable.c13, 65));

            categories.add(new StickerCategory(R.drawable.c14, 65));

            categories.add(new StickerCategory(R.drawable.c15, 65));

            categories.add(new StickerCategory(R.drawable.c16, 65));

            // The adapter and layout manager are built again on every open and replace the
            // previous ones on the activity.
            activity.bottomAdapter = new StickerCategoryAdapter(activity,
                    categories);
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    activity, LinearLayoutManager.HORIZONTAL, false);
            activity.recyclerView.setLayoutManager(layoutManager);
            activity.recyclerView.setAdapter(activity.bottomAdapter);
        }
    }
}
