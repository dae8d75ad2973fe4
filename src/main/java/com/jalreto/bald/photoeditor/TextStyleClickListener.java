/*
 * Opens the text appearance dialog. It hides the sticker and effect panels, then shows a titleless
 * dialog with a transparent background. It connects the font spinner, color button, cancel and OK
 * buttons to their listeners. Those listeners reach the views through the fields this method
 * stores on mainActivity. The color button starts with app's current text color, and OK hands the
 * dialog to TextInsertListener.
 */
package com.jalreto.bald.photoeditor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

class TextStyleClickListener implements View.OnClickListener  {

	final MainActivity mainActivity;

	TextStyleClickListener(MainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.stickerShown = false;
		mainActivity.stickerPanelOpen = false;

		mainActivity.gridView.setVisibility(View.GONE);
		mainActivity.effectRecycler.setVisibility(View.GONE);
		mainActivity.recyclerView.setVisibility(View.GONE);

		final Dialog dialog = new Dialog(mainActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background lets the layout's own shape show instead of the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.text_custom_dialog);
		// With cancelable off, back presses and taps outside do not close the dialog, so it is
		// left to the dialog's own buttons.
		dialog.setCancelable(false);


		mainActivity.textInput = dialog
				.findViewById(R.id.et_view);

		// Because FEATURE_NO_TITLE was requested, this title is not displayed.
		dialog.setTitle("Text Appearance");

		// Showing the dialog before the remaining lookups is fine, since setContentView has
		// already created the views.
		dialog.show();

		// textInput, spinner and colorButton are stored on mainActivity so the other listeners can
		// reach them.
		mainActivity.spinner = dialog
				.findViewById(R.id.spinner_text_style);
		mainActivity.colorButton = dialog
				.findViewById(R.id.ibtn_color_text);

		FontSpinnerAdapter adapter = new FontSpinnerAdapter(mainActivity,mainActivity,R.layout.spinner_row, mainActivity.fontFiles);
		mainActivity.spinner.setAdapter(adapter);
		// The spinner also reports its initial row once the adapter is set, so app's text style is
		// written even if the user picks nothing.
		mainActivity.spinner.setOnItemSelectedListener(new TextStyleItemSelectedListener(this));
		mainActivity.colorButton.setBackgroundColor(mainActivity.app.getTextColor());
		mainActivity.colorButton.setOnClickListener(new TextColorClickListener(this));
		Button cancel = dialog.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new TextDialogCancelListener(this, dialog));
		Button ok = dialog.findViewById(R.id.btn_ok);
		ok.setOnClickListener(new TextInsertListener(this,dialog));
	}
}
